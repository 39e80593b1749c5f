/*
 * Multiplication operator whose identity is 1, the value that leaves any product unchanged.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

class Multiplier extends Operator {
  public int apply(int i, int j) { return i * j; }
  public int getIdentity() { return 1; }
}
