/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.api;

public class PExceptionNoDSI extends PException {

    public PExceptionNoDSI(String message) {
        super(message);
    }
}
