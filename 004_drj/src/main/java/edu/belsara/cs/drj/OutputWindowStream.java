/*
 * An OutputStream that appends every written byte range to the end of a Swing document in fixed
 * attributes, so that a PrintStream aimed at it shows its text in a pane.
 */
package edu.belsara.cs.drj;

import java.io.OutputStream;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/** Appends what is written to a document, in the given attributes.
 */
class OutputWindowStream extends OutputStream {
    private final Document doc;
    private final AttributeSet attributes;

    OutputWindowStream(Document doc) {
	// With null attributes, the text is inserted without styling.
	this(doc, null);
    }

    OutputWindowStream(Document doc, AttributeSet attributes) {
	this.doc=doc;
	this.attributes=attributes;
    }

    public void write(int b) {
	// A single byte goes through the array write, so both paths insert text in the same way.
	write(new byte[] { (byte)b }, 0, 1);
    }

    public void write(byte[] b, int off, int len) {
	try {
	    doc.insertString(doc.getLength(), new String(b, off, len), attributes);
	} catch (BadLocationException e) {}
    }
}
