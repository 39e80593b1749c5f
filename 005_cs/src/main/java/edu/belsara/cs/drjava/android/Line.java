/*
 * Classifies one source line for the style checks. It keeps a copy with all spaces removed and the
 * width of the leading whitespace, and marks the line as blank, a comment, or a lone closing
 * brace. isNonVoidMethod uses these values to spot method headers.
 */
package edu.belsara.cs.drjava.android;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Line {
    String trimmed;
    int indent;
    boolean isBlank;
    boolean isComment;
    boolean isClosingCurlyBrace;
    private static Pattern nonSpaceChar = Pattern.compile("\\S");


    /**
     * The flags are exclusive and tested in this order: a blank line is never also a comment. For
     * example, "    }" gives indent 4 and trimmed "}", so only isClosingCurlyBrace is set.
     */
    public Line(String line) {
        this.trimmed = line.replaceAll(" ", "");
        this.indent = indentValue(line);

        if (this.indent == -1) this.isBlank = true;
        else if (isComment()) this.isComment = true;
        else if (this.trimmed.equals("}")) this.isClosingCurlyBrace = true;
    }
    private boolean isComment() {
        if (this.trimmed.startsWith("//")) return true;
        if (this.trimmed.startsWith("/*")) return true;
        if (this.trimmed.startsWith("*")) return true;
        if (this.trimmed.endsWith("*/")) return true;
        else return false;
    }

    public boolean isNonVoidMethod() {
        // A method header is taken to be a non-comment line indented exactly one level that ends
        // with ")" and has no "void".
        if(!this.isComment && this.indent == CS1AppUtils.INDENT_SPACES && this.trimmed.endsWith(")") && ! this.trimmed.contains("void")) {
            return true;
        }
        return false;
    }
    /**
     * Returns the count of leading whitespace characters. The first non-whitespace character's
     * first occurrence is at its match position, because every earlier character is whitespace.
     * Returns -1 for an empty or all-whitespace line.
     */
    private int indentValue(String line) {
        Matcher matcher = nonSpaceChar.matcher(line);
        if (matcher.find())
        {return line.indexOf(matcher.group());}
        return -1;
    }
}
