package hj.runtime.wst.racedet;

/**
 * Data race detection
 */
public class TaskObject {
    public TaskObject fa_parent;        // parent task
    public TaskObject sbag;             // sbag object of this task
    public TaskObject pbag;             // pbag object of this task
    public TaskObject parentNode;
    public int rank = 0;
    public boolean isPbag = false;

    /**
     * ESPbags.init must have run, because ds is used here. A new task starts as a one-node S-bag
     * of itself, with no P-bag until a child async ends.
     */
    public TaskObject(TaskObject fa) {
        fa_parent = fa;  // give pointer to parent task
        sbag = this;     // set sbag of this task of itself
        ESPbags.ds.add(sbag);
        ESPbags.ds.setSbag(sbag);
        pbag = null;
    }
}
