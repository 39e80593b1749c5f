/*
 * Method instance kind for async definitions that exposes their with-return flag.
 */
package polyglot.ext.hj.types;

import polyglot.ext.jl5.types.JL5MethodInstance;

public interface AsyncInstance extends JL5MethodInstance {
    public boolean isAsyncWithReturn();
}
