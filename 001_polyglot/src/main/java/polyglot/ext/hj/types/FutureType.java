/*
 * Type of a future over a base type, noting when that base is void.
 */
package polyglot.ext.hj.types;

import polyglot.types.ObjectType;
import polyglot.types.StructType;
import polyglot.types.Type;

public interface FutureType extends HjReferenceType, ObjectType, HjNamedType,
        StructType {
    Type base();
    boolean isVoidFuture();
}
