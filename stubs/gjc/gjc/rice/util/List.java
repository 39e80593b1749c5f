/*
 * Stand-in for the GJ compiler's list class (the compiler is outside code that no registry
 * serves): an immutable list of the members DrJava calls; the empty list has no tail.
 */
package gjc.rice.util;

public class List {
    public final Object head;
    public final List tail;

    /** The empty list. */
    public List() {
        this(null, null);
    }

    private List(Object head, List tail) {
        this.head = head;
        this.tail = tail;
    }

    public List prepend(Object x) {
        return new List(x, this);
    }
}
