package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreEditResult;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Represents the result of adding, updating, or deleting a feature.
 */
public class EditResult {

  private ArcGISRuntimeException mEditError;

  private final CoreEditResult mCoreEditResult;

  public static EditResult createFromInternal(CoreEditResult coreEditResult) {
    // A null core result gives null. Each call makes a new wrapper.
    return (coreEditResult != null) ? new EditResult(coreEditResult) : null;
  }

  protected EditResult(CoreEditResult coreEditResult) {
    mCoreEditResult = coreEditResult;
  }

  /**
   * Indicates whether the edit operation completed with errors.
   *
   * @return {@code true} if the edit operation completed with errors, {@code false} otherwise
   */
  public boolean hasCompletedWithErrors() {
    // Read straight from the core each time. Check it before relying on getObjectId or
    // getGlobalId.
    return mCoreEditResult.getCompletedWithErrors();
  }

  /**
   * Gets the object ID of the edited feature.
   *
   * @return the object ID of the edited feature
   */
  public long getObjectId() {
    return mCoreEditResult.getObjectId();
  }

  /**
   * Gets the Global ID of the edited feature.
   *
   * @return the Global ID of the edited feature
   */
  public String getGlobalId() {
    return mCoreEditResult.getGlobalId();
  }

  /**
   * Gets an error that helps to identify what went wrong with the edit operation.
   *
   * @return a value of type {@link ArcGISRuntimeException} that provides the error code
   * and the error message
   */
  public ArcGISRuntimeException getError() {
    // Converted once and kept. If the conversion yields null, which is likely for an edit with no
    // error, this check repeats on every call.
    if (mEditError == null) {
      mEditError = ArcGISRuntimeException.createFromInternal(mCoreEditResult.getError());
    }
    return mEditError;
  }

  /**
   * The type of edit operation.
   *
   * @return type of edit
   */
  public EditOperation getEditOperation() {
    return CoreTypeConverterUtil.convertToPublic(mCoreEditResult.getEditOperation());
  }

  public CoreEditResult getInternal() {
    return mCoreEditResult;
  }

  /**
   * Public values returned by getEditOperation after conversion from the core's operation type.
   */
  public enum EditOperation {
    ADD,
    UPDATE,
    DELETE,
    UNKNOWN
  }
}
