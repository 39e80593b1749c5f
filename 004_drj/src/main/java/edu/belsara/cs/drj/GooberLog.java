package edu.belsara.cs.drj;

import java.util.Vector;

/** A log that keeps each message of a compile as a {@link Goober} instead of printing it.
 */
class GooberLog extends Glog {
    final Vector goobers=new Vector();

    GooberLog(TokenMap tokenMap) {
	super(tokenMap);
    }

    public void error(int pos, String msg) {
	nerrors++;
	goobers.addElement(new Goober(pos >> 10, pos & 0x3ff, msg));
    }

    public void warning(int pos, String msg) {
	nwarnings++;
	goobers.addElement(new Goober(pos >> 10, pos & 0x3ff, "warning: "+msg));
    }
}
