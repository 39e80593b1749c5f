/*
 * Expression node that builds a complex value from a real expression and an imaginary expression.
 * Type checking picks the complex type from the types of the two parts, and childExpectedType then
 * gives that type's base as the type each part should have. Traversal, control flow and printing
 * all handle the real part before the imaginary one. Every change goes through a copy, so setters
 * and reconstruct never alter an existing node.
 */
package polyglot.ext.hj.ast;

import java.util.LinkedList;
import java.util.List;

import polyglot.ast.Expr;
import polyglot.ast.Expr_c;
import polyglot.ast.Node;
import polyglot.ast.Term;
import polyglot.ext.hj.types.HjComplexType;
import polyglot.ext.hj.types.HjType;
import polyglot.ext.hj.types.HjTypeSystem;
import polyglot.types.SemanticException;
import polyglot.types.Type;
import polyglot.util.CodeWriter;
import polyglot.util.Position;
import polyglot.visit.AscriptionVisitor;
import polyglot.visit.CFGBuilder;
import polyglot.visit.ContextVisitor;
import polyglot.visit.NodeVisitor;
import polyglot.visit.PrettyPrinter;

public class HjComplexConstructor_c extends Expr_c implements
		HjComplexConstructor {

	private Expr real;
	private Expr imag;

	public HjComplexConstructor_c(Position pos, Expr real, Expr imag) {
		super(pos);
		this.real = real;
		this.imag = imag;
	}

	@Override
	public List acceptCFG(CFGBuilder v, List succs) {
		// The real part's flow leads into the imaginary part, whose flow leads into this node;
		// the successors are returned unchanged.
		v.visitCFG(real, imag, ENTRY);
		v.visitCFG(imag, this, EXIT);
		return succs;
	}

	/**
	 * Evaluation starts at the real part, which is the first entry of the list given to listChild.
	 */
	public Term firstChild() {
		List l = new LinkedList();
		l.add(real);
		l.add(imag);
		return listChild(l, this);
	}

	@Override
	public Node typeCheck(ContextVisitor tc) throws SemanticException {

		HjTypeSystem xts = (HjTypeSystem) tc.typeSystem();

		HjType base32 = (HjType) ((HjComplexType) xts.Complex32()).base();
		HjType base64 = (HjType) ((HjComplexType) xts.Complex64()).base();

		HjType xreal = (HjType) real.type();
		HjType ximag = (HjType) imag.type();

		// Complex32 is tried first, so parts that both convert implicitly to its base get the
		// narrower type. Both parts are checked against the Complex64 base only when either part
		// fails that first test, and failing both tests raises the error.
		if (xts.isImplicitCastValid(xreal, base32, tc.context())
				&& xts.isImplicitCastValid(ximag, base32, tc.context())) {

			return this.type(xts.Complex32());
		}

		else if (xts.isImplicitCastValid(xreal, base64, tc.context())
				&& xts.isImplicitCastValid(ximag, base64, tc.context())) {

			return this.type(xts.Complex64());
		}

		else {
			throw new SemanticException(
					"Complex may only be initialized with float or double"
							+ " as real and imaginary parts");
		}

	}

	/**
	 * Relies on typeCheck having already set a complex type; both parts get the same expected
	 * type.
	 */
	@Override
	public Type childExpectedType(Expr child, AscriptionVisitor av) {
		return ((HjComplexType) type()).base();
	}

	@Override
	public Node visitChildren(NodeVisitor v) {
		Expr vreal = (Expr) visitChild(real, v);
		Expr vimag = (Expr) visitChild(imag, v);
		return reconstruct(vreal, vimag);
	}

	/**
	 * Returns this when both visited parts are the same references as before, otherwise a copy
	 * with the new parts.
	 */
	protected HjComplexConstructor_c reconstruct(Expr vreal, Expr vimag) {
		if (vreal != real || vimag != imag) {
			HjComplexConstructor_c n = (HjComplexConstructor_c) copy();
			n.real = vreal;
			n.imag = vimag;
			return n;
		}
		return this;
	}

	@Override
	public void prettyPrint(CodeWriter w, PrettyPrinter tr) {
		w.write("(");
		real.prettyPrint(w, tr);
		w.write(",");
		imag.prettyPrint(w, tr);
		w.write(")");
	}

	/**
	 * Returns copy() of the stored part rather than the field itself; imag() does the same.
	 */
	public Expr real() {
		return (Expr) this.real.copy();
	}

	@Override
	public Expr type(Type type) {
		return super.type(type);
	}

	public Expr imag() {
		return (Expr) this.imag.copy();
	}

	/**
	 * Always returns a copy, even when the given part is the one already held.
	 */
	public HjComplexConstructor imag(Expr imag) {
		HjComplexConstructor_c n = (HjComplexConstructor_c) this.copy();
		n.imag = imag;
		return n;
	}

	public HjComplexConstructor real(Expr real) {
		HjComplexConstructor_c n = (HjComplexConstructor_c) this.copy();
		n.real = real;
		return n;
	}

}
