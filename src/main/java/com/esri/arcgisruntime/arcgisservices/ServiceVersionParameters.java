package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreServiceVersionParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Contains information that is passed to a service geodatabase to create version.
 * The ServiceVersionParameter specifies the metadata of the version to be created.
 */
public final class ServiceVersionParameters {

  private final CoreServiceVersionParameters mCoreServiceVersionParameters;

  /**
   * Creates a ServiceVersionParameters instance.
   */
  public ServiceVersionParameters() {
    // A fresh core object with nothing set. Unset fields fall back to server defaults when the
    // version is created.
    mCoreServiceVersionParameters = new CoreServiceVersionParameters();
  }

  /**
   * Creates a ServiceVersionParameters instance using an object which references an instance of
   * CoreServiceVersionParameters.
   */
  private ServiceVersionParameters(CoreServiceVersionParameters coreServiceVersionParameters) {
    // The only caller, createFromInternal, already filters out null, so this check never fires
    // from that path.
    Check.throwIfNull(coreServiceVersionParameters,"coreServiceVersionParameters");
    mCoreServiceVersionParameters = coreServiceVersionParameters;
  }

  /**
   * Sets the name of the version being created. The name is a qualified version name in the format of
   * {@code 'owner_name.version_name'}. If the version is public, the owner name should be omitted from
   * the version name.
   * <p>
   * If this property is specified with empty value (""), the server will assign a default version
   * name.
   *
   * @param name the desired name of the version to be created
   */
  public void setName(String name) {
    // Null is rejected but an empty string is passed on. Per the method comment, an empty name
    // lets the server assign a default, so no setter call can put null back.
    Check.throwIfNull(name, "name");
    mCoreServiceVersionParameters.setName(name);
  }

  /**
   * Gets the name of the version being created. This can return empty or null if the version name has not been set or
   * has been explicitly set to an empty value.
   *
   * @return the name of the version to be created
   */
  public String getName() {
    // No null check here. This can return null or an empty string when the name was never set or
    // was set empty.
    return mCoreServiceVersionParameters.getName();
  }

  /**
   * Sets the description of the version being created. If not set, the server's default description will be used.
   *
   * @param description the desired description of the version to be created
   */
  public void setDescription(String description) {
    // Same rule as setName: null throws, and an empty string is accepted and passed on.
    Check.throwIfNull(description, "description");
    mCoreServiceVersionParameters.setDescription(description);
  }

  /**
   * Gets the description of the version being created. This can return empty or null if the version description has not
   * been set or has been explicitly set to an empty value.
   *
   * @return the description of the version to be created
   */
  public String getDescription() {
    return mCoreServiceVersionParameters.getDescription();
  }

  /**
   * Sets the desired access mode of the version being created.
   * If not set, the server's default access value will used.
   *
   * @param versionAccess the desired access mode of the version to be created
   */
  public void setAccess(VersionAccess versionAccess) {
    // Null is rejected before conversion, so convertToInternal is never called with null from this
    // setter.
    Check.throwIfNull(versionAccess, "versionAccess");
    mCoreServiceVersionParameters.setAccess(CoreTypeConverterUtil.convertToInternal(versionAccess));
  }

  /**
   * Gets the desired access mode of the version being created.
   *
   * @return the desired access mode of the version to be created
   */
  public VersionAccess getAccess() {
    // Converted from the core enum on every call. It reflects whatever the core object holds,
    // including its default when never set.
    return CoreTypeConverterUtil.convertToPublic(mCoreServiceVersionParameters.getAccess());
  }

  /**
   * Gets the internal core ServiceVersionParameters that constructs a ServiceVersionParameters instance.
   *
   * @return an internal ServiceVersionParameters.
   */
  public CoreServiceVersionParameters getInternal() {
    return mCoreServiceVersionParameters;
  }

  /**
   * Creates a ServiceVersionParameters instance
   *
   * @param coreServiceVersionParameters an internal ServiceVersionParameters
   * @return a ServiceVersionParameters instance
   */
  public static ServiceVersionParameters createFromInternal(CoreServiceVersionParameters coreServiceVersionParameters) {
    // Null gives null. Only a non-null core object reaches the private constructor.
    return coreServiceVersionParameters == null ? null : new ServiceVersionParameters(coreServiceVersionParameters);
  }
}
