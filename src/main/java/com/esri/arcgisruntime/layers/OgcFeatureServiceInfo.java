package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreOGCFeatureServiceInfo;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Represents information about the OGC API for Features service.
 */
public final class OgcFeatureServiceInfo {

  private final CoreOGCFeatureServiceInfo mCoreOGCFeatureServiceInfo;
  private List<OgcFeatureCollectionInfo> mFeatureCollectionInfos;

  /**
   * Built only through createFromInternal, which returns null instead of wrapping a null core.
   */
  private OgcFeatureServiceInfo(CoreOGCFeatureServiceInfo coreOGCFeatureServiceInfo) {
    mCoreOGCFeatureServiceInfo = coreOGCFeatureServiceInfo;
  }

  /**
   * Returns the title of the OGC API for Features server.
   *
   * @return the title of the service
   */
  public String getTitle() {
    return mCoreOGCFeatureServiceInfo.getTitle();
  }

  /**
   * Returns the description of the service.
   *
   * @return the service description
   */
  public String getDescription() {
    return mCoreOGCFeatureServiceInfo.getDescription();
  }

  /**
   * Returns an unmodifiable list of information about the feature collections provided by the service.
   *
   * @return the feature collection infos of this service
   */
  public List<OgcFeatureCollectionInfo> getFeatureCollectionInfos() {
    if (mFeatureCollectionInfos == null) {
      // Created on the first call and reused; the list rejects modification.
      mFeatureCollectionInfos = UnmodifiableListImpl.createFromInternal(mCoreOGCFeatureServiceInfo.getFeatureCollectionInfos());
    }
    return mFeatureCollectionInfos;
  }

  public CoreOGCFeatureServiceInfo getInternal() {
    return mCoreOGCFeatureServiceInfo;
  }

  public static OgcFeatureServiceInfo createFromInternal(CoreOGCFeatureServiceInfo coreOGCFeatureServiceInfo) {
    // Each call makes a new wrapper, so its cached list is not shared with other wrappers of the
    // same core.
    return coreOGCFeatureServiceInfo != null ? new OgcFeatureServiceInfo(coreOGCFeatureServiceInfo) : null;
  }
}
