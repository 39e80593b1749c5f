/*
 * Soot tag recording whether code contains finish, async, foreach or isolated constructs.
 */
package soot.HjToJimple.racedet;

import soot.tagkit.Tag;

public class PropertiesTag implements Tag {

    public boolean containsFinish = false;

    public boolean containsAsync = false;

    public boolean containsForeach = false;

    public boolean containsIsolated = false;

    public static String NAME = "PropertiesTag";

    public String getName() {
        return NAME;
    }
    public byte[] getValue() {
        // One byte per flag, 1 for true and 0 for false, in field order; for example, only async
        // and isolated set gives {0, 1, 0, 1}.
        byte[] res = new byte[4];
        res[0] = (byte)(containsFinish ? 1 : 0);
        res[1] = (byte)(containsAsync ? 1 : 0);
        res[2] = (byte)(containsForeach ? 1 : 0);
        res[3] = (byte)(containsIsolated ? 1 : 0);

        return res;
      }

}
