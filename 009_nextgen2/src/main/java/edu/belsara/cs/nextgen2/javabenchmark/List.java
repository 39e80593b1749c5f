/*
 * Parses parenthesised token lists into List chains. read takes a Reader or a String and requires
 * the whole input to be one list starting with "(". consUntilRightParen gathers tokens into a
 * LinkedList until the matching ")", recursing on each nested "(" so that the sublist becomes a
 * single element. For example, "(a (b c) d)" gives three elements: a, the list (b c) and d.
 */
package edu.belsara.cs.nextgen2.javabenchmark;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.text.ParseException;

import edu.belsara.cs.nextgen2.gjbenchmark.ListTokenizer;

abstract class List{

    public abstract Object getFirst();

    public abstract List getRest();

    public abstract int getLength();

    static List read(Reader in) throws IOException,ParseException {
        ListTokenizer st = new ListTokenizer(in);
        List result = readNext(st);
        // readNext has read the closing paren; nothing may follow it.
        if (st.atEOF()) {
            return result;
        } else {
            throw new ParseException("extraneous tokens at end of stream: " +
                                     st,0);
        }
    }

    /**
     * Every failure, parse or I/O, surfaces as an unchecked RuntimeException whose message
     * includes the input string.
     */
    static List read(String s) {
        try {
            return read(new StringReader(s));
        } catch (Exception e) {
            throw new RuntimeException("invalid list (" + e.toString() +
                                       ": "+s);
        }
    }

    static boolean isLeftParen(String token) {
        return token.equals("(");
    }

    static boolean isRightParen(String token) {
        return token.equals(")");
    }

    static List readNext(Reader in) throws IOException,ParseException {
        return readNext(new ListTokenizer(in));
    }

    static List readNext(ListTokenizer st) throws IOException,ParseException {
        String token = st.getNextToken();
        if (isLeftParen(token)) {
            return consUntilRightParen(st);
        } else {
            throw new ParseException("unbalanced parenthesis",0);
        }
    }

    private static List consUntilRightParen(ListTokenizer st)
            throws IOException,ParseException {
        LinkedList result = new LinkedList();
        String token = st.getNextToken();
        while (!isRightParen(token)) {
            // End of input before the matching ")" counts as an unbalanced list.
            if (st.ttype == ListTokenizer.TT_EOF) {
                throw new ParseException("unbalanced parenthesis",0);
            }
            if (isLeftParen(token)) {
                result.insertRear(consUntilRightParen(st));
            } else {
                result.insertRear(token);
            }
            token = st.getNextToken();
        }
        return result.toList();
    }

    public abstract boolean isEmpty();

    public abstract Object first();

    public abstract List rest();

}
