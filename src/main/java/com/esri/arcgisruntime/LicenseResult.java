package com.esri.arcgisruntime;

import com.esri.arcgisruntime.internal.jni.CoreLicenseResult;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;

import java.util.Collections;
import java.util.Map;

/**
 * Represents results from setting a license. Provides details including extension statuses.
 */
public final class LicenseResult {

  private final CoreLicenseResult mCoreLicenseResult;
  /**
   * Built on the first call to getExtensionsStatus, then reused.
   */
  private Map<String, LicenseStatus> mExtensionStatus;

  /**
   * Creates a license result with a given internal object.
   *
   * @param coreLicenseResult internal license result
   */
  protected LicenseResult(CoreLicenseResult coreLicenseResult) {
    mCoreLicenseResult = coreLicenseResult;
  }

  /**
   * Returns the license status when the license was set.
   *
   * @return status of the license
   */
  public LicenseStatus getLicenseStatus() {
    return CoreTypeConverterUtil.convertToPublic(mCoreLicenseResult.getLicenseStatus());
  }

  /**
   * Returns a map containing the extension names and their corresponding {@code LicenseStatus} codes
   * that are associated with the license set.
   *
   * @return extension statuses
   */
  public Map<String, LicenseStatus> getExtensionsStatus() {
    if (mExtensionStatus == null) {
      // The internal dictionary is adapted and then wrapped read-only, so callers cannot change
      // the statuses. The wrapper is made once and then shared.
      mExtensionStatus = Collections
          .unmodifiableMap(new DictionaryImpl<String, LicenseStatus>(mCoreLicenseResult.getExtensionsStatus()));
    }
    return mExtensionStatus;
  }

  /**
   * Creates a license result from the internal public object. Returns {@code null} if the given license result is
   * {@code null}.
   *
   * @param coreLicenseResult internal license result
   * @return license result containing the given internal object, or {@code null} if the given license result is {@code
   * null}
   */
  public static LicenseResult createFromInternal(CoreLicenseResult coreLicenseResult) {
    // A null internal result maps to null, so every instance holds a non-null internal result.
    return (coreLicenseResult != null) ? new LicenseResult(coreLicenseResult) : null;
  }
}
