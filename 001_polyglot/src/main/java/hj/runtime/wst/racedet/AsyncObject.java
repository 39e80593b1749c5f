package hj.runtime.wst.racedet;

/**
 * Data race detection task objects -- support for ESP-bags
 * algorithm
 */
public class AsyncObject extends TaskObject {
    public AsyncObject(TaskObject p) {
        super(p);
    }
    /**
     * When an async ends, its work may run in parallel with what follows in the parent, so its
     * S-bag and P-bag both join the parent's P-bag.
     */
    public void endAsync() {
        fa_parent.pbag = ESPbags.ds.Union(fa_parent.pbag, sbag);
        fa_parent.pbag = ESPbags.ds.Union(fa_parent.pbag, pbag);
        // Union keeps the old root's flag, so the merged root is marked P here. sbag is never
        // null, so the merged pbag is never null either.
        ESPbags.ds.setPbag(fa_parent.pbag);
    }
}
