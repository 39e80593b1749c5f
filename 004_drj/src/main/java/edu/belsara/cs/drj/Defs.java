/*
 * A text pane whose document is a DefsDoc, created when the pane is constructed.
 */
package edu.belsara.cs.drj;

import javax.swing.JTextPane;

/** The definitions editor.
 */
class Defs extends JTextPane {
    Defs() {
	super(createDefaultTypedModel());
    }

    static DefsDoc createDefaultTypedModel() {
	return new DefsDoc();
    }
}
