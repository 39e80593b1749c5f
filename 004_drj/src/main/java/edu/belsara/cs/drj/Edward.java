/*
 * Builds one DrJava window: a definitions editor on top, with an output pane and an interactions
 * pane split beneath it. The Compile button resets the interactions pane and cuts the definitions'
 * tokens into one slice per type declaration, each carrying the shared leading header. It stores
 * the slices in a TokenMap and compiles them against the interactions environment, then hands the
 * log to the GooberPanel. File menu actions load or save the definitions, and a shared document
 * listener reveals the Save button after any edit. Edit actions go to whichever text pane last had
 * focus.
 */
package edu.belsara.cs.drj;

import gjc.rice.JavaCompiler;
import gjc.rice.util.List;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.net.URL;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.undo.UndoManager;

/** A top level DrJava window with the definitions editor,
 *  the output pane and the interactions pane.
 */
public class Edward extends JFrame {
    /**
     * Its document is replaced on every load by readOnly, which is why the save and undo listeners
     * are attached again there.
     */
    private Defs defs;
    private ReplText replText;
    private JButton compileButton;
    private JButton saveButton;
    private JFileChooser choose;
    private ReplPane replPane;
    private JTextField fileName;
    private ActionListener saveAction;
    private UndoManager undoer;
    /**
     * Stays null until a file is opened or saved; saveAction and openIn treat null as an unnamed
     * buffer.
     */
    private File defsFile=null;
    private DrJava drjava;
    private JTextPane outPane;
    /**
     * Written by EdwardFocusFollower whenever the definitions, output or interactions editor gains
     * focus; cut, copy, paste and select-all act on it.
     */
    JTextComponent lastFocus;
    /**
     * Field initializers run before the constructor body, so this listener (and showSave below)
     * already exist when the constructor attaches them.
     */
    private FocusListener focusFollower=new EdwardFocusFollower(this);

    /* Create a button with the given text and image.
     * @param text 		text to put in the button
     * @param url		location of the image to use, or null for none
     * @return An OK looking button.
     */
    static JButton makeButton(String text, URL url) {
	JButton result=new JButton(text);
	result.setAlignmentY(0.5f);
	// getResource yields null when the image isn't on the class path, which gives a text-only
	// button.
	if (url != null)
	    result.setIcon(new ImageIcon(url));
	result.setBackground(Color.white);
	return result;
    }

    /** Creates the main DrJava window.
     */
    public Edward(final DrJava drjava) {
	super("DrJava - "+DrJava.getVersion());
	this.drjava=drjava;
	Container content=getContentPane();

	// Starting lastFocus at the definitions editor lets the Edit menu work before any focus event
	// arrives.
	lastFocus=defs=new Defs();
	defs.addFocusListener(focusFollower);
	JScrollPane defsScroll=new JScrollPane(defs);
	JMenuBar menuBar=new JMenuBar();
	final GooberPanel gPanel=new GooberPanel(menuBar, defs);

	ClassLoader cl=getClass().getClassLoader();
	compileButton=makeButton("Compile",
				 cl.getResource("icons/execute.gif"));
	saveButton=makeButton("Save", cl.getResource("icons/save.gif"));
	// Kept hidden until showSave sees the first change, and hidden again after each successful
	// save.
	saveButton.setVisible(false);

	fileName=new JTextField();
	fileName.setEditable(false);

	choose=new JFileChooser();

	outPane=new JTextPane();
	outPane.setEditable(false);
	outPane.addFocusListener(focusFollower);
	StyleContext sc=StyleContext.getDefaultStyleContext();
	AttributeSet red=sc.addAttribute(sc.getEmptySet(),
				  StyleConstants.Foreground, Color.red);
	// Routes the window's standard output and error into the output pane; error text gets the red
	// foreground attribute.
	this.drjava.out.set(new OutputWindowStream(outPane.getDocument()));
	this.drjava.err.set(new OutputWindowStream(outPane.getDocument(),
						   red));

	replText=new ReplText();
	replPane=new ReplPane(replText);
	replPane.addFocusListenerToEp(focusFollower);

	// set up a listener for the defs "compile" button press
	compileButton.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent ae) {
		String source = defs.getText();
		replPane.reset();
		outPane.setText("");
		// The interactions pane and output are cleared even when there is nothing to compile.
		if (source.length() == 0) return;
		TokenMap tm=new TokenMap();
		Repl r=replText.getRepl();
		try {
		    // A CurlyMismatch or ClassSplit thrown while splitting skips compilation and the panel
		    // update entirely.
		    List id=fillTokenMap(tm, Token.tokenize(source), r);
		    GooberLog log=new GooberLog(tm);
		    JavaCompiler jc=JavaCompiler.make
			(log, Repl.classpath, r.getEnv());
		    try {
			jc.compile(id);
			// Builds the summary from both counts, for example 2 errors and 0 warnings gives "2
			// errors ".
			if ((log.nerrors > 0) || (log.nwarnings > 0))
			    error("Compilation", (log.nerrors > 0 ?
						 log.nerrors+" errors " : "")+
				  (log.nwarnings > 0 ?
				     log.nwarnings+" warnings" : ""));
		    } catch (Throwable t) {
			// A compiler exception is only printed to standard error; the panel below still
			// receives whatever the log collected.
			t.printStackTrace();
		    }
		    gPanel.setModel(log);
		} catch (CurlyMismatch e) {
		    error("Compile Error", "Curly braces don't match.");
		} catch (ClassSplit e) {
		    error("Compile Error", "Unexpected end of file encountered.");
		}
	    }

	    // Reads the token kinds through Repl.next. Everything before the first type keyword
	    // becomes the header, and each type is cut from the end of the previous one to its
	    // matching closer. Running out of tokens mid-type raises ClassSplit, while running out
	    // right after a closer ends normally.
	    private List fillTokenMap(TokenMap tm, java.util.List li, Repl r) {
		List result=new List();

		ListIterator it=li.listIterator();
		try {
		    int k=Repl.next(it);
		    // skip the leading semicolon-terminated declarations
		    if (k == 32)
			k=skipSemi(it);
		    while (k == 25)
			k=skipSemi(it);
		    // previousIndex points at the token just read into k, so that token starts the first
		    // type slice rather than the header.
		    int base=it.previousIndex();
		    // head gets prepended to every class
		    LinkedList head=new LinkedList(li.subList(0, base));
		    r.setHeader(head);
		    for (;;) {
			// skip ahead to the next type declaration keyword
			if ((k != 10) && (k != 28)) {
			    k=Repl.next(it);
			    continue;
			}
			// The token right after the type keyword supplies the key for the token map and the
			// file name.
			String cname=((Token)it.next()).name;
			// Skips to the opening kind 61; balance then consumes through its matching 62, nested
			// pairs included.
			while (Repl.next(it) != 61) {}
			balance(it, 62);
			// subList's end is exclusive, so taking the index after the closer keeps the closer
			// inside the slice.
			int top=it.nextIndex();
			LinkedList typeTokens=new LinkedList
			    (li.subList(base, top));
			typeTokens.addAll(0, head);
			tm.add(cname, typeTokens);
			result=result.prepend(cname+".java");
			// Tokens between one closer and the next type keyword fall into the next type's slice.
			base=top;
			try {
			    k=Repl.next(it);
			} catch (NoSuchElementException ee) {
			    return result;
			}
		    }
		} catch (NoSuchElementException e) {
		    throw new ClassSplit();
		}
	    }

	    // each opening token kind is closed by the kind one above it
	    private void balance(ListIterator it, int t) {
		// Recurses once for each opener of kind 59, 61 or 63. For example, with t=62, reading 63
		// recurses expecting 64; a 62 met inside that call throws CurlyMismatch. Other kinds are
		// passed over.
		for (;;) {
		    int k=Repl.next(it);
		    switch (k) {
		    case 59:
		    case 61:
		    case 63:
			balance(it, k+1);
			break;
		    case 60:
		    case 62:
		    case 64:
			if (k == t) {
			    return;
			} else {
			    throw new CurlyMismatch();
			}
		    }
		}
	    }

	    // Consumes up to and including the next kind 65 and returns the kind of the token after
	    // it.
	    private int skipSemi(ListIterator it) {
		while (Repl.next(it) != 65) {}
		return Repl.next(it);
	    }
	});

	// Shared by the Save button and the Save Definitions item; an unnamed buffer goes through the
	// file chooser.
	saveAction=new ActionListener() {
	    public void actionPerformed(ActionEvent ae) {
		if (defsFile != null) {
		    saveAsFile(defsFile);
		} else {
		    saveAs();
		}
	    }
	};
	saveButton.addActionListener(saveAction);

	defs.getDocument().addDocumentListener(showSave);
	defsScroll.setHorizontalScrollBarPolicy
	    (ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

	setupFileMenu(menuBar);
	setupEditMenu(menuBar);
	setJMenuBar(menuBar);
	// Leaves one inch of pixels off the screen height, so a 1080-pixel screen at 96 dots per inch
	// gives a height of 984.
	int res = getToolkit().getScreenResolution();
	int height = getToolkit().getScreenSize().height - res;
	setSize(500, height);

	menuBar.add(compileButton);
	menuBar.add(saveButton);
	menuBar.add(fileName);
	addWindowListener(new EdwardWindowCloser(this));
	// Closing goes through EdwardWindowCloser to close(), which also deregisters the window from
	// drjava.
	setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
	JScrollPane outScroll = new JScrollPane(outPane);
	JSplitPane split=new JSplitPane(JSplitPane.VERTICAL_SPLIT, true,
					outScroll, replPane);
	split.setDividerLocation(0.1);
	JSplitPane bigSplit=new JSplitPane(JSplitPane.VERTICAL_SPLIT, true,
					   defsScroll, split);
	content.add(bigSplit);
	bigSplit.setDividerLocation(height/2);
	content.setLayout(new BoxLayout(content, BoxLayout.Y_AXIS));
	show();
    }

    /**
     * The file is recorded as defsFile only after the read succeeds, so a failed open leaves the
     * old name.
     */
    private void readDefs(File f) throws IOException {
	readOnly(new FileReader(f));
	updateFile(f);
    }

    /**
     * The text is read into a fresh document before the save and undo listeners are attached, so
     * loading neither shows the Save button nor creates an undo step. The reader is closed on
     * every path. defsFile is left unchanged.
     */
    private void readOnly(Reader r) throws IOException {
	try {
	    Document doc=Defs.createDefaultTypedModel();
	    defs.getUI().getEditorKit(defs).read(r, doc, 0);
	    defs.setDocument(doc);
	    doc.addDocumentListener(showSave);
	    doc.addUndoableEditListener(undoer);
	} catch (BadLocationException e) {
	} finally {
	    r.close();
	}
    }

    /**
     * Reuses this window only when its definitions are empty and unnamed; otherwise the content
     * loads into a new frame.
     */
    private Edward openIn() {
	if ((defs.getDocument().getLength() == 0) && (defsFile == null))
	    return this;
	else
	    return drjava.newFrame();
    }

    private final void setupFileMenu(JMenuBar menuBar) {
	JMenuItem newWin=new JMenuItem("New", KeyEvent.VK_N);
	JMenuItem open=new JMenuItem("Open...", KeyEvent.VK_O);
	JMenuItem openURL=new JMenuItem("Open URL...", KeyEvent.VK_U);
	JMenuItem setClasspath=new JMenuItem("Libraries...", KeyEvent.VK_L);
	JMenuItem about=new JMenuItem("About...", KeyEvent.VK_B);
	JMenuItem save=new JMenuItem("Save Definitions", KeyEvent.VK_S);
	JMenuItem saveAs=new JMenuItem("Save Definitions As...",
				       KeyEvent.VK_A);
	JMenuItem close=new JMenuItem("Close", KeyEvent.VK_W);
	JMenuItem quit=new JMenuItem("Quit", KeyEvent.VK_Q);

	newWin.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent ae) {
		drjava.newFrame();
	    }
	});

	open.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent ae) {
		if (choose.showOpenDialog(Edward.this) == JFileChooser.APPROVE_OPTION) {
		    File f=choose.getSelectedFile();
		    // When the selection can't be read, isFile chooses which message to show.
		    if (f.isFile() && f.canRead()) {
			try {
			    openIn().readDefs(f);
			} catch (IOException ioe) {
			    error("Open File Error", "Couldn't read file: "+ioe);
			}
		    } else {
			error("Open File Error", f.isFile()
				 ? "That file is read protected."
				 : "No such file exists.");
		    }
		}
	    }
	});

	openURL.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent ae) {
		String s = JOptionPane.showInputDialog(Edward.this, 
						       "Enter URL:");
		if (s != null) {
		    try {
			URL url = new URL(s);
			openIn().readOnly(new InputStreamReader(url.openStream()));
		    } catch (IOException ioe) {
			error("Open URL Error", "Couldn't open URL: "+ioe);
		    }
		}
	    }
	});

	setClasspath.addActionListener(new ActionListener() {
	    // A separate chooser that also accepts directories, kept between uses so it reopens where
	    // it was left.
	    private JFileChooser chooser = new JFileChooser();

	    {
		chooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
	    }

	    public void actionPerformed(ActionEvent ae) {
		if (chooser.showOpenDialog(Edward.this) == 
		    JFileChooser.APPROVE_OPTION) {
		    File f = chooser.getSelectedFile();
		    if (f.canRead()) {
			try {
			    // The library path is passed in canonical form; if canonicalization throws, the
			    // request is dropped without a message.
			    replText.getRepl().setLibraries(f.getCanonicalPath());
			} catch (IOException ignore) {
			    // Should amount to a silent failure.
			}
		    } 
		}
	    }
	});

	about.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent ae) {
		JOptionPane.showMessageDialog(null, aboutMessage,
					      "About DrJava",
				JOptionPane.PLAIN_MESSAGE);
	    }
	});

	save.addActionListener(saveAction);

	saveAs.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent ae) {
		saveAs();
	    }
	});

	close.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent ae) {
		Edward.this.close();
	    }
	});

	quit.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent ae) {
		Edward.this.drjava.quit();
	    }
	});

	JMenu file=new JMenu("File");
	file.add(newWin);
	file.add(open);
	file.add(openURL);
	file.add(setClasspath);
	file.add(new JSeparator());
	file.add(about);
	file.add(new JSeparator());
	file.add(save);
	file.add(saveAs);
	file.add(new JSeparator());
	file.add(close);
	file.add(quit);
	menuBar.add(file);
    }

    private final static String aboutMessage="DrJava is copyrighted 1999-2000 by\n"+

	"Alex Sample and Jamie Example.\n"+
	"It incorporates code from the GJ project,\n" +
	"copyrighted 1996-1998 by Robin Placeholder.\n\n"+
	"This is an alpha release for evaluation purposes only.\n"+
	"It may not be redistributed\n";

    /**
     * Creates undoer, which readOnly relies on, so the constructor must call this before any file
     * can be loaded.
     */
    private final void setupEditMenu(JMenuBar menuBar) {
	JMenuItem search=new JMenuItem("Search For...", KeyEvent.VK_S);
	JMenuItem undo=new JMenuItem("Undo", KeyEvent.VK_U);
	JMenuItem redo=new JMenuItem("Redo", KeyEvent.VK_R);
	JMenuItem cut=new JMenuItem("Cut", KeyEvent.VK_X);
	JMenuItem copy=new JMenuItem("Copy", KeyEvent.VK_C);
	JMenuItem paste=new JMenuItem("Paste", KeyEvent.VK_V);
	JMenuItem selectAll=new JMenuItem("Select All", KeyEvent.VK_A);

	search.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent ae) {
		String searchFor = JOptionPane.showInputDialog(Edward.this, 
							       "Search For:");
		if (searchFor != null) {
		    Caret c=defs.getCaret();
		    DefsDoc dd=(DefsDoc)defs.getDocument();
		    // Searches from the end of the current selection and retries once from offset 0 on a
		    // result of -1. Any non-negative offset selects the match, so a hit at 2 for "ab"
		    // selects offsets 2 to 4.
		    int start = dd.findOffset(searchFor, defs.getSelectionEnd());
		    if (start == -1) {
			start=dd.findOffset(searchFor, 0);
		    }
		    if (start >= 0) {
			c.setDot(start);
			c.moveDot(start+searchFor.length());
		    }
		}
	    }
	});

	cut.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent ae) {
		lastFocus.cut();
	    }
	});

	copy.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent ae) {
		lastFocus.copy();
	    }
	});

	paste.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent ae) {
		lastFocus.paste();
	    }
	});

	selectAll.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		lastFocus.selectAll();
	    }
	});

	// These start disabled; the undo manager enables them as edits arrive.
	undo.setEnabled(false);
	redo.setEnabled(false);
	undoer=new EdwardUndoManager(this, undo, redo);
	defs.getDocument().addUndoableEditListener(undoer);

	undo.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent ae) {
		if (undoer.canUndo())
		    undoer.undo();
	    }
	});

	redo.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent ae) {
		if (undoer.canRedo())
		    undoer.redo();
	    }
	});

	JMenu edit=new JMenu("Edit");
	edit.add(undo);
	edit.add(redo);
	edit.add(new JSeparator());
	edit.add(cut);
	edit.add(copy);
	edit.add(paste);
	edit.add(selectAll);
	edit.add(new JSeparator());
	edit.add(search);
	menuBar.add(edit);
    }

    /**
     * Deregisters the window from drjava before releasing its resources.
     */
    final void close() {
	drjava.removeFrame(this);
	dispose();
    }

    private final void saveAs() {
	if (choose.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
	    saveAsFile(choose.getSelectedFile());
	}
    }

    /**
     * The writer is closed even if writing fails. Only a successful write records the file and
     * hides the Save button; an IOException reports an error and leaves both unchanged.
     */
    private final void saveAsFile(File f) {
	try {
	    OutputStreamWriter fw=new FileWriter(f);
	    try {
		defs.write(fw);
	    } finally {
		fw.close();
	    }
	    updateFile(f);
	    saveButton.setVisible(false);
	} catch (IOException ioe) {
	    error("Save Failed", "Couldn't save file: "+ioe);
	}
    }

    private void updateFile(File f) {
	defsFile=f;
	fileName.setText(f.getName());
    }

    private void error(String s, String t) {
	JOptionPane.showMessageDialog(this, t, s, JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Any insert, removal or attribute change reveals the Save button; only saveAsFile hides it
     * again.
     */
    private DocumentListener showSave=new DocumentListener() {
	private final void modified() {
	    saveButton.setVisible(true);
	}
	public void changedUpdate(DocumentEvent e) {
	    modified();
	}

	public void insertUpdate(DocumentEvent e) {
	    modified();
	}

	public void removeUpdate(DocumentEvent e) {
	    modified();
	}
    };
}
