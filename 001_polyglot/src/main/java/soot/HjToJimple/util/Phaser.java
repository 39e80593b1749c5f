package soot.HjToJimple.util;

import soot.Value;

/**
 * This interface represents the use of a phaser, together with the phaser
 * mode chosen for it, inside a Jimple statement.
 */
public interface Phaser extends HjObject {

    /**
     * Returns the PhaserMode Value for this statement.
     * 
     * @return PhaserMode Value for this statement.
     */
    Value getModeValue();

    /**
     * Returns true if this is a dynamic phaser in which the phaser is
     * implemented as a List
     */
    boolean isDynamicPhaser();

}
