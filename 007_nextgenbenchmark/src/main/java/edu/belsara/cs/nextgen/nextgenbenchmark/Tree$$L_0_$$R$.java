/*
 * Declares an empty interface with no members, which Tree$$L_0_$$R implements.
 */
package edu.belsara.cs.nextgen.nextgenbenchmark;

public interface Tree$$L_0_$$R$
{
}
