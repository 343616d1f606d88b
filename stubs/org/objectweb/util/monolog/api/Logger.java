/* Stand-in for Monolog (ObjectWeb), written from this project's callers. */
package org.objectweb.util.monolog.api;

import java.util.logging.Level;

/** A logger writing through java.util.logging. */
public class Logger {

    private final java.util.logging.Logger jul;

    public Logger(String name) {
        jul = java.util.logging.Logger.getLogger(name);
    }

    public boolean isLoggable(int level) {
        return jul.isLoggable(Level.parse(Integer.toString(level)));
    }

    public void log(int level, Object message) {
        log(level, message, null);
    }

    public void log(int level, Object message, Throwable t) {
        jul.log(Level.parse(Integer.toString(level)), String.valueOf(message), t);
    }
}
