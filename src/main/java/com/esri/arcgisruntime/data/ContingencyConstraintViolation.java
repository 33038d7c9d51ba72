package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreContingencyConstraintViolation;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Information about the contingency constraint violation.
 */
public class ContingencyConstraintViolation {

  private FieldGroup mFieldGroup;

  private final CoreContingencyConstraintViolation mCoreContingencyConstraintViolation;

  private ContingencyConstraintViolation(CoreContingencyConstraintViolation coreContingencyConstraintViolation) {
    mCoreContingencyConstraintViolation = coreContingencyConstraintViolation;
  }

  /**
   * Gets the field group containing the Contingent Values constraint violation.
   *
   * @return the field group containing the Contingent Values constraint violation
   */
  public FieldGroup getFieldGroup() {
    // Built on the first call and reused afterwards. The check is not synchronized, so racing
    // first calls may each build a wrapper.
    if (mFieldGroup == null) {
      mFieldGroup = FieldGroup.createFromInternal(mCoreContingencyConstraintViolation.getFieldGroup());
    }
    return mFieldGroup;
  }

  /**
   * Gets the type of the Contingent Values constraint violation.
   *
   * @return the type of the Contingent Values constraint violation
   */
  public ContingencyConstraintViolationType getType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreContingencyConstraintViolation.getType());
  }

  public CoreContingencyConstraintViolation getInternal() {
    return mCoreContingencyConstraintViolation;
  }

  public static ContingencyConstraintViolation createFromInternal(CoreContingencyConstraintViolation
      coreContingencyConstraintViolation) {
    // A null core object gives null. There is no cache, so each call makes a distinct wrapper with
    // its own lazily built field group.
    return (coreContingencyConstraintViolation == null) ? null :
        new ContingencyConstraintViolation(coreContingencyConstraintViolation);
  }
}
