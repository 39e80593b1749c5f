/*
 * Declares an empty interface that only extends ToStringCommand$$L_0_$$R$ and adds no members.
 */
package edu.belsara.cs.nextgen.nextgenbenchmark;

public interface ToStringCommand$$L_0_$$R
  extends ToStringCommand$$L_0_$$R$
{
}
