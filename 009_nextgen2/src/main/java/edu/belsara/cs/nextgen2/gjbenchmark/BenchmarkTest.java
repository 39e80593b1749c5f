/*
 * JUnit smoke tests that run five benchmarks at index 10; each passes as long as no exception
 * escapes, and the returned timings are ignored.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class BenchmarkTest extends TestCase {
  public BenchmarkTest(String name) {
    super(name);
  }

  public static Test suite() {
    return new TestSuite(BenchmarkTest.class);
  }
  
  public void setUp() {
    // do nothing
  }
  
  public void testBenchSort() {
    // Index 10 becomes scale 5 times the benchmark's scaling factor before execute runs.
    new SortBenchmark().bench(10);
  }
  
  public void testBenchFindDuplicateZeros() {
    new HasConsecutiveZerosBenchmark().bench(10);
  }

  public void testBenchTreeMultiply() {
    new TreeMultiplyBenchmark().bench(10);
  }

  public void testBenchBufferredReaderIterator() {
    new BufferedReaderIteratorBenchmark().bench(10);
  }

  public void testBenchSimpleGui() {
    new SimpleGuiBenchmark().bench(10);
  }

}
