/* Stand-in for JORM (ObjectWeb) meta-information, written from this project's callers. */
package org.objectweb.jorm.metainfo.api;

import java.util.HashMap;
import java.util.Map;

/** The mappings of a class in one project, by mapper name. */
public class ClassProject implements MetaObject {

    private final Map<String, MetaObject> mappings = new HashMap<>();

    public synchronized void addMapping(String mapperName, MetaObject mapping) {
        mappings.put(mapperName, mapping);
    }

    public synchronized MetaObject getMapping(String mapperName) {
        return mappings.get(mapperName);
    }
}
