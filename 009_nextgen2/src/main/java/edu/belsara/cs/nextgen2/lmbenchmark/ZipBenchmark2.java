/*
 * Times building and zipping two lists. On each of N rounds it builds a String list and an Integer
 * list of 1001 nodes each, a seed node plus 1000 prepended, and zips them into a list of ZipPair.
 * Building the lists is therefore part of every timed round.
 */
package edu.belsara.cs.nextgen2.lmbenchmark;

public class ZipBenchmark2 extends Benchmark
{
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

  public ZipBenchmark2() {
    scalingFactor = 1.2;
  }

  public void execute(int N) {
    super.execute(N);
    int len = 1000;
    ZipList ls, rs;
    for (int j=0; j < N; j++) {
      ls = new ZipList(types[2],"a", null);
      rs = new ZipList(types[3],(new Integer(1)), null);
      for (int i=0; i < len; i++) {
        ls = new ZipList(types[2],("" + i), ls);
        rs = new ZipList(types[3],(new Integer(i)), rs);
      }
      // Both lists have the same length, so zip never reaches past the end of rs; the result is
      // discarded.
      ls.zip(methods[0],rs);
    }
  }
}
