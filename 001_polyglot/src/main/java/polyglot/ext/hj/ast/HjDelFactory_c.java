/*
 * Factory for delegates on this extension's nodes. Plain nodes get a HjDel_c, while every other
 * factory method here returns a TD, which writes the comment text of the node's extension ahead of
 * the usual translation. The conditional delegate is a TD whose type check hands off to the
 * conditional node itself.
 */
package polyglot.ext.hj.ast;

import polyglot.ast.AbstractDelFactory_c;
import polyglot.ast.Conditional;
import polyglot.ast.JL;
import polyglot.ast.Node;
import polyglot.ext.hj.extension.HjDel_c;
import polyglot.ext.hj.extension.HjExt;
import polyglot.types.SemanticException;
import polyglot.util.CodeWriter;
import polyglot.visit.ContextVisitor;
import polyglot.visit.Translator;

public class HjDelFactory_c extends AbstractDelFactory_c {

	public static class TD extends HjDel_c {
		@Override
		public void translate(CodeWriter w, Translator tr) {

			// The comment is written only when the delegated object is a Node whose extension and
			// comment are both non-null.
			if (jl() instanceof Node) {
				Node n = (Node) jl();
				HjExt ext = (HjExt) n.ext();

				if (ext != null && ext.comment() != null) {
					w.write(ext.comment());
				}
			}

			super.translate(w, tr);
		}
	}

	@Override
	public JL delNodeImpl() {
		return new HjDel_c();
	}

	@Override
	public JL delTermImpl() {
		return new TD();
	}

	@Override
	public JL delMethodDeclImpl() {
		return new TD();
	}

	@Override
	public JL delFieldDeclImpl() {
		return new TD();
	}

	@Override
	public JL delConditionalImpl() {
		return new TD() {
			@Override
			public Node typeCheck(ContextVisitor tc) throws SemanticException {
				// The conditional's own typeCheck does the type checking, while this delegate
				// still writes the comment during translation.
				Conditional c = (Conditional) jl();

				c.consequent().type();
				c.alternative().type();

				return c.typeCheck(tc);
			}
		};
	}

	@Override
	public JL delCanonicalTypeNodeImpl() {
		return new TD();
	}

	public JL delFutureNodeImpl() {
		return new TD();
	}

	public JL delAsyncImpl() {
		return new TD();
	}

	public JL delAtEachImpl() {
		return new TD();
	}

	public JL delForEachImpl() {
		return new TD();
	}

	public JL delForAllImpl() {
		return new TD();
	}

	public JL delForLoopImpl() {
		return new TD();
	}

	public JL delFinishImpl() {
		return new TD();
	}

}
