/*
 * Splits parenthesised list text into string tokens on top of StreamTokenizer. initialize replaces
 * the default syntax: parentheses and brackets become single-character tokens, letters, digits and
 * - + # $ : ? join into words, a semicolon starts a comment and double quotes delimit strings.
 * getNextToken turns each raw token back into text. atEOF peeks one token ahead and pushes it
 * back, so the next read still sees that token.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

import java.io.IOException;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.lang.reflect.Array;

public class ListTokenizer extends StreamTokenizer {

  static final char [] terminatorChars = { '(' , ')' };
  
  public ListTokenizer(Reader r) {
    super(r);
    initialize();
  }
  
  public boolean atEOF() {
    // Already at the end, so no look-ahead read is made.
    if (ttype == StreamTokenizer.TT_EOF) return true;
    try {
      nextToken();
      pushBack();
      return ttype == StreamTokenizer.TT_EOF;
    }
    catch (IOException e) {
      // On a read error the answer falls back to the last token type seen.
      return ttype == StreamTokenizer.TT_EOF;
    }
  }
  
  public String getNextToken() throws IOException {
    nextToken();
    // Parentheses map to themselves. Quoted strings get their quotes put back, since
    // StreamTokenizer keeps only the inner text in sval. Any other ordinary character, such as a
    // bracket or a tab, comes back as a one-character string.
    if (ttype == '(') return "(";
    else if (ttype == ')') return ")";
    else if (ttype == '\"') return "\"" + sval + "\"";
    else if (ttype >= 0) return String.valueOf((char) ttype); // another ordinary character
    
    // Word tokens carry their text in sval; otherwise the numeric field nval is returned as text.
    if (sval == null)
      return Double.toString(nval);
    else
      return sval;
  }
  
  private boolean isTerminatorChar(int c) {
    for (int i = 0; i < Array.getLength(terminatorChars); i++) {
      if (c == terminatorChars[i]) return true;
    }
    return false;
  }
  
  public void initialize() {
    resetSyntax();
    commentChar(';');
    eolIsSignificant(false);
    lowerCaseMode(false);
    quoteChar('\"');
    slashSlashComments(false);
    slashStarComments(false);
    // Only space, carriage return and newline separate tokens. A tab is not listed, so it stays an
    // ordinary character.
    whitespaceChars('\u0020', '\u0020');
    whitespaceChars('\r', '\r');
    whitespaceChars('\n', '\n');
    
    ordinaryChar('-');
    ordinaryChar('+');
    ordinaryChar('(');
    ordinaryChar(')');
    ordinaryChar('[');
    ordinaryChar(']');
    ordinaryChar('{');
    ordinaryChar('}');
    ordinaryChars('#','#');
    ordinaryChars('$','$');
    ordinaryChars(':',':');
    ordinaryChars('?','?');
    ordinaryChars('0','9');

    // These wordChars calls come after the ordinaryChar calls and override them. So -, +, digits
    // and # $ : ? can start and continue words, which is why -1 and a-b each read as one token.
    wordChars('-', '-');
    wordChars('+', '+');
    wordChars('a', 'z');
    wordChars('A', 'Z');
    wordChars('0', '9');
    wordChars('#','#');
    wordChars('$','$');
    wordChars(':',':');
    wordChars('?','?');
  }

}
