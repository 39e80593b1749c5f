package edu.belsara.cs.nextgen2.gjbenchmark.boolsimp;

/**
 * Drops redundant tests: (? x y y) is y, and (? x T F) is x.
 **/
class CleanForm implements FormVisitor
{
  public static final CleanForm that = new CleanForm();

  public Form forVariable(Variable v) { return v; }

  public Form forConstant(Constant c) { return c; }

  public Form forIf(If f)
  {
    Form test = f.test.apply(this);
    Form conseq = f.conseq.apply(this);
    Form alt = f.alt.apply(this);
    if (conseq.equals(alt)) return conseq;
    if (conseq == Constant.TRUE && alt == Constant.FALSE) return test;
    return new If(test, conseq, alt);
  }
}
