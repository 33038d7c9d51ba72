package com.esri.arcgisruntime;

import com.esri.arcgisruntime.internal.jni.CoreLicenseInfo;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents user details and specifications on the level of access to deployed ArcGIS Runtime product, 
 * when the user signs into ArcGIS using an account with ArcGIS.
 * Use the {@link #toJson()} method to parse the JSON string of the {@code LicenseInfo} object.
 */
public final class LicenseInfo implements JsonSerializable {

  private final CoreLicenseInfo mCoreLicenseInfo;
  /**
   * Cached serialization. An empty value counts as not cached, so an empty result is requested
   * again on the next call.
   */
  private String mLicenseInfoJson;
  /**
   * Neither map is ever filled in this class; both are set only to empty read-only maps.
   */
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;

  /**
   * Constructs a LicenseInfo object using the provided JSON string.
   *
   * @param licenseInfoJson The JSON string of the LicenseInfo object should have the same structure as the 
   *                        JSON string obtained from MobileLicenseStringEncryptor.
   */
  public LicenseInfo(String licenseInfoJson) {
    // Unlike fromJson, this path does no null or empty check before handing the string to the
    // internal constructor.
    this(new CoreLicenseInfo(licenseInfoJson));
  }

  /**
   * Constructs a LicenseInfo object using the internal implementation.
   *
   * @param coreLicenseInfo the internal implementation of a LicenseInfo object.
   */
  private LicenseInfo(CoreLicenseInfo coreLicenseInfo) {
    mCoreLicenseInfo = coreLicenseInfo;
  }

  /**
   * Parses the JSON specified in the {@code json} parameter, and returns a new {@code LicenseInfo} object.
   * The JSON string should have the same structure as the JSON string obtained from MobileLicenseStringEncryptor.
   *
   * @param json the JSON string to parse
   * @return a {@code LicenseInfo} object or {@code null} if the internal parser returns no result
   */
  public static LicenseInfo fromJson(String json) {
    // Null or empty input is rejected here, before the internal parser runs.
    Check.throwIfNullOrEmpty(json, "json");

    final CoreLicenseInfo coreLicenseInfo = CoreLicenseInfo.fromJSON(json);
    // A parser that returns nothing gives null to the caller, not an exception.
    return coreLicenseInfo == null ? null : new LicenseInfo(coreLicenseInfo);
  }

  /**
   * Returns a JSON representation of this LicenseInfo object. The return JSON string has the same structure as 
   * the JSON string obtained from MobileLicenseStringEncryptor. You can construct a LicenseInfo object from 
   * this JSON string.
   *
   * @return JSON representation of this license info object
   */
  @Override
  public final String toJson() {
    // Serialized on first use. Later calls return the cached string unless it was null or empty.
    if (StringUtil.isNullOrEmpty(mLicenseInfoJson)) {
      mLicenseInfoJson = mCoreLicenseInfo.toJSON();
    }
    return mLicenseInfoJson;
  }

  /**
   * Get unknown JSON only present when parsing the structure.
   *
   * @return a map of unknown elements as they are parsed, or an empty map if none are given.
   */
  @Override
  public Map<String, Object> getUnknownJson() {
    if (mUnknownJson == null) {
      // Always empty and read-only; writes through the returned map throw
      // UnsupportedOperationException.
      mUnknownJson = Collections.unmodifiableMap(new HashMap<>(0));
    }
    return mUnknownJson;
  }

  /**
   * Get unsupported JSON elements only present when parsing the structure.
   * <p/>
   * NOTE: This will only contain unsupported elements for the current SDK, not for any previous SDKs.
   *
   * @return a map of unsupported elements as they are parsed, or an empty map if none are given.
   */
  @Override
  public Map<String, Object> getUnsupportedJson() {
    if (mUnsupportedJson == null) {
      // Always empty and read-only, same as getUnknownJson.
      mUnsupportedJson = Collections.unmodifiableMap(new HashMap<>(0));
    }
    return mUnsupportedJson;
  }

  /**
   * Gets the internal CoreLicenseInfo.
   *
   * @return internal CoreLicenseInfo
   */
  public CoreLicenseInfo getInternal() {
    return mCoreLicenseInfo;
  }

  /**
   * Creates a public LicenseInfo from an internal CoreLicenseInfo.
   *
   * @param coreLicenseInfo internal CoreLicenseInfo
   * @return LicenseInfo
   */
  public static LicenseInfo createFromInternal(CoreLicenseInfo coreLicenseInfo) {
    // A null internal object maps to null.
    return (coreLicenseInfo != null) ? new LicenseInfo(coreLicenseInfo) : null;
  }

}
