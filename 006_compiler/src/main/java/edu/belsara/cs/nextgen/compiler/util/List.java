package edu.belsara.cs.nextgen.compiler.util;

/**
 * An immutable linked list: a head item and the rest. The empty list has no tail.
 */
public class List<A> {
  public final A head;
  public final List<A> tail;

  /** The empty list. */
  public List() {
    this(null, null);
  }

  /** The list of <code>head</code> followed by the items of <code>tail</code>. */
  public List(A head, List<A> tail) {
    this.head = head;
    this.tail = tail;
  }

  public ListIterator<A> iterator() {
    return new ListIterator<A>(this);
  }
}
