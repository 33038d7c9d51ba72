/*
 * Read-only view over the core change info that a DynamicEntity passes to its listeners. It
 * reports whether the entity was purged, and which observation was purged or received. Each value
 * is read from the core on demand, and the observation wrappers are cached on first read. Once a
 * JavaFX property is requested, the matching getter returns that property's value; the property
 * was seeded from the core when it was created and is never updated afterwards.
 */
package com.esri.arcgisruntime.realtime;

import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityChangedInfo;

import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyBooleanWrapper;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;

public final class DynamicEntityChangedInfo {

  private final CoreDynamicEntityChangedInfo mCoreDynamicEntityChangedInfo;
  private DynamicEntityObservation mPurgedObservation;
  private DynamicEntityObservation mReceivedObservation;
  private ReadOnlyBooleanWrapper mDynamicEntityPurgedProperty;
  private ReadOnlyObjectWrapper<DynamicEntityObservation> mPurgedObservationProperty;
  private ReadOnlyObjectWrapper<DynamicEntityObservation> mReceivedObservationProperty;

  private DynamicEntityChangedInfo(CoreDynamicEntityChangedInfo coreDynamicEntityChangedInfo) {

    mCoreDynamicEntityChangedInfo = coreDynamicEntityChangedInfo;
  }

  public ReadOnlyBooleanProperty dynamicEntityPurgedProperty() {
    if (mDynamicEntityPurgedProperty == null) {
      // Seeded through isDynamicEntityPurged before the field is set, so it takes the core's
      // current value.
      mDynamicEntityPurgedProperty = new ReadOnlyBooleanWrapper(isDynamicEntityPurged());
    }
    return mDynamicEntityPurgedProperty.getReadOnlyProperty();
  }

  public boolean isDynamicEntityPurged() {
    if (mDynamicEntityPurgedProperty != null) {
      return mDynamicEntityPurgedProperty.get();
    }
    // Without a property, each call asks the core again; nothing is cached for this flag.
    return mCoreDynamicEntityChangedInfo.getDynamicEntityPurged();
  }

  public ReadOnlyObjectProperty<DynamicEntityObservation> purgedObservationProperty() {
    if (mPurgedObservationProperty == null) {
      mPurgedObservationProperty = new ReadOnlyObjectWrapper<>(getPurgedObservation());
    }
    return mPurgedObservationProperty.getReadOnlyProperty();
  }

  public DynamicEntityObservation getPurgedObservation() {
    if (mPurgedObservationProperty == null) {
      // The first call wraps the core observation and later calls reuse it; a null core
      // observation yields null, which is not cached, so the core is asked again next time.
      if (mPurgedObservation == null) {
        mPurgedObservation = DynamicEntityObservation.createFromInternal(mCoreDynamicEntityChangedInfo.getPurgedObservation());
      }
      return mPurgedObservation;
    }
    return mPurgedObservationProperty.get();
  }

  public ReadOnlyObjectProperty<DynamicEntityObservation> receivedObservationProperty() {
    if (mReceivedObservationProperty == null) {
      // Seeded through getReceivedObservation, so it holds the same cached wrapper that the plain
      // getter returned.
      mReceivedObservationProperty = new ReadOnlyObjectWrapper<>(getReceivedObservation());
    }
    return mReceivedObservationProperty.getReadOnlyProperty();
  }

  public DynamicEntityObservation getReceivedObservation() {
    if (mReceivedObservationProperty == null) {
      if (mReceivedObservation == null) {
        mReceivedObservation = DynamicEntityObservation.createFromInternal(mCoreDynamicEntityChangedInfo.getReceivedObservation());
      }
      return mReceivedObservation;
    }
    return mReceivedObservationProperty.get();
  }

  public CoreDynamicEntityChangedInfo getInternal() {
    return mCoreDynamicEntityChangedInfo;
  }

  public static DynamicEntityChangedInfo createFromInternal(CoreDynamicEntityChangedInfo coreDynamicEntityChangedInfo) {
    // Null in gives null out, so callers must check the result.
    return (coreDynamicEntityChangedInfo == null) ? null : new DynamicEntityChangedInfo(coreDynamicEntityChangedInfo);
  }
}
