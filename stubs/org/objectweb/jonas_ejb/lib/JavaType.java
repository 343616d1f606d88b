/* Stand-in for the JOnAS EJB container (ObjectWeb), written from this project's callers. */
package org.objectweb.jonas_ejb.lib;

public final class JavaType {

    private JavaType() {
    }

    /** @return the value as an object; an object field is already one */
    public static Object toObject(Object value) {
        return value;
    }
}
