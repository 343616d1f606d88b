/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.api;

/** What reads and writes the persistent fields of one object. */
public interface PAccessor {
}
