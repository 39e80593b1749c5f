/*
 * Times list zipping: each of the n rounds prepends 100 values onto a one-element start to build a
 * 101-element string list and a 101-element integer list, then zips the two lists.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

public class ZipBenchmark extends Benchmark {
	public ZipBenchmark() { scalingFactor = 17; }
	public void execute(int n) {
		super.execute(n);
		int listSize = 100;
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
