/*
 * Declares an empty interface that only extends TreeVisitor$$L_0_$$R$.
 */
package edu.belsara.cs.nextgen.nextgenbenchmark;

interface TreeVisitor$$L_0_$$R
  extends TreeVisitor$$L_0_$$R$
{
}
