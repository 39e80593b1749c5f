/*
 * Class type that is also an HJ reference type and adds no members.
 */
package polyglot.ext.hj.types;

import polyglot.types.ClassType;

public interface HjClassType extends ClassType, HjReferenceType
{
	
}
