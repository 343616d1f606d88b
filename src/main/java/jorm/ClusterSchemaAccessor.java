/*
 * Declares a getter and a setter for each persistent field of ClusterSchema: an Integer key and
 * two String fields, on top of PAccessor.
 */
package jorm;

import org.objectweb.jorm.api.PAccessor;

/**
 * Accessor of the persistent fields of jorm.ClusterSchema.
 */
public interface ClusterSchemaAccessor extends PAccessor {

  void paSetJONASAUTOPKFIELD(Integer JPK_);

  Integer paGetJONASAUTOPKFIELD();

  void paSetJOnASName(String jOnASName_);

  String paGetJOnASName();

  void paSetNumber(String number_);

  String paGetNumber();

}
