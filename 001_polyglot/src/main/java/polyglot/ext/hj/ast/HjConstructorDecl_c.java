/*
 * Constructor declaration node. Both constructors forward everything to the JL5 base and differ
 * only in whether type parameters are given.
 */
package polyglot.ext.hj.ast;

import java.util.List;

import polyglot.ast.Block;
import polyglot.ast.Formal;
import polyglot.ast.Id;
import polyglot.ast.TypeNode;
import polyglot.ext.jl5.ast.JL5ConstructorDecl_c;
import polyglot.ext.jl5.types.FlagAnnotations;
import polyglot.util.Position;

public class HjConstructorDecl_c extends JL5ConstructorDecl_c implements
		HjConstructorDecl {

	public HjConstructorDecl_c(Position pos, FlagAnnotations flags, Id name,
			List<Formal> formals, List<TypeNode> throwTypes, Block body) {
		super(pos, flags, name, formals, throwTypes, body);
	}

	/**
	 * Variant that takes the constructor's type parameters and passes them as the last base
	 * argument.
	 */
	public HjConstructorDecl_c(Position pos, FlagAnnotations flags,
			Id name, List<Formal> formals, List<TypeNode> throwTypes,
			Block body, List typeParams) {
		super(pos, flags, name, formals, throwTypes, body, typeParams);
	}

}
