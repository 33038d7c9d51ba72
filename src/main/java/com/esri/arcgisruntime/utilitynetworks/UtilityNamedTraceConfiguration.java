package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityNamedTraceConfiguration;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;
import java.util.UUID;

/**
 * A named trace configuration.
 */
public class UtilityNamedTraceConfiguration {

  private final CoreUtilityNamedTraceConfiguration mCoreUtilityNamedTraceConfiguration;

  /**
   * Only the global id is cached here. The other getters go to the core object on every call.
   */
  private UUID mGlobalId;

  /**
   * Gets the creator of the named trace configuration.
   */
  public String getCreator() {
    return mCoreUtilityNamedTraceConfiguration.getCreator();
  }

  /**
   * Gets the description of the named trace configuration.
   */
  public String getDescription() {
    return mCoreUtilityNamedTraceConfiguration.getDescription();
  }

  /**
   * Gets the global id of the named trace configuration.
   */
  public UUID getGlobalId() {
    // Converted once and reused. A null result is not kept, so conversion is retried on the next
    // call.
    if (mGlobalId == null) {
      mGlobalId = CoreTypeConverterUtil.convertToPublic(mCoreUtilityNamedTraceConfiguration.getGlobalId());
    }
    return mGlobalId;
  }

  /**
   * Gets the minimum starting locations of the named trace configuration.
   */
  public UtilityMinimumStartingLocations getMinimumStartingLocations() {
    return CoreTypeConverterUtil.convertToPublic(mCoreUtilityNamedTraceConfiguration.getMinimumStartingLocations());
  }

  /**
   * Gets the name of the named trace configuration.
   */
  public String getName() {
    return mCoreUtilityNamedTraceConfiguration.getName();
  }

  /**
   * Gets the result types to place in the output of a trace with this named trace configuration.
   */
  public List<UtilityTraceResult.Type> getResultTypes() {
    // A new unmodifiable list is built on each call, so result types cannot be changed through it.
    return UnmodifiableListImpl.createFromInternal(mCoreUtilityNamedTraceConfiguration.getResultTypes());
  }

  /**
   * Gets the tags of the named trace configuration.
   */
  public List<String> getTags() {
    return UnmodifiableListImpl.createFromInternal(mCoreUtilityNamedTraceConfiguration.getTags());
  }

  /**
   * Gets a reference to the utility trace configuration defined in this named trace configuration.
   */
  public UtilityTraceConfiguration getDefaultTraceConfiguration() {
    // The wrapper is not cached in this class, so two calls may return different objects for the
    // same configuration.
    return UtilityTraceConfiguration
        .createFromInternal(mCoreUtilityNamedTraceConfiguration.getDefaultTraceConfiguration());
  }

  /**
   * Gets the type of trace configured by this named trace configuration.
   */
  public UtilityTraceType getTraceType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreUtilityNamedTraceConfiguration.getTraceType());
  }

  public CoreUtilityNamedTraceConfiguration getInternal() {
    return mCoreUtilityNamedTraceConfiguration;
  }

  /**
   * Null in gives null out. A non-null core object is wrapped as it is.
   */
  public static UtilityNamedTraceConfiguration createFromInternal(
      CoreUtilityNamedTraceConfiguration coreUtilityNamedTraceConfiguration) {
    if (coreUtilityNamedTraceConfiguration == null) {
      return null;
    } else {
      return new UtilityNamedTraceConfiguration(coreUtilityNamedTraceConfiguration);
    }
  }

  /**
   * Private, so instances come only from createFromInternal and always hold a non-null core
   * object.
   */
  private UtilityNamedTraceConfiguration(
      CoreUtilityNamedTraceConfiguration coreUtilityNamedTraceConfiguration) {
    mCoreUtilityNamedTraceConfiguration = coreUtilityNamedTraceConfiguration;
  }
}
