/*
 * Hj type system whose only change is which class backs each primitive type.
 */
package soot.HjToJimple.jj.types;

import polyglot.ext.hj.types.HjComplexType_c;
import polyglot.ext.hj.types.HjPrimitiveType;
import polyglot.ext.hj.types.HjTypeSystem_c;
import polyglot.types.Name;
import polyglot.types.PrimitiveType;

public class HjToJimpleTypeSystem_c extends HjTypeSystem_c {

    public HjToJimpleTypeSystem_c() {
        super();
    }

    @Override
    protected PrimitiveType createPrimitive(Name name) {
        // Names are compared by reference: COMPLEX_32 and COMPLEX_64 keep the Hj complex type, and
        // every other name gets HjToJimplePrimitiveType_c.
        if (name == HjPrimitiveType.COMPLEX_32 || name == HjPrimitiveType.COMPLEX_64)
            return new HjComplexType_c(this, name);
        else
            return new HjToJimplePrimitiveType_c(this, name);
    }
}
