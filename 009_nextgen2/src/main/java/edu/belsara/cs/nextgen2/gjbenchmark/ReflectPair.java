/*
 * Generic two-field pair. changeSecond builds a new pair with the same first value and a new
 * second value of any type, leaving the receiver unchanged.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

/** The type of pairs */
class ReflectPair<S, T> {
  S s;
  T t;
  
  public ReflectPair(S s, T t) {
    this.s = s;
    this.t = t;
  }

  public <X> ReflectPair<S,X> changeSecond(X newSecond) {
    return new ReflectPair<S,X>(s, newSecond);
  }
  
  public String toString() { return "("+s+","+t+")"; }
  
  public static void main(String[] args) {
  }
}
