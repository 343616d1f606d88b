/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.naming.api;

import org.objectweb.jorm.api.PException;

public class PExceptionNaming extends PException {

    public PExceptionNaming(String message) {
        super(message);
    }
}
