/*
 * Times multiset arithmetic. Each round adds one new integer to s0 and rebuilds s1 from it, for
 * min(scale, maxScale) rounds. Every round subtracts, adds and unions multisets and runs subset
 * checks in both directions. The boolean results are discarded, so only the work is measured.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

public class MultiSetBenchmark extends Benchmark {
  public MultiSetBenchmark() { scalingFactor = 7; maxScale = 250; }
  public void execute(int scale) {
    super.execute(scale);
    MultiSet<Integer> s0 = new MultiSet<Integer>();
    MultiSet<Integer> s1 = new MultiSet<Integer>();
    // maxScale caps the loop at 250 rounds however large scale is.
    for (int i = 0; i < Math.min(scale,maxScale); ++i) {
      s0 = s0.add(new MultiSet<Integer>(new Integer(i)));
      MultiSet<Integer> sd0 = s1.subtract(new MultiSet<Integer>(new Integer(i)));
      
      boolean result = s0.subset(sd0);
      result = sd0.subset(s0);

      if (i % 2 == 0) {
        MultiSet<Integer> s2 = sd0.add(s0);
        result = s0.subset(s2);
        
        // On even rounds s2 is sd0 plus s0, so subtracting s0 leaves s1 equal to sd0.
        s1 = s2.subtract(s0);
      }
      else {
        MultiSet<Integer> s2 = sd0.add(new MultiSet<Integer>(new Integer(i)))
        .add(new MultiSet<Integer>(new Integer(i*2)))
        .union(s0);
        
        s1 = s2.subtract(s0);
             
      }
      result = s0.subset(s1);
      result = s1.subset(s0);
    }
  }
}
