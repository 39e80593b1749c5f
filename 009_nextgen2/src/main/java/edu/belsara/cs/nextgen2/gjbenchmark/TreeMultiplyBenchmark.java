/*
 * Builds a tree by wrapping a branch around itself depth times, where depth is log2 of scale
 * rounded to the nearest integer, and then calls multiply on the root.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

public class TreeMultiplyBenchmark extends Benchmark {
  public TreeMultiplyBenchmark() { scalingFactor = 6800; }

  public void execute(int scale) {
    super.execute(scale);
    // For example, scale 1000 gives log2 of about 9.97, which rounds to a depth of 10.
    int depth = (int)Math.round((Math.log(scale)/Math.log(2)));
    
    Leaf<Integer> empty = Leaf.OBJECT_LEAF;
    LeafWithValue<Integer> two = new LeafWithValue<Integer>(0);
    Tree<Integer> t;
    t = new Branch<Integer>(1, empty, two);
    
    for (int i = 0; i < depth; ++i) {
      // Both children are the same object, so only depth + 1 branches exist while there are
      // 2^depth root-to-bottom paths.
      t = new Branch<Integer>(i, t, t);
    }
    
    t.multiply();
    
  }
}
