/* Stand-in for Jonathan (ObjectWeb), written from this project's callers. */
package org.objectweb.jonathan.presentation.api;

import org.objectweb.jonathan.apis.kernel.JonathanException;

public interface UnMarshaller {

    int readInt() throws JonathanException;

    boolean readBoolean() throws JonathanException;

    Object readValue() throws JonathanException;

    void close();
}
