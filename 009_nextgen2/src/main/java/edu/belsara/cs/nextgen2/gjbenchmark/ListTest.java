/*
 * JUnit 3 tests for the generic list classes in this package. They cover LinkedList construction,
 * insertion, removal, reversal, concatenation, sorting and filtering, plus Cons, ListTokenizer and
 * the static read parsers. Many tests read both the expected and the actual value from bracketed
 * text, so they rely on read, toString and equals agreeing with one another. Each test builds its
 * own lists; setUp is empty, so no state carries over between tests.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.NoSuchElementException;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class ListTest extends TestCase
{
  public ListTest(String name) {
    super(name);
  }
  
  /**
   * Builds a suite from every public method whose name starts with test, which is how JUnit 3
   * finds the cases below.
   */
  public static Test suite() {
    return new TestSuite(ListTest.class); 
  }
  
  public void setUp() {
  }
  
  public void testLinkedListInsert() {
    LinkedList<Integer> l1 = new LinkedList<Integer>();
    // Builds the one-element list (0) straight from a Cons over the shared empty Integer list. It
    // is then compared with the lists made by the two-argument constructor and by insertFront.
    LinkedList<Integer> c = new LinkedList<Integer>(new Cons<Integer>(new Integer(0), Empty.EMPTY_INTEGERS));
    assertTrue( c.equals( new LinkedList<Integer>(new Integer(0), l1) ));
    l1.insertFront(new Integer(0));
    assertTrue( l1.equals( c ));
    assertTrue( l1.getFirst().equals(new Integer(0)) );
  }
  
  public void testCons() {
    Cons<Integer> c = new  Cons<Integer>(new Integer(8), new Cons<Integer>(new Integer(9), Empty.EMPTY_INTEGERS));
    assertEquals( c.getFirst(), new Integer(8));
    assertEquals( c.getRest().getFirst(), new Integer(9));
    assertEquals( c.getLength() , 2);
  }
  
  public void testTokenizer() throws IOException {
    
    // Expected tokens in order. a-b and -1 each come back as one word because the tokenizer lets
    // hyphens and digits continue a word, while the parentheses stay separate.
    String [] tokens = new String[] { "(", "+" , "a-b", "-1", ")" };
    
    Reader r = new StringReader("(+ a-b -1)");
    ListTokenizer lt = new ListTokenizer(r);
    for(int i = 0; i < tokens.length; ++i) {
      assertEquals(lt.getNextToken(), tokens[i]);
    }
    // After all five tokens are consumed, atEOF must report the end.
    assertTrue( lt.atEOF());
  }
  
  public void testRead()
  {
    // Reading and then printing must give back the input unchanged, including nested and empty
    // lists such as (() ((())) ()).
    assertEquals(List.read("(a b c (d e (f g) (h) i j) k (() ((())) ()))").toString(),
                 "(a b c (d e (f g) (h) i j) k (() ((())) ()))");
    assertEquals(List.<String>read("(0 1 2 3 4 5 6 7 8 9 10)").toString(), 
                 "(0 1 2 3 4 5 6 7 8 9 10)");
  }
  
  public void testRemove() {
    LinkedList<String> l = new LinkedList<String>(Cons.<String>read("(a b c)"));
    assertEquals("a", l.remove());
    assertEquals("b", l.remove());
    assertEquals("c", l.remove());
    // A fourth remove on the now empty list must throw with exactly this message. If remove
    // returned normally, the throw below would be caught instead and its different message would
    // fail the check.
    try {
      l.remove();
      throw new RuntimeException("remove from empty doesn't signal error");
    }
    catch (RuntimeException e) {
      assertEquals(e.getMessage(), "attempt to remove from an empty list");
    }
  }
  
  public void testZeroaryConstructor() {
    LinkedList<String> l = new LinkedList<String>();
    // Only NoSuchElementException counts as success. The RuntimeException thrown when getLast
    // returns is not caught by this handler, so the test errors.
    try { 
      l.getLast(); 
      throw new RuntimeException("getLast from empty doesn't signal error"); 
    }
    catch (NoSuchElementException e) {
    }
  }
  
  public void testUnaryConstructor() {
    LinkedList<String> l = new LinkedList<String>( Empty.EMPTY_STRINGS );

    assertEquals(0, l.getLength()); 
    
    try { 
      l.getFirst(); 
      throw new RuntimeException("getFirst from empty doesn't signal error"); 
    }
    catch (NoSuchElementException e) {
    }
  }
  
  public void testBinaryConstructor() {
    LinkedList<Integer> lNil = new LinkedList<Integer>();
    // Prepending 7 to an empty list gives a one-element list, so first and last are the same
    // element and the length is 1.
    LinkedList<Integer> l = new LinkedList<Integer>(new Integer(7), lNil);
    assertEquals(l.getFirst(), new Integer(7));
    assertEquals(l.getLast(), new Integer(7));
    assertEquals(l.getLength(), 1); 
  }
  
  public void testGetLast() {
    // read yields string elements, so the last element is the string 5, not a number.
    assertEquals("5", LinkedList.read("(1 2 3 4 5)").getLast());
  }
  
  public void testEquals() {
    assertEquals(LinkedList.read("(1 2 3 (4 (5 6) 7) (8 (9)) ())"), 
                 LinkedList.read("(1 2 3 (4 (5 6) 7) (8 (9)) ())"));
  }
  
  public void testReverse() {
    LinkedList<String> l = LinkedList.read("(1 2 3 (4 (5 6) 7) (8 (9)) ())");
    // Reversal is shallow: only the top-level order flips, and nested lists such as (4 (5 6) 7)
    // keep their inner order.
    assertEquals(LinkedList.read("(() (8 (9)) (4 (5 6) 7) 3 2 1)"), l.reverse());
  }
  
  public void testInsertFront() {
    LinkedList<String> l = LinkedList.read("(1 2 3 4 5)");
    l.insertFront("0");
    assertEquals(LinkedList.read("(0 1 2 3 4 5)"), l);
  }
  
  public void testInsertRear() {
    LinkedList<String> l = LinkedList.read("(1 2 3 4 5)");
    l.insertRear("6");
    assertEquals(LinkedList.read("(1 2 3 4 5 6)"), l);
  }
  
  public void testConcatenate() {
    LinkedList<String> l0 = LinkedList.read("(1 2 3 4 5)");
    LinkedList<String> l1 = LinkedList.read("(6 7 8 9 10)");
    l0.concatenate(l1);
    assertEquals(LinkedList.read("(1 2 3 4 5 6 7 8 9 10)"), l0);
  }
  
  public void testQuickSort() {
    LinkedList<String> l0 = LinkedList.read("(6 3 4 8 49 364 56 134 2)");
    LinkedList<String> l1 = LinkedList.read("(2 3 4 6 8 49 56 134 364)");
    // Elements read from text are strings, so the ordering parses them as ints. Under plain string
    // order 134 would sort before 2 and the expected list would not match.
    Ordering<Object> intOrder = new Ordering<Object>() {
                                  public boolean lessThan(Object x, Object y) { 
                                    return Integer.parseInt((String)x) < Integer.parseInt((String)y); 
                                  } 
                                };
    l0.quickSort(intOrder);
    assertEquals(l1, l0);
    // Sorting a list that is already sorted must leave it unchanged.
    l0.quickSort(intOrder);
    assertEquals(l1, l0);
  }
  
  public void testFilter() {
    LinkedList<Object> l0 = LinkedList.read("(1 2 3 4 4 4 5 6 (4 5 6) 4 7 8 9)");
    LinkedList<Object> l1 = LinkedList.read("(1 2 3 5 6 (4 5 6) 7 8 9)");
    // Keeps every element not equal to the string 4. The nested list (4 5 6) is a single element
    // that is not equal to 4, so it survives with its inner 4.
    Filter<Object> fourFilter = new Filter<Object>() {
                                  public boolean filter(Object x) { 
                                    return ! x.equals("4"); 
                                  } 
                                };
    l0.filter(fourFilter);
    assertEquals(l1, l0);
    // A second pass has nothing left to remove and must change nothing.
    l0.filter(fourFilter);
    assertEquals(l1, l0);
  }
  
  public void testConsEquals() {
    assertEquals(Cons.read("(1 2 3)"), Cons.read("(1 2 3)"));
  }
  
  public void testConsToString() {
    assertEquals("(1 2 3 (4 5 6) 7 8 9)", Cons.read("(1 2 3 (4 5 6) 7 8 9)").toString());
  }
}
