package soot.HjToJimple.util;

import java.util.List;

import soot.Local;
import soot.RefType;
import soot.Scene;
import soot.SootClass;
import soot.Value;

/**
 * This class is an extension of the HjObject_c class and is used to represent
 * the use an associated phaser inside an artbritrary Jimple statement. 
 */
public class Phaser_c extends HjObject_c implements Phaser {

    // ValuboxBox denoting the phaser-mode used in this statement. This is a
    // boxed valueBox so that it can be replaced when copied.
    protected HjValueBox phaserModeBox;

    /**
     * Constructs a new Phaser instance for the Phaser use.
     * 
     * @param phaserLocal
     *            Value representing the phaser.
     * @param phaserModeLocal
     *            Value representing the phaser-mode chosen for this statement.
     */
    public Phaser_c(Local phaserLocal, Local phaserModeLocal) {
        // The phaser local is passed to the superclass, which holds it in localValueBox, read
        // later by isDynamicPhaser.
        super(phaserLocal);

        // The assert runs only when assertions are enabled. Otherwise a null mode is boxed and
        // shows up as null from getModeValue.
        assert (phaserModeLocal != null);
        phaserModeBox = new HjValueBox(phaserModeLocal);
    }

    /**
     * Constructs a new Phaser instance for the Phaser use.
     * 
     * @param arrayLocal
     *            Value representing the phaser-list.
     * @param indexValue
     *            Value representing the index
     * @param phaserModeLocal
     *            Value representing the phaser-mode chosen for this statement.
     */
    public Phaser_c(Local arrayLocal, Value indexValue, Local phaserModeLocal) {
        super(arrayLocal, indexValue);

        assert (phaserModeLocal != null);
        phaserModeBox = new HjValueBox(phaserModeLocal);
    }

    /**
     * Constructs a new Phaser instance for the Phaser use.
     * 
     * @param arrayLocal
     *            Value representing the phaser-list.
     * @param indexValue
     *            Value representing the index
     * @param offsetValue
     *            Value representing the offset field.
     * @param phaserModeLocal
     *            Value representing the phaser-mode chosen for this statement.
     */
    public Phaser_c(Local arrayLocal, Value indexValue, Value offsetValue,
            Local phaserModeLocal) {
        super(arrayLocal, indexValue, offsetValue);

        assert (phaserModeLocal != null);
        phaserModeBox = new HjValueBox(phaserModeLocal);
    }

    // ///////////////////////////////////////////////////////////////
    // ValueBox accessor methods
    // ///////////////////////////////////////////////////////////////
    /**
     * Returns a List of all ValueBoxes for this Phaser.
     * 
     * @return List of ValueBoxes for the Phaser.
     */
   
    @Override
    public List getUseBoxes() {
        // The list from the superclass is extended in place, and the mode box always comes last.
        List list = super.getUseBoxes();
        list.add(phaserModeBox);
        return list;
    }
    
    /*
     * A readable representation of this statement.
     * @returns  A readable representation of this statement.
     */
    @Override
    public String toString() {
        return "Phaser: " + super.toString() 
            + " with mode: " + phaserModeBox.getValue();
    }
    
    /**
     * Returns the mode defined in this statement.
     * 
     * @return Mode defined in this statement.
     */
    @Override
    public Value getModeValue() {
        return phaserModeBox.getValue();
    }
    
    @Override
    public boolean isDynamicPhaser() {
        // A phaser counts as dynamic only when the declared type of its local resolves to exactly
        // java.util.List; implementing classes such as ArrayList do not count.
        SootClass listClass = Scene.v().getSootClass("java.util.List");     

        if (localValueBox != null) {
            // The cast assumes the local has a reference type; a primitive-typed local throws
            // ClassCastException.
            RefType phaserType = (RefType)localValueBox.getValue().getType();
            SootClass phaserTypeClass = 
                Scene.v().getSootClass(phaserType.getClassName());
            return (listClass == phaserTypeClass);
        }
        return false;
    }
}
