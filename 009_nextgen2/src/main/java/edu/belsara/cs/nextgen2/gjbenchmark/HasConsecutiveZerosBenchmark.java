/*
 * Builds a tree that reuses one subtree as both children at each level, so the number of levels is
 * about log2 of scale, then times one search for adjacent zeros.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

public class HasConsecutiveZerosBenchmark extends Benchmark {
  public HasConsecutiveZerosBenchmark() { scalingFactor = 11500; }
  
  public void execute(int scale) {
    super.execute(scale);
    // A scale of 1024 gives 10 levels; because no adjacent zeros exist, the search visits every
    // path, about scale copies of the base subtree.
    int treesize = (int) Math.round(Math.log(scale) / Math.log(2));
    Tree<Object> t = (Tree<Object>) Leaf.OBJECT_LEAF;
    t = new Branch<Object>(1, t, new LeafWithValue<Object>(0));
    for (int n = 0; n < treesize; n++) t = new Branch(n, t, t);
    t.hasConsecutiveZeros();
  }
}
