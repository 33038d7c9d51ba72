package com.esri.arcgisruntime;

import com.esri.arcgisruntime.internal.jni.CoreExtensionLicense;
import com.esri.arcgisruntime.internal.util.CalendarUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.Calendar;

/**
 * Represents the extension license for ArcGIS Runtime.
 */
public final class ExtensionLicense {

  /**
   * Never null, because the private constructor is reached only through createFromInternal, which
   * rejects null.
   */
  private final CoreExtensionLicense mCoreExtensionLicense;

  /**
   * Creates an extension license object with the given internal representation.
   *
   * @param coreLicense internal representation of a license.
   */
  private ExtensionLicense(CoreExtensionLicense coreLicense) {
    mCoreExtensionLicense = coreLicense;
  }

  /**
   * Returns the extension name. For example, {@code 3D} or {@code Network}.
   *
   * @return extension name
   */
  public String getExtensionName() {
    return mCoreExtensionLicense.getName();
  }

  /**
   * Returns the expiry date of this extension.
   *
   * @return expiry date of this extension
   */
  public Calendar getExpiry() {
    // Converted from Unix milliseconds on each call; no Calendar is cached here.
    return CalendarUtil.createCalendarFromTimeInMillis(mCoreExtensionLicense.getExpiry().toUnixMilliseconds());
  }

  /**
   * Indicates whether the extension is a permanent license.
   *
   * @return true if the extension is a permanent license; false if the extension is a subscription license
   */
  public boolean isPermanent() {
    return mCoreExtensionLicense.getIsPermanent();
  }

  /**
   * Returns the status of this extension for the current session.
   *
   * @return status of this extension for the current session
   */
  public LicenseStatus getLicenseStatus() {
    // Read from the internal license on every call, so this reflects its current status.
    return CoreTypeConverterUtil.convertToPublic(mCoreExtensionLicense.getLicenseStatus());
  }

  /**
   * Creates an extension license object from the internal object. Returns {@code null} if the given license is {@code
   * null}.
   *
   * @param coreExtensionLicense internal extension license
   * @return extension license containing the given internal object, or {@code null} if the given license is {@code
   * null}
   */
  public static ExtensionLicense createFromInternal(CoreExtensionLicense coreExtensionLicense) {
    // A null internal license maps to null instead of a wrapper around null.
    return (coreExtensionLicense != null) ? new ExtensionLicense(coreExtensionLicense) : null;
  }

  /**
   * Returns the internal extension license representation.
   */
  public CoreExtensionLicense getInternal() {
    return mCoreExtensionLicense;
  }
}
