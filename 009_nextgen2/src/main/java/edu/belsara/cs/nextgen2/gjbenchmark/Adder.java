/*
 * Integer addition operator whose identity element is 0, used when trees fold their values.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

class Adder extends Operator {
  public int apply(int i, int j) { return i + j; }
  public int getIdentity() { return 0; }
}
