/*
 * Declares an empty interface with no members, which ToStringCommand$$L_0_$$R extends.
 */
package edu.belsara.cs.nextgen.nextgenbenchmark;

public interface ToStringCommand$$L_0_$$R$
{
}
