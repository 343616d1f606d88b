/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.naming.api;

public class PExceptionExistingName extends PExceptionNaming {

    public PExceptionExistingName(String message) {
        super(message);
    }
}
