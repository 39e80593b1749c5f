/*
 * Non-empty cell of a linked list that ends at Empty; getLength and equals recurse down rest, one
 * call per cell, while toString walks the cells with a loop.
 */
package edu.belsara.cs.nextgen2.javabenchmark;

class Cons extends List {
	Object first;
	List rest;
	
	Cons(Object first, List rest) { 
		this.first = first;
		this.rest = rest;
	}
	
	public Object getFirst() { return first; }
	
	public List getRest() { return rest; }
	
	public int getLength() { return 1 + rest.getLength(); }
	
	/**
	 * Another object counts as equal only when it has exactly this runtime class and equal heads
	 * and rests, so the two chains must match cell by cell.
	 */
	public boolean equals(Object l) {
		if (getClass() != l.getClass()) return false;
		Cons c = (Cons) l;
		return first.equals(c.first) && rest.equals(c.rest);
	}
	
	public String toString() {
		// For first 1 and rest (2 3) the loop appends " 2" and " 3", giving "(1 2 3)".
		StringBuffer result = new StringBuffer("(" + first);
		for (List r = rest; !r.isEmpty(); r = r.rest()) {
			result.append(" " + r.first());
		}
		return result.append(")").toString();
	}
	
	public boolean isEmpty() { return false; }
	
	public Object first() { return first; }
	
	public List rest() { return rest; }
}
