/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.naming.api;

/** What manages a set of PNames. */
public interface PNameManager {
}
