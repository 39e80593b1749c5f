/*
 * Reads formulas from a temporary file through FormStream and runs them through ConvForm,
 * NormForm, EvalForm and CleanForm in that order. It checks that each stage keeps the formula's
 * truth value under every assignment of a, b and c, using truth as a direct reference evaluator.
 * The other tests check particular simplified results, the null that ends the stream, and the
 * error on a stray ')'.
 */
package edu.belsara.cs.nextgen2.gjbenchmark.boolsimp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.Test;

public class FormStreamTest {
  private static FormStream stream(String text) throws IOException {
    // The file is removed when the JVM exits; FormStream takes only a path, so the text must go
    // through a real file.
    File f = File.createTempFile("forms", ".in");
    f.deleteOnExit();
    FileWriter w = new FileWriter(f);
    w.write(text);
    w.close();
    return new FormStream(f.getPath());
  }

  /** The truth value of f where the variables named in trueVars hold and all others do not. */
  private static boolean truth(Form f, String trueVars) {
    // contains is a substring test, so "ab" makes both a and b true; this works because every
    // variable in these tests has a one-letter name.
    if (f instanceof Variable) return trueVars.contains(f.toString());
    // Constants are compared by identity with the two shared instances.
    if (f == Constant.TRUE || f == Constant.FALSE) return f == Constant.TRUE;
    if (f instanceof Not) return !truth(((Not) f).arg, trueVars);
    if (f instanceof And) return truth(((And) f).left, trueVars) && truth(((And) f).right, trueVars);
    if (f instanceof Or) return truth(((Or) f).left, trueVars) || truth(((Or) f).right, trueVars);
    if (f instanceof Implies) return !truth(((Implies) f).left, trueVars) || truth(((Implies) f).right, trueVars);
    // Any form not matched above is taken to be an If; any other type fails here with a
    // ClassCastException.
    If i = (If) f;
    return truth(i.test, trueVars) ? truth(i.conseq, trueVars) : truth(i.alt, trueVars);
  }

  @Test
  public void everyPassKeepsTheTruthTable() throws IOException {
    FormStream fs = stream("(& a (! b)) (| (> a b) (? b a c)) (? (& a b) (| a c) (! c)) (& a (! a))");
    // The eight strings are every subset of {a, b, c}, so each formula's whole truth table is
    // checked.
    String[] assignments = {"", "a", "b", "c", "ab", "ac", "bc", "abc"};
    // read gives null once the input is used up, which ends the loop.
    for (Form f = fs.read(); f != null; f = fs.read()) {
      Form conv = f.apply(ConvForm.that);
      Form norm = conv.apply(NormForm.that);
      Form eval = norm.apply(EvalForm.that);
      // Each stage takes the previous stage's output, and the assertions below run in the same
      // order, so the first failure points at the stage that changed the truth value.
      Form clean = eval.apply(CleanForm.that);
      for (String a : assignments) {
        // The reference value comes from the unconverted formula f.
        boolean expected = truth(f, a);
        assertEquals(f + " under " + a, expected, truth(conv, a));
        assertEquals(f + " under " + a, expected, truth(norm, a));
        assertEquals(f + " under " + a, expected, truth(eval, a));
        assertEquals(f + " under " + a, expected, truth(clean, a));
      }
    }
  }

  @Test
  public void passesSimplify() throws IOException {
    FormStream fs = stream("(& a (! a)) (? x y y) (? (? a b c) d e)");
    Form contradiction = fs.read();
    // (& a (! a)) is false under every assignment, and the full chain must reduce it to the FALSE
    // constant itself.
    assertEquals(Constant.FALSE, contradiction.apply(ConvForm.that).apply(NormForm.that)
                 .apply(EvalForm.that).apply(CleanForm.that));
    // (? x y y) has equal branches, so CleanForm alone reduces it to y; makeVariable returns the
    // same interned y that was read, so the two are equal.
    assertEquals(Variable.makeVariable("y"), fs.read().apply(CleanForm.that));
    // NormForm moves a conditional out of a test position: (? (? a b c) d e) becomes (? a (? b d
    // e) (? c d e)), with the branches d and e copied into both arms.
    assertEquals("(? a (? b d e) (? c d e))", fs.read().apply(NormForm.that).toString());
    // Three formulas have been read, so a fourth read reports the end of input.
    assertNull(fs.read());
  }

  @Test
  public void strayCloseParenIsAParseError() throws IOException {
    try {
      // The formula is complete after "b)", which leaves one ')' with nothing open.
      stream("(& a b))").run();
      fail("no parse error");
    } catch (ParseException e) {
      assertEquals("unbalanced ')'", e.getMessage());
    }
  }
}
