/*
 * Turns a window-closing request into the window's own close().
 */
package edu.belsara.cs.drj;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class EdwardWindowCloser extends WindowAdapter {
    final Edward edward;

    EdwardWindowCloser(Edward edward) {
	this.edward=edward;
    }

    public void windowClosing(WindowEvent e) {
	edward.close();
    }
}
