/*
 * Runs GenericSignatureTest and then the nested Printing cases as one JUnit suite. Printing checks
 * GenericSignature's text output: the readable method string, round trips of descriptors holding
 * primitive arrays, the class string with bounds and interfaces, the mangled template and
 * interface names, and the conversion map of a method that has no type variables.
 */
package edu.belsara.cs.nextgen2.bytecode;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/** Runs the part's own round-trip test, then the cases the signature printers got wrong. */
@RunWith(Suite.class)
@Suite.SuiteClasses({GenericSignatureTest.class, GenericSignatureSuiteTest.Printing.class})
public class GenericSignatureSuiteTest {
  public static class Printing {
    @Test
    public void cleanMethodStringSeparatesEveryParameter() {
      // I, J and Z print as int, long and boolean, with a comma between each pair.
      assertEquals("void f(int,long,boolean)",
                   GenericSignature.parseMethodSignature("f", "(IJZ)V", true).toString(true));
    }

    @Test
    public void primitiveArraysRoundTrip() {
      String sig = "([[ILjava/lang/String;[Ljava/lang/Object;)[J";
      assertEquals(sig, GenericSignature.parseMethodSignature("f", sig, true).toSignature());
    }

    @Test
    public void classStringListsTypeVariablesAndInterfaces() {
      GenericSignature.ClassSignature c = GenericSignature.parseClassSignature(
          "A", "<T:Ljava/lang/Object;U:Ljava/lang/Object;>Ljava/lang/Object;LI;LJ;", null);
      assertEquals("A<T:java/lang/Object;U:java/lang/Object;>java/lang/Object implements I, J", c.toString());
    }

    @Test
    public void templateAndInterfaceNamesMangleDots() {
      GenericSignature.ClassSignature c = GenericSignature.parseClassSignature(
          "Box", "<T:Ljava/lang/Object;>Ljava/lang/Object;", null);
      GenericSignature.MethodSignature m = GenericSignature.parseMethodSignature(
          "m", "<S:Ljava.lang.Number;>(TS;)V", false);
      // The class type variable T becomes the numbered slot {0}, written between $$L and $$R.
      assertEquals("Box$$L{0}$$R", c.getTemplateName());
      // The method's own variable S continues the numbering as {1}, and the dots in its bound are
      // written as $$D.
      assertEquals("Box$$L{0}$$R$$ljava$$Dlang$$DNumber$$rD$$E$$L{1}$$R", m.getTemplateName(c));
      assertEquals("Box$$ljava$$Dlang$$DNumber$$rD$$E", m.getInterfaceName(c));
      // A method with no type variables of its own.
      GenericSignature.MethodSignature plain = GenericSignature.parseMethodSignature("n", "()V", false);
      // With no type variables of its own, the method gives an empty $$l$$r part and an empty
      // $$L$$R slot list.
      assertEquals("Box$$L{0}$$R$$l$$rD$$E$$L$$R", plain.getTemplateName(c));
    }

    @Test
    public void conversionMapsTheClassVarsOfAPlainMethod() {
      GenericSignature.ClassSignature c = GenericSignature.parseClassSignature(
          "Sub", "<T:Ljava/lang/Object;>LBase<Ljava/lang/String;TT;>;", null);
      // T is Base's second argument, so the single row pairs Sub's slot {0} with {1}.
      String[][] map = GenericSignature.mapConversion(c, GenericSignature.parseMethodSignature("n", "()V", false));
      assertEquals(1, map.length);
      assertEquals("{0}", map[0][0]);
      assertEquals("{1}", map[0][1]);
    }
  }
}
