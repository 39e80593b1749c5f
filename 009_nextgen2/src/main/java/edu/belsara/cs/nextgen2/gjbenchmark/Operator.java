/*
 * Binary int operation paired with its identity value; Tree.accumulate takes one of these.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

abstract class Operator {
  abstract public int  apply(int i, int j);
  abstract public int  getIdentity();
}
