/*
 * Checks Variance.isInstanceOf against Box instantiations whose $$TAA fields give each type
 * argument with a variance mark: "=" must match exactly, while "+" also accepts subclasses.
 */
package edu.belsara.cs.nextgen2.classloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import edu.belsara.cs.nextgen2.bytecode.TypeArgInfo;

public class VarianceTest {
  /** The generic base class and three of its generated instantiations. */
  public static class Box {
  }

  public static class Box$$Integer extends Box {
    public static TypeArgInfo[] $$TAA = { new TypeArgInfo(Integer.class, "=") };
  }

  public static class Box$$Number extends Box {
    public static TypeArgInfo[] $$TAA = { new TypeArgInfo(Number.class, "=") };
  }

  public static class Box$$ExtendsNumber extends Box {
    public static TypeArgInfo[] $$TAA = { new TypeArgInfo(Number.class, "+") };
  }

  @Test
  public void typeArgumentsFollowTheirVariance() {
    Object boxOfInteger = new Box$$Integer();
    // Integer extends Number, so a Box of Integer passes the "+" Number check but fails the "="
    // one.
    assertTrue(Variance.isInstanceOf(boxOfInteger, Box$$ExtendsNumber.class));
    assertFalse(Variance.isInstanceOf(boxOfInteger, Box$$Number.class));
    assertTrue(Variance.isInstanceOf(boxOfInteger, Box$$Integer.class));
    // The wider argument does not match the narrower one either.
    assertFalse(Variance.isInstanceOf(new Box$$Number(), Box$$Integer.class));
  }
}
