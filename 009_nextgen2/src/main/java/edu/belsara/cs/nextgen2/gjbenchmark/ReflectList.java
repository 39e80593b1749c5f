package edu.belsara.cs.nextgen2.gjbenchmark;

// The singly linked list used in reflect benchmarks
class ReflectList<T> {
  T first;
  /**
   * A null rest ends the list; toString prints, e.g., "(a, (b, null))".
   */
  ReflectList<T> rest;

  public ReflectList(T first) {
    this.first = first;
    this.rest = null;
  }

  public ReflectList(T first, ReflectList<T> rest) {
    this.first = first;
    this.rest = rest;
  }

  public String toString() { return "("+first+", "+rest+")"; }
}
