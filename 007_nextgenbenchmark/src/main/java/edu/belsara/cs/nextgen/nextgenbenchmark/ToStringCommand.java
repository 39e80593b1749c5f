/*
 * Declares a single-method callback that turns an argument of type T into a String.
 */
package edu.belsara.cs.nextgen.nextgenbenchmark;

public interface ToStringCommand<T>
{
  public String toString(T argument);
}
