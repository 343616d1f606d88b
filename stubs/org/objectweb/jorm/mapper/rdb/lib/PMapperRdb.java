/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.mapper.rdb.lib;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PMappingCallback;
import org.objectweb.jorm.api.PMappingStructuresManager;
import org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapter;
import org.objectweb.jorm.metainfo.api.Manager;
import org.objectweb.jorm.type.api.PType;
import org.objectweb.jorm.type.api.PTypeSpace;
import org.objectweb.medor.eval.prefetch.api.PrefetchCache;

/** A mapper on a relational database reached through a DataSource. */
public class PMapperRdb implements PMappingCallback, PTypeSpace {

    private final String mapperName;

    private final RdbAdapter adapter = new RdbAdapter();

    private final RdbPMappingStructuresManager psm;

    private final Manager metaInfoManager = new Manager();

    private final PrefetchCache prefetchCache = new PrefetchCache();

    private final Map<String, PClassMapping> mappings = new HashMap<>();

    public PMapperRdb(String mapperName, DataSource dataSource) {
        this.mapperName = mapperName;
        psm = new RdbPMappingStructuresManager(this, dataSource);
    }

    public RdbAdapter getRdbAdapter() {
        return adapter;
    }

    public String getMapperName() {
        return mapperName;
    }

    public PTypeSpace getPTypeSpace() {
        return this;
    }

    public PType createPType(String className, String[][] superClassNames) {
        return new PType(CLASS_TYPE_CODE, className, new PType[0]);
    }

    public PMappingStructuresManager getPMappingStructuresManager() {
        return psm;
    }

    public Manager getMetaInfoManager() {
        return metaInfoManager;
    }

    public PrefetchCache getPrefetchCache() {
        return prefetchCache;
    }

    public synchronized void map(PClassMapping pcm) {
        mappings.put(pcm.getClassName(), pcm);
    }

    public synchronized PClassMapping lookup(String jormClassName) {
        return mappings.get(jormClassName);
    }
}
