package com.esri.arcgisruntime.geoanalysis;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreLocationViewshed;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.mapping.view.Camera;

/**
 * Simple, location-based implementation of a Viewshed object.
 * <p>
 * When you provide a LocationViewshed to an LocationViewshedAnalysisOverlay, it will use imagery from the provided Surface to
 * calculate a viewshed analysis.
 */
public final class LocationViewshed extends Viewshed {
  /**
   * Lazily filled cache of the core's observer location. Null means the next getLocation call
   * reads it from the core again.
   */
  private Point mLocation;
  private final CoreLocationViewshed mCoreLocationViewshed;

  /**
   * Creates a Viewshed using a Camera object.
   *
   * @param camera used to initialize the Viewshed.
   * @param minDistance minimum distance along the line of sight of this viewshed. (must be between `0` and max distance)
   * @param maxDistance maximum distance along the line of sight of this viewshed. (must be greater than min distance)
   * @throws IllegalArgumentException
   *           <ol>
   *           <li>if {@code camera} is null</li>
   *           <li>if {@code minDistance} less than zero</li>
   *           <li>if {@code maxDistance} less than or equal to {@code minDistance}</li>
   *           </ol>
   */
  public LocationViewshed(Camera camera, double minDistance, double maxDistance) {
    // Validation lives in the static create methods because this(...) must be the first statement.
    // This class checks only for null; it tests no distance or angle range itself.
    this(create(camera, minDistance, maxDistance));
  }

  /**
   * Creates a Viewshed using the provided configuration.
   *
   * @param location the location.
   * @param heading true north rotation from a line extending away from an observer position.
   * @param pitch television camera rotation from a line extending away from an observer position.
   * @param horizontalAngle horizontal angle in degrees.
   * @param verticalAngle vertical angle in degrees.
   * @param minDistance minimum distance along the line of sight of this viewshed. (must be between `0` and max distance)
   * @param maxDistance maximum distance along the line of sight of this viewshed. (must be greater than min distance)
   * @throws IllegalArgumentException
   *           <ol>
   *           <li>if {@code location} is null</li>
   *           <li>if {@code horizontalAngle} less than or equal to zero</li>
   *           <li>if {@code verticalAngle} less than or equal to zero</li>
   *           <li>if {@code minDistance} less than zero</li>
   *           <li>if {@code maxDistance} less than or equal to {@code minDistance}</li>
   *           </ol>
   */
  public LocationViewshed(Point location, double heading, double pitch, double horizontalAngle, double verticalAngle, double minDistance, double maxDistance) {
    // Same order as the camera constructor: null check, then the core object is built, then it is
    // wrapped.
    this(create(location, heading, pitch, horizontalAngle, verticalAngle, minDistance, maxDistance));
  }

  private static CoreLocationViewshed create(Camera camera, double minDistance, double maxDistance) {
    Check.throwIfNull(camera, "camera");
    return new CoreLocationViewshed(camera.getInternal(), minDistance, maxDistance);
  }

  private static CoreLocationViewshed create(Point location, double heading, double pitch, double horizontalAngle,
                                             double verticalAngle, double minDistance, double maxDistance) {
    Check.throwIfNull(location, "location");
    return new CoreLocationViewshed(location.getInternal(), heading, pitch, horizontalAngle, verticalAngle,
                                    minDistance, maxDistance);
  }

  private LocationViewshed(CoreLocationViewshed coreLocationViewshed) {
    super(coreLocationViewshed);
    mCoreLocationViewshed = coreLocationViewshed;
  }

  /**
   * A point geometry that describes the observer location.
   * <p>When providing a location, the Z value is automatically populated by performing a surface query on the
   * location based on the parent analysis overlay's surface.
   */
  public Point getLocation() {
    // Wrap the core point once and reuse it until setLocation replaces it or updateFromCamera
    // clears it.
    if (mLocation == null) {
      mLocation = Point.createFromInternal(mCoreLocationViewshed.getLocation());
    }
    return mLocation;
  }

  /**
   * A point geometry that describes the observer location.
   * <p>When providing a location, the Z value is automatically populated by performing a surface query on the
   * location based on the parent analysis overlay's surface.
   */
  public void setLocation(Point value) {
    Check.throwIfNull(value, "location");
    // Store the caller's point so getLocation returns it without reading the core again.
    mLocation = value;
    mCoreLocationViewshed.setLocation(value.getInternal());
  }

  /**
   * Specifies the true north rotation (in degrees) from a line extending directly away from an observer
   * position. A heading of zero will be directly north.
   */
  public double getHeading() {
    // Heading and pitch are not cached. They always read through to the core, so updateFromCamera
    // needs no extra invalidation for them.
    return mCoreLocationViewshed.getHeading();
  }

  public void setHeading(double value) {
    mCoreLocationViewshed.setHeading(value);
  }

  /**
   * Specifies the television camera rotation (in degrees) from a line extending directly away from an observer
   * position. A pitch of zero will be the horizon.
   */
  public double getPitch() {
    return mCoreLocationViewshed.getPitch();
  }

  public void setPitch(double value) {
    mCoreLocationViewshed.setPitch(value);
  }

  /**
   * Updates location, heading, pitch, horizontal/vertical angles from the camera values.
   * <p>
   * Does not update the analysis min/max distances from the camera values.
   *
   * @param camera to get values from.
   */
  public void updateFromCamera(Camera camera) {
    // Checked first, so a null camera changes neither the core nor the cached location.
    Check.throwIfNull(camera, "camera");
    // The core is updated before the cache is cleared. The next getLocation then wraps the new
    // core location.
    mCoreLocationViewshed.updateFromCamera(camera.getInternal());
    mLocation = null; // location could have been updated, clear cached copy
  }

  @Override
  public CoreLocationViewshed getInternal() {
    return mCoreLocationViewshed;
  }

  public static LocationViewshed createFromInternal(CoreLocationViewshed coreLocationViewshed) {
    // A null core gives a null wrapper.
    return coreLocationViewshed != null ? new LocationViewshed(coreLocationViewshed) : null;
  }
}
