/*
 * Smoke tests for the benchmarks: each test runs one benchmark at scale 10 and passes as long as
 * bench returns without throwing. Nothing is asserted about timings or results.
 */
package edu.belsara.cs.nextgen2.javabenchmark;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class BenchmarkTest 
    extends TestCase
{
    /**
     * Create the test case
     *
     * @param testName name of the test case
     */
    public BenchmarkTest( String testName )
    {
        super( testName );
    }

    /**
     * @return the suite of tests being tested
     */
    public static Test suite()
    {
        return new TestSuite( BenchmarkTest.class );
    }
    
    /**
     * No fixture is needed, since each test builds its own benchmark.
     */
    @Override
    public void setUp() {
    	;
    }

    public void testBenchSort() {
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
