/*
 * Keeps variable bindings as a chain: bind returns a new environment in front of the old one and
 * leaves the old one unchanged. Lookup checks the newest binding first and compares variables by
 * object identity; an unbound variable is returned as itself. For example, empty.bind(x,
 * T).bind(x, F).lookup(x) gives F.
 */
package edu.belsara.cs.nextgen2.gjbenchmark.boolsimp;

abstract class Environment
{
  public final static Environment empty = new Empty();

  public Environment bind(Variable sym, IfForm value)
  {
    return new AddBinding(sym, value, this);
  }

  abstract public IfForm lookup(Variable sym);

  static private class AddBinding extends Environment
  {
    Variable sym;
    IfForm value;
    Environment rest;

    AddBinding(Variable sym, IfForm value, Environment rest)
    {
      this.sym = sym;
      this.value = value;
      this.rest = rest;
    }

    public IfForm lookup(Variable sym)
    {
      if (sym == this.sym) return value;
      return rest.lookup(sym);
    }
  }

  static private class Empty extends Environment
  {
    public Empty() { }

    public IfForm lookup(Variable sym)
    {
      return sym;
    }
  }

}
