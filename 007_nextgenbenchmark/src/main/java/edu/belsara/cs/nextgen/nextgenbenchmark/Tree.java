/*
 * Defines the abstract node contract: integer reductions (add, multiply, and accumulate with an
 * Operator), two boolean queries, and accept, which passes the node to a TreeVisitor and returns
 * the visitor's T result.
 */
package edu.belsara.cs.nextgen.nextgenbenchmark;

public abstract class Tree<T>
{
  public abstract int add();
  
  public abstract int multiply();
  
  public abstract int accumulate(Operator operator);
  
  public abstract boolean valueIs(int value);
  
  public abstract boolean hasConsecutiveZeros();
  
  public abstract T accept(TreeVisitor<T> visitor);
}
