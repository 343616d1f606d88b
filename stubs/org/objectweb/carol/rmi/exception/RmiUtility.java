/* Stand-in for Carol (ObjectWeb), written from this project's callers. */
package org.objectweb.carol.rmi.exception;

import java.rmi.RemoteException;

/**
 * Carol rewrites a RemoteException for the protocol in use. JRMP, the
 * GlassFish ORB and the Jeremie stand-in all carry a RemoteException as it
 * is, so there is nothing to rewrite: the caller throws it on.
 */
public final class RmiUtility {

    private RmiUtility() {
    }

    public static void rethrowRmiException(RemoteException e) {
    }
}
