/*
 * Canonical type node that can carry one nested type node, which only the second constructor
 * supplies. Traversal visits just that nested node and rebuilds through reconstruct, which copies
 * this node when the visited result differs, so the original node is left unchanged. Type checking
 * defers to the JL5 base.
 */
package polyglot.ext.hj.ast;

import polyglot.ast.Node;
import polyglot.ast.TypeNode;
import polyglot.ext.jl5.ast.JL5CanonicalTypeNode_c;
import polyglot.types.Context;
import polyglot.types.Ref;
import polyglot.types.SemanticException;
import polyglot.types.Type;
import polyglot.util.Position;
import polyglot.visit.ContextVisitor;
import polyglot.visit.NodeVisitor;

public class HjCanonicalTypeNode_c extends JL5CanonicalTypeNode_c implements
		HjCanonicalTypeNode {

	/**
	 * Nested type node; the first constructor leaves it unset.
	 */
	private TypeNode paramTypeNode;

	public HjCanonicalTypeNode_c(Position pos, Ref<? extends Type> typeRef) {
		super(pos, typeRef);
	}

	public HjCanonicalTypeNode_c(Position pos, TypeNode tn,
			Ref<? extends Type> typeRef) {
		this(pos, typeRef);
		this.paramTypeNode = tn;
	}

	@Override
	public Context enterChildScope(Node child, Context c) {
		return super.enterChildScope(child, c);
	}

	/**
	 * Returns this when the argument is the same reference as the held node, otherwise a copy
	 * holding the new one.
	 */
	public Node reconstruct(TypeNode paramTypeNode) {
		if (this.paramTypeNode != paramTypeNode) {
			HjCanonicalTypeNode_c tn = (HjCanonicalTypeNode_c) copy();
			tn.paramTypeNode = paramTypeNode;
			return tn;
		}
		return this;
	}

	@Override
	public Node visitChildren(NodeVisitor v) {
		TypeNode n = (TypeNode) visitChild(this.paramTypeNode, v);
		return reconstruct(n);
	}

	@Override
	public Node typeCheck(ContextVisitor tc) throws SemanticException {
		return (HjCanonicalTypeNode) super.typeCheck(tc);
	}
}
