/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.api;

public class PException extends Exception {

    public PException(String message) {
        super(message);
    }

    public PException(Exception nested) {
        super(nested);
    }

    public PException(Exception nested, String message) {
        super(message, nested);
    }

    public Exception getNestedException() {
        return getCause() instanceof Exception ? (Exception) getCause() : null;
    }
}
