package edu.belsara.cs.nextgen2.lmbenchmark;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Interns method descriptors and shares them with the descriptors of subclasses.
 */
class MDManager
{
  static Map<List<Object>, MD> registry = new HashMap<List<Object>, MD>();

  /** The descriptor of method m of td at friends; td.MDs[m] exists afterwards. */
  static MD register(TD td, int m, TD[] friends) {
    table(td, m);
    List<Object> key = new ArrayList<Object>(Arrays.asList((Object[]) friends));
    key.add(td);
    key.add(m);
    MD res = registry.get(key);
    if (res == null) {
      res = new MD(td, m);
      registry.put(key, res);
    }
    return res;
  }

  /** Puts md at its position in the tables of the registered subclass descriptors of its TD. */
  static void propagate(MD md) {
    for (TD sub : TDManager.registry.values()) {
      if (sub.extendsTD(md.td)) {
        Vector v = table(sub, md.m);
        while (v.size() <= md.lPos) v.addElement(null);
        if (v.elementAt(md.lPos) == null) v.setElementAt(md, md.lPos);
      }
    }
  }

  private static Vector table(TD td, int m) {
    if (td.MDs.length <= m) td.MDs = Arrays.copyOf(td.MDs, m + 1);
    if (td.MDs[m] == null) td.MDs[m] = new Vector();
    return td.MDs[m];
  }
}
