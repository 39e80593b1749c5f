package edu.belsara.cs.nextgen2.gjbenchmark.boolsimp;

/**
 * A boolean formula. A pass is applied by double dispatch: apply hands the form to the visitor.
 **/
abstract class Form
{
  abstract public Form apply(FormVisitor pass);
}
