package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreProximityResult;

/**
 * Holds the result of a proximity calculation between two geometries.
 */
public final class ProximityResult {

  /**
   * Nothing is cached here; each getter asks the core again.
   */
  private final CoreProximityResult mCoreProximityResult;

  /**
   * Constructs a ProximityResult from a CoreProximityResult.
   *
   * @param coreProximityResult the CoreProximityResult
   */
  private ProximityResult(CoreProximityResult coreProximityResult) {
    // Private, so instances come only from createFromInternal and never wrap null.
    mCoreProximityResult = coreProximityResult;
  }

  /**
   * Get the distance between the two Geometries.
   * 
   * @return distance between the two Geometries
   */
  public double getDistance() {
    return mCoreProximityResult.getDistance();
  }

  /**
   * Returns the coordinate of the result on the Geometry, to which the input
   * point was proximate.
   *
   * @return the Point on the Geometry, to which the input point was proximate,
   *         possibly null.
   */
  public Point getCoordinate() {
    // A new Point on each call, or null when the core reports no coordinate.
    return Point.createFromInternal(mCoreProximityResult.getCoordinate());
  }

  /**
   * Return the part ID of the result on the Geometry, to which the input point
   * was proximate.
   *
   * @return the part ID of the result on the Geometry, to which the input point
   *         was proximate.
   */
  public long getPartIndex() {
    // Part and point indexes are longs, exactly as the core gives them.
    return mCoreProximityResult.getPartIndex();
  }

  /**
   * Return the point ID of the result on the Geometry, to which the input point
   * was proximate.
   *
   * @return the point ID of the result on the Geometry, to which the input
   *         point was proximate.
   */
  public long getPointIndex() {
    return mCoreProximityResult.getPointIndex();
  }

  /**
   * This method is not part of the public API, and is for internal use only.
   *
   * @return Internal core ProximityResult
   */
  public CoreProximityResult getInternal() {
    return mCoreProximityResult;
  }

  /**
   * Creates a Proximity result.
   *
   * @param coreProximityResult the CoreProximityResult
   * @return the ProximityResult, null if the CoreProximityResult was null.
   */
  public static ProximityResult createFromInternal(CoreProximityResult coreProximityResult) {
    return coreProximityResult != null ? new ProximityResult(coreProximityResult) : null;
  }
}
