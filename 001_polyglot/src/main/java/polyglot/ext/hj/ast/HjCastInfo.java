/*
 * Read-only view of a cast: target type, type node, operand expression and primitive flag.
 */
package polyglot.ext.hj.ast;

import polyglot.ast.Expr;
import polyglot.ast.TypeNode;
import polyglot.types.Type;

public interface HjCastInfo {
	public boolean isPrimitiveCast();

	public Type type();

	public TypeNode getTypeNode();

	public Expr expr();
}
