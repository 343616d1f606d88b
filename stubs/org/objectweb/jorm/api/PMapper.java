/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.api;

import org.objectweb.jorm.metainfo.api.Manager;
import org.objectweb.jorm.type.api.PTypeSpace;
import org.objectweb.medor.eval.prefetch.api.PrefetchCache;

/** A data store with the class mappings it serves. */
public interface PMapper {

    String getMapperName();

    PTypeSpace getPTypeSpace();

    PMappingStructuresManager getPMappingStructuresManager();

    Manager getMetaInfoManager();

    PrefetchCache getPrefetchCache();

    PClassMapping lookup(String jormClassName);
}
