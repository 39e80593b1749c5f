/*
 * Times hasConsecutiveZeros on a tree of round(log2 n) levels, each new branch holding the same
 * subtree on both sides. For example, n=10 gives 3 levels, so the root reaches 8 copies of the
 * bottom subtree built from few objects.
 */
package edu.belsara.cs.nextgen2.javabenchmark;

public class HasConsecutiveZerosBenchmark extends Benchmark {
	public HasConsecutiveZerosBenchmark() {
		scalingFactor = 11500;
	}
	public void execute(int n) {
		super.execute(n);
		int s2 = (int)Math.round(Math.log(n)/Math.log(2));
		NumericalTree leaf = (NumericalTree)Leaf.ONLY;
		NumericalTree tree = new LeafWithValue(0);
		
		tree = new Branch(1, leaf, tree);
		
		for (int i=0; i < s2; i++) {
			tree = new Branch(i, tree, tree);
		}
		((NumericalTree)tree).hasConsecutiveZeros();
	}
}
