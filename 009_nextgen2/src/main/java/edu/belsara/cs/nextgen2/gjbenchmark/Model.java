/*
 * Holds a growable list of items for a Swing list and tells listeners about each single-item
 * insert or removal. Every method is synchronized on the model.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

import java.util.Vector;

import javax.swing.AbstractListModel;

// The information for a GUI list component
class Model extends AbstractListModel {
  private Vector elements = new Vector();
  public synchronized Object getElementAt(int i) {
    return elements.get(i);
  }
  public synchronized int getSize() { return elements.size(); }
  public synchronized void add(Object e) {
    // The new item's index is the old size, so listeners get the one-cell interval [n, n].
    int n = getSize();
    elements.add(e);
    fireIntervalAdded(this, n, n);
  }
  public synchronized void remove(int i) {
    elements.remove(i);
    fireIntervalRemoved(this, i, i);
  }
}
