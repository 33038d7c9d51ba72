package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreFeatureServiceCapabilities;

/**
 * Supported capabilities of a feature service running on an ArcGIS Server.
 */
public final class FeatureServiceCapabilities {

  private final CoreFeatureServiceCapabilities mCoreFeatureServiceCapabilities;

  /**
   * Null in gives null out. With the private constructor, this keeps the wrapped core object
   * non-null for every getter below.
   */
  public static FeatureServiceCapabilities createFromInternal(final CoreFeatureServiceCapabilities coreFeatureServiceCapabilities) {
    return (coreFeatureServiceCapabilities != null) ? new FeatureServiceCapabilities(coreFeatureServiceCapabilities) : null;
  }

  private FeatureServiceCapabilities(final CoreFeatureServiceCapabilities coreFeatureServiceCapabilities) {
    mCoreFeatureServiceCapabilities = coreFeatureServiceCapabilities;
  }

  /**
   * Check to see if creating features is supported.
   *
   * @return true if create feature is supported.
   * @see #isSupportsEditing()
   */
  public boolean isSupportsCreate() {
    return mCoreFeatureServiceCapabilities.getSupportsCreate();
  }

  /**
   * Check to see if deleting features is supported.
   *
   * @return true if deleting features is supported.
   * @see #isSupportsEditing()
   */
  public boolean isSupportsDelete() {
    return mCoreFeatureServiceCapabilities.getSupportsDelete();
  }

  /**
   * Check to see if querying features from the given {@link ArcGISFeatureLayerInfo
   * ArcGISFeatureLayerInfo} is supported.
   *
   * @return true if querying features is supported.
   * @see #isSupportsEditing()
   */
  public boolean isSupportsQuery() {
    return mCoreFeatureServiceCapabilities.getSupportsQuery();
  }

  /**
   * Check to see if updating features is supported.
   *
   * @return true if updating features is supported.
   * @see #isSupportsEditing()
   */
  public boolean isSupportsUpdate() {
    return mCoreFeatureServiceCapabilities.getSupportsUpdate();
  }

  /**
   * Check to see if synchronizing features is supported.
   *
   * @return true if synchronization is supported.
   */
  public boolean isSupportsSync() {
    return mCoreFeatureServiceCapabilities.getSupportsSync();
  }

  /**
   * Check to see if editing features is supported.
   *
   * @see #isSupportsCreate()
   * @see #isSupportsDelete()
   * @see #isSupportsQuery()
   * @see #isSupportsUpdate()
   */
  public boolean isSupportsEditing() {
    // This flag is read from the core object on its own. This class does not derive it from the
    // create, delete, query and update flags, so do not assume it equals any combination of them.
    return mCoreFeatureServiceCapabilities.getSupportsEditing();
  }

  /**
   * @return the internal {@link CoreFeatureServiceCapabilities} object.
   */
  public CoreFeatureServiceCapabilities getInternal() {
    // Returns the held core object itself rather than a copy, so callers share state with this
    // wrapper.
    return mCoreFeatureServiceCapabilities;
  }
}
