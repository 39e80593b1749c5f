package edu.belsara.cs.drj;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/** The tokens of each top-level type, by type name.
 */
class TokenMap {
    private final Hashtable types=new Hashtable();

    void add(String typeName, List tokens) {
	types.put(typeName, tokens);
    }

    /** The source of a type, each token at its original line and column, so that compiler
     *  positions match the editor.
     */
    String text(String typeName) {
	StringBuffer text=new StringBuffer();
	int line=1, col=0;
	for (Iterator it=((List)types.get(typeName)).iterator(); it.hasNext(); ) {
	    Token t=(Token)it.next();
	    for (; line < t.line; line++, col=0)
		text.append('\n');
	    for (; col < t.col; col++)
		text.append(' ');
	    text.append(t.name);
	    col+=t.name.length();
	}
	return text.toString();
    }
}
