package edu.belsara.cs.nextgen2.gjbenchmark;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.text.ParseException;

/**
 * Consider this class private.
 */

abstract class List<T> {

  /* a list is either cons(x,xs), or nil */

  /* returns the first element of non-empty list */
  abstract public T getFirst();

  /* returns the rest of non-empty list */
  abstract public List<T> getRest();

  /* requires a valid and finite list */
  /* returns the length of list */
  abstract public int getLength();

  /**
   * Parses exactly one parenthesized list; anything left after it raises ParseException.
   */
  static List<Object> read(Reader input) throws IOException, ParseException {
    ListTokenizer tok = new ListTokenizer(input);
    List<Object> result = readNext(tok);

    // readNext has read the closing paren; check for extraneous input tokens
    if (!tok.atEOF()) throw new ParseException("extraneous tokens at end of stream: " + tok, 0);

    return result;
  }

  /* requires a valid non-empty list */
  static <T> List<T> read(String input) {
    try {
      return (List<T>) read(new StringReader(input));
    } catch (Exception e) {
      throw new RuntimeException("invalid list (" + e.toString() + ": " + input);
    }
  }

  static boolean isLeftParen(String token) {
    return token.equals("(");
  }

  static boolean isRightParen(String token) {
    return token.equals(")");
  }

  /* Reads a list from input. */
  static List<Object> readNext(Reader input) throws IOException, ParseException {
    return readNext(new ListTokenizer(input));
  }

  /*
   * Reads a parenthesized list; the first token must be a left parenthesis.
   * Nested lists become list elements, other tokens become string elements.
   */
  static List<Object> readNext(ListTokenizer tok) throws IOException, ParseException {
    String token = tok.getNextToken();

    if (!isLeftParen(token)) throw new ParseException("unbalanced parenthesis", 0);

    return consUntilRightParen(tok);
  }

  /**
   * Reads elements until the matching close paren; a nested open paren recurses, so "(a (b c))"
   * gives a list of "a" and a two-element list.
   */
  private static List<Object> consUntilRightParen(ListTokenizer tok) throws IOException, ParseException {
    LinkedList<Object> result = new LinkedList<Object>();
    String token = tok.getNextToken();

    while (!isRightParen(token)) {
      if (tok.ttype == ListTokenizer.TT_EOF) throw new ParseException("unbalanced parenthesis", 0);
      if (isLeftParen(token))
        result.insertRear(consUntilRightParen(tok)); // nested list
      else
        result.insertRear(token); // simple element
      token = tok.getNextToken();
    }

    return result.toList();
  }

  abstract public boolean isEmpty();

  abstract public T first();

  abstract public List<T> rest();
}
