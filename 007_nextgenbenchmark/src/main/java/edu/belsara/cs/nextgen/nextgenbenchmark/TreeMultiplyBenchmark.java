/*
 * Builds a tree of depth log2(size) and multiplies its values once per execute call, after the
 * base Benchmark's execute has run with the same size. The tree starts as one Branch over the
 * shared object leaf and a zero-valued leaf. It is then wrapped level by level, with both children
 * of each new Branch pointing to the previous tree.
 */
package edu.belsara.cs.nextgen.nextgenbenchmark;

public class TreeMultiplyBenchmark
  extends Benchmark
{
  public TreeMultiplyBenchmark()
  {
    // Sets the scaling factor inherited from Benchmark.
    this.scalingFactor = 8000.0;
  }
  
  public void execute(int size)
  {
    super.execute(size);
    // depth of the tree is log2 of the requested size
    int depth = (int)Math.round(Math.log(size) / Math.log(2.0));
    
    Leaf leaf = Leaf.OBJECT_LEAF;
    
    LeafWithValue valueLeaf = new LeafWithValue$$Ljava$$Dlang$$DObject$$R(Integer.valueOf(0));
    int rootValue = 1;
    Tree tree = new Branch$$Ljava$$Dlang$$DObject$$R(Integer.valueOf(rootValue), leaf, valueLeaf);
    for (int level = 0; level < depth; level++)
    {
      // Both children share one object, so only depth new nodes are built, but a full traversal
      // walks 2^depth copies of the base subtree.
      tree = new Branch$$Ljava$$Dlang$$DObject$$R(Integer.valueOf(level), tree, tree);
    }
    // The product is discarded, so only the traversal is performed.
    tree.multiply();
  }
}
