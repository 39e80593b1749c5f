/*
 * Two truth constants, each made once behind a private constructor, so passes can compare them
 * with ==.
 */
package edu.belsara.cs.nextgen2.gjbenchmark.boolsimp;

class Constant extends IfForm
{
  public static final Constant TRUE = new Constant("T");
  public static final Constant FALSE = new Constant("F");

  private String name;

  private Constant(String name)
  {
    this.name = name;
  }

  public Form apply(FormVisitor pass) { return pass.forConstant(this); }

  public String toString() { return name; }
}
