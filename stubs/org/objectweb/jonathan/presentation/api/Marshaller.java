/* Stand-in for Jonathan (ObjectWeb), written from this project's callers. */
package org.objectweb.jonathan.presentation.api;

import org.objectweb.jonathan.apis.kernel.JonathanException;

public interface Marshaller {

    void writeInt(int i) throws JonathanException;

    void writeBoolean(boolean b) throws JonathanException;

    void writeValue(Object o) throws JonathanException;
}
