/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.naming.api;

import org.objectweb.jorm.api.PBindingCtrl;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.type.api.PType;

/** Gives bindings their names and binding states. */
public interface PBinder extends PNameCoder, PNameManager {

    PName export(Object connection, PBindingCtrl binding) throws PException;

    PName export(Object connection, PBindingCtrl binding, Object hints) throws PException;

    void bind(PName pname, PBindingCtrl binding) throws PException;

    void unbind(PBindingCtrl binding) throws PException;

    void unexport(Object connection, PName pname, PBindingCtrl binding) throws PException;

    PClassMapping getBinderClassMapping();

    PType getPType();

    void setPType(PType ptype);
}
