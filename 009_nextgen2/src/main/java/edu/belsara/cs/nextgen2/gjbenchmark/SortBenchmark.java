/*
 * Fills a LinkedList by appending min(scale, maxScale) random ints, then times quickSort on it.
 * The ordering compares the elements' int values, and maxScale keeps the list at no more than
 * 250000 elements.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

import java.util.Random;

public class SortBenchmark extends Benchmark {
  public SortBenchmark() { 
    scalingFactor = 4200; 
    maxScale = 250000; 
  }
  
  public void execute(int scale) {
    super.execute(scale);
    Random r = new Random();
    LinkedList<Integer> l = new LinkedList<Integer>();
    for (int j = 0; j < Math.min(scale,maxScale); ++j) {
      l.insertRear(new Integer(r.nextInt()));
    }  
    // Compares unboxed values, so ties count as not less.
    l.quickSort( new Ordering<Integer>() {
                   public boolean lessThan(Integer x, Integer y) { 
                     return x.intValue() < y.intValue(); 
                   } 
                 } 
                );
  }
}
