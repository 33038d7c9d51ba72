package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.internal.jni.CoreOfflineMapUpdateCapabilities;

/**
 * Determines the capabilities of the associated PreplannedMapArea when performing offline map job updates.
 */

public final class OfflineMapUpdateCapabilities {

  /**
   * Nothing is cached; both getters read through to the core on every call.
   */
  private final CoreOfflineMapUpdateCapabilities mCoreOfflineMapUpdateCapabilities;

  /**
   * Constructs OfflineMapUpdateCapabilities from CoreOfflineMapUpdateCapabilities.
   */
  private OfflineMapUpdateCapabilities(CoreOfflineMapUpdateCapabilities coreOfflineMapUpdateCapabilities) {
    mCoreOfflineMapUpdateCapabilities = coreOfflineMapUpdateCapabilities;
  }

  /**
   * Indicates whether scheduled updates for features are supported.
   */
  public boolean isSupportsScheduledUpdatesForFeatures() {
    return mCoreOfflineMapUpdateCapabilities.getSupportsScheduledUpdatesForFeatures();
  }

  /**
   * Indicates whether sync with feature services is supported.
   */
  public boolean isSupportsSyncWithFeatureServices() {
    return mCoreOfflineMapUpdateCapabilities.getSupportsSyncWithFeatureServices();
  }

  /**
   * Gets the internal representation of the offline map update capabilities.
   */
  public CoreOfflineMapUpdateCapabilities getInternal() {
    return mCoreOfflineMapUpdateCapabilities;
  }

  /**
   * Creates a public OfflineMapUpdateCapabilities object from a internal one.
   */
  public static OfflineMapUpdateCapabilities createFromInternal(
      CoreOfflineMapUpdateCapabilities coreOfflineMapUpdateCapabilities) {
    // Null in gives null out. Each call creates a new wrapper, so wrappers of the same core object
    // are distinct instances.
    return coreOfflineMapUpdateCapabilities != null
        ? new OfflineMapUpdateCapabilities(coreOfflineMapUpdateCapabilities) : null;
  }
}
