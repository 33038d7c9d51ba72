package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreLayerTimeInfo;
import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.TimeValue;

/**
 * Time information for a layer.
 */
public final class LayerTimeInfo {

  /**
   * This is a read-only wrapper. String and boolean values are read from the native object on
   * every call.
   */
  private final CoreLayerTimeInfo mCoreLayerTimeInfo;

  /**
   * These three object values are wrapped lazily and cached. After the first call, the same
   * instance is returned and the native object is not read again.
   */
  private TimeReference mTimeReference;
  private TimeValue mInterval;
  private TimeExtent mTimeExtent;

  /**
   * Converts an instance of the native object into the corresponding public LayerTimeInfo.
   *
   * @param internal An instance of the a native object.
   * @return The new LayerTimeInfo instance built from the native object, or null if {@code internal} is null.
   */
  public static LayerTimeInfo createFromInternal(CoreLayerTimeInfo internal) {
    // A null native object gives null rather than a wrapper around null.
    return internal != null ? new LayerTimeInfo(internal) : null;
  }

  /**
   * Creates a LayerTimeInfo wrapping the given native object.
   */
  private LayerTimeInfo(CoreLayerTimeInfo coreLayerTimeInfo) {
    mCoreLayerTimeInfo = coreLayerTimeInfo;
  }

  /**
   * Returns the field containing the end time stamp of the data feature.
   *
   * @return The field containing the end time stamp of the data feature.
   */
  public String getEndTimeField() {
    return mCoreLayerTimeInfo.getEndTimeField();
  }

  /**
   * Indicates whether the layer has live data.
   *
   * @return <code>true</code> if the layer has live data.
   */
  public boolean hasLiveData() {
    return mCoreLayerTimeInfo.getHasLiveData();
  }

  /**
   * Returns the field containing the start time stamp of the data feature.
   *
   * @return The field containing the start time stamp of the data feature.
   */
  public String getStartTimeField() {
    return mCoreLayerTimeInfo.getStartTimeField();
  }

  /**
   * Returns the time interval value supported by the time-enabled map service.
   *
   * @return The time interval value supported by the time-enabled map service.
   */
  public TimeValue getInterval() {
    if (mInterval == null) {
      // The cache is never reset, because this class has no setters.
      mInterval = TimeValue.createFromInternal(mCoreLayerTimeInfo.getInterval());
    }
    return mInterval;
  }

  /**
   * Returns the field containing the unique identifiers for a series of point observations, or vectors.
   *
   * @return The field containing the unique identifiers for a series of point observations, or vectors.
   */
  public String getTrackIdField() {
    return mCoreLayerTimeInfo.getTrackIdField();
  }

  /**
   * Returns the TimeReference supported by the time-enabled map service.
   *
   * @return The TimeReference supported by the time-enabled map service.
   */
  public TimeReference getTimeReference() {
    if (mTimeReference == null) {
      // The wrapper is created once and then reused.
      mTimeReference = TimeReference.createFromInternal(mCoreLayerTimeInfo.getTimeReference());
    }
    return mTimeReference;
  }

  /**
   * Returns the time extent supported by the time-enabled map service.
   *
   * @return The time extent supported by the time-enabled map service.
   */
  public TimeExtent getTimeExtent() {
    if (mTimeExtent == null) {
      // The wrapper is created once and then reused.
      mTimeExtent = TimeExtent.createFromInternal(mCoreLayerTimeInfo.getTimeExtent());
    }
    return mTimeExtent;
  }

  /**
   * Returns an instance of CoreLayerTimeInfo.
   *
   * @return The internal CoreLayerTimeInfo instance.
   */
  public CoreLayerTimeInfo getInternal() {
    return mCoreLayerTimeInfo;
  }
}
