/*
 * Method definition that also reports whether the async returns a value.
 */
package polyglot.ext.hj.types;

import polyglot.types.MethodDef;

public interface AsyncDef  extends MethodDef {
	boolean isAsyncWithReturn();
}
