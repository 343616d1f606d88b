/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.naming.api;

/** The identifier of a persistent object. */
public interface PName {

    boolean isNull();

    Integer encodeOint() throws PExceptionNaming;

    PNameManager getPNameManager();
}
