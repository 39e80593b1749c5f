package hj.runtime.wst.racedet;

/**
 * Data race detection task objects -- support for ESP-bags
 * algorithm
 */
public class FinishObject extends TaskObject {
    public FinishObject(TaskObject p) {
        super(p);
    }
    /**
     * After a finish, all of its tasks have joined, so their bags become serial with what follows
     * and go into the parent's S-bag. The root is re-marked S because Union keeps the old flag.
     */
    public void endFinish() {
        fa_parent.sbag = ESPbags.ds.Union(fa_parent.sbag, sbag);
        fa_parent.sbag = ESPbags.ds.Union(fa_parent.sbag, pbag);
        ESPbags.ds.setSbag(fa_parent.sbag);
    }
}
