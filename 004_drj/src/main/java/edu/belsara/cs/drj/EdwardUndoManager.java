/*
 * Keeps the window's Undo and Redo menu items enabled exactly when an undo or redo is possible,
 * rechecking after every added edit, undo and redo.
 */
package edu.belsara.cs.drj;

import javax.swing.JMenuItem;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;
import javax.swing.undo.UndoableEdit;

class EdwardUndoManager extends UndoManager {
    final JMenuItem undoItem;
    final JMenuItem redoItem;
    final Edward edward;

    EdwardUndoManager(Edward edward, JMenuItem u, JMenuItem r) {
	this.edward=edward;
	undoItem=u;
	redoItem=r;
    }

    /**
     * The menus are refreshed after the edit is recorded, so they reflect the new state.
     */
    public boolean addEdit(UndoableEdit edit) {
	boolean result=super.addEdit(edit);
	fixMenus();
	return result;
    }

    private final void fixMenus() {
	undoItem.setEnabled(canUndo());
	redoItem.setEnabled(canRedo());
    }

    public void undo() throws CannotUndoException {
	super.undo();
	fixMenus();
    }

    public void redo() throws CannotRedoException {
	super.redo();
	fixMenus();
    }
}
