package edu.belsara.cs.nextgen2.gjbenchmark.boolsimp;

/**
 * Rewrites a form into an if-form; each connective comes in as the if it stands for.
 **/
class ConvForm implements FormVisitor
{
  public static final ConvForm that = new ConvForm();

  public Form forVariable(Variable v) { return v; }

  public Form forConstant(Constant c) { return c; }

  public Form forIf(If f)
  {
    return new If(f.test.apply(this), f.conseq.apply(this), f.alt.apply(this));
  }
}
