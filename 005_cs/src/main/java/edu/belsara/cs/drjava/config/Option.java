package edu.belsara.cs.drjava.config;

/**
 * A setting of type T, with the value it has until one is set.
 */
public class Option<T> {
    public final T defaultValue;

    public Option(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
