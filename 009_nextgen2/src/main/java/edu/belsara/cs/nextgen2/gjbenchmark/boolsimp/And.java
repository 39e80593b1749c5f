/*
 * Conjunction, which reaches passes only as an if-form, so FormVisitor needs no case for And.
 */
package edu.belsara.cs.nextgen2.gjbenchmark.boolsimp;

class And extends Form
{
  Form left, right;

  And(Form left, Form right)
  {
    this.left = left;
    this.right = right;
  }

  /** (& a b) is (? a b F). **/
  public Form apply(FormVisitor pass) { return pass.forIf(new If(left, right, Constant.FALSE)); }

  public String toString() { return "(& " + left + " " + right + ")"; }
}
