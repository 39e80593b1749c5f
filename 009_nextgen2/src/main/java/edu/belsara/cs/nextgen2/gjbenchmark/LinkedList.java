/*
 * Mutable wrapper over a chain of Cons cells ending in Empty: it keeps the front of the chain, its
 * last cell and a cached length, so insertion at either end and concatenation need no walk.
 * reverse, quickSort and filter build a fresh LinkedList and then adopt its fields. concatenate
 * links cells in place, so afterwards the argument's cells are shared with this list.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

/**
 * Consider this class private.
 */
public class LinkedList<T> {

  private List<T> front;
  /**
   * Points at the last Cons while the list is non-empty; length, not these pointers, decides
   * emptiness.
   */
  private List<T> rear;
  private int length;

  /**
   * create empty list
   */
  public LinkedList() {
    front = new Empty<T>();
    rear = new Empty<T>();
    length = 0;
  }

  public LinkedList(T x, LinkedList<T> xs) {
    front = new Cons<T>(x, xs.front);
    if (xs.isEmpty()) {
      // With an empty xs the new cell is the only cell, so it is both front and rear.
      rear = front;
    } else {
      rear = xs.rear;
    }
    length = xs.getLength() + 1;
  }

  public LinkedList(List<T> list) {
    /* requires valid and finite list */
    this.front = list;
    int n = 0;
    List<T> r = list;
    // Walks until the remaining list's length is 0, leaving r on the last Cons, or on the list
    // itself when it is empty.
    while (list.getLength() !=  0) {
      r = list;
      list = list.getRest();
      ++n;
    }
    this.length = n;
    this.rear = r;
  }

  public static <T> LinkedList<T> read(String s) {
    return new LinkedList<T>(List.<T>read(s));
  }

  public T getFirst() {
    return front.getFirst();
  }

  public List<T> getRest() {
    return front.getRest();
  }

  public T getLast() { return rear.getFirst(); }
  
  public boolean isEmpty() {
    return length == 0;
  }

  public boolean equals(Object o) {
    if (getClass() == o.getClass()) {
      return this.front.equals(((LinkedList<?>) o).front);
    } else {
      return false;
    }
  }

  public int getLength() {
    return length;
  }

  public T remove() {
    if (isEmpty()) {
      throw new RuntimeException("attempt to remove from an empty list");
    }
    T result = (T) front.first();
    front = front.rest();
    length -= 1;
    // Once emptied, rear is moved to the remaining Empty so it no longer points at the removed
    // cell.
    if (isEmpty()) {
      rear = front;
    }

    return result;
  }

  public LinkedList<T> reverse() {
    /* ensures the list is reversed */
    LinkedList<T> result = new LinkedList<T>();
    // Removing from the front and inserting at the front reverses the order, so a b c becomes c b
    // a; this list empties and then adopts the result's fields.
    while (!isEmpty()) {
      result.insertFront(remove());
    }
    front = result.front;
    rear = result.rear;
    length = result.length;
    return this;
  }

  public void insertFront(T x) {
    if (isEmpty()) {
      // A fresh Empty ends the chain, and the only cell is also the rear.
      front = new Cons<T>(x, new Empty<T>());
      rear = front;
    } else {
      front = new Cons<T>(x, front);
    }
    length += 1;
  }

  public void insertRear(T x) {
    LinkedList<T> tmp = new LinkedList<T>();
    tmp.insertFront(x);
    concatenate(tmp);
  }

  public LinkedList<T> concatenate(LinkedList<T> xs) {
    if (isEmpty()) {
      front = xs.front;
      rear = xs.rear;
      length = xs.length;
    } else {
      // link the last cell of this list to the front of xs
      ((Cons<T>) rear).rest = xs.front;
      length += xs.length;
      // An empty xs leaves rear on this list's own last cell.
      if (!xs.isEmpty()) {
        rear = xs.rear;
      }
    }
    return this;
  }

  public LinkedList<T> quickSort(Ordering<? super T> cmp) {
    /* ensures the list is sorted in 'cmp' order */
    if (isEmpty()) {
      return this;
    }
    // The first element is the pivot; smaller elements go to l, others including equal ones go to
    // g, and both parts are sorted recursively before the pivot joins the front of g and l joins
    // g: 3 1 4 1 gives l = 1 1 and g = 4, so the result is 1 1 3 4.
    T y = (T) front.first();
    LinkedList<T> l = new LinkedList<T>();
    LinkedList<T> g = new LinkedList<T>();
    List<T> d = front.rest();
    while(!d.isEmpty()) {
      T t = d.first();
      if (cmp.lessThan(t, y)) {
        l.insertFront(d.first());
      } else {
        g.insertFront(d.first());
      }
      d = d.rest();
    }
    g.quickSort(cmp);
    g.insertFront(y);
    l.quickSort(cmp);
    l.concatenate(g);
    front = l.front;
    rear = l.rear;
    length = l.length;
    return this;
  }

  public List<T> toList() {
    // Returns the live chain, so later changes to this list can affect the returned value.
    return front;
  }

  public String toString() {
    return front.toString();
  }
  
  public LinkedList<T> filter(Filter<T> filter) {
    List<T> current = front;
    LinkedList<T> result = new LinkedList<T>();
    while(!current.isEmpty()) {
      T t = current.first();
      // Kept elements are collected in reverse and then reversed once, which preserves their
      // original order.
      if (filter.filter(t)) result.insertFront(t);
      current = current.rest();
    }
    result.reverse();
    front = result.front;
    rear = result.rear;
    length = result.length;
    return this;
  }
}
