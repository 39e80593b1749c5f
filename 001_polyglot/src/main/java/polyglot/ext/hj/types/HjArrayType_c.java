/*
 * JL5 array type adapted to HJ. Its future form is delegated to the static helper in HjType_c,
 * display text reuses toString, and fixed answers mark it as safe, not complex and not an array
 * view.
 */
package polyglot.ext.hj.types;

import polyglot.ext.jl5.types.JL5ArrayType_c;
import polyglot.types.Ref;
import polyglot.types.Type;
import polyglot.types.TypeSystem;
import polyglot.util.Position;

public class HjArrayType_c extends JL5ArrayType_c implements HjArrayType {
    public HjArrayType_c(TypeSystem ts, Position pos, Ref<? extends Type> base) {
        super(ts,pos,base);
    }
    @Override
    public FutureType toFuture() {
        // Delegates to the helper shared across HJ types.
        return HjType_c.toFuture(this);
    }

    @Override
    public boolean safe() {
        return true; 
    }

    @Override
    public String toStringForDisplay() {
        return toString();
    }
    
    @Override
    public boolean isComplex64() {
        return false;
    }

    @Override
    public boolean isComplex32() {
        return false;
    }
    @Override
    public boolean isArrayView() {
        return false;
    }    
}
