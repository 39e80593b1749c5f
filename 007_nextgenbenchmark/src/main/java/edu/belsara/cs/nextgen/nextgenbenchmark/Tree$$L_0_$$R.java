/*
 * Declares an abstract subclass of the raw Tree type that adds only the empty Tree$$L_0_$$R$
 * interface.
 */
package edu.belsara.cs.nextgen.nextgenbenchmark;

public abstract class Tree$$L_0_$$R
  extends Tree
  implements Tree$$L_0_$$R$
{
}
