/*
 * Method instance over an async definition; the flag is read from the definition on each call
 * rather than stored here.
 */
package polyglot.ext.hj.types;

import polyglot.ext.jl5.types.JL5MethodInstance_c;
import polyglot.types.Ref;
import polyglot.types.TypeSystem;
import polyglot.util.Position;

public class AsyncInstance_c extends JL5MethodInstance_c implements AsyncInstance {
    public AsyncInstance_c(TypeSystem ts, Position pos, Ref<? extends AsyncDef> def) {
        super(ts, pos, def);
    }

    @Override
    public AsyncDef def() {
        // The cast holds because the constructor accepts only async definition references.
        return (AsyncDef) super.def();
    }
    
    @Override
    public boolean isAsyncWithReturn() {
        return def().isAsyncWithReturn();
    }
    
}
