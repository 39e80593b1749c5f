/*
 * Times only the zip step. The constructor builds a String list and an Integer list of 1001 nodes
 * each, once, and keeps them in fields. Each of the N rounds in execute zips those same two lists
 * and discards the result.
 */
package edu.belsara.cs.nextgen2.lmbenchmark;

public class ZipBenchmark3 extends Benchmark
{
  ZipList ls, rs;
  static TD[] types;
  static int[] methods;

  static {
    types = new TD[4];
    methods = new int[1];
    types[0] = TDManager.register(String.class);
    types[1] = TDManager.register(Integer.class);
    types[2] = ZipList.createTD(new TD[]{types[0]});
    types[3] = ZipList.createTD(new TD[]{types[1]});
    methods[0] = ZipList.createMD(types[2], new Integer(0), new TD[]{types[3]});
  }

  public ZipBenchmark3() {
    scalingFactor = 9.0;
    int len = 1000;
    ls = new ZipList(types[2],"a", null);
    rs = new ZipList(types[3], (new Integer(1)), null);
    for (int i=0; i < len; i++) {
      ls = new ZipList(types[2],("" + i), ls);
      rs = new ZipList(types[3],(new Integer(i)), rs);
    }
  }

  public void execute(int N) {
    super.execute(N);
    for (int j=0; j < N; j++) {
      ls.zip(methods[0],rs);
    }
  }
}
