/*
 * Parses boolean formulas written in prefix form and runs each one through four rewriting passes.
 * The constructor sets up the tokenizer so that letters and digits form words, control characters
 * and space separate tokens, and every other character is a one-character token. read recurses on
 * operands. run keeps calling read until it returns null at end of input and applies ConvForm,
 * NormForm, EvalForm and CleanForm to each formula, in that order.
 */
package edu.belsara.cs.nextgen2.gjbenchmark.boolsimp;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.StreamTokenizer;

/**
 * FormStream reads Forms.
 **/

public class FormStream extends StreamTokenizer
{
  public static int WORD = TT_WORD;
  public static int EOF = TT_EOF;
  public static int EOL = TT_EOL;

  public FormStream() throws IOException
  {
    this("/tmp/data");
    run();
  }

  public FormStream(String filename) throws IOException
  {
    super(new BufferedReader(new FileReader(filename)));
    // resetSyntax makes every character ordinary first, so parentheses and the operator symbols
    // come back as their own character codes.
    this.resetSyntax();
    this.wordChars('0','9');
    this.wordChars('a','z');
    this.wordChars('A','Z');
    this.whitespaceChars(0, 32);
  }

  /** skip to EOL **/
  public void flush() throws IOException
  {
    // whitespaceChars covers newline, so a line end is reported as EOL only while this flag is on.
    this.eolIsSignificant(true);
    while (nextToken() != EOL && ttype != EOF) ;
    this.eolIsSignificant(false);
  }

  public Form read() throws IOException
  {
    int r = nextToken();
    if (r == WORD) {
      if (sval.equals("T"))
        return Constant.TRUE;
      if (sval.equals("F"))
        return Constant.FALSE;
      return Variable.makeVariable(sval);
    }
    // Example: "(& a (! b))" reads '(' and '&', then a, then the nested (! b), then ')' to give
    // And(a, Not(b)).
    if (r == '(') {
      int n = nextToken();
      Form f1, f2, f3;
      if (n == '!') {
        f1 = read();
        if (nextToken() == ')')
          return new Not(f1);
        throw new ParseException("wrong number of arguments to !");
      }
      if (n == '&') {
        f1 = read();
        f2 = read();
        // Arity is checked only by the token after the last operand; "(& a)" instead fails inside
        // the second read with "unbalanced ')'".
        if (nextToken() == ')')
          return new And(f1, f2);
        throw new ParseException("wrong number of arguments to &");
      }
      if (n == '|') {
        f1 = read();
        f2 = read();
        if (nextToken() == ')')
          return new Or(f1, f2);
        throw new ParseException("wrong number of arguments to |");
      }
      if (n == '>') {
        f1 = read();
        f2 = read();
        if (nextToken() == ')')
          return new Implies(f1, f2);
        throw new ParseException("wrong number of arguments to >");
      }
      if (n == '?') {
        f1 = read();
        f2 = read();
        f3 = read();
        if (nextToken() == ')')
          return new If(f1, f2, f3);
        throw new ParseException("wrong number of arguments to ?");
      }
      throw new ParseException("operator " + this.toString () + " not recognized");
    }
    // Null signals end of input. An operand that hits end of input comes back null, and the
    // closing ')' check then throws.
    if (r == EOF)
      return null;
    if (r == ')')
      throw new ParseException("unbalanced ')'");
    throw new ParseException("operator " + this.toString () + " not recognized");
  }

  public void run() throws IOException
  {
    Form f1 = read();
    int count = 0;
    while (f1 != null) {
      count++;
      Form f2 = f1.apply(ConvForm.that)
        .apply(NormForm.that)
        .apply(EvalForm.that)
        .apply(CleanForm.that);
      f1 = read();
    }
  }

  public static void main(String[] args) throws IOException
  {
    FormStream fs = new FormStream("/home/benchuser/javaplt/nextgen2/simpletests/data.in");
    fs.run();
  }
}
