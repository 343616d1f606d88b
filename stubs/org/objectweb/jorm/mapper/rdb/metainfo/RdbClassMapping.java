/* Stand-in for JORM (ObjectWeb) meta-information, written from this project's callers. */
package org.objectweb.jorm.mapper.rdb.metainfo;

import org.objectweb.jorm.metainfo.api.MetaObject;

/** How a class and its subclasses are laid in tables. */
public class RdbClassMapping implements MetaObject {

    private final RdbInheritanceQuery inheritanceQuery;

    public RdbClassMapping(RdbInheritanceQuery inheritanceQuery) {
        this.inheritanceQuery = inheritanceQuery;
    }

    public RdbInheritanceQuery getRdbInheritanceQuery() {
        return inheritanceQuery;
    }
}
