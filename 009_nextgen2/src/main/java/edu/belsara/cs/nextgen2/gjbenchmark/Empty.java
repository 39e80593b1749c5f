/*
 * Terminal list value with length 0 that prints as (); asking it for an element or a rest throws,
 * with NoSuchElementException from getFirst and getRest and RuntimeException from first and rest.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

import java.util.NoSuchElementException;

class Empty<T> extends List<T> {
	/**
	 * Shared instances for common element types; because equals compares only the class, any two
	 * Empty lists are equal.
	 */
	public static final Empty<Object> EMPTY_OBJECTS = new Empty<Object>();
	public static final Empty<String> EMPTY_STRINGS = new Empty<String>();
	public static final Empty<Integer> EMPTY_INTEGERS = new Empty<Integer>();
	
	public T getFirst() { throw new NoSuchElementException(); }
	
	public List<T> getRest() { throw new NoSuchElementException(); }
	
	public int getLength() { return 0; }
	
	public boolean equals(Object l) {
		return getClass() == l.getClass();
	}
	
	public String toString() {
		return "()";
	}
	
	public boolean isEmpty() { return true; }
	
	public T first() { throw new RuntimeException("attempt to take first of Empty"); }
	
	public List<T> rest() { throw new RuntimeException("attempt to take rest of Empty"); }
}
