package edu.belsara.cs.nextgen.compiler.instrument;

import java.io.PrintStream;

public class DebugLog {

  /** Named levels.*/
  public final static int ALWAYS = 0;
  public final static int SERIOUS = 5;
  public final static int DEFAULT = 10;
  public final static int INFO = 15;

  public final static DebugLog ONLY = new DebugLog();

  /** Convenient static printing at the named levels.*/
  public static void pAlways(String s) {
    ONLY.println(ALWAYS, s);
  }

  public static void pSerious(String s) {
    ONLY.println(SERIOUS, s);
  }

  public static void pDefault(String s) {
    ONLY.println(DEFAULT, s);
  }

  public static void pInfo(String s) {
    ONLY.println(INFO, s);
  }


  /** The stream used for output.*/
  protected PrintStream out;

  /** The current level for printed output.*/
  protected int level;

  /**
   * Create DebugLog with custom initial output stream and level.
   *
   * @param    o                   the output stream for this log
   * @param    l                   the initial print level
   */
  public DebugLog(PrintStream o, int l) {
    out = o;
    level = l;
  }

  /**
   * Create DebugLog with custom output stream. Level defaults to <code>DEFAULT</code>.
   *
   * @param    o                   the output stream for this log
   */
  public DebugLog(PrintStream o) {
    out = o;
    level = DEFAULT;
  }

  /**
   * Create DebugLog sending output to <code>System.out</code>.
   */
  public DebugLog() {
    out = System.out;
    level = DEFAULT;
  }

  /** Printing control.*/

  /**
   * Current level of printing.
   */
  public int level() {
    return level;
  }

  /**
   * Set level of printing.
   */
  public void setLevel(int l) {
    level = l;
  }

  /** Current output stream.*/
  public PrintStream out() {
    return out;
  }

  /**
   * Set a new output stream.
   */
  public void setOut(PrintStream o) {
    out = o;
  }

  /**
   * Print string <code>&lt;s&gt;</code> if log level &gt;= <code>&lt;l&gt;</code>.
   */
  public void println(int l, String s) {
    if (l <= level)
      out.println(s);
  }
}
