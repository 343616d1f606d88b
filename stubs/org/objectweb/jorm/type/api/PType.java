/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.type.api;

/** A type of the JORM type space. */
public class PType {

    private final int typeCode;

    private final String jormName;

    private final PType[] subTypes;

    public PType(int typeCode, String jormName, PType[] subTypes) {
        this.typeCode = typeCode;
        this.jormName = jormName;
        this.subTypes = subTypes;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public String getJormName() {
        return jormName;
    }

    public PType[] getSubTypes() {
        return subTypes.clone();
    }
}
