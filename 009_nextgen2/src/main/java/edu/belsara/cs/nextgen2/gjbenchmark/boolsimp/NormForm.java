package edu.belsara.cs.nextgen2.gjbenchmark.boolsimp;

/**
 * Makes the test of every if atomic: (? (? a b c) d e) becomes (? a (? b d e) (? c d e)).
 **/
class NormForm implements FormVisitor
{
  public static final NormForm that = new NormForm();

  public Form forVariable(Variable v) { return v; }

  public Form forConstant(Constant c) { return c; }

  public Form forIf(If f)
  {
    return normIf(f.test.apply(this), f.conseq.apply(this), f.alt.apply(this));
  }

  /** test, conseq and alt are already normal, so the test of an if test is atomic. **/
  private Form normIf(Form test, Form conseq, Form alt)
  {
    if (test instanceof If) {
      If t = (If) test;
      return normIf(t.test, normIf(t.conseq, conseq, alt), normIf(t.alt, conseq, alt));
    }
    return new If(test, conseq, alt);
  }
}
