/*
 * Times a typed-list workload. It first builds a 1000-element ReflectList that mixes pairs with
 * some triples. Then, for each of N rounds, it maps every element through changeSecond into a new
 * list of pairs. The TDs and the method slot come from the static block, and the constructors and
 * changeSecond take them by index.
 */
package edu.belsara.cs.nextgen2.lmbenchmark;

public class ReflectBenchmark3 extends Benchmark
{
  static TD[] types;
  static int[] methods;

  static {
    types = new TD[8];
    methods = new int[2];
    types[0] = TDManager.register(String.class);
    types[1] = TDManager.register(Integer.class);
    types[2] = TDManager.register(Boolean.class);
    types[3] = ReflectPair.createTD(new TD[]{types[0], types[1]});
    types[4] = ReflectTriple.createTD(new TD[]{types[0], types[1], types[0]});
    types[5] = ReflectList.createTD(new TD[]{types[3]});
    types[6] = ReflectPair.createTD(new TD[]{types[0], types[2]});
    types[7] = ReflectList.createTD(new TD[]{types[6]});
    methods[0] = ReflectPair.createMD(types[3], new Integer(0), new TD[]{types[2]});
  }

  public ReflectBenchmark3() {
    scalingFactor = 1.0;
  }

  public void execute(int N) {
    super.execute(N);
    ReflectList initial = null;
    int len = 1000;
    ReflectList result = null;
    for (int i=0; i < len; i++) {
      ReflectPair p;
      // About 10% of elements become triples, when the random value is at most 0.1; since a triple
      // is stored in a ReflectPair variable, the cast in the second loop accepts it.
      if ( Math.random() > 0.1 ) {
        p = new ReflectPair(types[3],("" + i),  new Integer(i));
      }
      else {
        p = new ReflectTriple(types[4],("" + i),  new Integer(i), ("z" + i));
      }
      initial = new ReflectList(types[5],p,initial);
    }
    for(int i = 0; i < N; i++) {
      for(ReflectList cur = initial; cur != null; cur = cur.rest) {
        // result keeps accumulating across rounds and ends with 1000·N nodes.
        result = new ReflectList(types[7],((ReflectPair)(cur.first)).changeSecond(methods[0],new Boolean(true)),result);
      }
    }
  }
}
