/*
 * Visits the three tree variants, one method each, each returning a T.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

interface TreeVisitor<T> {
	public T forLeaf(Leaf<T> leaf);
	public T forBranch(Branch<T> branch);
	public T forLeafWithValue(LeafWithValue<T> branch);
}
