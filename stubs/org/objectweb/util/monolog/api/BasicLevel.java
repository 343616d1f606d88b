/* Stand-in for Monolog (ObjectWeb), written from this project's callers. */
package org.objectweb.util.monolog.api;

/** Logging levels, mapped on java.util.logging levels. */
public final class BasicLevel {

    public static final int DEBUG = java.util.logging.Level.FINE.intValue();

    public static final int ERROR = java.util.logging.Level.SEVERE.intValue();

    private BasicLevel() {
    }
}
