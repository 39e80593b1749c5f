package edu.belsara.cs.drj;

import gjc.rice.util.Log;

/** A {@link Log} that reports errors and warnings from Repl evaluation
 * to standard error.
 */
public class Glog extends Log {
    TokenMap tokenMap;

    Glog(TokenMap tokenMap) {
	this.tokenMap=tokenMap;
    }

    // pos packs the line in the high bits and the column in the low 10 bits
    public void error(int pos, String msg) {
	nerrors++;
	// For example, pos 5125 reports line 5, column 5 (5 * 1024 + 5).
	System.err.println("Error in Repl evaluation: "+msg+" at "
			   +(pos >> 10)+", "+(pos & 0x3ff));
    }

    /** The source of a file such as "A.java": the tokens of type A.
     */
    public String source(String file) {
	return tokenMap.text(file.substring(0, file.length()-".java".length()));
    }

    public void warning(int pos, String msg) {
	nwarnings++;
	System.err.println("Warning for Repl evalulation: "+msg+" at "
			   +(pos >> 10)+", "+(pos & 0x3ff));
    }
}
