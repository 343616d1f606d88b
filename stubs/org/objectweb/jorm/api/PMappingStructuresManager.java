/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.api;

/** Keeps the data structures (tables) that the class mappings declare. */
public interface PMappingStructuresManager {

    void declareClass(String className);

    void classDefined(String className) throws PException;
}
