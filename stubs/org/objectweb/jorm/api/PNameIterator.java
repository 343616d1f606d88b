/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.api;

import java.util.Iterator;

/** Iterates over the PNames of an extent. */
public interface PNameIterator extends Iterator {
}
