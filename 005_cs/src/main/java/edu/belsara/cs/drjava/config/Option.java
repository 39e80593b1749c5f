package edu.belsara.cs.drjava.config;

/**
 * A setting of type T, with the value it has until one is set.
 */
public class Option<T> {
    public final String name;
    public final T defaultValue;

    public Option(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
