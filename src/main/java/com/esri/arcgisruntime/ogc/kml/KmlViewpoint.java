package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreKMLViewpoint;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.mapping.Viewpoint;

/**
 * A KmlViewpoint represents parameters which can be used to modify the position
 * and orientation of a display camera.
 * <p>
 * A KmlViewpoint represents a snapshot of a KmlDocument's viewport at a given time.
 * It represents "where" and "how" a viewer is looking at a map.
 * A KmlViewpoint can be created from an existing Viewpoint, otherwise it may be
 * based on the position and angle of a virtual camera in the world. The altitude
 * of the camera may be in feet or meters and the altitude may be set relative to
 * the ellipsoid or the terrain.
 */
public final class KmlViewpoint {

  /**
   * Represents the type that can be used to create a KmlViewpoint.
   */
  public enum Type {
    /**
     * The KmlViewpoint is defined by a camera.
     */
    CAMERA,
    /**
     * The KmlViewpoint is defined by a look-at position.
     */
    LOOK_AT,
    /**
     * The Viewpoint type is unknown.
     */
    UNKNOWN
  }

  private final CoreKMLViewpoint mCoreKMLViewpoint;

  /**
   * Shared constructor for both factories. rollOrRange is the roll for CAMERA and the range for
   * every other type.
   */
  private KmlViewpoint(Type viewpointType, Point point, double heading, double pitch, double rollOrRange,
                       KmlAltitudeMode altitudeMode) {
    // All arguments are checked before any core object is created.
    Check.throwIfNull(viewpointType, "viewpointType");
    Check.throwIfNull(point, "point");
    Check.throwIfNull(altitudeMode, "altitudeMode");

    // Any type other than CAMERA, including UNKNOWN, takes the look-at branch. The public
    // factories only ever pass CAMERA or LOOK_AT.
    if (viewpointType == Type.CAMERA) {
      mCoreKMLViewpoint = CoreKMLViewpoint
          .createCameraViewpoint(point.getInternal(), heading, pitch, rollOrRange,
              CoreTypeConverterUtil.convertToInternal(altitudeMode));
    } else {
      // Only the range must be non-negative. A camera roll may be negative, for example -15 to
      // rotate the view counter-clockwise.
      Check.throwIfNegative(rollOrRange, "rollOrRange");
      mCoreKMLViewpoint = CoreKMLViewpoint
          .createLookAtViewpoint(point.getInternal(), heading, pitch, rollOrRange,
              CoreTypeConverterUtil.convertToInternal(altitudeMode));
    }
  }

  /**
   * Creates a KmlViewpoint that represents the globe camera.
   *
   * @param point        A position specified by a latitude, longitude and altitude of the camera.
   * @param heading      Direction (azimuth) of the camera, in degrees. Default=0 (true North).
   * @param pitch        Rotation, in degrees, of the camera around the X axis. A value of 0 indicates
   *                     that the camera is pointing straight down from the viewpoint location, whereas a
   *                     value of 90 indicates that the camera is pointing towards the horizon. Values
   *                     greater than 90 indicate that the camera is pointing up into the sky.
   * @param roll         Rotation, in degrees, of the camera around the Z axis. Default=0.
   * @param altitudeMode the altitude mode specifier to use as part of interpreting point. Must not be null.
   * @throws NullPointerException Thrown if point is null.
   * @throws NullPointerException Thrown if altitudeMode is null.
   */
  public static KmlViewpoint createCameraViewpoint(Point point, double heading, double pitch, double roll,
                                                   KmlAltitudeMode altitudeMode) {
    return new KmlViewpoint(Type.CAMERA, point, heading, pitch, roll, altitudeMode);
  }

  /**
   * Creates a KmlViewpoint that looks at the given point.
   *
   * @param point        A position specified by a latitude, longitude and altitude of the camera.
   * @param heading      Direction (azimuth) of the camera, in degrees. Default=0 (true North).
   * @param pitch        Rotation, in degrees, of the camera around the X axis. A value of 0 indicates
   *                     that the camera is pointing straight down from the viewpoint location, whereas a
   *                     value of 90 indicates that the camera is pointing towards the horizon. Values
   *                     greater than 90 indicate that the camera is pointing up into the sky.
   * @param range        Distance from the point to the viewpoint location, in meters
   * @param altitudeMode the altitude mode specifier to use as part of interpreting point. Must not be null.
   * @throws NullPointerException  Thrown if point is null.
   * @throws NullPointerException  Thrown if altitudeMode is null.
   * @throws IllegalStateException if the range is negative.
   */
  public static KmlViewpoint createLookAtViewpoint(Point point, double heading, double pitch, double range,
                                                   KmlAltitudeMode altitudeMode) {
    return new KmlViewpoint(Type.LOOK_AT, point, heading, pitch, range, altitudeMode);
  }

  /**
   * Creates a KmlViewpoint with the same location and view angle as the specified Viewpoint.
   *
   * @param viewpoint The parent Viewpoint object containing KmlViewpoint parameters. Must not be null.
   * @return the created KmlViewpoint
   * @throws NullPointerException Thrown if viewpoint is null.
   */
  public static KmlViewpoint createWithViewpoint(Viewpoint viewpoint) {
    // Checked before getInternal is called on it.
    Check.throwIfNull(viewpoint, "viewpoint");
    // The core derives type, location and angles from the given Viewpoint, so no argument checks
    // apply here.
    return new KmlViewpoint(CoreKMLViewpoint.createWithViewpoint(viewpoint.getInternal()));
  }

  /**
   * Wraps an existing core viewpoint without validation.
   */
  private KmlViewpoint(CoreKMLViewpoint coreKMLViewpoint) {
    mCoreKMLViewpoint = coreKMLViewpoint;
  }

  /**
   * Null in, null out. There is no cache, so each call returns a new wrapper.
   */
  public static KmlViewpoint createFromInternal(CoreKMLViewpoint coreKMLViewpoint) {
    return (coreKMLViewpoint != null) ? new KmlViewpoint(coreKMLViewpoint) : null;
  }

  /**
   * Gets the altitude mode indicating how to interpret the altitude defining the location.
   *
   * @return the altitude mode indicating how to interpret the altitude defining the location
   */
  public KmlAltitudeMode getAltitudeMode() {
    return CoreTypeConverterUtil.convertToPublic(mCoreKMLViewpoint.getAltitudeMode());
  }

  /**
   * Gets the camera's heading. Specifies the direction (azimuth) the camera is
   * pointing, in degrees. Heading values are cyclic, the same as compass headings.
   * 0 = North, 90 = East, -90 = West, 180 = South, ..., etc etc
   *
   * @return the heading in degrees
   */
  public double getHeading() {
    return mCoreKMLViewpoint.getHeading();
  }

  /**
   * Gets the position defining the point that the camera looks at or from.
   *
   * @return A Point object containing the geographic location that this KmlViewpoint represents.
   */
  public Point getLocation() {
    // Builds a new Point wrapper on each call.
    return Point.createFromInternal(mCoreKMLViewpoint.getLocation());
  }

  /**
   * Gets the range value, in meters. If a KmlLookAtViewpoint then this value represents
   * the distance from the location of the KmlViewpoint to the location of the camera.
   * If KmlCameraViewpoint then it represents the distance from the focus point to the camera location.
   *
   * @return Range, in meters for the KmlViewpoint.
   */
  public double getRange() {
    return mCoreKMLViewpoint.getRange();
  }

  /**
   * Gets the camera's roll, in degrees. Rotation, in degrees, of
   * the camera around the Z axis. Values greater than 0 rotate the
   * view clockwise around the Z axis. Values less than 0 rotate
   * the view counter-clockwise around the Z axis.
   */
  public double getRoll() {
    return mCoreKMLViewpoint.getRoll();
  }

  /**
   * Gets the camera's pitch (or tilt), in degrees. Rotation, in degrees, of the camera around the X axis.
   * A value of 0 indicates that the camera is pointing straight down from the viewpoint
   * location, whereas a value of 90 indicates that the camera is pointing towards the horizon.
   * Values greater than 90 indicate that the camera is pointing up into the sky.
   * <p>
   * Each implementation may choose to limit how much the camera can
   * be tilted. If tilt is not supported by a service, then pitch
   * values greater than 90 will be accepted but will have no affect.
   *
   * @return the pitch in degrees
   */
  public double getPitch() {
    return mCoreKMLViewpoint.getPitch();
  }

  /**
   * Gets the KmlViewpoint Type.
   */
  public Type getType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreKMLViewpoint.getType());
  }

  public CoreKMLViewpoint getInternal() {
    return mCoreKMLViewpoint;
  }
}
