/*
 * Cast node interface with two flags, primitive cast and not-null required, plus setters.
 */
package polyglot.ext.hj.ast;

import polyglot.ast.Cast;

public interface HjCast extends Cast {

	public boolean notNullRequired();

	public boolean isPrimitiveCast();

	public void setPrimitiveCast(boolean primitiveCast);

	public void setNotNullRequired(boolean notNullRequired);

}
