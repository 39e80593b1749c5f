package edu.belsara.cs.nextgen2.javabenchmark;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class BufferedReaderIterator implements Iterator {
	BufferedReader internal;
	
	public BufferedReaderIterator(BufferedReader source) {
		internal = source;
	}
	
	public boolean hasNext() {
		try {
			boolean hasNext;
			// The mark limit is 80 characters, so reset() can fail when a line is longer than the
			// buffer's read-ahead, and in that case this returns false.
			internal.mark(80);
			hasNext = (internal.readLine() != null);
			internal.reset();
			
			return hasNext;
		} catch (IOException e) { return false; }
	}
	
	public Object next() {
		try {
			String result = internal.readLine();
			if (result == null)
				throw new NoSuchElementException();
			return result;
		} catch (IOException e) {
			// An I/O failure is reported as the end of the iteration.
			throw new NoSuchElementException(e.toString());
		}
	}
	public void remove() {
		throw new UnsupportedOperationException();
	}
}
