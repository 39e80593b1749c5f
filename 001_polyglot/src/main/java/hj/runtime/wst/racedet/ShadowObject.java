/*
 * Shadow state for one array, made of four parallel record arrays indexed by element.
 */
package hj.runtime.wst.racedet;

public class ShadowObject {
    public ShadowMemory[] reader = null;
    public ShadowMemory[] writer = null;
    public ShadowMemory[] atomicReader = null;
    public ShadowMemory[] atomicWriter = null;

    public void allocate(int n) {
        // Existing records are kept when the length already equals n; any other n, including the
        // first call, replaces all four arrays with n fresh empty records and discards their
        // history.
        if(reader != null && reader.length == n) return;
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
