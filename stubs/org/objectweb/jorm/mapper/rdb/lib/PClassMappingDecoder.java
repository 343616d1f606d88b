/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.mapper.rdb.lib;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

/** Decodes the PName held in a result set column. */
public interface PClassMappingDecoder {

    PName decode(ResultSet rs, int index, Object context) throws IOException, SQLException, PException;
}
