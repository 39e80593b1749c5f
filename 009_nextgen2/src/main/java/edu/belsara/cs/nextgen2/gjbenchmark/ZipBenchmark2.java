/*
 * Times list zipping: each of the n rounds prepends 1000 values onto a one-element start to build
 * 1001-element string and integer lists, then zips the two lists.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

public class ZipBenchmark2 extends Benchmark {
	public ZipBenchmark2() { scalingFactor = 1.2; }
	public void execute(int n) {
		super.execute(n);
		int listSize = 1000;
		for (int i=0; i < n; i++) {
			ZipList<String> strings = new ZipList<String>("a", null);
			ZipList<Integer> ints = new ZipList<Integer>(new Integer(1), null);
			for (int j=0; j < listSize; j++) {
				strings = new ZipList<String>(""+j, strings);
				ints = new ZipList<Integer>(new Integer(j), ints);
			}
			strings.zip(ints);
		}
	}
}
