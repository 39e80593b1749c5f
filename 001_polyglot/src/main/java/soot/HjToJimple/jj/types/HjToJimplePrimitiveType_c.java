/*
 * Primitive type for every non-complex primitive name, adding no behavior to its parent.
 */
package soot.HjToJimple.jj.types;

import polyglot.ext.hj.types.HjPrimitiveType_c;
import polyglot.types.Name;
import polyglot.types.TypeSystem;

public class HjToJimplePrimitiveType_c extends HjPrimitiveType_c {

    public HjToJimplePrimitiveType_c(TypeSystem ts, Name name) {
        super(ts, name);
    }

}
