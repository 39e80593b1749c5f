package edu.belsara.cs.nextgen2.gjbenchmark.boolsimp;

/**
 * A pass over if-forms. The connectives reach it as the if-forms they stand for.
 **/
interface FormVisitor
{
  public Form forVariable(Variable v);

  public Form forConstant(Constant c);

  public Form forIf(If f);
}
