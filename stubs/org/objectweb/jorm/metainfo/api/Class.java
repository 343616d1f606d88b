/* Stand-in for JORM (ObjectWeb) meta-information, written from this project's callers. */
package org.objectweb.jorm.metainfo.api;

import java.util.HashMap;
import java.util.Map;

/** The meta-information of a persistent class, by project. */
public class Class implements MetaObject {

    private final Map<String, ClassProject> projects = new HashMap<>();

    public synchronized ClassProject createClassProject(String projectName) {
        return projects.computeIfAbsent(projectName, p -> new ClassProject());
    }

    public synchronized ClassProject getClassProject(String projectName) {
        return projects.get(projectName);
    }
}
