/*
 * Pair with a third field. Its changeSecond override returns a triple again, so the third value
 * survives when the second is replaced.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

class ReflectTriple<S, T, U> extends ReflectPair<S,T> {
  U u;
  
  public ReflectTriple(S s, T t, U u) {
    super(s, t);
    this.u = u;
  }

  public <X> ReflectPair<S,X> changeSecond(X newSecond) {
    return new ReflectTriple<S,X,U>(s, newSecond, u);
  }
  
  public String toString() { return "("+s+","+t+","+u+")"; }
}
