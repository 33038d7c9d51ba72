package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapCapabilities;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.layers.Layer;

import java.util.Collections;
import java.util.Map;

/**
 * Information about whether layers and tables available in a map are supported for taking offline. It will indicate
 * an error if retrieving the capability failed.
 */
public final class OfflineMapCapabilities {

  /**
   * The capability maps are converted once on first access and cached as read-only views.
   */
  private final CoreOfflineMapCapabilities mCoreOfflineMapCapabilities;
  private Map<Layer, OfflineCapability> mLayerCapabilities;
  private Map<FeatureTable, OfflineCapability> mTableCapabilities;

  private OfflineMapCapabilities(CoreOfflineMapCapabilities coreOfflineMapCapabilities) {
    mCoreOfflineMapCapabilities = coreOfflineMapCapabilities;
  }

  /**
   * Returns whether taking offline the associated map has any errors, as reported by either the layer capabilities or
   * the table capabilities.
   */
  public boolean hasErrors() {
    // Comes from the core as a single flag, so it can be checked without building either
    // capability map.
    return mCoreOfflineMapCapabilities.getHasErrors();
  }

  /**
   * Gets the information on whether each layer in the map is supported for take offline generate map.
   */
  public Map<Layer, OfflineCapability> getLayerCapabilities() {
    if (mLayerCapabilities == null) {
      // Wrapped as unmodifiable, so callers cannot change the per-layer entries. Later calls
      // return the same view.
      mLayerCapabilities = Collections.unmodifiableMap(new DictionaryImpl<>(
          mCoreOfflineMapCapabilities.getLayerCapabilities()));
    }
    return mLayerCapabilities;
  }

  /**
   * Gets the information on whether each table in the map is supported for take offline generate map.
   */
  public Map<FeatureTable, OfflineCapability> getTableCapabilities() {
    if (mTableCapabilities == null) {
      // Same single conversion and read-only view as the layer capabilities, keyed by feature
      // table.
      mTableCapabilities = Collections.unmodifiableMap(new DictionaryImpl<>(
          mCoreOfflineMapCapabilities.getTableCapabilities()));
    }
    return mTableCapabilities;
  }

  /**
   * Returns the internal implementation of this object.
   *
   * @return core implementation
   */
  public CoreOfflineMapCapabilities getInternal() {
    return mCoreOfflineMapCapabilities;
  }

  /**
   * Returns an {@link OfflineMapCapabilities OfflineMapCapabilities} object with the given internal implementation.
   *
   * @param coreOfflineMapCapabilities - the implementation to hold
   *
   * @return created {@link OfflineMapCapabilities OfflineMapCapabilities}
   */
  public static OfflineMapCapabilities createFromInternal(
      CoreOfflineMapCapabilities coreOfflineMapCapabilities) {
    return coreOfflineMapCapabilities != null ? new OfflineMapCapabilities(coreOfflineMapCapabilities) : null;
  }

}
