/*
 * Holds the three persistent fields of the cluster schema entity in private fields and exposes
 * them through the accessor's paGet and paSet methods, so a JORM mapping can copy state into or
 * out of the bean.
 */
package jorm;

import org.objectweb.jorm.naming.api.FieldCoder;
import org.objectweb.sampleCluster2.ejb.MyEntitySLR;

public abstract class ClusterSchemaState extends MyEntitySLR
  implements ClusterSchemaAccessor, FieldCoder {
  private Integer JPK_;
  private String jOnASName_;
  private String number_;

  public void paSetJONASAUTOPKFIELD(Integer JPK_) {
    this.JPK_ = JPK_;
  };

  public Integer paGetJONASAUTOPKFIELD() {
    return JPK_;
  };

  public void paSetJOnASName(String jOnASName_) {
    this.jOnASName_ = jOnASName_;
  };

  public String paGetJOnASName() {
    return jOnASName_;
  };

  public void paSetNumber(String number_) {
    this.number_ = number_;
  };

  public String paGetNumber() {
    return number_;
  };

}
