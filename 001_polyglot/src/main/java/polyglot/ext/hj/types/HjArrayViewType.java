package polyglot.ext.hj.types;

import polyglot.types.ObjectType;
import polyglot.types.Type;

/**
 * A view over elements of base(); it does not report itself as an array type.
 */
public interface HjArrayViewType extends ObjectType, HjType {
    /** Get the type of the array's elements. */
    Type base();
    

}
