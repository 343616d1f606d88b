/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.naming.api;

/** Encodes and decodes the reference fields of a persistent object. */
public interface FieldCoder {
}
