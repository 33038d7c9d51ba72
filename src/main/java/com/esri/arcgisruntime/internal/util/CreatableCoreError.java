package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreError;
import com.esri.arcgisruntime.internal.jni.CoreErrorDomainType;
import com.esri.arcgisruntime.internal.jni.CoreErrorType;

/**
 * A replacement for the JNI CoreError class that does not have a native counterpart. Allows for throwing errors on
 * async Task APIs.
 */
public final class CreatableCoreError extends CoreError {

  private final Throwable mUserDefinedFailure;
  private final int mErrorCode;
  private final CoreErrorDomainType mErrorDomain;
  private final String mErrorMessage;

  /**
   * Construct an error using a thrown Java exception.
   *
   * @param userDefinedFailure the exception thrown
   */
  public CreatableCoreError(Throwable userDefinedFailure) {
    mUserDefinedFailure = userDefinedFailure;
    // Fixed code, domain and message mark this as a wrapped Java failure; the details are in the
    // throwable.
    mErrorCode = CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue();
    mErrorDomain = CoreErrorDomainType.ARCGISRUNTIME;
    mErrorMessage = "Check getCause() for further error information.";
  }

  /**
   * Construct an error using a message.
   *
   * @param errorCode    the error code
   * @param errorDomain  the error domain
   * @param errorMessage the error message
   */
  public CreatableCoreError(int errorCode, CoreErrorDomainType errorDomain, String errorMessage) {
    // This code is reserved for the Throwable constructor, so errors built from a message never
    // carry it.
    if (errorCode == CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue()) {
      throw new IllegalArgumentException(
          "Illegal error code value - use CreatableCoreError(Throwable userDefinedFailure) instead");
    }
    // errorDomain is not checked and may be null.
    Check.throwIfNull(errorMessage, "errorMessage");
    mUserDefinedFailure = null;
    mErrorCode = errorCode;
    mErrorDomain = errorDomain;
    mErrorMessage = errorMessage;
  }

  /**
   * No native object backs this error, so finalize and dispose have nothing to release.
   */
  @Override
  protected void finalize() throws Throwable {
    // No C++ to clean up
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void dispose() {
    // disposing of this JNI object does nothing as nothing was created in C++
  }

  @Override
  public int getCode() {
    return mErrorCode;
  }

  @Override
  public CoreErrorDomainType getDomain() {
    return mErrorDomain;
  }

  @Override
  public String getMessage() {
    return mErrorMessage;
  }

  @Override
  public Object getUserDefinedFailure() {
    return mUserDefinedFailure;
  }

  @Override
  public CoreDictionary getAdditionalInformation() {
    // These errors have no additional information or message; both getters always return null.
    return null;
  }

  @Override
  public String getAdditionalMessage() {
    return null;
  }
}
