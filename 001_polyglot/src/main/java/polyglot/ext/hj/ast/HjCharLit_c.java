/*
 * Character literal node; it only passes position and value to its base.
 */
package polyglot.ext.hj.ast;

import polyglot.ast.CharLit_c;
import polyglot.util.Position;

public class HjCharLit_c extends CharLit_c {
	public HjCharLit_c(Position pos, char val) {
		super(pos, val);
	}
}
