/*
 * Holds the last recorded access to one slot as a task plus file and span; task stays null until
 * update first runs, and ESPbags treats null as no access yet.
 */
package hj.runtime.wst.racedet;

public class ShadowMemory {
    public TaskObject task   = null;
    public String fileName;
    public int startLine, endLine;
    public int startPos, endPos;

    public void update(TaskObject t, String fname, int sl, int el,
                                     int sp, int ep) {
        task = t;
        fileName = fname;
        startLine = sl; endLine = el;
        startPos = sp; endPos = ep;
    }
}
