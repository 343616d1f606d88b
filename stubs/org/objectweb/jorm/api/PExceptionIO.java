/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.api;

public class PExceptionIO extends PException {

    public PExceptionIO(String message) {
        super(message);
    }

    public PExceptionIO(Exception nested, String message) {
        super(nested, message);
    }
}
