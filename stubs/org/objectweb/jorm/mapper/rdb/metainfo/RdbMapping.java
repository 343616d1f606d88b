/* Stand-in for JORM (ObjectWeb) meta-information, written from this project's callers. */
package org.objectweb.jorm.mapper.rdb.metainfo;

import org.objectweb.jorm.metainfo.api.MetaObject;

/** The relational mapping of a class. */
public class RdbMapping implements MetaObject {

    private final RdbClassMapping classMapping;

    public RdbMapping(RdbClassMapping classMapping) {
        this.classMapping = classMapping;
    }

    public RdbClassMapping getClassMapping() {
        return classMapping;
    }
}
