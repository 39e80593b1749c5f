import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.NoSuchElementException;

import org.junit.Test;

public class InTest {
  @Test(timeout = 10000)
  public void asksAgainOnBadInput() {
    // In reads System.in through one reader made when the class loads, so the input is set first.
    System.setIn(new ByteArrayInputStream("x\n42\nab\nc\n".getBytes()));
    ByteArrayOutputStream err = new ByteArrayOutputStream();
    PrintStream oldErr = System.err;
    System.setErr(new PrintStream(err, true));
    try {
      assertEquals(42, In.readInt("number?"));
      assertEquals('c', In.readChar("letter?"));
    } finally {
      System.setErr(oldErr);
    }
    assertTrue(err.toString().contains("ERROR: Bad input. Please enter int value."));
    assertTrue(err.toString().contains("ERROR: Bad input. Please enter char value."));

    // At the end of the input each reader stops instead of asking again.
    for (Runnable read : new Runnable[] {In::readInt, In::readDouble, In::readFloat, In::readChar}) {
      try {
        read.run();
        fail("read past the end of the input");
      } catch (NoSuchElementException e) {
      }
    }
  }
}
