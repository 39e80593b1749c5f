/*
 * A two-value holder tagged with a TD. createTD registers or reuses the pair's TD, and it sets
 * father and friends only the first time that TD is registered.
 */
package edu.belsara.cs.nextgen2.lmbenchmark;

class ZipPair
{
  Object x, y;
  private TD td;

  public ZipPair (TD td, Object x, Object y) {
    this.td = td;
    this.x = x;
    this.y = y;
  }

  public String toString () {
    return "[" + this.x + ", " + this.y + "]";
  }

  public TD getTD() {
    return td;
  }

  public static TD createTD(TD[] params) {
    TD res;
    for (res = TDManager.register(ZipPair.class,params); res.checkNew();) {
      res.father = TD.objTD;
      res.friends = TD.voidTDs;
      return res;
    }
    return res;
  }
}
