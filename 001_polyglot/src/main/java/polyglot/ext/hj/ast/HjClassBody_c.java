/*
 * Class body node whose conformance check adds one rule to the JL5 check: a class declaring a
 * method whose instance reports itself as the main method must be public. The rule runs on the
 * body that the base check returns, and checkClassMainMethod raises the error.
 */
package polyglot.ext.hj.ast;

import java.util.List;

import polyglot.ast.ClassMember;
import polyglot.ast.MethodDecl;
import polyglot.ast.MethodDecl_c;
import polyglot.ast.Node;
import polyglot.ext.hj.types.HjMethodInstance;
import polyglot.ext.jl5.ast.JL5ClassBody_c;
import polyglot.types.ClassType;
import polyglot.types.MethodDef;
import polyglot.types.SemanticException;
import polyglot.util.Position;
import polyglot.visit.ContextVisitor;

/**
 * Immutable representation of a java class body. This consists of a list of
 * member declarations.
 */
public class HjClassBody_c extends JL5ClassBody_c {

	public HjClassBody_c(Position pos, List members) {
		super(pos, members);
	}

	@Override
	public Node conformanceCheck(ContextVisitor tc) throws SemanticException {
		HjClassBody_c result = (HjClassBody_c) super.conformanceCheck(tc);
		// Only method declarations are examined. Each is cast to MethodDecl_c, and its first def
		// is asked whether it is the main method, so a non-public class that declares main fails
		// with a SemanticException.
		for (ClassMember member : result.members()) {
			if (member instanceof MethodDecl) {
				MethodDecl_c md = (MethodDecl_c) member;
				MethodDef def = (MethodDef) md.defs().get(0);
				if (((HjMethodInstance) def.asInstance()).isMainMethod()) {
					result.checkClassMainMethod(def);
				}
			}
		}
		return result;
	}

	public void checkClassMainMethod(MethodDef mi) throws SemanticException {
		// main class should be declared public
		if (!((ClassType) mi.container().get()).flags().isPublic()) {
			throw new SemanticException("hj main class must be declared public");
		}
	}
}
