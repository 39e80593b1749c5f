package edu.belsara.cs.nextgen2.javabenchmark;

import java.util.NoSuchElementException;

/**
 * The end of every list; it has no state, so one instance serves all.
 */
class Empty extends List {
	public static final Empty ONLY = new Empty();
	
	private Empty() { }
	
	public Object getFirst() { throw new NoSuchElementException(); }
	
	public List getRest() { throw new NoSuchElementException(); }
	
	public int getLength() { return 0; }
	
	public String toString() { return "()"; }
	
	public boolean isEmpty() { return true; }
	
	public Object first() { throw new RuntimeException("attempt to take first of Empty"); }
	
	public List rest() { throw new RuntimeException("attempt to take rest of Empty"); }
}
