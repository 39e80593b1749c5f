/*
 * Non-empty list cell holding one element and the rest of the list; length, equality and printing
 * walk along rest until they reach an Empty.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

import java.io.IOException;
import java.io.Reader;
import java.text.ParseException;

class Cons<T> extends List<T> {
	T first;
	List<T> rest;
	
	Cons(T first, List<T> rest) { 
		this.first = first;
		this.rest = rest;
	}
	
	public static Cons<Object> read(Reader input) throws ParseException, IOException {
		// The parsed list is cast to a Cons, so input of () yields an Empty and the cast fails
		// with ClassCastException.
		return (Cons<Object>) List.read(input);
	}
	
	public static <T> Cons<T> read(String input) {
		return (Cons<T>) List.<T>read(input);
	}
	
	public T getFirst() { return first; }
	
	public List<T> getRest() { return rest; }
	
	public int getLength() { return 1 + rest.getLength(); }
	
	public boolean equals(Object l) {
		boolean result = false;
		// Equal only to another Cons whose first elements are equal and whose rests are equal,
		// compared recursively down to the Empty tails.
		if (getClass() == l.getClass()) {
			Cons<Object> c = (Cons<Object>) l;
			boolean equal1 = getFirst().equals(c.getFirst());
			boolean equal2 = getRest().equals(c.getRest());
			result = equal1 && equal2;
		}
		return result;
	}
	
	public String toString() {
		StringBuffer result = new StringBuffer("(" + getFirst().toString());
		// Wraps the rest in a LinkedList and removes its elements one by one to print them
		// space-separated: first a with rest (b c) prints (a b c).
		LinkedList<T> r = new LinkedList(getRest());
		while(!r.isEmpty()) {
			result.append(" " + r.remove().toString());
		}
		result.append(")");
		return result.toString();
	}
	
	public boolean isEmpty() { return false; }
	
	public T first() { return first; }
	
	public List<T> rest() { return rest; }
}
