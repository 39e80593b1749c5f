/*
 * Records the last text component to gain focus as the window's lastFocus, which is the target for
 * its edit actions.
 */
package edu.belsara.cs.drj;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.text.JTextComponent;

class EdwardFocusFollower extends FocusAdapter {
    final Edward edward;

    EdwardFocusFollower(Edward edward) {
	this.edward=edward;
    }
    public void focusGained(FocusEvent e) {
	// The cast relies on this listener being attached only to text components.
	edward.lastFocus=(JTextComponent)e.getComponent();
    }
}
