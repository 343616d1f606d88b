/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.naming.api;

/** Turns keys into PNames and back. */
public interface PNameCoder {

    PName getNull();

    Object encodeAbstract(Object pn) throws PExceptionNaming;

    PName decodeAbstract(Object en, Object context) throws PExceptionNaming;

    PName decodeOint(Integer en) throws PExceptionNaming;

    Integer encodeOint(PName pn) throws PExceptionNaming;
}
