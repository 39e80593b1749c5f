/*
 * Holds two values, set at construction and read back through first and second.
 */
package edu.belsara.cs.nextgen2.classloader;

/**
 * Two values.
 */
class Pair<A,B> {
  
  private A _first;
  private B _second;
  
  Pair(A f, B s) {
    _first = f;
    _second = s;
  }
  
  public A first() { return _first; }
  
  public B second() { return _second; }
  
}
