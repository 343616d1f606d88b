/* Stand-in for Jonathan (ObjectWeb), written from this project's callers. */
package org.objectweb.jonathan.protocols.api;

import org.objectweb.jonathan.apis.kernel.JonathanException;
import org.objectweb.jonathan.presentation.api.UnMarshaller;

/** Where the caller waits for the reply to its request. */
public interface ReplyInterface {

    /** @throws ServerException if the reply is an exception reply */
    UnMarshaller listen() throws JonathanException;
}
