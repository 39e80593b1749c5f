/*
 * Implication, which reaches passes only as an if-form: true unless left holds and right does not.
 */
package edu.belsara.cs.nextgen2.gjbenchmark.boolsimp;

class Implies extends Form
{
  Form left, right;

  Implies(Form left, Form right)
  {
    this.left = left;
    this.right = right;
  }

  /** (> a b) is (? a b T). **/
  public Form apply(FormVisitor pass) { return pass.forIf(new If(left, right, Constant.TRUE)); }

  public String toString() { return "(> " + left + " " + right + ")"; }
}
