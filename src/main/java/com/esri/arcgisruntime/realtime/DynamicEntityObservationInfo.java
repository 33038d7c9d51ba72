/*
 * Wraps a core observation info object and exposes its single observation as a public
 * DynamicEntityObservation, both as a plain getter and as a read-only JavaFX property. The
 * observation is wrapped on first use and cached, and once the property exists the getter reads
 * from it.
 */
package com.esri.arcgisruntime.realtime;

import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityObservationInfo;

import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;

public final class DynamicEntityObservationInfo {
  private final CoreDynamicEntityObservationInfo mCoreDynamicEntityObservationInfo;
  private DynamicEntityObservation mObservation;
  private ReadOnlyObjectWrapper<DynamicEntityObservation> mObservationProperty;

  private DynamicEntityObservationInfo(CoreDynamicEntityObservationInfo coreDynamicEntityObservationInfo) {
    mCoreDynamicEntityObservationInfo = coreDynamicEntityObservationInfo;
  }

  /**
   * Observation data.
   *
   * @return the observation property
   */
  public ReadOnlyObjectProperty<DynamicEntityObservation> observationProperty() {
    // Created on first request and seeded through getObservation, so it holds the same wrapper
    // instance the getter may already have cached.
    if (mObservationProperty == null) {
      mObservationProperty = new ReadOnlyObjectWrapper<>(getObservation());
    }
    return mObservationProperty.getReadOnlyProperty();
  }

  /**
   * Gets the observation data.
   *
   * @return the observation
   */
  public DynamicEntityObservation getObservation() {
    // Without a property, the core observation is wrapped once; a null core observation yields
    // null, and null is not cached, so it is rechecked on later calls.
    if (mObservationProperty == null) {
      if (mObservation == null) {
        mObservation = DynamicEntityObservation.createFromInternal(mCoreDynamicEntityObservationInfo.getObservation());
      }
      return mObservation;
    } else {
      return mObservationProperty.get();
    }
  }

  public CoreDynamicEntityObservationInfo getInternal() {
    return mCoreDynamicEntityObservationInfo;
  }

  public static DynamicEntityObservationInfo createFromInternal(CoreDynamicEntityObservationInfo coreDynamicEntityObservationInfo) {
    // Null input gives null; otherwise a new wrapper is created on every call.
    return coreDynamicEntityObservationInfo == null ? null : new DynamicEntityObservationInfo(coreDynamicEntityObservationInfo);
  }
}
