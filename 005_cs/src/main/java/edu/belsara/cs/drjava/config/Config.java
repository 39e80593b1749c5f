/*
 * Holds settings per Option object; an option never set reads as its default.
 */
package edu.belsara.cs.drjava.config;

import java.util.HashMap;
import java.util.Map;

/**
 * The settings of this session.
 */
public class Config {
    private final Map<Option<?>, Object> values = new HashMap<Option<?>, Object>();

    @SuppressWarnings("unchecked")
    public <T> T getSetting(Option<T> option) {
        // containsKey is used so that a null that was set stays null rather than turning into the
        // default.
        return values.containsKey(option) ? (T) values.get(option) : option.defaultValue;
    }

    public <T> void setSetting(Option<T> option, T value) {
        values.put(option, value);
    }
}
