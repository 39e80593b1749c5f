/*
 * Checks two output helpers. PrintableObject's demo, captured by swapping its print stream, must
 * wrap a long point within 200 chars, with the carried-over text indented. itemsToString must
 * print one class name per list item. DebugLog must print a message only when its level is within
 * the log's current level, and raising that level with setLevel lets later messages through.
 */
package edu.belsara.cs.nextgen.compiler.instrument;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.belsara.cs.nextgen.compiler.util.List;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class InstrumentTest {
  @Test
  public void demoPointWrapsAtTheLineWidth() {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream old = PrintableObject.getStream();
    PrintableObject.setStream(new PrintStream(out, true));
    PrintableObject.main(new String[0]);
    // The stream is restored before any assertion runs, so a failed check cannot leave the output
    // redirected.
    PrintableObject.setStream(old);
    String[] lines = out.toString().split("\n");
    assertEquals(2, lines.length);
    assertTrue(lines[0].length() <= 200);
    assertTrue(lines[0].startsWith("(" + PrintableObject.PrintablePoint.class.getName() + " (A long"));
    // The carried-over text is indented past the parenthesis it belongs to.
    assertTrue(lines[1].indexOf("line breaks) (10) (20))") > lines[0].indexOf(" (A long"));

    String name = PrintableObject.class.getName();
    // The innermost List is the empty one that ends the chain, so exactly two names are printed.
    String items = PrintableObject.itemsToString(new List<PrintableObject>(new PrintableObject(),
        new List<PrintableObject>(new PrintableObject(), new List<PrintableObject>())));
    assertEquals(name + "\n" + name + "\n", items);
  }

  @Test
  public void debugLogPrintsUpToItsLevel() {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    DebugLog log = new DebugLog(new PrintStream(out, true), DebugLog.SERIOUS);
    log.println(DebugLog.ALWAYS, "always");
    log.println(DebugLog.SERIOUS, "serious");
    log.println(DebugLog.INFO, "info");
    log.setLevel(DebugLog.INFO);
    log.println(DebugLog.INFO, "info again");
    assertEquals("always\nserious\ninfo again\n", out.toString());
  }
}
