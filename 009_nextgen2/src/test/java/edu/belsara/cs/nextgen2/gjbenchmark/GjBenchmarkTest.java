package edu.belsara.cs.nextgen2.gjbenchmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/** The part's own suite, and the runner as its users start it. */
@RunWith(Suite.class)
@Suite.SuiteClasses({AllTests.class, GjBenchmarkTest.Runner.class})
public class GjBenchmarkTest {
  public static class Runner {
    @Test
    public void printsHeaderAndFourRows() {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      PrintStream old = System.out;
      System.setOut(new PrintStream(out, true));
      try {
        BenchRunner.main(new String[] {"20"});
      } finally {
        System.setOut(old);
      }
      String[] lines = out.toString().split("\n");
      assertEquals("JSR14 Benchmarks (in milliseconds)...", lines[0]);
      assertEquals(5, lines.length);
      assertTrue(lines[1].startsWith("refl\t"));
      assertEquals(22, lines[4].split("\t").length);
    }
  }
}
