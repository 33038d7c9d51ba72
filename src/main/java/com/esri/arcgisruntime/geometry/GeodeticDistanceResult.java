package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreGeodeticDistanceResult;

/**
 * The result of a geodetic distance calculation.
 *
 */
public final class GeodeticDistanceResult {

  /**
   * Read-only wrapper. Distance and azimuths are fetched from the core result on every call. Only
   * the two unit wrappers are cached.
   */
  private final CoreGeodeticDistanceResult mCoreGeodeticDistanceResult;
  private AngularUnit mAngularUnit;
  private LinearUnit mLinearUnit;

  /**
   * Creates an instance of GeodeticDistanceResult
   *
   * @param coreGeodeticDistanceResult CoreGeodeticDistanceResult
   *
   * @return GeodeticDistanceResult
   */
  public static GeodeticDistanceResult createFromInternal(
      CoreGeodeticDistanceResult coreGeodeticDistanceResult) {
    // A null core result yields null rather than a wrapper whose getters would have nothing to
    // read.
    return (coreGeodeticDistanceResult != null) ? new GeodeticDistanceResult(coreGeodeticDistanceResult) : null;
  }

  /**
   * Creates an instance of GeodeticDistanceResult.
   *
   * @param coreGeodeticDistanceResult CoreGeodeticDistanceResult
   */
  private GeodeticDistanceResult(CoreGeodeticDistanceResult coreGeodeticDistanceResult) {
    mCoreGeodeticDistanceResult = coreGeodeticDistanceResult;
  }

  /**
   * Get the distance property
   *
   * @return a double
   */
  public double getDistance() {
    return mCoreGeodeticDistanceResult.getDistance();
  }

  /**
   * Get the azimuthUnit property
   *
   * @return an AngularUnit
   */
  public AngularUnit getAzimuthUnit() {
    // Built on first call and reused, so repeated calls return the same AngularUnit instance.
    if (mAngularUnit == null) {
      mAngularUnit = AngularUnit.createFromInternal(mCoreGeodeticDistanceResult.getAzimuthUnit());
    }
    return mAngularUnit;
  }

  /**
   * Get the distanceUnit property
   *
   * @return a LinearUnit
   */
  public LinearUnit getDistanceUnit() {
    // Built on first call and reused, so repeated calls return the same LinearUnit instance.
    if (mLinearUnit == null) {
      mLinearUnit = LinearUnit.createFromInternal(mCoreGeodeticDistanceResult.getDistanceUnit());
    }
    return mLinearUnit;
  }

  /**
   * Get the azimuth1 property
   *
   * @return a double
   */
  public double getAzimuth1() {
    return mCoreGeodeticDistanceResult.getAzimuth1();
  }

  /**
   * Get the azimuth2 property
   *
   * @return a double
   */
  public double getAzimuth2() {
    return mCoreGeodeticDistanceResult.getAzimuth2();
  }
}
