/*
 * Converts a value of type T to a String through a separate object instead of T's own toString.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

public interface ToStringCommand<T> {
  public String toString(T t);
}
