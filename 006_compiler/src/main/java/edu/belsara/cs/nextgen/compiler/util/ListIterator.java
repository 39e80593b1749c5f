package edu.belsara.cs.nextgen.compiler.util;

/**
 * Walks a List from its head to the empty list at its end.
 */
public class ListIterator<A> {
  private List<A> rest;

  public ListIterator(List<A> list) {
    rest = list;
  }

  public boolean hasNext() {
    return rest.tail != null;
  }

  public A next() {
    A item = rest.head;
    rest = rest.tail;
    return item;
  }
}
