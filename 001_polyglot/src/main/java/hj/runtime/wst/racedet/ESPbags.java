/*
 * Checks each instrumented read and write of an object field or array element against the last
 * recorded accesses to the same slot, and throws RaceDetException when a conflicting earlier
 * access belongs to a task whose disjoint-set root is flagged as a P-bag. The TaskObject
 * constructor adds each task to ds as its own S-bag. endAsync merges a finished async's bags into
 * its parent's P-bag, and endFinish merges a finished scope's bags into its parent's S-bag. Field
 * accesses use the four shadow arrays on a RaceDetObject, and array accesses get a ShadowObject
 * through getShadow. init must run before any TaskObject is built, since that constructor calls
 * ds.add.
 */
package hj.runtime.wst.racedet;

import java.util.WeakHashMap;

/**
 * This class implements ESP-bags algorithm for data race detection
 *
 * ds - disjoint set object for maintaining S-bags and P-bags
 * objectMap - weak hash map from HJ objects to shadow objects
 */

public class ESPbags {
    public static boolean debug = false;
    /**
     * Shared by every task and null until init runs, so constructing a TaskObject or calling a
     * mark method before init throws NullPointerException.
     */
    public static DisjointSet ds;
    /**
     * Array shadows keyed by the array object; WeakHashMap matches keys with equals and hashCode,
     * which for arrays is identity, and drops an entry once its key is no longer strongly
     * reachable.
     */
    public static WeakHashMap<Object, ShadowObject> objectMap;

    /**
     * DisjointSet holds no state, so replacing ds leaves existing task bags intact, while the
     * fresh objectMap drops every array shadow recorded so far.
     */
    public static void init() {
        debug = false;
        ds = new DisjointSet();
        objectMap = new WeakHashMap<Object, ShadowObject>();
        System.out.println("Data race detection enabled");
        if (debug) {
            System.out.println("\t using ESP-bags algorithm");
        }
    }

    /**
     * The returned task must later be passed to endFinish, which folds its S-bag and P-bag into
     * p's S-bag and marks the result as an S-bag.
     */
    public static FinishObject startFinish(TaskObject p) {
        return new FinishObject(p);
    }

    public static void endFinish(FinishObject o) {
        o.endFinish();
    }

    /**
     * The returned task must later be passed to endAsync, which folds its bags into p's P-bag and
     * marks the result as a P-bag.
     */
    public static AsyncObject startAsync(TaskObject p) {
        return new AsyncObject(p);
    }

    public static void endAsync(AsyncObject o) {
        o.endAsync();
    }

    // returns the shadow of obj, (re)allocating it when the size differs
    public static ShadowObject getShadow(Object obj, int size) {
        // A size change rebuilds all four arrays with empty records; e.g. a shadow of length 4
        // requested with size 8 comes back with 8 fresh slots, so an earlier write at slot 2 is no
        // longer checked.
        ShadowObject so = objectMap.get(obj);
        if(so != null) {
            if(so.reader == null || so.reader.length != size) {
                so.allocate(size);
            }
        }
        else {
            // On the first access to obj the shadow is created and registered; size must exceed
            // every num later used with it.
            so = new ShadowObject();
            so.allocate(size);
            objectMap.put(obj, so);
        }
        return so;
    }

    /**
     * Records a plain read of slot num of obj by TLS_task_object after checking it against that
     * slot's plain and atomic writers. The four shadow arrays of obj must already be allocated
     * with length above num, and size is not read here. The filename and span describe the current
     * access and become the second location of any exception.
     */
    public static void markRead(TaskObject TLS_task_object,
                                RaceDetObject obj, int size, int num,
                                String filename, int line_start, int line_end,
                                int pos_start, int pos_end) {
        // A slot with no history has null tasks here and passes every test below.
        TaskObject r = obj.reader[num].task;
        TaskObject aw = obj.atomicWriter[num].task;
        TaskObject w = obj.writer[num].task;
        // A last writer whose root is a P-bag may run in parallel with this read, so this is a
        // race; the exception pairs the writer's recorded span with the current one.
        if(w != null && ds.isInPbag(w)) {
            throw new RaceDetException(obj.writer[num].fileName,
                                       obj.writer[num].startLine,
                                       obj.writer[num].endLine,
                                       obj.writer[num].startPos,
                                       obj.writer[num].endPos,
                                       filename, line_start, line_end,
                                       pos_start, pos_end);
        }
        // The plain writer is tested first, so when both writers conflict only the plain writer is
        // reported.
        if(aw != null && ds.isInPbag(aw)) {
            throw new RaceDetException(obj.atomicWriter[num].fileName,
                                       obj.atomicWriter[num].startLine,
                                       obj.atomicWriter[num].endLine,
                                       obj.atomicWriter[num].startPos,
                                       obj.atomicWriter[num].endPos,
                                       filename, line_start, line_end,
                                       pos_start, pos_end);
        }
        // The reader is replaced only when none exists or it is in an S-bag. A reader still in a
        // P-bag stays recorded so a later write can find it: async A reads and ends, joining its
        // parent's P-bag, then a parent write reaches markWrite, sees A as reader, and throws.
        if(r == null || ds.isInSbag(r)) {
            obj.reader[num].update(TLS_task_object, filename, line_start,
                                   line_end, pos_start, pos_end);
        }
    }

    public static void markReadView(TaskObject TLS_task_object,
                                    RaceDetObject obj, int num,
                                    String filename, int line_start,
                                    int line_end,
                                    int pos_start, int pos_end) {
    }

    /**
     * Array-element form of markRead; the shadow comes from getShadow(obj, size), so size must
     * match the length used by every other call for that array, and num must be below it.
     */
    public static void markReadArray(TaskObject TLS_task_object,
                                     Object obj, int size, int num,
                                     String filename, int line_start,
                                     int line_end,
                                     int pos_start, int pos_end) {
        ShadowObject so = getShadow(obj, size);
        TaskObject r = so.reader[num].task;
        TaskObject aw = so.atomicWriter[num].task;
        TaskObject w = so.writer[num].task;
        if(w != null && ds.isInPbag(w)) {
            throw new RaceDetException(so.writer[num].fileName,
                                       so.writer[num].startLine,
                                       so.writer[num].endLine,
                                       so.writer[num].startPos,
                                       so.writer[num].endPos,
                                       filename, line_start, line_end,
                                       pos_start, pos_end);
        }
        if(aw != null && ds.isInPbag(aw)) {
            throw new RaceDetException(so.atomicWriter[num].fileName,
                                       so.atomicWriter[num].startLine,
                                       so.atomicWriter[num].endLine,
                                       so.atomicWriter[num].startPos,
                                       so.atomicWriter[num].endPos,
                                       filename, line_start, line_end,
                                       pos_start, pos_end);
        }
        // Same retention rule as in markRead: a reader in a P-bag is kept for later write checks.
        if(r == null || ds.isInSbag(r)) {
            so.reader[num].update(TLS_task_object, filename, line_start,
                                   line_end, pos_start, pos_end);
        }
    }

    /**
     * A plain write conflicts with every earlier kind of access, so all four recorded accessors
     * are checked in the order writer, reader, atomic writer, atomic reader, and the first one in
     * a P-bag is the one reported.
     */
    public static void markWrite(TaskObject TLS_task_object,
                                 RaceDetObject obj, int size, int num,
                                 String filename, int line_start, int line_end,
                                 int pos_start, int pos_end) {
        TaskObject r = obj.reader[num].task;
        TaskObject w = obj.writer[num].task;
        TaskObject ar = obj.atomicReader[num].task;
        TaskObject aw = obj.atomicWriter[num].task;

        if(w != null && ds.isInPbag(w)) {
            throw new RaceDetException(obj.writer[num].fileName,
                                       obj.writer[num].startLine,
                                       obj.writer[num].endLine,
                                       obj.writer[num].startPos,
                                       obj.writer[num].endPos,
                                       filename, line_start, line_end,
                                       pos_start, pos_end);
        }
        // This is where a parallel reader kept by markRead is caught.
        if(r != null && ds.isInPbag(r)) {
            throw new RaceDetException(obj.reader[num].fileName,
                                       obj.reader[num].startLine,
                                       obj.reader[num].endLine,
                                       obj.reader[num].startPos,
                                       obj.reader[num].endPos,
                                       filename, line_start, line_end,
                                       pos_start, pos_end);
        }
        if(aw != null && ds.isInPbag(aw)) {
            throw new RaceDetException(obj.atomicWriter[num].fileName,
                                       obj.atomicWriter[num].startLine,
                                       obj.atomicWriter[num].endLine,
                                       obj.atomicWriter[num].startPos,
                                       obj.atomicWriter[num].endPos,
                                       filename, line_start, line_end,
                                       pos_start, pos_end);
        }
        // Atomic reads conflict with plain writes, though markAtomicWrite does not test them
        // against atomic writes.
        if(ar != null && ds.isInPbag(ar)) {
            throw new RaceDetException(obj.atomicReader[num].fileName,
                                       obj.atomicReader[num].startLine,
                                       obj.atomicReader[num].endLine,
                                       obj.atomicReader[num].startPos,
                                       obj.atomicReader[num].endPos,
                                       filename, line_start, line_end,
                                       pos_start, pos_end);
        }
        // Reached only when every recorded accessor is null or in an S-bag, so the writer is
        // overwritten unconditionally while the reader records are left unchanged.
        obj.writer[num].update(TLS_task_object, filename, line_start,
                               line_end, pos_start, pos_end);
    }


    public static void markWriteView(TaskObject TLS_task_object,
                                     RaceDetObject obj, int num,
                                     String filename, int line_start,
                                     int line_end,
                                     int pos_start, int pos_end) {
    }
    
    public static void markWriteView_(TaskObject TLS_task_object,
                                     RaceDetObject obj, int num,
                                     String filename, int line_start,
                                     int line_end,
                                     int pos_start, int pos_end) {
    }

    /**
     * Array-element form of markWrite with the same four checks in the same order; getShadow may
     * first reset the slot history when size differs from the shadow's length.
     */
    public static void markWriteArray(TaskObject TLS_task_object,
                                      Object obj, int size, int num,
                                      String filename, int line_start,
                                      int line_end,
                                      int pos_start, int pos_end) {
        ShadowObject so = getShadow(obj, size);
        TaskObject r = so.reader[num].task;
        TaskObject w = so.writer[num].task;
        TaskObject ar = so.atomicReader[num].task;
        TaskObject aw = so.atomicWriter[num].task;

        if(w != null && ds.isInPbag(w)) {
            throw new RaceDetException(so.writer[num].fileName,
                                       so.writer[num].startLine,
                                       so.writer[num].endLine,
                                       so.writer[num].startPos,
                                       so.writer[num].endPos,
                                       filename, line_start, line_end,
                                       pos_start, pos_end);
        }
        if(r != null && ds.isInPbag(r)) {
            throw new RaceDetException(so.reader[num].fileName,
                                       so.reader[num].startLine,
                                       so.reader[num].endLine,
                                       so.reader[num].startPos,
                                       so.reader[num].endPos,
                                       filename, line_start, line_end,
                                       pos_start, pos_end);
        }
        if(aw != null && ds.isInPbag(aw)) {
            throw new RaceDetException(so.atomicWriter[num].fileName,
                                       so.atomicWriter[num].startLine,
                                       so.atomicWriter[num].endLine,
                                       so.atomicWriter[num].startPos,
                                       so.atomicWriter[num].endPos,
                                       filename, line_start, line_end,
                                       pos_start, pos_end);
        }
        if(ar != null && ds.isInPbag(ar)) {
            throw new RaceDetException(so.atomicReader[num].fileName,
                                       so.atomicReader[num].startLine,
                                       so.atomicReader[num].endLine,
                                       so.atomicReader[num].startPos,
                                       so.atomicReader[num].endPos,
                                       filename, line_start, line_end,
                                       pos_start, pos_end);
        }
        // As in markWrite, this runs only after all four checks pass.
        so.writer[num].update(TLS_task_object, filename, line_start,
                               line_end, pos_start, pos_end);
    }

    /**
     * Records an atomic read: only a parallel plain writer conflicts, so plain readers and atomic
     * writers are not examined.
     */
    public static void markAtomicRead(TaskObject TLS_task_object,
                          RaceDetObject obj, int size, int num,
                          String filename, int line_start,
                          int line_end,
                          int pos_start, int pos_end) {
        TaskObject w = obj.writer[num].task;
        TaskObject ar = obj.atomicReader[num].task;
        if(w != null && ds.isInPbag(w)) {
            throw new RaceDetException(obj.writer[num].fileName,
                                       obj.writer[num].startLine,
                                       obj.writer[num].endLine,
                                       obj.writer[num].startPos,
                                       obj.writer[num].endPos,
                                       filename, line_start, line_end,
                                       pos_start, pos_end);
        }
        // The same rule as for plain readers applies: an atomic reader in a P-bag stays recorded
        // so a later markWrite can report it.
        if(ar == null || ds.isInSbag(ar)) {
            obj.atomicReader[num].update(TLS_task_object, filename, line_start,
                                         line_end, pos_start, pos_end);
        }
    }

    public static void markAtomicReadView(TaskObject TLS_task_object,
                          RaceDetObject obj, int num,
                          String filename, int line_start,
                          int line_end,
                          int pos_start, int pos_end) {
    }

    /**
     * Array-element form of markAtomicRead, with the shadow resolved through getShadow(obj, size).
     */
    public static void markAtomicReadArray(TaskObject TLS_task_object,
                          Object obj, int size, int num,
                          String filename, int line_start,
                          int line_end,
                          int pos_start, int pos_end) {
        ShadowObject so = getShadow(obj, size);
        TaskObject w = so.writer[num].task;
        TaskObject ar = so.atomicReader[num].task;
        if(w != null && ds.isInPbag(w)) {
            throw new RaceDetException(so.writer[num].fileName,
                                       so.writer[num].startLine,
                                       so.writer[num].endLine,
                                       so.writer[num].startPos,
                                       so.writer[num].endPos,
                                       filename, line_start, line_end,
                                       pos_start, pos_end);
        }
        if(ar == null || ds.isInSbag(ar)) {
            so.atomicReader[num].update(TLS_task_object, filename, line_start,
                                         line_end, pos_start, pos_end);
        }
    }

    /**
     * Records an atomic write: checks the plain writer and then the plain reader, while earlier
     * atomic readers and writers do not conflict with it.
     */
    public static void markAtomicWrite(TaskObject TLS_task_object,
                                 RaceDetObject obj, int size, int num,
                                 String filename, int line_start,
                                 int line_end,
                                 int pos_start, int pos_end) {
        TaskObject w = obj.writer[num].task;
        TaskObject r = obj.reader[num].task;
        TaskObject aw = obj.atomicWriter[num].task;

        if(w != null && ds.isInPbag(w)) {
            throw new RaceDetException(obj.writer[num].fileName,
                                       obj.writer[num].startLine,
                                       obj.writer[num].endLine,
                                       obj.writer[num].startPos,
                                       obj.writer[num].endPos,
                                       filename, line_start, line_end,
                                       pos_start, pos_end);
        }
        if(r != null && ds.isInPbag(r)) {
            throw new RaceDetException(obj.reader[num].fileName,
                                       obj.reader[num].startLine,
                                       obj.reader[num].endLine,
                                       obj.reader[num].startPos,
                                       obj.reader[num].endPos,
                                       filename, line_start, line_end,
                                       pos_start, pos_end);
        }
        // An atomic writer still in a P-bag is kept, so later plain reads and writes still detect
        // the parallel atomic write.
        if(aw == null || ds.isInSbag(aw)) {
            obj.atomicWriter[num].update(TLS_task_object, filename, line_start,
                                         line_end, pos_start, pos_end);
        }
    }

    public static void markAtomicWriteView(TaskObject TLS_task_object,
                                 RaceDetObject obj, int num,
                                 String filename, int line_start,
                                 int line_end,
                                 int pos_start, int pos_end) {
    }

    /**
     * Array-element form of markAtomicWrite, with the same two checks after getShadow(obj, size).
     */
    public static void markAtomicWriteArray(TaskObject TLS_task_object,
                                 Object obj, int size, int num,
                                 String filename, int line_start,
                                 int line_end,
                                 int pos_start, int pos_end) {
        ShadowObject so = getShadow(obj, size);
        TaskObject w = so.writer[num].task;
        TaskObject r = so.reader[num].task;
        TaskObject aw = so.atomicWriter[num].task;

        if(w != null && ds.isInPbag(w)) {
            throw new RaceDetException(so.writer[num].fileName,
                                       so.writer[num].startLine,
                                       so.writer[num].endLine,
                                       so.writer[num].startPos,
                                       so.writer[num].endPos,
                                       filename, line_start, line_end,
                                       pos_start, pos_end);
        }
        if(r != null && ds.isInPbag(r)) {
            throw new RaceDetException(so.reader[num].fileName,
                                       so.reader[num].startLine,
                                       so.reader[num].endLine,
                                       so.reader[num].startPos,
                                       so.reader[num].endPos,
                                       filename, line_start, line_end,
                                       pos_start, pos_end);
        }
        if(aw == null || ds.isInSbag(aw)) {
            so.atomicWriter[num].update(TLS_task_object, filename, line_start,
                                         line_end, pos_start, pos_end);
        }
    }

    public static void printTag(int start_line, int end_line,
                                int start_pos, int end_pos,
                                String filename) {
        System.out.println("   Tag : "
                + start_line + " - " + end_line + " , "
                + start_pos + " - " + end_pos + " : "
                + filename);
    }
}
