/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.api;

/** The mapper as a class mapping sees it while it is set up. */
public interface PMappingCallback extends PMapper {
}
