/*
 * Strict less-than test on two values of type T, as passed to LinkedList.quickSort.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

public interface Ordering<T> {
  public boolean lessThan(T t0, T t1);
}
