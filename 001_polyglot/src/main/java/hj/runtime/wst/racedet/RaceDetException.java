/*
 * Unchecked exception that carries the source spans of two conflicting accesses; as ESPbags builds
 * it, the first span is the earlier recorded access and the second is the current one.
 */
package hj.runtime.wst.racedet;

/**
 * Data race detection
 */
public class RaceDetException extends RuntimeException {
    public String file1;
    public String file2;
    public int startLine1;
    public int startLine2;
    public int endLine1;
    public int endLine2;
    public int startPos1;
    public int startPos2;
    public int endPos1;
    public int endPos2;
    public RaceDetException(String fname1, int sl1, int el1, int sp1, int ep1,
                            String fname2, int sl2, int el2, int sp2, int ep2) {
        file1 = fname1;
        startLine1 = sl1;
        endLine1 = el1;
        startPos1 = sp1;
        endPos1 = ep1;
        file2 = fname2;
        startLine2 = sl2;
        endLine2 = el2;
        startPos2 = sp2;
        endPos2 = ep2;
    }

    /**
     * Prints each span as file startLine:startPos-endLine:endPos, which pairs each line with its
     * position unlike the constructor's argument order; e.g. sl 3, el 4, sp 7, ep 2 for A.hj gives
     * "A.hj 3:7-4:2".
     */
    @Override
    public String toString() {
        return  "Race Detected: \n"
               + "\t" + file1 + " "+ startLine1 + ":" + startPos1
               + "-" + endLine1+ ":" + endPos1
               + "\n"
               + "\t\tconflicts with\n"
               + "\t" + file2 + " " + startLine2 + ":" + startPos2
               + "-" + endLine2 + ":" + endPos2
               + "\n";
    }
}
