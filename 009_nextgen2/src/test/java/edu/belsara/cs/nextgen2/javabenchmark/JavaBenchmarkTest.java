/*
 * Suite of the javabenchmark tests: BufferedReaderIteratorTest, plus Jobs, which checks this
 * package's BenchRunner output through GjBenchmarkTest.printedLines and tests, on strings, the
 * LinkedList operations that SortBenchmark relies on.
 */
package edu.belsara.cs.nextgen2.javabenchmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Suite;

import edu.belsara.cs.nextgen2.gjbenchmark.GjBenchmarkTest;
import edu.belsara.cs.nextgen2.gjbenchmark.Ordering;

/** The part's own iterator test, the runner as its users start it, and the list it sorts. */
@RunWith(Suite.class)
@Suite.SuiteClasses({BufferedReaderIteratorTest.class, JavaBenchmarkTest.Jobs.class})
public class JavaBenchmarkTest {
  public static class Jobs {
    @Test
    public void runnerPrintsAReflectRow() {
      // BenchRunner here resolves to this package's class, not the gjbenchmark one.
      String[] lines = GjBenchmarkTest.printedLines(() -> BenchRunner.main(new String[] {"20"}));
      assertEquals("Java Benchmarks (in milliseconds)...", lines[0]);
      assertTrue(lines[1].startsWith("reflect\t"));
      // Only the first row is checked, and it must split into 22 tab-separated fields.
      assertEquals(22, lines[1].split("\t").length);
    }

    @Test
    public void concatenateLinksAndQuickSortSorts() {
      // The string constructor reads a parenthesized list, here the elements "5" and "3".
      LinkedList l = new LinkedList("(5 3)");
      l.insertRear("4");
      l.concatenate(new LinkedList("(1 2)"));
      assertEquals(5, l.getLength());
      // insertRear put "4" after "3", and concatenate appended the other list's elements after
      // that.
      assertEquals("(5 3 4 1 2)", l.toString());
      l.quickSort(new Ordering() {
        // compareTo orders strings character by character, which matches numeric order here only
        // because every element is a single digit.
        public boolean lessThan(Object x, Object y) { return ((String) x).compareTo((String) y) < 0; }
      });
      // Equality is checked against a list read from text, so element order matters as well as
      // content.
      assertEquals(new LinkedList("(1 2 3 4 5)"), l);
      // After the ascending sort the last element is the largest, "5".
      assertEquals("5", l.getLast());
    }
  }
}
