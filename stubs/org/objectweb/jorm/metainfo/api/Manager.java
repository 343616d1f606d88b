/* Stand-in for JORM (ObjectWeb) meta-information, written from this project's callers. */
package org.objectweb.jorm.metainfo.api;

import java.util.HashMap;
import java.util.Map;

/** The meta-information of the mapped classes, by class name. */
public class Manager {

    private final Map<String, Class> classes = new HashMap<>();

    public synchronized Class createClass(String name) {
        return classes.computeIfAbsent(name, n -> new Class());
    }

    public synchronized Class getClass(String name) {
        return classes.get(name);
    }
}
