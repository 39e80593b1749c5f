/*
 * Declares an empty interface with no members, which TreeVisitor$$L_0_$$R extends.
 */
package edu.belsara.cs.nextgen.nextgenbenchmark;

interface TreeVisitor$$L_0_$$R$
{
}
