/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.api;

public class PExceptionExistingDSI extends PException {

    public PExceptionExistingDSI(String message) {
        super(message);
    }
}
