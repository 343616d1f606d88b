package jorm;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.lib.PSerializableImpl;

/**
 * In-memory copy of a jorm.ClusterSchema state. read and write copy all three fields between it
 * and an accessor.
 */
public class ClusterSchemaSerializable extends PSerializableImpl
  implements ClusterSchemaAccessor {

  protected Integer JONASAUTOPKFIELD;
  protected String jOnASName;
  protected String number;

  public String getClassName() {
    return "jorm.ClusterSchema";
  }

  // PAccessor methods

  public void paSetJONASAUTOPKFIELD(Integer jONASAUTOPKFIELD) {
    this.JONASAUTOPKFIELD = jONASAUTOPKFIELD;
  }

  public Integer paGetJONASAUTOPKFIELD() {
    return this.JONASAUTOPKFIELD;
  }

  public void paSetJOnASName(String jOnASName) {
    this.jOnASName = jOnASName;
  }

  public String paGetJOnASName() {
    return this.jOnASName;
  }

  public void paSetNumber(String number) {
    this.number = number;
  }

  public String paGetNumber() {
    return this.number;
  }

  // Object methods

  public String toString() {
    // Fields are joined without separators: key 7, name "a" and number "12" print as data(7a12,
    // followed by pName.
    return "data(" + JONASAUTOPKFIELD + jOnASName + number
          + ", " + pName + ")";
  }

  // PSerializable methods

  /**
   * Reads the state from this object to the accessor.
   * @param pClassMapping The class mapping.
   * @param pAccessor The destination accessor.
   * @exception PException If an error occurs.
   */
  public void read(PClassMapping pClassMapping,
		   PAccessor pAccessor)
    throws PException {
    // An accessor not implementing ClusterSchemaAccessor fails here with ClassCastException.
    // pClassMapping is not used.
    ClusterSchemaAccessor pa = (ClusterSchemaAccessor) pAccessor;
    pa.paSetJONASAUTOPKFIELD(
		paGetJONASAUTOPKFIELD());
    pa.paSetJOnASName(
		paGetJOnASName());
    pa.paSetNumber(
		paGetNumber());
  }

  /**
   * Writes the state of the accessor into this object.
   * @param pClassMapping The class mapping.
   * @param pAccessor The source accessor.
   * @exception PException If an error occurs.
   */
  public void write(PClassMapping pClassMapping,
		    PAccessor pAccessor)
    throws PException {
    // Copies in the opposite direction of read: the accessor's values overwrite the fields of this
    // object.
    ClusterSchemaAccessor pa = (ClusterSchemaAccessor) pAccessor;
    paSetJONASAUTOPKFIELD(
		pa.paGetJONASAUTOPKFIELD());
    paSetJOnASName(
		pa.paGetJOnASName());
    paSetNumber(
		pa.paGetNumber());
  }
}
