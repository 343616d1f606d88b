/* Stand-in for Monolog (ObjectWeb), written from this project's callers: only handed around. */
package org.objectweb.util.monolog.api;

public interface LoggerFactory {
}
