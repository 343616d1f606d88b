/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.util.api;

/** Marks what takes a Monolog logger. */
public interface Loggable {
}
