package edu.belsara.cs.drj;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A token of Java source, with its kind and where it starts.
 */
class Token {
    static final int IDENTIFIER=2;
    /** Keywords in alphabetical order have the kinds from 3 on.
     */
    static final List KEYWORDS=Arrays.asList(new String[] {
	"abstract", "boolean", "break", "byte", "case", "catch", "char", "class", "const",
	"continue", "default", "do", "double", "else", "extends", "final", "finally", "float",
	"for", "goto", "if", "implements", "import", "instanceof", "int", "interface", "long",
	"native", "new", "package", "private", "protected", "public", "return", "short", "static",
	"super", "switch", "synchronized", "this", "throw", "throws", "transient", "try", "void",
	"volatile", "while" });
    /** Nine literal kinds follow: int, long, float, double, char, string, true, false, null.
     */
    static final int INTLITERAL=50, CHARLITERAL=54, STRINGLITERAL=55, TRUE=56;
    /** Then the separators ( ) { } [ ] ; and every other character.
     */
    static final String SEPARATORS="(){}[];";
    static final int LPAREN=59, OTHER=66;

    final int kind;
    final String name;
    /** Line from 1, column from 0.
     */
    final int line, col;

    Token(int kind, String name, int line, int col) {
	this.kind=kind;
	this.name=name;
	this.line=line;
	this.col=col;
    }

    /** The tokens of s; white space and comments make none.
     */
    static List tokenize(String s) {
	List result=new ArrayList();
	int n=s.length(), line=1, lineStart=0, i=0;
	while (i < n) {
	    char c=s.charAt(i);
	    int start=i, kind;
	    if (s.startsWith("//", i)) {
		while (i < n && s.charAt(i) != '\n')
		    i++;
		continue;
	    } else if (s.startsWith("/*", i)) {
		int end=s.indexOf("*/", i+2);
		end=end < 0 ? n : end+2;
		for (; i < end; i++)
		    if (s.charAt(i) == '\n') {
			line++;
			lineStart=i+1;
		    }
		continue;
	    } else if (c == '\n') {
		line++;
		lineStart=++i;
		continue;
	    } else if (Character.isWhitespace(c)) {
		i++;
		continue;
	    } else if (Character.isJavaIdentifierStart(c)) {
		while (i < n && Character.isJavaIdentifierPart(s.charAt(i)))
		    i++;
		String word=s.substring(start, i);
		int k=KEYWORDS.indexOf(word);
		kind=k >= 0 ? k+3 : word.equals("true") ? TRUE : word.equals("false") ? TRUE+1
		    : word.equals("null") ? TRUE+2 : IDENTIFIER;
	    } else if (Character.isDigit(c)) {
		while (i < n && (Character.isLetterOrDigit(s.charAt(i)) || s.charAt(i) == '.'))
		    i++;
		kind=INTLITERAL;
	    } else if (c == '"' || c == '\'') {
		for (i++; i < n && s.charAt(i) != c && s.charAt(i) != '\n'; i++)
		    if (s.charAt(i) == '\\')
			i++;
		i=Math.min(i < n && s.charAt(i) == c ? i+1 : i, n);
		kind=c == '"' ? STRINGLITERAL : CHARLITERAL;
	    } else {
		i++;
		kind=SEPARATORS.indexOf(c) >= 0 ? LPAREN+SEPARATORS.indexOf(c) : OTHER;
	    }
	    result.add(new Token(kind, s.substring(start, i), line, start-lineStart));
	}
	return result;
    }
}
