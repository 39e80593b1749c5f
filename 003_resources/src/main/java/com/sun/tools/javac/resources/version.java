/*
 * Supplies version strings as a ListResourceBundle, looked up by the keys full, jdk and release.
 */
package com.sun.tools.javac.resources;

public final class version extends java.util.ListResourceBundle {
    @Override
    protected final Object[][] getContents() {
        // Each row pairs a lookup key with its string value.
        return new Object[][] {
            { "full", "1.6.0_24-b24" },
            { "jdk", "1.6.0_24" },
            { "release", "1.6.0_24" },
        };
    }
}
