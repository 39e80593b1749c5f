/*
 * Array type that combines JL5 array behaviour with the HJ type interface.
 */
package polyglot.ext.hj.types;

import polyglot.ext.jl5.types.JL5ArrayType;

public interface HjArrayType extends JL5ArrayType, HjType {

}
