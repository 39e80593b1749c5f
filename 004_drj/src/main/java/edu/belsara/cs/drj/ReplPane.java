/*
 * Wraps a text pane on a ReplText document and binds Enter to evaluate the text typed after the
 * last prompt through that document's Repl. The value is appended, followed by a new prompt. The
 * start field marks where the prompt ends and is moved by each prompt call.
 */
package edu.belsara.cs.drj;

import java.awt.event.ActionEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.text.BadLocationException;

/** The interactions pane: Enter evaluates the text after the prompt and shows its value.
 */
class ReplPane extends JScrollPane {
    private static final String PROMPT="> ";
    private final ReplText text;
    private final JTextPane ep;
    /** Where the text after the prompt begins.
     */
    private int start;

    ReplPane(ReplText text) {
	this.text=text;
	ep=new JTextPane(text);
	setViewportView(ep);
	ep.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "eval");
	ep.getActionMap().put("eval", new AbstractAction() {
	    public void actionPerformed(ActionEvent e) {
		eval();
	    }
	});
	// The first prompt sets start before Enter can be pressed.
	prompt();
    }

    void addFocusListenerToEp(FocusListener l) {
	ep.addFocusListener(l);
    }

    void reset() {
	// The document's reset clears the text and replaces the Repl, so this prompt is written at
	// offset 0.
	text.reset();
	prompt();
    }

    private void eval() {
	try {
	    // Only the text from start to the end counts as the line, so text before the prompt is
	    // never read; a line that is empty after trimming evaluates nothing.
	    String line=text.getText(start, text.getLength()-start).trim();
	    append("\n");
	    if (line.length() > 0) {
		Object value=new EvalThunk(text.getRepl(), line).unthunk();
		// A null value, which comes from a statement or a failed compile, prints nothing.
		if (value != null)
		    append(value+"\n");
	    }
	} catch (BadLocationException e) {}
	prompt();
    }

    private void prompt() {
	append(PROMPT);
	start=text.getLength();
	ep.setCaretPosition(start);
    }

    private void append(String s) {
	try {
	    text.insertString(text.getLength(), s, null);
	} catch (BadLocationException e) {}
    }
}
