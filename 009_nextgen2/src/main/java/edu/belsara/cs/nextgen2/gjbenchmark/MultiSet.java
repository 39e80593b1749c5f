/*
 * Multiset that stores each element's count in a HashMap. An element is dropped as soon as its
 * count falls to zero or below. add, subtract and union never change either operand: each clones
 * this map, applies _increment, _decrement or _set to the copy, and wraps the copy in a new
 * MultiSet. Because zero counts are never stored, equals and hashCode can compare the maps
 * directly.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

import java.util.HashMap;

public class MultiSet<T> {
  protected static final Integer ONE = new Integer(1);
  /**
   * Maps each element to its count as an Integer; every count written through _set is at least 1.
   */
  protected HashMap _elements; // (T->Integer)
  
  protected MultiSet(HashMap elements) { _elements = elements; }
  public MultiSet() { _elements = new HashMap(); }
  public MultiSet(T element1) {
    _elements = new HashMap();
    _increment(_elements, element1, ONE);
  }
  public MultiSet(T element1, T element2) {
    _elements = new HashMap();
    _increment(_elements, element1, ONE);
    _increment(_elements, element2, ONE);
  }
  public MultiSet(T element1, T element2, T element3) {
    _elements = new HashMap();
    _increment(_elements, element1, ONE);
    _increment(_elements, element2, ONE);
    _increment(_elements, element3, ONE);
  }
  
  protected void _increment(HashMap elements, T element, Integer n) {
    _set(elements, element, n.intValue() + _get(elements, element));
  }
  protected void _decrement(HashMap elements, T element, Integer n) {
    _set(elements, element, _get(elements, element) - n.intValue());
  }
  /**
   * Every count change passes through here. A result of zero or less removes the key instead of
   * storing it; for example, subtracting 3 from a count of 2 removes the element rather than
   * leaving -1.
   */
  protected void _set(HashMap elements, T element, int n) {
    if (n <= 0) {
      elements.remove(element);
    }
    else {
      elements.put(element, new Integer(n));
    }
  }
  /**
   * An absent element counts as 0.
   */
  protected int _get(HashMap elements, T element) {
    if (! elements.containsKey(element)) {
      return 0;
    }
    else {
      return ((Integer)elements.get(element)).intValue();
    }
  }
  
  public MultiSet<T> add(MultiSet<T> s) {
    HashMap elements = (HashMap)_elements.clone();
    for (Object t : s._elements.keySet()) {
      _increment(elements, (T)t, (Integer)s._elements.get(t));
    }
    return new MultiSet<T>(elements);
  }
  
  /**
   * True when every element here occurs at most as often in s. An empty multiset is a subset of
   * any multiset.
   */
  public boolean subset(MultiSet<T> s) {
    for (Object t : _elements.keySet()) {
      if (_get(_elements, (T)t) > _get(s._elements, (T)t)) {
        return false;
      }
    }
    return true;
  }
  
  public boolean equals(Object o) {
    // Requires the exact same class, so a subclass instance never equals a plain MultiSet.
    if (o.getClass() != this.getClass()) {
      return false;
    }
    MultiSet that = (MultiSet) o;
    return _elements.equals(that._elements);
  }
  public int hashCode() { return _elements.hashCode(); }
  
  public MultiSet<T> subtract(MultiSet<T> s) {
    HashMap elements = (HashMap)_elements.clone();
    for (Object t : s._elements.keySet()) {
      _decrement(elements, (T)t, (Integer)s._elements.get(t));
    }
    return new MultiSet<T>(elements);
  }
  
  public boolean contains(T t) {
    return _get(_elements, t) > 0;
  }
  
  public int order(T t) {
    return _get(_elements, t);
  }
  
  public MultiSet<T> union(MultiSet<T> s) {
    HashMap elements = (HashMap)_elements.clone();
    for (Object t : s._elements.keySet()) {
      // Takes the larger of the two counts for each element: {a:2} union {a:3, b:1} gives {a:3,
      // b:1}. Elements only in this set keep their count from the clone.
      _set(elements, (T)t, Math.max(_get(_elements, (T)t), _get(s._elements, (T) t)));
    }
    return new MultiSet<T>(elements);
  }
  
  public boolean isEmpty() {
    return _elements.isEmpty();
  }
}
