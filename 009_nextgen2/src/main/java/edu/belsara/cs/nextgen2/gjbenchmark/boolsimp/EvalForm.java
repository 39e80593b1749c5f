package edu.belsara.cs.nextgen2.gjbenchmark.boolsimp;

/**
 * Evaluates a normal form under an environment: a bound variable gives its value, and each
 * branch of an if on a variable is evaluated with that variable bound to T or F.
 **/
class EvalForm implements FormVisitor
{
  public static final EvalForm that = new EvalForm(Environment.empty);

  private Environment env;

  EvalForm(Environment env)
  {
    this.env = env;
  }

  public Form forVariable(Variable v) { return env.lookup(v); }

  public Form forConstant(Constant c) { return c; }

  public Form forIf(If f)
  {
    Form test = f.test.apply(this);
    if (test == Constant.TRUE) return f.conseq.apply(this);
    if (test == Constant.FALSE) return f.alt.apply(this);
    Variable v = (Variable) test;
    return new If(v, f.conseq.apply(new EvalForm(env.bind(v, Constant.TRUE))),
                  f.alt.apply(new EvalForm(env.bind(v, Constant.FALSE))));
  }
}
