package edu.belsara.cs.nextgen2.gjbenchmark.boolsimp;

import java.util.HashMap;

/**
 * Variables are interned by name, so two reads of the same word give the same object.
 **/
class Variable extends IfForm
{
  private static HashMap<String, Variable> table = new HashMap<String, Variable>();

  String name;

  private Variable(String name)
  {
    this.name = name;
  }

  public static Variable makeVariable(String name)
  {
    Variable v = table.get(name);
    if (v == null) {
      v = new Variable(name);
      table.put(name, v);
    }
    return v;
  }

  public Form apply(FormVisitor pass) { return pass.forVariable(this); }

  public String toString() { return name; }
}
