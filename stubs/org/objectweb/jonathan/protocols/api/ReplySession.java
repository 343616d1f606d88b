/* Stand-in for Jonathan (ObjectWeb), written from this project's callers. */
package org.objectweb.jonathan.protocols.api;

import org.objectweb.jonathan.apis.kernel.JonathanException;
import org.objectweb.jonathan.presentation.api.Marshaller;

/** Where a skeleton sends the reply to a request. */
public interface ReplySession {

    Marshaller prepareReply() throws JonathanException;

    Marshaller prepareExceptionReply() throws JonathanException;

    void send(Marshaller m) throws JonathanException;

    void close();
}
