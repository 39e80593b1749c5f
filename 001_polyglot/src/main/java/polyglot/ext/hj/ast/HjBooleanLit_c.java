/*
 * Boolean literal node; it only passes position and value to its base.
 */
package polyglot.ext.hj.ast;

import polyglot.ast.BooleanLit_c;
import polyglot.util.Position;

public class HjBooleanLit_c extends BooleanLit_c {
	public HjBooleanLit_c(Position pos, boolean val) {
		super(pos, val);
	}
}
