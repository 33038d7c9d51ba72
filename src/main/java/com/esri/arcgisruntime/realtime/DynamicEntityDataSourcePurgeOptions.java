/*
 * Holds the limits used to purge a dynamic entity data source: a maximum duration, a maximum total
 * observation count and a maximum count per track, all stored in a core object. Instances are made
 * only by createFromInternal, around an existing core object. Each limit has a getter, a setter
 * and a JavaFX property. Until the property exists, the getter and setter talk to the core
 * directly; once it exists, they go through the property, whose invalidated override writes each
 * changed value back to the core. No values are cached in Java, so without a property each get is
 * a fresh read from the core.
 */
package com.esri.arcgisruntime.realtime;

import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityDataSourcePurgeOptions;

import javafx.beans.property.DoubleProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.LongProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleLongProperty;

public final class DynamicEntityDataSourcePurgeOptions {

  private final CoreDynamicEntityDataSourcePurgeOptions mCoreDynamicEntityDataSourcePurgeOptions;
  private DoubleProperty mMaximumDurationProperty;
  private LongProperty mMaximumObservationsProperty;
  private IntegerProperty mMaximumObservationsPerTrackProperty;

  private DynamicEntityDataSourcePurgeOptions(CoreDynamicEntityDataSourcePurgeOptions coreDynamicEntityPurgeOptions) {

    mCoreDynamicEntityDataSourcePurgeOptions = coreDynamicEntityPurgeOptions;
  }

  public DoubleProperty maximumDurationProperty() {
    if (mMaximumDurationProperty == null) {
      // Seeded from the core's current value when first requested; later calls return the same
      // property.
      mMaximumDurationProperty = new SimpleDoubleProperty(getMaximumDuration()) {
        @Override
        protected void invalidated() {
          // Calling super keeps the normal JavaFX invalidation behaviour before the new value is
          // copied to the core.
          super.invalidated();
          double value = get();
          mCoreDynamicEntityDataSourcePurgeOptions.setMaximumDuration(value);
        }
      };
    }
    return mMaximumDurationProperty;
  }

  public double getMaximumDuration() {
    if (mMaximumDurationProperty == null) {
      return mCoreDynamicEntityDataSourcePurgeOptions.getMaximumDuration();
    }
    return mMaximumDurationProperty.get();
  }

  public void setMaximumDuration(double maximumDuration) {
    // Before the property exists there is no Java copy to update, so writing to the core alone is
    // enough; afterwards, the property's set both stores the value and forwards it.
    if (mMaximumDurationProperty == null) {
      mCoreDynamicEntityDataSourcePurgeOptions.setMaximumDuration(maximumDuration);
    } else {
      mMaximumDurationProperty.set(maximumDuration);
    }
  }

  public LongProperty maximumObservationsProperty() {
    if (mMaximumObservationsProperty == null) {
      // The total observation limit is a long here, while the per-track limit is an int.
      mMaximumObservationsProperty = new SimpleLongProperty(getMaximumObservations()) {
        @Override
        protected void invalidated() {
          super.invalidated();
          long value = get();
          mCoreDynamicEntityDataSourcePurgeOptions.setMaximumObservations(value);
        }
      };
    }
    return mMaximumObservationsProperty;
  }

  public long getMaximumObservations() {
    if (mMaximumObservationsProperty == null) {
      return mCoreDynamicEntityDataSourcePurgeOptions.getMaximumObservations();
    }
    return mMaximumObservationsProperty.get();
  }

  public void setMaximumObservations(long maximumObservations) {
    if (mMaximumObservationsProperty == null) {
      mCoreDynamicEntityDataSourcePurgeOptions.setMaximumObservations(maximumObservations);
    } else {
      mMaximumObservationsProperty.set(maximumObservations);
    }
  }

  public IntegerProperty maximumObservationsPerTrackProperty() {
    if (mMaximumObservationsPerTrackProperty == null) {
      mMaximumObservationsPerTrackProperty = new SimpleIntegerProperty(getMaximumObservationsPerTrack()) {
        @Override
        protected void invalidated() {
          super.invalidated();
          int value = get();
          // Same write-through as the other two limits; the value is passed to the core unchanged,
          // with no range check in this class.
          mCoreDynamicEntityDataSourcePurgeOptions.setMaximumObservationsPerTrack(value);
        }
      };
    }
    return mMaximumObservationsPerTrackProperty;
  }

  public int getMaximumObservationsPerTrack() {
    if (mMaximumObservationsPerTrackProperty == null) {
      return mCoreDynamicEntityDataSourcePurgeOptions.getMaximumObservationsPerTrack();
    }
    return mMaximumObservationsPerTrackProperty.get();
  }

  public void setMaximumObservationsPerTrack(int maximumObservationsPerTrack) {
    if (mMaximumObservationsPerTrackProperty == null) {
      mCoreDynamicEntityDataSourcePurgeOptions.setMaximumObservationsPerTrack(maximumObservationsPerTrack);
    } else {
      mMaximumObservationsPerTrackProperty.set(maximumObservationsPerTrack);
    }
  }

  public CoreDynamicEntityDataSourcePurgeOptions getInternal() {
    return mCoreDynamicEntityDataSourcePurgeOptions;
  }

  public static DynamicEntityDataSourcePurgeOptions createFromInternal(CoreDynamicEntityDataSourcePurgeOptions coreDynamicEntityDataSourcePurgeOptions) {
    // Null core options give null rather than an empty options object.
    return (coreDynamicEntityDataSourcePurgeOptions == null) ? null : new DynamicEntityDataSourcePurgeOptions(coreDynamicEntityDataSourcePurgeOptions);
  }
}
