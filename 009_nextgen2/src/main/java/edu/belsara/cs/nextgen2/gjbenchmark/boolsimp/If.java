/*
 * An if node that passes reach through forIf, compared by structure.
 */
package edu.belsara.cs.nextgen2.gjbenchmark.boolsimp;

/**
 * (? test conseq alt): conseq where test holds, alt elsewhere.
 **/
class If extends IfForm
{
  Form test, conseq, alt;

  If(Form test, Form conseq, Form alt)
  {
    this.test = test;
    this.conseq = conseq;
    this.alt = alt;
  }

  public Form apply(FormVisitor pass) { return pass.forIf(this); }

  /**
   * Equal when all three parts are equal in turn; Constant parts compare by identity, which lets
   * CleanForm spot equal branches.
   */
  public boolean equals(Object o)
  {
    if (!(o instanceof If)) return false;
    If f = (If) o;
    return test.equals(f.test) && conseq.equals(f.conseq) && alt.equals(f.alt);
  }

  public String toString() { return "(? " + test + " " + conseq + " " + alt + ")"; }
}
