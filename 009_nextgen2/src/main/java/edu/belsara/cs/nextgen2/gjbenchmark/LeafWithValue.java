/*
 * Leaf holding an Integer; it folds to its own value for any operator, so add and multiply both
 * return that value, and it never reports adjacent zeros.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

public class LeafWithValue<T> extends Tree<T> {
  public Integer value;
  
  public LeafWithValue(Integer value) { this.value = value; }
  
  public LeafWithValue(int n) { this(new Integer(n)); }
  
  // here's yet another way to do operator dispatch...
  public int add() { return this.accumulate(new Adder()); }
  public int multiply() { return this.accumulate(new Multiplier()); }
  
  public int accumulate(Operator op) {
    return value;
  }

  public boolean valueIs(int n) { return n == value.intValue(); }
  
  public boolean hasConsecutiveZeros() { return false; }
  
  public T accept(TreeVisitor<T> visitor) { return visitor.forLeafWithValue(this); }
}
