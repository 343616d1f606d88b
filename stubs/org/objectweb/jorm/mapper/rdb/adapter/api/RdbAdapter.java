/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.mapper.rdb.adapter.api;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;
import java.util.stream.Collectors;

import org.objectweb.jorm.type.api.PTypeSpace;

/** SQL types, values and queries of JORM fields, for HSQLDB. */
public class RdbAdapter {

    public String getSqlType(int typeCode, boolean inPk, int size, int scale)
        throws RdbAdapterException {
        switch (getSqlTypeCode(typeCode, null)) {
        case Types.INTEGER:
            return "INTEGER";
        case Types.VARCHAR:
            return "VARCHAR(" + (size > 0 ? size : 255) + ")";
        default:
            throw new RdbAdapterException("No SQL type for the JORM type " + typeCode);
        }
    }

    /**
     * This stub maps only the object integer and string JORM types to SQL, giving Types.OTHER for
     * every other type, and getSqlType then throws for them; JORM's own adapters map its other
     * field types too.
     */
    public int getSqlTypeCode(int typeCode, Object hints) {
        if (typeCode == PTypeSpace.OBJINT.getTypeCode())
            return Types.INTEGER;
        if (typeCode == PTypeSpace.STRING.getTypeCode())
            return Types.VARCHAR;
        return Types.OTHER;
    }

    public void setNull(PreparedStatement ps, int index, int sqlType) throws SQLException {
        ps.setNull(index, sqlType);
    }

    public void setOint(PreparedStatement ps, int index, Integer value) throws SQLException {
        ps.setInt(index, value);
    }

    public void setString(PreparedStatement ps, int index, String value) throws SQLException {
        ps.setString(index, value);
    }

    public Integer getOint(ResultSet rs, int index, Object hints) throws SQLException {
        int i = rs.getInt(index);
        return rs.wasNull() ? null : i;
    }

    public String getString(ResultSet rs, int index, Object hints) throws SQLException {
        return rs.getString(index);
    }

    public String getColumnAliasExpr(String alias) {
        return " AS " + alias;
    }

    public String getQuery(String selectList, List tables, String where,
                           boolean distinct, boolean forUpdate) {
        return "SELECT " + (distinct ? "DISTINCT " : "") + selectList
            + " FROM " + ((List<JoinedTable>) tables).stream()
                .map(JoinedTable::getName).collect(Collectors.joining(", "))
            + (where == null ? "" : " WHERE " + where)
            + (forUpdate ? " FOR UPDATE" : "");
    }
}
