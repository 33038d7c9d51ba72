package com.esri.arcgisruntime;

import com.esri.arcgisruntime.internal.jni.CoreError;
import com.esri.arcgisruntime.internal.jni.CoreErrorType;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.StringUtil;

/**
 * Represents the latest error or cause reported by the system.  Applications can access this error via a throwable
 * exception implementation.
 */
public final class ArcGISRuntimeException extends RuntimeException {

  private static final long serialVersionUID = 1;

  /**
   * Code that, together with the ARCGIS_RUNTIME domain, makes the constructor replace the message
   * with a pointer to getCause().
   */
  public static final int ERROR_CODE_CHECK_CAUSE = CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue();

  private final ErrorDomain mDomain;
  private final String mErrorMessage;
  private final String mAdditionalMessage;
  private final Throwable mCause;
  private final int mCode;

  /**
   * Represents the domain (or origin) of the error.
   * <p>
   * This enum contains the end-user managed domains, namely ARCGIS_RUNTIME and ARCGIS_SERVER representing error codes
   * returned by the mobile system and ArcGIS REST or Map service respectively.
   * <p>
   * The {@code UNKNOWN} domain represents a group of advanced API error domains which should not be referenced by
   * application code and instead are only meant for analysis by ArcGIS support teams.
   */
  public enum ErrorDomain {
    ARCGIS_RUNTIME,
    ARCGIS_SERVER,
    UNKNOWN
  }

  /**
   * Creates an exception from an internal error handle.
   *
   * @param internalError to convert to a public exception.
   * @return exception of the internal error.
   */
  public static ArcGISRuntimeException createFromInternal(CoreError internalError) {
    // A null internal error gives null rather than an exception, so callers must check the result.
    return (internalError != null) ? new ArcGISRuntimeException(internalError) : null;
  }

  /**
   * Creates an exception from a native error handle.
   *
   * @param coreErrorHandle handle of the internal error.
   */
  private ArcGISRuntimeException(long coreErrorHandle) {
    this(CoreError.createCoreErrorFromHandle(coreErrorHandle));
  }

  /**
   * Creates an exception from an internal error.
   *
   * @param error to convert to a public exception.
   */
  private ArcGISRuntimeException(CoreError error) {
    // Every field is copied out of the internal error, the cause included, before it is disposed
    // below.
    this(error.getCode(), CoreTypeConverterUtil.convertToPublic(error.getDomain()), error.getMessage(),
        error.getAdditionalMessage(), extractCause(error));
    // Runs last because nothing reads the internal error after this point; moving it above the
    // field copy would read a released error.
    error.dispose();
  }

  /**
   * Extract the cause from the internal error.
   *
   * @param coreError to read cause from.
   * @return the cause of the error.
   */
  private static Throwable extractCause(CoreError coreError) {
    Throwable cause = null;
    Object userDefinedFailure = coreError.getUserDefinedFailure();
    // Only a Throwable becomes the cause. Any other user-defined failure object, or none, leaves
    // the cause null.
    if (userDefinedFailure instanceof Throwable) {
      cause = (Throwable) userDefinedFailure;
    }

    return cause;
  }

  /**
   * Creates an exception.
   *
   * @param code              numeric code of the error.
   * @param domain            domain of the error.
   * @param message           text description of the error.
   * @param additionalMessage extra message if provided.
   * @param cause             of the error.
   */
  public ArcGISRuntimeException(int code, ErrorDomain domain, String message, String additionalMessage,
                                Throwable cause) {
    mCode = code;
    mDomain = domain;
    // Both code and domain must match. The same code from another domain keeps its own message,
    // and when they match the given message is dropped.
    if (code == ERROR_CODE_CHECK_CAUSE && domain == ErrorDomain.ARCGIS_RUNTIME) {
      mErrorMessage = "Check getCause() for further error information.";
    }
    else {
      mErrorMessage = message;
    }
    mAdditionalMessage = additionalMessage;
    mCause = cause;
  }

  /**
   * @see RuntimeException#getMessage()
   * @return a human readable error message when informative or {@code null} when not available.
   */
  @Override
  public String getMessage() {
    // A null main message returns null even if an additional message exists.
    if (mErrorMessage == null) {
      return null;
    }

    // Stripping makes the trailing-dot checks below see the last real character.
    String errorMessage = mErrorMessage.strip();

    if (StringUtil.isNotNullOrEmpty(mAdditionalMessage)) {

      // Examples: "Failed" + "Bad token" gives "Failed. Bad token."; "Failed." + "Bad token" gives
      // "Failed. Bad token."; "" + "Bad token" gives "Bad token.".
      String delimiter = ". ";
      if (errorMessage.endsWith(".")) {
        delimiter = " ";
      }
      if (errorMessage.isEmpty()) {
        delimiter = "";
      }

      errorMessage = String.join(delimiter, errorMessage, mAdditionalMessage.strip());
    }

    // Ensure error message ends with a dot
    if (!errorMessage.endsWith(".")) {
      errorMessage = errorMessage + ".";
    }
    return errorMessage;
  }

  /**
   * Gets the numeric code of the error.
   * <p>
   * Note that error codes are advanced API specific and may differ between subsequent product offerings.
   *
   * @return error code
   */
  public int getErrorCode() {
    return mCode;
  }

  /**
   * Gets the error domain.
   *
   * @return error domain
   */
  public ErrorDomain getErrorDomain() {
    return mDomain;
  }

  /**
   * Gets additional information about the error when available.
   *
   * @return an additional human readable error message when available or {@code null}
   * @deprecated marked for removal - all available error message information is consolidated into the return
   * value of {@link #getMessage()}
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public String getAdditionalMessage() {
    return mAdditionalMessage;
  }

  /**
   * Gets the cause of the error when available.
   *
   * @return the underlying throwable cause when available or {@code null}
   */
  @Override
  public Throwable getCause() {
    return mCause;
  }
}
