/*
 * Iterates over the lines of a BufferedReader. hasNext peeks at one character and resets, so it
 * reports true while any character remains, and next reads a whole line. Read errors become
 * UncheckedIOException in hasNext and NoSuchElementException in next.
 */
package edu.belsara.cs.nextgen2.javabenchmark;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UncheckedIOException;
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
			// Peeks at one character, so the mark holds whatever the length of the line.
			internal.mark(1);
			hasNext = (internal.read() != -1);
			internal.reset();
			
			return hasNext;
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}
	
	public Object next() {
		try {
			String result = internal.readLine();
			if (result == null)
				throw new NoSuchElementException();
			return result;
		} catch (IOException e) {
			throw new NoSuchElementException(e.toString());
		}
	}
	public void remove() {
		throw new UnsupportedOperationException();
	}
}
