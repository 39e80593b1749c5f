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
  /** The lines that main printed. */
  public static String[] printedLines(Runnable main) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream old = System.out;
    System.setOut(new PrintStream(out, true));
    try {
      main.run();
    } finally {
      System.setOut(old);
    }
    return out.toString().split("\n");
  }

  public static class Runner {
    @Test
    public void printsHeaderAndFourRows() {
      String[] lines = printedLines(() -> BenchRunner.main(new String[] {"20"}));
      assertEquals("JSR14 Benchmarks (in milliseconds)...", lines[0]);
      assertEquals(5, lines.length);
      assertTrue(lines[1].startsWith("refl\t"));
      assertEquals(22, lines[4].split("\t").length);
    }
  }
}
