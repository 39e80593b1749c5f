package edu.belsara.cs.nextgen2.lmbenchmark;

/**
 * Method descriptor: method number m of td at one list of type arguments. lPos is
 * its position in td.MDs[m]; friendTD holds the descriptors its body creates.
 */
class MD
{
  TD td;
  int m;
  int lPos;
  TD[] friendTD;
  private boolean isNew = true;

  MD(TD td, int m) {
    this.td = td;
    this.m = m;
  }

  /** True on the first call only, so the creator of a new descriptor fills it in once. */
  boolean checkNew() {
    boolean res = isNew;
    isNew = false;
    return res;
  }
}
