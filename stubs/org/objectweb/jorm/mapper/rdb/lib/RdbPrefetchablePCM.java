/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.mapper.rdb.lib;

import java.util.List;
import java.util.Properties;

/** A class mapping whose rows can be read ahead by one query. */
public interface RdbPrefetchablePCM {

    String getClassName();

    String[] getPrefetchSelectCols();

    String getPrefetchWhereClause();

    Properties getCNId2Column();

    List getPrefetchTables();
}
