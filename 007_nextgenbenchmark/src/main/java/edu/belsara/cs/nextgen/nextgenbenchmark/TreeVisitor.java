package edu.belsara.cs.nextgen.nextgenbenchmark;

/**
 * Double dispatch over the three tree variants; each method returns a T.
 */
abstract interface TreeVisitor<T>
{
  public abstract T forLeaf(Leaf<T> leaf);
  
  public abstract T forBranch(Branch<T> branch);
  
  public abstract T forLeafWithValue(LeafWithValue<T> leafWithValue);
}
