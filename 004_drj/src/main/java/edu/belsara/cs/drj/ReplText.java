package edu.belsara.cs.drj;

import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;

/** The interactions document, and the {@link Repl} that evaluates them.
 */
class ReplText extends DefaultStyledDocument {
    private Repl repl=new Repl();

    Repl getRepl() {
	return repl;
    }

    /** Clears the text and starts a fresh Repl with a fresh Env.
     */
    void reset() {
	try {
	    remove(0, getLength());
	} catch (BadLocationException e) {}
	repl=new Repl();
    }
}
