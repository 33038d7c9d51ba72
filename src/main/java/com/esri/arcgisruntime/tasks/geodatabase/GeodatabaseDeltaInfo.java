/*
 * Read-only wrapper that exposes a core delta info's geodatabase path, upload and download delta
 * paths, and feature service URL. Each getter forwards to the core object on every call, with no
 * caching. Instances come only from the static factory, because the constructor is private.
 */
package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.internal.jni.CoreGeodatabaseDeltaInfo;

public final class GeodatabaseDeltaInfo {

  /**
   * Never null, because the constructor's only caller passes it on only after a null check.
   */
  private final CoreGeodatabaseDeltaInfo mCoreGeodatabaseDeltaInfo;

  private GeodatabaseDeltaInfo(CoreGeodatabaseDeltaInfo coreGeodatabaseDeltaInfo) {
    mCoreGeodatabaseDeltaInfo = coreGeodatabaseDeltaInfo;
  }

  /** Get the delta download path.
   */
  public String getDownloadDeltaPath() {
    return mCoreGeodatabaseDeltaInfo.getDownloadDeltaPath();
  }

  /** Get the FeatureServer URL.
   */
  public String getFeatureServiceUrl() {
    return mCoreGeodatabaseDeltaInfo.getFeatureServiceURL();
  }

  /** Get the geodatabase path.
   */
  public String getGeodatabasePath() {
    return mCoreGeodatabaseDeltaInfo.getGeodatabasePath();
  }

  /** Get the delta upload path.
   */
  public String getUploadDeltaPath() {
    return mCoreGeodatabaseDeltaInfo.getUploadDeltaPath();
  }

  /** @return The internal core
   */
  public CoreGeodatabaseDeltaInfo getInternal() {
    return mCoreGeodatabaseDeltaInfo;
  }

  /**
   * Each call creates a new wrapper, so two calls with the same core object give two distinct
   * instances.
   */
  public static GeodatabaseDeltaInfo createFromInternal(CoreGeodatabaseDeltaInfo coreGeodatabaseDeltaInfo) {
    return (coreGeodatabaseDeltaInfo == null) ? null : new GeodatabaseDeltaInfo(coreGeodatabaseDeltaInfo);
  }
}
