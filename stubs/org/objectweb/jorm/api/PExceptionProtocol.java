/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.api;

public class PExceptionProtocol extends PException {

    public PExceptionProtocol(String message) {
        super(message);
    }

    public PExceptionProtocol(Exception nested, String message) {
        super(nested, message);
    }
}
