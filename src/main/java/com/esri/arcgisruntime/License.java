package com.esri.arcgisruntime;

import com.esri.arcgisruntime.internal.jni.CoreLicense;
import com.esri.arcgisruntime.internal.util.CalendarUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.Calendar;
import java.util.List;

/**
 * Provides two pieces of information:
 * </p><p>
 * The license level of the current version of ArcGIS Runtime (basic license, standard license, or advanced license),
 * and the licensed extensions installed on this device, if any.
 */
public final class License {

  private final CoreLicense mCoreLicense;
  /**
   * Filled on the first call to getExtensions, then reused.
   */
  private List<ExtensionLicense> mExtensions;

  /**
   * Creates a license object with the given internal representation.
   *
   * @param coreLicense internal representation of a license.
   */
  private License(CoreLicense coreLicense) {
    mCoreLicense = coreLicense;
  }

  /**
   * Returns the license level of this product.
   *
   * @return license level of this product
   */
  public LicenseLevel getLicenseLevel() {
    return CoreTypeConverterUtil.convertToPublic(mCoreLicense.getLicenseLevel());
  }

  /**
   * Returns the expiry date of this product.
   *
   * @return expiry date of this product
   */
  public Calendar getExpiry() {
    // Converted from Unix milliseconds on each call; no Calendar is cached here.
    return CalendarUtil.createCalendarFromTimeInMillis(mCoreLicense.getExpiry().toUnixMilliseconds());
  }

  /**
   * Indicates whether the product is a permanent license.
   *
   * @return true if the product is a permanent license; false if the product is a subscription license
   */
  public boolean isPermanent() {
    return mCoreLicense.getIsPermanent();
  }

  /**
   * Returns the status of this product for the current session.
   *
   * @return status of this product for the current session
   */
  public LicenseStatus getLicenseStatus() {
    return CoreTypeConverterUtil.convertToPublic(mCoreLicense.getLicenseStatus());
  }

  /**
   * Indicates the license type of this product.
   *
   * @return license type of this product
   */
  public LicenseType getLicenseType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreLicense.getLicenseType());
  }

  /**
   * Returns a list of extensions licenses that are enabled and initialized for your app.
   *
   * @return list of extension licences that are enabled for your app
   */
  public List<ExtensionLicense> getExtensions() {
    // Built once from the internal license, after which the same list instance is returned without
    // re-reading it.
    if (mExtensions == null) {
      mExtensions = UnmodifiableListImpl.createFromInternal(mCoreLicense.getExtensions());
    }
    return mExtensions;
  }

  /**
   * Creates a license object from the internal object. Returns {@code null} if the given license is {@code
   * null}.
   *
   * @param coreLicense internal license
   * @return license containing the given internal object, or {@code null} if the given license is {@code null}
   */
  public static License createFromInternal(CoreLicense coreLicense) {
    // A null internal license maps to null, so every instance holds a non-null internal license.
    return (coreLicense != null) ? new License(coreLicense) : null;
  }
}
