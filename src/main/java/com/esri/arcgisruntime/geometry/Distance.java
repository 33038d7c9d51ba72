package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreDistance;

/**
 * Distance in linear units.
 */
public final class Distance {

  private final CoreDistance mCoreDistance;

  /**
   * Private, so instances come only from createFromInternal.
   */
  private Distance(CoreDistance coreDistance) {
    mCoreDistance = coreDistance;
  }

  /**
   * Returns the value of the distance.
   * @return the value of the distance.
   */
  public double getValue() {
    return mCoreDistance.getValue();
  }

  /**
   * Returns the unit of the distance.
   * @see LinearUnit
   * @return the unit of the distance.
   */
  public LinearUnit getUnit() {
    // A new LinearUnit wrapper is made on every call; it is not cached.
    return LinearUnit.createFromInternal(mCoreDistance.getUnit());
  }

  /**
   * Returns the Core object wrapped by this class.
   * @return Core object wrapped by this class.
   */
  public CoreDistance getInternal() {
    return mCoreDistance;
  }

  /**
   * Factory to return Distance objects of the appropriate type.
   * @param coreDistance the Core object to be wrapped by a Distance
   * @return a Distance object
   */
  public static Distance createFromInternal(CoreDistance coreDistance) {
    // A null core object maps to null, not to an empty Distance.
    return (coreDistance != null) ? new Distance(coreDistance) : null;
  }

}
