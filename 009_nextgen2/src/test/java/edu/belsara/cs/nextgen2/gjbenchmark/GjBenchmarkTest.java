/*
 * Gathers the gjbenchmark tests into one suite: AllTests; Runner, which runs BenchRunner.main on
 * "20" and checks the printed table; and Reading, which checks list tokenizing and parse errors.
 * printedLines captures standard output and is also used by the javabenchmark tests.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.text.ParseException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/** The part's own suite, and the runner as its users start it. */
@RunWith(Suite.class)
@Suite.SuiteClasses({AllTests.class, GjBenchmarkTest.Runner.class, GjBenchmarkTest.Reading.class})
public class GjBenchmarkTest {
  /** The lines that main printed. */
  public static String[] printedLines(Runnable main) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream old = System.out;
    // Autoflush pushes each println into the buffer at once.
    System.setOut(new PrintStream(out, true));
    try {
      main.run();
    } finally {
      System.setOut(old);
    }
    // String.split drops trailing empty strings, so a final newline adds no empty line to the
    // result.
    return out.toString().split("\n");
  }

  public static class Runner {
    @Test
    public void printsHeaderAndFourRows() {
      String[] lines = printedLines(() -> BenchRunner.main(new String[] {"20"}));
      assertEquals("JSR14 Benchmarks (in milliseconds)...", lines[0]);
      // The count is the header plus four rows, so an extra line or a missing row fails the test.
      assertEquals(5, lines.length);
      assertTrue(lines[1].startsWith("refl\t"));
      assertEquals(22, lines[4].split("\t").length);
    }
  }

  public static class Reading {
    @Test
    public void bracketsAreTokensOfTheirOwn() throws IOException {
      ListTokenizer tok = new ListTokenizer(new StringReader("(a [b] {c})"));
      String tokens = "";
      // Nine reads cover "(", "a", "[", "b", "]", "{", "c", "}" and ")"; square and curly brackets
      // must come back as tokens of their own, not glued to the letters.
      for (int i = 0; i < 9; i++) tokens += tok.getNextToken() + " ";
      assertEquals("( a [ b ] { c } ) ", tokens);
    }

    /**
     * The timeout makes a reader that keeps waiting at end of input fail after ten seconds instead
     * of stalling the suite.
     */
    @Test(timeout = 10000)
    public void anUnclosedListIsAParseError() throws IOException {
      try {
        // The inner list closes but the outer one never does, so the input ends inside a list.
        List.read(new StringReader("(a (b c)"));
        fail("no parse error");
      } catch (ParseException e) {
        assertEquals("unbalanced parenthesis", e.getMessage());
      }
    }
  }
}
