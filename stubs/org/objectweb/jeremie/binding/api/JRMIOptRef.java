/* Stand-in for Jeremie (ObjectWeb), written from this project's callers. */
package org.objectweb.jeremie.binding.api;

import java.rmi.server.RemoteRef;

import org.objectweb.jonathan.apis.kernel.JonathanException;
import org.objectweb.jonathan.presentation.api.Marshaller;
import org.objectweb.jonathan.protocols.api.ReplyInterface;

/** The reference a Jeremie stub calls through. */
public interface JRMIOptRef extends RemoteRef {

    /** @return a marshaller for the arguments of a new request */
    Marshaller request() throws JonathanException;

    /** @return where the reply to the request will come */
    ReplyInterface prepareInvocation(Marshaller m) throws JonathanException;

    /** Sends the request to the target's skeleton. */
    void invoke(Marshaller m) throws JonathanException;
}
