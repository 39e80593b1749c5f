/*
 * These are the colors for System.out and System.err text in the interactions pane: darkened green
 * and plain red.
 */
package edu.belsara.cs.drjava.model.definitions;

import java.awt.Color;

/**
 * Colors of the interactions pane.
 */
public class ColoringView {
    public static final Color INTERACTIONS_SYSTEM_OUT_COLOR = Color.green.darker();
    public static final Color INTERACTIONS_SYSTEM_ERR_COLOR = Color.red;
}
