/*
 * Repeats the ReflectBenchmark workload with a 0.1 threshold, so roughly one node in ten is a
 * ReflectTriple. Each of the scale passes over the 1000 nodes copies every pair or triple with
 * true as its new second value.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

public class ReflectBenchmark3 extends Benchmark {
  public ReflectBenchmark3() { scalingFactor = 1d; }
  public void execute(int scale) {
    super.execute(scale);

    int len = 1000;
    ReflectList ll = null;

    for (int i = 0; i < len; ++i) {
      ReflectPair p;
      if (Math.random() > 0.1) 
        p = new ReflectPair<String,Integer>(""+i,new Integer(i));
      else
        p = new ReflectTriple<String,Integer,String>(""+i,new Integer(i),"z"+i);
      
      ll = new ReflectList<ReflectPair>(p,ll);
    }
    
    ReflectList<ReflectPair<String,Boolean>> rl = null;
    for (int j = 0; j < scale; ++j) {
      for (ReflectList<ReflectPair> l = ll; l != null; l = l.rest) {
        // Unchecked cast: the copy is built by whichever changeSecond the node's runtime class
        // defines.
        rl = new ReflectList<ReflectPair<String,Boolean>>(
          ((ReflectPair<String,Boolean>)l.first).changeSecond(new Boolean(true)),
          rl);
      }
    }
    
  }
}
