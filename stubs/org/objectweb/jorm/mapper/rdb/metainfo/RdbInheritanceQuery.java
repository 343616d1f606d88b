/* Stand-in for JORM (ObjectWeb) meta-information, written from this project's callers. */
package org.objectweb.jorm.mapper.rdb.metainfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.objectweb.jorm.api.PMapper;
import org.objectweb.jorm.mapper.rdb.lib.PMapperRdb;
import org.objectweb.jorm.mapper.rdb.lib.RdbPrefetchablePCM;

/**
 * The extent query over a class and its subclasses: the fields, then a
 * column naming the class of each row. The classes mapped here have no
 * subclass, so the class's own tables are the whole extent.
 */
public class RdbInheritanceQuery {

    private final RdbPrefetchablePCM pcm;

    public RdbInheritanceQuery(RdbPrefetchablePCM pcm) {
        this.pcm = pcm;
    }

    public List getExtentFieldsNames(boolean prefetch, boolean deep) {
        return prefetch ? Arrays.asList(pcm.getPrefetchSelectCols())
            : Collections.singletonList(pcm.getCNId2Column().getProperty(""));
    }

    public String getExtentQuery(PMapper mapper, boolean prefetch, boolean deep,
                                 String pkColumn, RdbPrefetchablePCM pcm) {
        String fields = prefetch ? String.join(", ", pcm.getPrefetchSelectCols()) : pkColumn;
        return ((PMapperRdb) mapper).getRdbAdapter().getQuery(
            fields + ", '" + pcm.getClassName() + "'",
            pcm.getPrefetchTables(), pcm.getPrefetchWhereClause(), false, false);
    }
}
