/*
 * Union-find over TaskObject nodes whose state lives entirely in their parentNode, rank and isPbag
 * fields, so a DisjointSet instance keeps nothing of its own; only a root's isPbag flag counts,
 * because isInPbag reads the flag of the found root.
 */
package hj.runtime.wst.racedet;

/**
 * Data race detection task objects -- support for ESP-bags
 * algorithm
 */
public class DisjointSet {
    public void add(TaskObject to) {
        to.parentNode = to;
    }

    public void setSbag(TaskObject to) {
        to.isPbag = false;
    }

    public void setPbag(TaskObject to) {
        to.isPbag = true;
    }

    //returns true if to is in pbag
    public boolean isInPbag(TaskObject to) {
        TaskObject root = FindRoot(to);
        return root.isPbag;
    }

    public boolean isInSbag(TaskObject to) {
        return !isInPbag(to);
    }

    /**
     * Path halving: each visited node is relinked to its grandparent and the walk jumps there,
     * stopping once the parent is a root, which is returned.
     */
    private TaskObject FindRoot(TaskObject to) {
        while(to.parentNode != to.parentNode.parentNode) {
            to.parentNode = to.parentNode.parentNode;
            to = to.parentNode;
        }
        return to.parentNode;
    }

    //union by rank
    public TaskObject Union(TaskObject x, TaskObject y) {
        if (x == null) {
            return y;
        }
        if (y == null) return x;
        TaskObject rootX = FindRoot(x);
        TaskObject rootY = FindRoot(y);
        // The lower-ranked root goes under the higher; e.g. ranks 1 and 0 swap so the rank-0 root
        // joins the rank-1 root, whose rank stays 1.
        if (rootX.rank > rootY.rank) {
            TaskObject t = rootX;
            rootX = rootY;
            rootY = t;
        }
        else
        if (rootX.rank == rootY.rank) {
            rootY.rank++;
        }
        // The returned root keeps whatever isPbag flag it had, so callers set the flag again on
        // the result.
        rootX.parentNode = rootY;
        return rootY;
    }
}
