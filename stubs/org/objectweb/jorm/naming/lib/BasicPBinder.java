/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.naming.lib;

import java.util.Objects;

import org.objectweb.jorm.api.PBindingCtrl;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PExceptionNaming;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.api.PNameGetter;
import org.objectweb.jorm.naming.api.PNameManager;
import org.objectweb.jorm.type.api.PType;

/** A binder over Integer keys for one class mapping. */
public class BasicPBinder implements PBinder {

    private final PClassMapping pcm;

    private PType ptype;

    public BasicPBinder(PClassMapping pcm) {
        this.pcm = pcm;
    }

    public PName export(Object connection, PBindingCtrl binding) throws PException {
        throw new PExceptionNaming("A key is needed to export into " + pcm.getClassName());
    }

    public PName export(Object connection, PBindingCtrl binding, Object hints) throws PException {
        if (!(hints instanceof Integer))
            throw new PExceptionNaming("Not a key of " + pcm.getClassName() + ": " + hints);
        PName pn = decodeOint((Integer) hints);
        binding.setPName(pn);
        binding.setStatus((byte) 3);
        return pn;
    }

    public void bind(PName pname, PBindingCtrl binding) {
        binding.setPName(pname);
        binding.setStatus((byte) 1);
    }

    public void unbind(PBindingCtrl binding) {
        binding.setPName(null);
        binding.setStatus((byte) 4);
    }

    public void unexport(Object connection, PName pname, PBindingCtrl binding) {
        binding.setPName(pname);
        binding.setStatus((byte) 2);
    }

    public PClassMapping getBinderClassMapping() {
        return pcm;
    }

    public PType getPType() {
        return ptype;
    }

    public void setPType(PType ptype) {
        this.ptype = ptype;
    }

    public PName getNull() {
        return new Name(null);
    }

    public Object encodeAbstract(Object pn) throws PExceptionNaming {
        if (!(pn instanceof Name))
            throw new PExceptionNaming("Not a name of " + pcm.getClassName() + ": " + pn);
        return pn;
    }

    public PName decodeAbstract(Object en, Object context) throws PExceptionNaming {
        return en instanceof Name ? (PName) en : decodeOint((Integer) en);
    }

    public PName decodeOint(Integer en) {
        return new Name(en);
    }

    public Integer encodeOint(PName pn) throws PExceptionNaming {
        return pn.encodeOint();
    }

    /** A name made by this binder. */
    private class Name implements PName, PNameGetter {

        private final Integer key;

        Name(Integer key) {
            this.key = key;
        }

        public boolean isNull() {
            return key == null;
        }

        public Integer encodeOint() throws PExceptionNaming {
            if (key == null)
                throw new PExceptionNaming("The null name has no key");
            return key;
        }

        public PNameManager getPNameManager() {
            return BasicPBinder.this;
        }

        public boolean equals(Object o) {
            return o instanceof Name && ((Name) o).getPNameManager() == getPNameManager()
                && Objects.equals(((Name) o).key, key);
        }

        public int hashCode() {
            return Objects.hashCode(key);
        }

        public String toString() {
            return pcm.getClassName() + "#" + key;
        }
    }
}
