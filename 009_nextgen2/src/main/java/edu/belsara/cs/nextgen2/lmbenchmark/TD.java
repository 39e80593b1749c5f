package edu.belsara.cs.nextgen2.lmbenchmark;

import java.util.Vector;

/**
 * Type descriptor: one instantiation of a generic class, interned by TDManager. MDs[m] holds the
 * method descriptors of method number m, at the positions that callers keep.
 */
class TD
{
  static TD[] voidTDs = new TD[0];
  static TD objTD = TDManager.register(Object.class);

  TD[] params;
  TD father;
  TD[] friends;
  Vector[] MDs = new Vector[0];
  private boolean isNew = true;

  TD(TD[] params) {
    this.params = params;
  }

  /** True on the first call only, so the creator of a new descriptor fills it in once. */
  boolean checkNew() {
    boolean res = isNew;
    isNew = false;
    return res;
  }

  /** Is this an instantiation of a subclass of td? */
  boolean extendsTD(TD td) {
    for (TD t = father; t != null; t = t.father) {
      if (t == td) return true;
    }
    return false;
  }
}
