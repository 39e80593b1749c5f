/*
 * Adapts a BufferedReader to an Iterator over its lines: hasNext peeks at one line by marking,
 * reading and resetting the reader, and next then consumes that line and returns it as a String.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class BufferedReaderIterator implements Iterator {
  BufferedReader internal;
  
  public BufferedReaderIterator(BufferedReader br) {
    internal = br;
  }
  
  public boolean hasNext() {
    try {
      boolean result = true;
      // The reset below can only return to this mark if at most 80 characters are read after it.
      internal.mark(80); // line should be shorter
      if (internal.readLine() == null) result = false;
      internal.reset();
      return result;
    }
    catch(IOException e) {
      // Any read failure is reported as having no further element.
      return false;
    }
  }
  
  public Object next() {
    try {
      String s = internal.readLine();
      if (s == null) throw new NoSuchElementException();
      else return s;
    }
    catch(IOException e) {
      // An IO failure surfaces as NoSuchElementException carrying the original exception's text.
      throw new NoSuchElementException(e.toString());
    }
  }
  
  public void remove() {
    throw new UnsupportedOperationException();
  }
}
