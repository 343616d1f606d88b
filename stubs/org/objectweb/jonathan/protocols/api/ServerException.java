/* Stand-in for Jonathan (ObjectWeb), written from this project's callers. */
package org.objectweb.jonathan.protocols.api;

import org.objectweb.jonathan.apis.kernel.JonathanException;
import org.objectweb.jonathan.presentation.api.UnMarshaller;

/** The reply to a request is an exception: the unmarshaller holds it. */
public class ServerException extends JonathanException {

    public final UnMarshaller unmarshaller;

    public ServerException(UnMarshaller unmarshaller) {
        super("Exception reply");
        this.unmarshaller = unmarshaller;
    }
}
