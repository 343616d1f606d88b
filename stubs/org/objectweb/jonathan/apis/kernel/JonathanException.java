/* Stand-in for Jonathan (ObjectWeb), written from this project's callers. */
package org.objectweb.jonathan.apis.kernel;

public class JonathanException extends Exception {

    public JonathanException(String message) {
        super(message);
    }

    /** @param represented the exception that this one stands for */
    public JonathanException(Exception represented) {
        super(represented);
    }

    /** @return the exception that this one stands for, if any */
    public Object represents() {
        return getCause();
    }
}
