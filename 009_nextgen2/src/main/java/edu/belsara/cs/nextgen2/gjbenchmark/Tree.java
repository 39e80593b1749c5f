/*
 * Abstract generic tree offering integer folds (add, multiply, and accumulate over an Operator),
 * two value predicates, and accept for a TreeVisitor.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

public abstract class Tree<T> {
  
  public abstract int add();
  public abstract int multiply();
  public abstract int accumulate(Operator o);
  
  public abstract boolean valueIs(int v);
  public abstract boolean hasConsecutiveZeros();
  
  abstract public T accept(TreeVisitor<T> visitor);
}
