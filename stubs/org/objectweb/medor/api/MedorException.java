/* Stand-in for MEDOR (ObjectWeb), written from this project's callers. */
package org.objectweb.medor.api;

public class MedorException extends Exception {

    public MedorException(String message) {
        super(message);
    }

    public Exception getNestedException() {
        return getCause() instanceof Exception ? (Exception) getCause() : null;
    }
}
