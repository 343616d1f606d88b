/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.naming.api;

/** The encoded form of a PName, as field coders hand it around. */
public interface PNameGetter {
}
