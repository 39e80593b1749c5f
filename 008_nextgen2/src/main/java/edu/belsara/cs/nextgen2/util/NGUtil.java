package edu.belsara.cs.nextgen2.util;

/**
 * Helpers shared by the generics translation.
 */
public class NGUtil {

  /** Mangles a dotted name for use inside a generated class name: "." becomes "$$D". */
  public static String dotToDOT(String s) {
    return s.replace(".", "$$D");
  }

  /** Prints s when debug is on. */
  public static void debugPrint(boolean debug, String s) {
    if (debug) {
      System.out.println(s);
    }
  }
}
