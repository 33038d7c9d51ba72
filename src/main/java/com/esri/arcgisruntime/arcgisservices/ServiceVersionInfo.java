package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreServiceVersionInfo;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.Calendar;
import java.util.UUID;

/**
 * Represents version metadata information of a {@code Geodatabase} from a {@link
 * com.esri.arcgisruntime.data.ServiceGeodatabase}.
 *
 * <p>
 * Some version properties may be null, empty if never set or changed from the server default.
 */
public final class ServiceVersionInfo {

  /**
   * Nothing else is stored. Every getter, including the date getters, converts from the core
   * object on each call.
   */
  private final CoreServiceVersionInfo mCoreServiceVersionInfo;

  /**
   * Converts a provided internal {@link CoreServiceVersionInfo} object to a {@link ServiceVersionInfo} object.
   *
   * @return the public instance that was converted or null if provided instance was null
   */
  static public ServiceVersionInfo createFromInternal(CoreServiceVersionInfo coreServiceVersionInfo) {
    // Returns null for a null core object. The private constructor below is only reached with a
    // non-null argument.
    return coreServiceVersionInfo != null ? new ServiceVersionInfo(coreServiceVersionInfo) : null;
  }

  /**
   * Constructs a ServiceVersionInfo using the specified internal instance {@code CoreServiceVersionInfo}.
   *
   * @param coreServiceVersionInfo The internal instance to use for converting
   */
  private ServiceVersionInfo(CoreServiceVersionInfo coreServiceVersionInfo) {
    mCoreServiceVersionInfo = coreServiceVersionInfo;
  }

  /**
   * Returns an internal {@code CoreServiceVersionInfo} as the backing object.
   *
   * @return the backing internal instance
   */
  public CoreServiceVersionInfo getInternal() { return mCoreServiceVersionInfo; }

  /**
   * Gets an access property of the version to be created. The access property sets how you want the version
   * locked or protected for editing.
   *
   * @return the version access rule
   */
  public VersionAccess getAccess() {
    // The access rule is converted from the core enum on every call.
    return CoreTypeConverterUtil.convertToPublic(mCoreServiceVersionInfo.getAccess());
  }

  /**
   * Gets a common ancestor CommonAncestorDate property. This is the date of the most recent posting to the common
   * ancestor of two versions.
   *
   * @return a Calendar set for the common ancestor date
   */
  public Calendar getCommonAncestorDate() {
    // Each date getter returns the converter's result unchecked. A property that was never set may
    // come back null, as the class comment says.
    return CoreTypeConverterUtil.convertToPublic(mCoreServiceVersionInfo.getCommonAncestorDate());
  }

  /**
   * Gets a creation CreationDate property. This is the date of when the version was created.
   *
   * @return a Calendar set for the creation date
   */
  public Calendar getCreationDate() {
    // Converted on every call. This class holds no Calendar of its own.
    return CoreTypeConverterUtil.convertToPublic(mCoreServiceVersionInfo.getCreationDate());
  }

  /**
   * Gets a description of the version.
   *
   * @return a string containing the description of the version
   */
  public String getDescription() {
    return mCoreServiceVersionInfo.getDescription();
  }

  /**
   * Gets an evaluation date for the query. This is the reference date used to execute the last query.
   *
   * @return a Calendar set for the last query evaluation date
   */
  public Calendar getEvaluationDate() {
    // Converted on every call, so the value reflects the core object at the time of the call.
    return CoreTypeConverterUtil.convertToPublic(mCoreServiceVersionInfo.getEvaluationDate());
  }

  /**
   * Gets the status of the current user relative to the version. The user can be an owner or a non owner of the
   * version.
   * The value is true if the user is the owner.
   *
   * @return the version's owner status
   */
  public boolean isOwner() {
    // The public name isOwner maps to the core getter getIsOwner.
    return mCoreServiceVersionInfo.getIsOwner();
  }

  /**
   * Gets a modified date of the version. This is the date when some modification, such as an Add, occurs in the
   * version.
   *
   * @return a Calendar set for the last date the version was modified
   */
  public Calendar getModifiedDate() {
    return CoreTypeConverterUtil.convertToPublic(mCoreServiceVersionInfo.getModifiedDate());
  }

  /**
   * Gets a name of the version. The name is a qualified version name of the form {@code owner_name.version_name}.
   * If the version is public, the owner name will be omitted from the version name.
   *
   * @return the version name
   */
  public String getName() {
    // Returned as the core object gives it, including an empty or null value when unset.
    return mCoreServiceVersionInfo.getName();
  }

  /**
   * Gets a reconcile date of the version. This is the date of the most recent posting to the version's parent
   * (posted by the version or another version).
   *
   * @return a Calendar set for the reconcile date
   */
  public Calendar getReconcileDate() {
    // Converted on every call, like the other date getters.
    return CoreTypeConverterUtil.convertToPublic(mCoreServiceVersionInfo.getReconcileDate());
  }

  /**
   * Gets the GUID of the version.
   *
   * @return the GUID of the version
   */
  public UUID getVersionId() {
    // The GUID is converted from the core type to java.util.UUID on every call.
    return CoreTypeConverterUtil.convertToPublic(mCoreServiceVersionInfo.getVersionId());
  }

}
