/*
 * Lists style-error messages. Each constant holds its display text, problem plus suggested
 * solution, in label, and toString returns that text.
 */
package edu.belsara.cs.drjava.android;

public enum ErrorLabel {
    /*
    Holds the message shown for each error.
     */
    INDEPENDENT_IF_NEEDS_NOT_PRECEDED_BY_A_BLANK_LINE("IF statement preceded by a closing curly brace\n" +
            "Solution: Turn the IF-statement into ELSE-IF if necessary, or add a blank line before the IF statement.");

    public final String label;
    ErrorLabel(String label) { this.label = label; }

    @Override
    public String toString() {return label;}
}
