package edu.belsara.cs.nextgen2.gjbenchmark;

public interface Filter<T> {
	/** Return true if the element should be included. */
	boolean filter(T o);
}
