/*
 * Times a workload on typed lists. It builds a ReflectList of 1000 pairs, each tagged with type
 * descriptors from the static block. Then, on each of N rounds, it walks that list and prepends to
 * a second list a pair whose second component is replaced through changeSecond. The static block
 * must run first, because every constructor and call takes the TD and method-slot indices that it
 * stores.
 */
package edu.belsara.cs.nextgen2.lmbenchmark;

public class ReflectBenchmark extends Benchmark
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

  public ReflectBenchmark() {
    scalingFactor = 1.0;
  }

  public void execute(int N) {
    super.execute(N);
    ReflectList initial = null;
    int len = 1000;
    ReflectList result = null;
    for (int i=0; i < len; i++) {
      ReflectPair p;
      // A pair is built unless Math.random() returns exactly 0.0, so this path nearly always makes
      // a ReflectPair.
      if ( Math.random() > 0.0 ) {
        p = new ReflectPair(types[3],("" + i),  new Integer(i));
      }
      else {
        p = new ReflectTriple(types[4],("" + i),  new Integer(i), ("z" + i));
      }
      initial = new ReflectList(types[5],p,initial);
    }
    for(int i = 0; i < N; i++) {
      for(ReflectList cur = initial; cur != null; cur = cur.rest) {
        // result is never reset, so it grows to 1000·N nodes over all rounds; the cast holds
        // because both branches assign a ReflectPair-typed value.
        result = new ReflectList(types[7],((ReflectPair)(cur.first)).changeSecond(methods[0],new Boolean(true)),result);
      }
    }
  }
}
