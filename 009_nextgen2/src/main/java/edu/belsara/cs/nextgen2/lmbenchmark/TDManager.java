/*
 * Keys each TD by its parameter descriptors followed by the class, so equal keys return the one TD
 * first built for them; the TD itself stores only the parameters, not the class.
 */
package edu.belsara.cs.nextgen2.lmbenchmark;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Interns type descriptors: the same class and parameter descriptors give the same TD.
 */
class TDManager
{
  static Map<List<Object>, TD> registry = new HashMap<List<Object>, TD>();

  static TD register(Class cls) {
    // A plain class is keyed with the shared empty array voidTDs, so only the class goes into its
    // key.
    return register(cls, TD.voidTDs);
  }

  static TD register(Class cls, TD[] params) {
    // Copying into an ArrayList gives a key that is compared element by element; TD does not
    // override equals, so parameters match only when they are the very same interned TDs.
    List<Object> key = new ArrayList<Object>(Arrays.asList((Object[]) params));
    key.add(cls);
    TD res = registry.get(key);
    if (res == null) {
      res = new TD(params);
      registry.put(key, res);
    }
    return res;
  }
}
