package edu.belsara.cs.drjava;

import edu.belsara.cs.drjava.config.Config;

/**
 * The IDE's shared state: its settings.
 */
public class DrJava {
    private static final Config config = new Config();

    public static Config getConfig() {
        return config;
    }
}
