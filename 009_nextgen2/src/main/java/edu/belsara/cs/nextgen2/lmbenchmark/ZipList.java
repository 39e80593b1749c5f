/*
 * A singly linked list whose nodes carry a type descriptor, with a zip that pairs it element by
 * element with a second list. createTD registers the list's TD. createMD registers method 0 and
 * attaches friend TDs for the ZipPair it produces and for the list of those pairs. zip reads those
 * friend TDs back through the slot index that createMD returns. The static block registers the
 * types that main needs.
 */
package edu.belsara.cs.nextgen2.lmbenchmark;

class ZipList
{
  TD td;
  Object first;
  ZipList rest;

  static TD[] types;
  static int[] methods;

  static {
    types = new TD[4];
    methods = new int[1];
    types[0] = TDManager.register(String.class);
    types[1] = TDManager.register(Integer.class);
    types[2] = createTD(new TD[]{types[0]});
    types[3] = createTD(new TD[]{types[1]});
    methods[0] = createMD(types[2], new Integer(0), new TD[]{types[3]});
  }

  public ZipList(TD td, Object first) {
    this.td = td;
    this.first = first;
    this.rest = null;
  }

  public ZipList(TD td, Object first, ZipList rest) {
    this.td = td;
    this.first = first;
    this.rest = rest;
  }

  /**
   * The method recurses once per node, 1001 frames in the benchmarks. lst must have at least as
   * many nodes as this list. A node whose first is null returns null, which ends the result list
   * at that point.
   */
  public ZipList zip (int mPos, ZipList lst) {
    if (this.first == null)
      return null;
    else if (this.rest == null)
      return new ZipList(((MD)(this.td.MDs[0].elementAt(mPos))).friendTD[1],new ZipPair(((MD)(this.td.MDs[0].elementAt(mPos))).friendTD[0],
              this.first ,lst.first));
    else
      return new ZipList(((MD)(this.td.MDs[0].elementAt(mPos))).friendTD[1],new ZipPair(((MD)(this.td.MDs[0].elementAt(mPos))).friendTD[0],
              this.first ,lst.first), this.rest.zip(mPos, lst.rest));
  }

  public String toString () {
    return "(" + this.first + ", " + this.rest + ")";
  }

  public static TD createTD(TD[] params) {
    TD res;
    // The body runs at most once: father and friends are set only for a new registration, and an
    // existing TD is returned unchanged.
    for (res = TDManager.register(ZipList.class,params); res.checkNew();) {
      res.father = TD.objTD;
      res.friends = TD.voidTDs;
      return res;
    }
    return res;
  }

  public TD getTD() {
    return td;
  }

  public static int createMD (TD td, Integer method, TD[] friends) {
    int m = method.intValue();
    MD _md;
    // This loop acts as an if. lPos is the new method's index in td.MDs[m] and is what zip
    // receives as mPos. For m equal to 0, friendTD[0] pairs the two lists' element TDs and
    // friendTD[1] is the list of that pair.
    for (_md = MDManager.register(td, m, friends); _md.checkNew();) {
      td.MDs[m].addElement(_md);
      _md.lPos = td.MDs[m].size() - 1;
      if (m == 0) {
        TD _td = ZipPair.createTD(new TD[]{td.params[0], friends[0].params[0]});
        _md.friendTD = new TD[]{_td, createTD(new TD[]{_td})};
      }
      break;
    }
    // propagate runs whether the MD is new or already registered.
    MDManager.propagate(_md);
    return _md.lPos;
  }

  public static void main(String[] args) {
    ZipList ls1 = new ZipList(types[2],"a",null), ls2 = new ZipList(types[2],"b",ls1),
            rs1 = new ZipList(types[3],new Integer(1),null), rs2 = new ZipList(types[3],new Integer(2),rs1);
    // Zips the two-node lists ("b","a") and (2,1) into [b, 2] then [a, 1]; the result is
    // discarded.
    ls2.zip(methods[0],rs2);
  }
}
