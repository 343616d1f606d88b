/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.api;

import org.objectweb.jorm.metainfo.api.MetaObject;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PNameCoder;

/** What the mapper calls to set a class mapping up. */
public interface PClassMappingCtrl {

    void setPBinder(PBinder binder) throws PException;

    void setClassPNameCoder(PNameCoder classPNC) throws PException;

    void init(PMappingCallback mapper, MetaObject moc) throws PException;
}
