/*
 * Negation node of a boolean formula; apply never passes this node itself, but hands the pass a
 * new If over the operand.
 */
package edu.belsara.cs.nextgen2.gjbenchmark.boolsimp;

class Not extends Form
{
  Form arg;

  Not(Form arg)
  {
    this.arg = arg;
  }

  /** (! a) is (? a F T). **/
  public Form apply(FormVisitor pass) { return pass.forIf(new If(arg, Constant.FALSE, Constant.TRUE)); }

  public String toString() { return "(! " + arg + ")"; }
}
