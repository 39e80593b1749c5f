/*
 * Interior tree node holding an Integer and two subtrees; zero detection, visitor dispatch and
 * folds over the tree all work by recursing into both children.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

class Branch<T> extends Tree<T> {
  public Integer value;
  public Tree<T> left, right;
  
  public Branch(Integer value, Tree<T> left, Tree<T> right) {
    this.value = value;
    this.left = left;
    this.right = right;
  }
  
  public Branch(int n, Tree<T> left, Tree<T> right) {
    this.value = new Integer(n);
    this.left = left;
    this.right = right;
  }
  
  public boolean valueIs(int n) { return value.intValue() == n; }
  
  /**
   * True when this node is 0 and either child is 0; otherwise both subtrees are searched, and the
   * non-short-circuit | makes both searches run even when the left one already found a match.
   */
  public boolean hasConsecutiveZeros() {
    boolean leftHasZero = false;
    boolean rightHasZero = false;
    if (this.valueIs(0)) {
      leftHasZero = left.valueIs(0);
      rightHasZero = right.valueIs(0);
    }
    if (leftHasZero || rightHasZero) return true;
    else return left.hasConsecutiveZeros() | right.hasConsecutiveZeros();
  }
  
  public T accept(TreeVisitor<T> visitor) { return visitor.forBranch(this); }
  
  public int add() { return accumulate(new Adder()); }
  public int multiply() { return accumulate(new Multiplier()); }
  
  public int accumulate(Operator op) {
    // Folds this value with the folds of both children: with an Adder, value 2 over LeafWithValue
    // children 3 and 4 gives 2+(3+4)=9, while a plain Leaf child contributes the operator's
    // identity.
    return op.apply(value,
                    op.apply(left.accumulate(op),
                             right.accumulate(op)));
  }
}
