/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.mapper.rdb.lib;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.api.PMapper;
import org.objectweb.jorm.api.PMappingStructuresManager;

/** Creates the tables that a class declares, once the class is defined. */
public class RdbPMappingStructuresManager implements PMappingStructuresManager {

    private final PMapper mapper;

    private final DataSource dataSource;

    /** class name -> table name -> column definitions and primary key columns */
    private final Map<String, Map<String, List<String>[]>> tables = new HashMap<>();

    public RdbPMappingStructuresManager(PMapper mapper, DataSource dataSource) {
        this.mapper = mapper;
        this.dataSource = dataSource;
    }

    public PMapper getPMapper() {
        return mapper;
    }

    public void declareClass(String className) {
        tables.put(className, new LinkedHashMap<>());
    }

    public void addTableColumn(String className, String tableName, String columnName,
                               String sqlType, boolean notNull, boolean inPk, boolean colocated) {
        List<String>[] table = tables.get(className).computeIfAbsent(tableName,
            t -> new List[] {new ArrayList<String>(), new ArrayList<String>()});
        table[0].add(columnName + " " + sqlType + (notNull ? " NOT NULL" : ""));
        if (inPk)
            table[1].add(columnName);
    }

    public void classDefined(String className) throws PException {
        try (Connection c = dataSource.getConnection(); Statement st = c.createStatement()) {
            for (Map.Entry<String, List<String>[]> t : tables.get(className).entrySet()) {
                List<String> cols = new ArrayList<>(t.getValue()[0]);
                if (!t.getValue()[1].isEmpty())
                    cols.add("PRIMARY KEY (" + String.join(", ", t.getValue()[1]) + ")");
                st.executeUpdate("CREATE TABLE IF NOT EXISTS " + t.getKey()
                                 + " (" + String.join(", ", cols) + ")");
            }
        } catch (SQLException e) {
            throw new PExceptionIO(e, "Cannot create the tables of " + className);
        }
    }
}
