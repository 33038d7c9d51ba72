package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreOfflineCapability;

/**
 * Information about whether online-only layers or tables are supported for taking offline. It will indicate an error if
 * retrieving the capability failed.
 */
public final class OfflineCapability {

  private final CoreOfflineCapability mCoreOfflineCapability;
  /**
   * Cached wrapper for the core error. It stays null when there is no error.
   */
  private ArcGISRuntimeException mError;

  private OfflineCapability(CoreOfflineCapability coreOfflineCapability) {
    mCoreOfflineCapability = coreOfflineCapability;
  }

  /**
   * Gets any errors that occurred during the capability request. If the request fails, the information will not be
   * determined. Otherwise, null.
   */
  public ArcGISRuntimeException getError() {
    // When the core reports no error, nothing is cached, so every call asks the core again.
    if (mError == null) {
      mError = ArcGISRuntimeException.createFromInternal(mCoreOfflineCapability.getError());
    }
    return mError;
  }

  /**
   * Gets whether the layer or table can be taken offline. If error is not null, this information will be
   * undetermined.
   */
  public boolean isSupportsOffline() {
    // Read from the core on every call. Check getError first, since this value is undetermined
    // when an error is present.
    return mCoreOfflineCapability.getSupportsOffline();
  }

  /**
   * Gets whether the layer will remain online if it is included in the offline map. If error is not null, this
   * information will be undetermined.
   */
  public boolean isRemainsOnline() {
    return mCoreOfflineCapability.getRemainsOnline();
  }

  /**
   * Returns the internal implementation of this object.
   *
   * @return core implementation
   */
  public CoreOfflineCapability getInternal() {
    return mCoreOfflineCapability;
  }

  /**
   * Returns an {@link OfflineCapability OfflineCapability} object with the given internal implementation.
   *
   * @param coreOfflineCapability - the implementation to hold
   *
   * @return created {@link OfflineCapability OfflineCapability}
   */
  public static OfflineCapability createFromInternal(
      CoreOfflineCapability coreOfflineCapability) {
    return coreOfflineCapability != null ? new OfflineCapability(coreOfflineCapability) : null;
  }

}
