package edu.belsara.cs.drj;

import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;

/** The document of the definitions editor.
 */
class DefsDoc extends DefaultStyledDocument {
    /** Offset of the first match of what at or after from, or -1.
     */
    int findOffset(String what, int from) {
	try {
	    return getText(0, getLength()).indexOf(what, from);
	} catch (BadLocationException e) {
	    return -1;
	}
    }
}
