/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.mapper.rdb.adapter.api;

/** A table of a FROM clause. */
public class JoinedTable {

    private final String name;

    public JoinedTable(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
