package edu.belsara.cs.nextgen2.gjbenchmark;

class Leaf<T> extends Tree<T> {
  // The Tree type is irrelevant for this leaf, so we can use the same
  // shared leaf for all instantiations.
  public static final Leaf OBJECT_LEAF = new Leaf();
  
  // here's another way to do operator dispatch...
  public int add() { return 0; }
  public int multiply() { return 1; }
  
  /**
   * Returns the operator's identity, so leaves never change a sum or product.
   */
  public int accumulate(Operator op) {
    return op.getIdentity();
  }

  public boolean valueIs(int n) { return false; }
  
  public boolean hasConsecutiveZeros() { return false; }
  
  public T accept(TreeVisitor<T> visitor) { return visitor.forLeaf(this); }
}
