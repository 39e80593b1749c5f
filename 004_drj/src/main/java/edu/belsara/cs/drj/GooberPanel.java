package edu.belsara.cs.drj;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.text.Element;

/** The compiler's messages, as a menu in the menu bar; choosing one puts the editor's caret at
 *  its line and column.
 */
class GooberPanel extends JMenu {
    private final Defs defs;

    GooberPanel(JMenuBar menuBar, Defs defs) {
	super("Errors");
	this.defs=defs;
	setEnabled(false);
	menuBar.add(this);
    }

    void setModel(GooberLog log) {
	removeAll();
	for (Enumeration e=log.goobers.elements(); e.hasMoreElements(); ) {
	    final Goober g=(Goober)e.nextElement();
	    JMenuItem item=new JMenuItem(g.line+":"+g.col+": "+g.mess.replace('\n', ' '));
	    item.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent ae) {
		    // Lines count from 1 and columns from 1, as the compiler reports them. A line past
		    // the end of the definitions stands for the last line.
		    Element root=defs.getDocument().getDefaultRootElement();
		    Element line=root.getElement(Math.min(Math.max(g.line-1, 0),
							  root.getElementCount()-1));
		    defs.setCaretPosition(Math.min(line.getStartOffset()+Math.max(g.col-1, 0),
						   line.getEndOffset()-1));
		    defs.requestFocus();
		}
	    });
	    add(item);
	}
	setEnabled(getItemCount() > 0);
    }
}
