package edu.belsara.cs.nextgen.compiler.instrument;

import edu.belsara.cs.nextgen.compiler.util.List;
import edu.belsara.cs.nextgen.compiler.util.ListIterator;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Stack;

/**
 * PrintableObject provides a substrate for classes whose
 * objects print themselves in standard ways. The default output stream
 * for the library is System.out, but this may be reset using setStream().
 *
 * <p> The primitives provided are
 * <ul>
 * <li> breakable lines with controllable indentation (print(), newline(), tab())
 * <li> bracketing (leftParen(), leftBrace(), leftBracket(), and corresponding
 * right-brackets)
 * <li> <code>checkBreak(int len)</code> to estimate whether adding token of <code>len</code>
 * characters may cause a break. (The heuristic works OK for tokens that are prefixes.)
 * <li> convenient routines for printing integers, strings, lists.
 * </ul>
 */
public class PrintableObject {
  /** Output Stream.*/
  protected static PrintStream outputStream = System.out;
  /** Maximum line width.*/
  protected static int lineLength = 200;
  /** Number of spaces for a tab.*/
  protected static int tabLength = 2;
  /** Buffer for printing.*/
  protected static StringBuffer stringBuffer = new StringBuffer(lineLength);
  /** Stack of boxes.*/
  protected static Stack boxes = new Stack();
  /** Stack of BreakHints.*/
  protected static Stack breakHints = new Stack();

  /** Push default box, once, so that printing works before any object exists.*/
  static {
    boxes.push(new Box(0));
  }

  public PrintableObject() {
  }

  /**
   * Convenient generic method to print items of generic type <code>Item</code>. Use for
   * List objects with PrintableObject items:
   *
   * <PRE>
   *   List xs  = ... ;
   *   PrintableObject.printItems(xs);
   * </PRE>
   * Prints items in list in this format:
   *
   * <PRE>
   * <open>i1<separator>i2<separator>...<separator>in<close>
   * </PRE>
   *
   * @param   items                 a list of items to print.
   * @param   useNL                 true means put new line between separator and next item.
   * @param   flushEnd              true means flush printing at end of list.
   * @param   open                  opening string.
   * @param   separator             separator string.
   * @param   close                 closing string.
   */
  public static <Item extends PrintableObject>  void printItems(List<Item> items,
                                               boolean useNL, boolean flushEnd,
                                               String open, String separator, String close) {
    print(open);
    for (ListIterator i = items.iterator(); i.hasNext(); ) {
      ((PrintableObject) i.next()).print();
      if (i.hasNext()) {
        print(separator);
        if (useNL)
          newline();
        else
          breakHint();
      }
    }
    print(close);
    if (flushEnd) flush();
  }

  /**
   * Call printItems with useNL = true, flush = true, and empty open, separator, close
   * strings.
   *
   * @param   items                 a list of items to print.
   */
  public static <Item extends PrintableObject> void printItems(List<Item> items) {
    printItems(items, true, true, "", "", "");
  }

  /**
   * Call printItems with useNL = true, flush = false, and empty open, separator, close
   * strings.
   *
   * @param   items                 a list of items to print.
   */
  public static <Item extends PrintableObject> void printItemsNoFlush(List<Item> items) {
    printItems(items, true, false, "", "", "");
  }

  /**
   * Call printItems with useNL = false, flush = false, to allow formatting information.
   *
   * @param   items                 a list of items to print.
   */
  public static <Item extends PrintableObject> void printItems(List<Item> items, String prefix, String separator, String suffix) {
    printItems(items, false, false, prefix, separator, suffix);
  }

  /**
   * Write characters of printItems() to string.
   */
  public static <Item extends PrintableObject> String itemsToString(List<Item> items) {
    ByteArrayOutputStream characters = new ByteArrayOutputStream();
    PrintStream buffer = new PrintStream(characters);
    PrintStream oldW = outputStream;
    setStream(buffer);
    printItems(items);
    setStream(oldW);
    return characters.toString();
  }

  /**
   * A Box signifies an initial indented position for printing
   * elements of some construct.
   */
  protected static class Box {
    /** The current indent of all elements in this box.*/
    protected int indentation;

    /** Declare new Box with current indent at <code>indent</code>.*/
    public Box(int indent) {
      indentation = indent;
    }

    /** Indent of current box.*/
    public int indentation() {
      return indentation;
    }
  }

  /** A BreakHint signifies a potential place to
   * break a line, associated with a Box.
   */
  protected static class BreakHint {
    /** The position of the BreakHint.*/
    protected int pos;

    /** Current box.*/
    protected Box owner;

    /** Declare new BreakHint at position <code>p</code> and for box <code>b</code>.*/
    public BreakHint(int p, Box b) {
      pos = p;
      owner = b;
    }

    /** Return position of break hint.*/
    public int position() {
      return pos;
    }

    /** Return owner of break hint.*/
    public Box owner() {
      return owner;
    }
  }

  /** Utilities. */


  /**
   * Flush buffer to output stream, breaking line before position
   * of hint <code>bh</code>.
   */
  protected static void flushLine(BreakHint bh) {
    int upto = bh.position();
    String bufs = stringBuffer.toString();
    String out = bufs.substring(0, upto);
    outputStream.println(out);
    String keep = "";
    if (upto < bufs.length()) {
      // Drop initial tabs/blanks of the carried-over text.
      keep = bufs.substring(upto, bufs.length());
      int i = 0;
      for (; i < keep.length(); ++i) {
        if (keep.charAt(i) != ' ' &&
           keep.charAt(i) != '\t')
          break;
      }
      keep = keep.substring(i, keep.length());
    }
    stringBuffer.setLength(0);
    for (int i = 0; i < bh.owner().indentation(); ++i)
      stringBuffer.append(' ');
    stringBuffer.append(keep);
  } // flushLine()

  /** Emit newline. */
  protected static void breakLine() {
    if (!breakHints.empty()) {
      BreakHint bh = (BreakHint)breakHints.pop();
      breakHints.removeAllElements();
      flushLine(bh);
    }
  }

  /** Public method for flushing output to output stream.*/
  public static void flush() {
    if (stringBuffer.length() > 0) {
      breakHint();
      breakLine();
    }
    outputStream.flush();
  }

  /**
   * See if adding string of specified length to current
   * line will cause it to break, and if so, break it.
   *
   * @param   addedLength           number of characters in added string.
   */
  protected static void checkBreak(int addedLength) {
    if (stringBuffer.length() + addedLength > lineLength)
      breakLine();
  }

  /**
   * Append a single character to current line.
   *
   * @param   c                     character to append.
   */
  protected static void append(char c) {
    checkBreak(1);
    stringBuffer.append(c);
  }

  /**
   * Append a string to current line.
   *
   * @param   s                     String to append.
   */
  protected static void append(String s) {
    checkBreak(s.length());
    stringBuffer.append(s);
  }

  /** Operations.*/

  /**
   * Open box at current position plus <code>relativeIndent</code>.
   */
  public static void openBox(int relativeIndent) {
    boxes.push(new Box(stringBuffer.length() + relativeIndent));
  }

  /** Close current box.*/
  public static void closeBox() {
    if (boxes.empty()) throw new RuntimeException("closeBox() with no matching openBox()");
    Box b = (Box)boxes.pop();
    while (!breakHints.empty() &&
           ((BreakHint)breakHints.peek()).owner == b) {
      breakHints.pop();
    }
  }

  /** Add new break hint at current position, in box at top of stack.*/
  public static void breakHint() {
    breakHints.push(new BreakHint(stringBuffer.length(), (Box)boxes.peek()));
  }

  /** Get current output stream.*/
  public static PrintStream getStream() {
    return outputStream;
  }

  /**
   * Set stream to <code>w</code>.
   *
   * @param   w  new output stream.
   */
  public static void setStream(PrintStream w) {
    flush();
    outputStream = w;
  }

  /** Routines for grouping. These open a new box also!*/

  /** Open a new paragraph delimited by '(' with break context. */
  public static void leftParen() {
    breakHint();
    openBox(2);                         // for nested parenthesized exps
    append('(');
  }

  /** Close a paragraph context: write ')'. */
  public static void rightParen() {
    append(')');
    closeBox();
  }

  /** Open a new paragraph delimited by '{' with break context. */
  public static void leftBrace() {
    breakHint();
    openBox(2);
    append('{');
  }

  /** Close a paragraph context: write '}'. */
  public static void rightBrace() {
    append('}');
    closeBox();
  }

  /** Open a new paragraph delimited by '[' with break context. */
  public static void leftBracket() {
    breakHint();
    openBox(2);
    append('[');
  }

  /** Close a paragraph context: write ']'. */
  public static void rightBracket() {
    append(']');
    closeBox();
  }

  /** Break newline. */
  public static void newline() {
    breakHint();
    breakLine();
  }

  /** Add break hint and output <code>tabLength</code> spaces.*/
  public static void tab() {
    breakHint();
    for (int i = 0; i < tabLength; ++i) append(' ');
  }

  /** Print space. */
  public static void space() {
    breakHint();
    append(' ');
  }

  /**
   * Print string breaking if line is long.
   *
   * @param   s                     a string to print.
   */
  public static void print(String s) {
    append(s);
  }

  /**
   * Print string <code>s</code> in parentheses.
   *
   * @param   s                     a string to print.
   */
  public static void braces(String s) {
    leftParen();
    append(s);
    rightParen();
  }

  /**
   * Write string and newline and object.
   *
   * @param   s                     an initial string to print.
   * @param   x                     an object to print on next line.
   * @param   useNL                 true means print newline between string and object.
   */
  public static void include(String s, Object x, boolean useNL) {
    if (x instanceof PrintableObject) {
      include(s, (PrintableObject)x, useNL);
    } else {
      if (x instanceof String) x = "\"" + x + "\"";
      print(s);
      if (useNL) newline();
      if (x != null) {
        print(x.toString());
      } else {
        print("null");
      }
    }
  }

  /**
   * Write string and newline and PrintableObject.
   *
   * @param   s                     an initial string to print.
   * @param   x                     an PrintableObject to print on next line.
   * @param   useNL                 true means print newline between string and PrintableObject.
   */
  public static void include(String s, PrintableObject x, boolean useNL) {
    print(s);
    if (useNL) newline();
    if (x != null) {
      x.print();
    } else {
      print("null");
    }
  }

  /**
   * Write an PrintableObject.
   *
   * @param   x                     an PrintableObject to print.
   */
  public static void include(PrintableObject x) {
    include("", x, false);
  }

  /**
   * Write a java.Object on a line.
   *
   * @param   x                     an object to print.
   */
  public static void include(Object x) {
    include("", x, false);
  }

  /**
   * Write string and newline and int.
   *
   * @param   s                     an initial string to print.
   * @param   x                     an int to print on next line
   * @param   useNL                 true means print newline between string and int.
   */
  public static void include(String s, int x, boolean useNL) {
    include(s, new Integer(x), useNL);
  }

  /**
   * Print object.
   * Default is to print class name.
   */
  public void print() {
    print(this.getClass().getName());
  }

  /**
   * Print object to stream <code>stream</code>, restoring the previous stream afterwards.
   */
  public void printToStream(PrintStream stream) {
    PrintStream oldW = outputStream;
    setStream(stream);
    print();
    setStream(oldW);
  }

  /**
   * Invoke printToStream() and return the printed output
   * as a string (which may be very long!).
   */
  public String longString() {
    ByteArrayOutputStream characters = new ByteArrayOutputStream();
    PrintStream buffer = new PrintStream(characters);
    printToStream(buffer);
    return characters.toString();
  }

  /** Example of PrintableObject.*/

  /**
   * A simple 2-D point class that prints itself.
   */
  protected static class PrintablePoint extends PrintableObject {
    /** An int x coordinate.*/
    protected int x;
    /** An int y coordinate.*/
    protected int y;


    /**
     * A point at x, y.
     * @param   xCoord                x position.
     * @param   yCoord                y position.
     */
    public PrintablePoint(int xCoord, int yCoord) {
      x = xCoord;
      y = yCoord;
    }

    // Implementation overrides print()
    public void print() {
      // Identify the class:
      leftParen();
      super.print();
      space();
      leftParen();

      // Longish string
      print("A long bracketed string designed to force");
      breakHint();
      print(" a line wrap at some interior position");
      breakHint();
      print(" and moreover to have a couple of interior");
      breakHint();
      print(" line breaks");
      rightParen();
      space();
      braces(x + "");
      space();
      braces(y + "");
      rightParen();
    } // print()
  } // class PrintablePoint


  public static void main(String[] args) {
    PrintablePoint ex1 = new PrintablePoint(10, 20);
    ex1.print();
    flush();
  }
}
