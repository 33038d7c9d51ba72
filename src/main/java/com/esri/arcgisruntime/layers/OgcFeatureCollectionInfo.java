package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.jni.CoreOGCFeatureCollectionInfo;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Holds the metadata of a single feature collection from an OGC API for Features service.
 */
public final class OgcFeatureCollectionInfo {

  private final CoreOGCFeatureCollectionInfo mCoreOGCFeatureCollectionInfo;
  private Envelope mExtent;

  /**
   * Instances come only from createFromInternal, which never passes null.
   */
  private OgcFeatureCollectionInfo(CoreOGCFeatureCollectionInfo coreOGCFeatureCollectionInfo) {
    mCoreOGCFeatureCollectionInfo = coreOGCFeatureCollectionInfo;
  }

  /**
   * Returns the collection ID.
   *
   * @return the collection ID
   */
  public String getCollectionId() {
    return mCoreOGCFeatureCollectionInfo.getCollectionId();
  }

  /**
   * Returns the description of the collection.
   *
   * @return the collection description
   */
  public String getDescription() {
    return mCoreOGCFeatureCollectionInfo.getDescription();
  }

  /**
   * Returns the title of the collection.
   *
   * @return the collection title
   */
  public String getTitle() {
    return mCoreOGCFeatureCollectionInfo.getTitle();
  }

  /**
   * Returns the extent of the collection.
   *
   * @return the extent
   */
  public Envelope getExtent() {
    // Converted once and reused; a null extent is converted again on the next call.
    if (mExtent == null) {
      mExtent = CoreTypeConverterUtil.convertToPublic(mCoreOGCFeatureCollectionInfo.getExtent());
    }

    return mExtent;
  }

  public CoreOGCFeatureCollectionInfo getInternal() {
    return mCoreOGCFeatureCollectionInfo;
  }

  public static OgcFeatureCollectionInfo createFromInternal(CoreOGCFeatureCollectionInfo coreOGCFeatureCollectionInfo) {
    // A null core gives null; otherwise each call makes a new wrapper, each with its own cached
    // extent.
    return coreOGCFeatureCollectionInfo != null ? new OgcFeatureCollectionInfo(coreOGCFeatureCollectionInfo) : null;
  }
}
