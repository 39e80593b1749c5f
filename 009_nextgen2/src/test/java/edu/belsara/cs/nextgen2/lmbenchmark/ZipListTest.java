/*
 * Zips two two-element ZipLists and checks both the printed pairs and the descriptors they carry.
 * Each ZipPair and the resulting list must hold exactly the TDs that TDManager interns for those
 * classes and arguments. The test then checks that a second createMD request reuses the existing
 * method descriptor.
 */
package edu.belsara.cs.nextgen2.lmbenchmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ZipListTest {
  @Test
  public void zipPairsElementsWithTheirDescriptors() {
    ZipList ls = new ZipList(ZipList.types[2], "b", new ZipList(ZipList.types[2], "a", null));
    ZipList rs = new ZipList(ZipList.types[3], 2, new ZipList(ZipList.types[3], 1, null));
    // Each list is built from the back, so ls reads b then a and rs reads 2 then 1, and zip pairs
    // the elements in that order.
    ZipList zipped = ls.zip(ZipList.methods[0], rs);

    assertEquals("([b, 2], ([a, 1], null))", zipped.toString());
    TD string = TDManager.register(String.class);
    TD integer = TDManager.register(Integer.class);
    // register returns the TD interned for this key, creating it only if zip did not, so
    // assertSame checks that zip used exactly these keys.
    TD pair = TDManager.register(ZipPair.class, new TD[] {string, integer});
    assertSame(pair, ((ZipPair) zipped.first).getTD());
    assertSame(pair, ((ZipPair) zipped.rest.first).getTD());
    assertSame(TDManager.register(ZipList.class, new TD[] {pair}), zipped.getTD());
    // Asking again for the same method gives the same slot and adds none.
    assertEquals(ZipList.methods[0], ZipList.createMD(ZipList.types[2], 0, new TD[] {ZipList.types[3]}));
    assertEquals(1, ZipList.types[2].MDs[0].size());
  }
}
