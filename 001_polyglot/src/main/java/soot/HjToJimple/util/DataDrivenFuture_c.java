/*
 * Wraps the local holding a data-driven future reference and reports whether that value is typed
 * as a list.
 */
package soot.HjToJimple.util;

import soot.Local;
import soot.RefType;
import soot.Scene;
import soot.SootClass;

public class DataDrivenFuture_c extends HjObject_c implements DataDrivenFuture {

    Local ddfLocal;
    public DataDrivenFuture_c(Local ddfRefLocal){
        super(ddfRefLocal);
        ddfLocal = ddfRefLocal;
    }

    @Override
    public Local getLocal() {
        return ddfLocal;
    }

    @Override
    // True when the local value's type is java.util.List
    public boolean isListOfAwaitables() {
        SootClass listClass = Scene.v().getSootClass("java.util.List");
        if(getLocalValue() != null){
            // Assumes the type is a RefType. Classes are compared by identity, so only
            // java.util.List itself matches, not an implementing class such as ArrayList.
            RefType awaitableType = (RefType)getLocalValue().getType();
                SootClass ddfTypeClass =
                        Scene.v().getSootClass(awaitableType.getClassName());
                return listClass == ddfTypeClass;
        }
        // A missing local value counts as not a list.
        return false;
    }
}
