/*
 * Declares an empty interface that ties TreePrinter$$L_0_$$R to TreeVisitor$$L_0_$$R.
 */
package edu.belsara.cs.nextgen.nextgenbenchmark;

interface TreePrinter$$L_0_$$R$
  extends TreeVisitor$$L_0_$$R
{
}
