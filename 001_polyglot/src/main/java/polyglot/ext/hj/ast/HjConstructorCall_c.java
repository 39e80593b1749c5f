/*
 * Constructor call node for this extension; it passes kind, qualifier, arguments and type
 * arguments unchanged to the JL5 call.
 */
package polyglot.ext.hj.ast;

import java.util.List;

import polyglot.ast.ConstructorCall;
import polyglot.ast.Expr;
import polyglot.ext.jl5.ast.JL5ConstructorCall_c;
import polyglot.util.Position;

public class HjConstructorCall_c extends JL5ConstructorCall_c {

	public HjConstructorCall_c(Position pos, ConstructorCall.Kind kind,
			Expr qualifier, List arguments, List typeArguments) {
		super(pos, kind, qualifier, arguments, typeArguments);
	}

}
