package edu.belsara.cs.nextgen2.lmbenchmark;

/**
 * Method descriptor: method number m of td instantiated at the type descriptors friends. lPos is
 * its position in td.MDs[m]; friendTD holds the descriptors its body creates.
 */
class MD
{
  TD td;
  int m;
  TD[] friends;
  int lPos;
  TD[] friendTD;
  private boolean isNew = true;

  MD(TD td, int m, TD[] friends) {
    this.td = td;
    this.m = m;
    this.friends = friends;
  }

  /** True on the first call only, so the creator of a new descriptor fills it in once. */
  boolean checkNew() {
    boolean res = isNew;
    isNew = false;
    return res;
  }
}
