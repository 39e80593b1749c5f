/*
 * Declares one visit method for each node kind (plain leaf, branch, leaf with value), each
 * returning a T.
 */
package edu.belsara.cs.nextgen.nextgenbenchmark;

interface TreeVisitor<T>
{
  public T forLeaf(Leaf<T> leaf);
  
  public T forBranch(Branch<T> branch);
  
  public T forLeafWithValue(LeafWithValue<T> leafWithValue);
}
