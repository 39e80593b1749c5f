/*
 * Builds the two 1001-element lists once, in the constructor, so each of the n rounds of execute
 * times only the zip and not the list building.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

public class ZipBenchmark3 extends Benchmark {
	ZipList<String> strings;
	ZipList<Integer> ints;
	public ZipBenchmark3() { scalingFactor = 9; 
	int listSize = 1000;
		strings = new ZipList<String>("a", null);
		ints = new ZipList<Integer>(new Integer(1), null);
		for (int j=0; j < listSize; j++) {
			strings = new ZipList<String>(""+j, strings);
			ints = new ZipList<Integer>(new Integer(j), ints);
		}
	}
	public void execute(int n) {
		super.execute(n);
		for (int i=0; i < n; i++) {
			strings.zip(ints);
		}
	}
}
