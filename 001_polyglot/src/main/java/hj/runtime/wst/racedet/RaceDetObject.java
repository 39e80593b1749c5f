package hj.runtime.wst.racedet;

/**
 * Data race detection
 */
// keeps track of the read/write information for each field of the object
public class RaceDetObject extends hj.lang.Object {

    public ShadowMemory[] reader;
    public ShadowMemory[] writer;
    public ShadowMemory[] atomicReader;
    public ShadowMemory[] atomicWriter;

    /**
     * Arrays are allocated only on the first call. Once reader is set, any later n is ignored and
     * the existing history is kept.
     */
    public void allocate(int n) {
        if(reader != null) return;
        reader = new ShadowMemory[n];
        writer = new ShadowMemory[n];
        atomicReader = new ShadowMemory[n];
        atomicWriter = new ShadowMemory[n];
        for(int i=0; i<n; i++) {
            reader[i] = new ShadowMemory();
            writer[i] = new ShadowMemory();
            atomicReader[i] = new ShadowMemory();
            atomicWriter[i] = new ShadowMemory();
        }
    }

}
