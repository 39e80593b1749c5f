package edu.belsara.cs.nextgen2.classloader;

/**
 * A pair extended with a third element.
 */
class Trio<A,B,C> extends Pair<A,B> {
  
  private C _third;
  
  Trio(A f, B s, C t) {
    super(f,s);
    _third = t;
  }
  
  /**
   * Static factory, so callers get the type arguments inferred.
   */
  public static <A,B,C> Trio<A,B,C> make(A f, B s, C t) { return new Trio(f,s,t); }
  
  public C third() { return _third; }
  
}
