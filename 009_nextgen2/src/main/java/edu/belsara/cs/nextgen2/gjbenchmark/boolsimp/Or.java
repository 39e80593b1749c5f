/*
 * Disjunction of two formulas; apply never passes this node itself, but hands the pass a new If
 * that is TRUE when left holds and otherwise takes right's value.
 */
package edu.belsara.cs.nextgen2.gjbenchmark.boolsimp;

class Or extends Form
{
  Form left, right;

  Or(Form left, Form right)
  {
    this.left = left;
    this.right = right;
  }

  /** (| a b) is (? a T b). **/
  public Form apply(FormVisitor pass) { return pass.forIf(new If(left, Constant.TRUE, right)); }

  public String toString() { return "(| " + left + " " + right + ")"; }
}
