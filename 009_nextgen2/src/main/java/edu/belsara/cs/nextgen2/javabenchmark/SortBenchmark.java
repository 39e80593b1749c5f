/*
 * Each run fills a new LinkedList with random Integers and sorts it with quickSort under an
 * ascending integer Ordering.
 */
package edu.belsara.cs.nextgen2.javabenchmark;

import java.util.Random;

import edu.belsara.cs.nextgen2.gjbenchmark.Ordering;

public class SortBenchmark extends Benchmark {
	public SortBenchmark() { 
		// Index 10 gives scale round(5 * 4200) = 21000, which is under the cap of 250000.
		scalingFactor = 4200; 
		maxScale = 250000; 
	}
	
	public void execute(int scale) {
		super.execute(scale);
		Random r = new Random();
		LinkedList l = new LinkedList();
		// The list never grows past maxScale elements, because super.execute has already recursed
		// on any excess.
		for (int j = 0; j < Math.min(scale,maxScale); ++j) {
			l.insertRear(new Integer(r.nextInt()));
		}  
		l.quickSort(new Ordering() {
			public boolean lessThan(Object x, Object y) { 
				return ((Integer) x).intValue() < ((Integer) y).intValue(); 
			} 
		});
	}
}
