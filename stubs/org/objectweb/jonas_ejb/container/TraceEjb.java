/* Stand-in for the JOnAS EJB container (ObjectWeb), written from this project's callers. */
package org.objectweb.jonas_ejb.container;

import org.objectweb.util.monolog.api.Logger;

public final class TraceEjb {

    public static final Logger logger = new Logger("org.objectweb.jonas_ejb");

    private TraceEjb() {
    }
}
