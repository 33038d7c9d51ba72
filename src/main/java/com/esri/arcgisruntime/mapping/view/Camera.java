package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreCamera;
import com.esri.arcgisruntime.internal.util.Check;

import java.util.Objects;

/**
 * A camera position (location) and orientation (heading, pitch and roll) used to view a scene.
 */
public final class Camera {

  /**
   * Every getter delegates to this core object. Each transform returns a new Camera and leaves
   * this one unchanged.
   */
  private final CoreCamera mCoreCamera;

  /**
   * Created on first getLocation and then reused.
   */
  private Point mLocation;

  /**
   * Only the public constructors and createFromInternal wrap a core camera.
   */
  private Camera(CoreCamera coreCamera) {

    mCoreCamera = coreCamera;
  }

  /**
   * Constructs a Camera with the specified latitude, longitude, altitude, heading, pitch, and roll.
   *
   * @param latitude The latitude of the camera location
   * @param longitude The longitude of the camera location
   * @param altitude The altitude of the camera location
   * @param heading The heading of the camera
   * @param pitch The pitch of the camera
   * @param roll The roll of the camera
   */
  public Camera(double latitude, double longitude, double altitude, double heading, double pitch, double roll) {

    this(new CoreCamera(latitude, longitude, altitude, heading, pitch, roll));
  }

  /**
   * Constructs a Camera with the specified location, heading, pitch, and roll.
   *
   * @param location The camera location as a point
   * @param heading The heading of the camera
   * @param pitch The pitch of the camera
   * @param roll The roll of the camera
   */
  public Camera(Point location, double heading, double pitch, double roll) {

    this(createWithLocation(location, heading, pitch, roll));
  }

  /**
   * Constructs a Camera with the specified lookAtPoint, distance, heading, pitch, and roll.
   *
   * @param lookAtPoint Fixed point that the camera points towards
   * @param distance The distance from the camera to the camera target point
   * @param heading The heading of the camera
   * @param pitch The pitch of the camera
   * @param roll The roll of the camera
   */
  public Camera(Point lookAtPoint, double distance, double heading, double pitch, double roll) {

    this(createWithLookAt(lookAtPoint, distance, heading, pitch, roll));
  }

  /**
   * Constructs a Camera with the specified Transformation Matrix.
   *
   * @param transformationMatrix Transformation Matrix which is used to create a camera
   */
  public Camera(TransformationMatrix transformationMatrix) {

    this(createCore(transformationMatrix));
  }

  private static CoreCamera createCore(TransformationMatrix transformationMatrix) {
    // Rejects a null matrix with a NullPointerException carrying the standard null message.
    Objects.requireNonNull(transformationMatrix, Check.nullMessage("transformationMatrix"));
    return new CoreCamera(transformationMatrix.getInternal());
  }

  private static CoreCamera createWithLocation(Point location, double heading, double pitch, double roll) {
    // Checked here because the location is dereferenced before the core constructor runs.
    Check.throwIfNull(location, "location");
    return new CoreCamera(location.getInternal(), heading, pitch, roll);
  }

  private static CoreCamera createWithLookAt(Point lookAtPoint, double distance, double heading, double pitch,
      double roll) {
    Check.throwIfNull(lookAtPoint, "lookAtPoint");
    return new CoreCamera(lookAtPoint.getInternal(), distance, heading, pitch, roll);
  }

  /**
   * Gets the location point of the camera.
   *
   * @return The Point of the camera location
   */
  public Point getLocation() {
    // Caching is possible because this class never replaces mCoreCamera. Transforms return new
    // Camera objects.
    if (mLocation == null) {
      mLocation = Point.createFromInternal(mCoreCamera.getLocation());
    }
    return mLocation;
  }

  /**
   * Gets the pitch of the camera.
   *
   * @return the camera pitch
   */
  public double getPitch() {
    return mCoreCamera.getPitch();
  }

  /**
   * Gets the heading of the camera.
   *
   * @return the camera heading
   */
  public double getHeading() {
    return mCoreCamera.getHeading();
  }

  /**
   * Gets the roll of the camera.
   *
   * @return the camera roll
   */
  public double getRoll() {
    return mCoreCamera.getRoll();
  }

  /**
   * Gets the transformation matrix that describes the current camera position and orientation.
   *
   * @return the transformation matrix
   */
  public TransformationMatrix getTransformationMatrix() {
    // Builds a new wrapper on every call.
    return TransformationMatrix.createFromInternal(mCoreCamera.getTransformationMatrix());
  }

  /**
   * Returns a copy of this Camera with location elevated by increment of deltaAltitude.
   *
   * @param deltaAltitude the amount of altitude to alter the camera by
   * @return the selected Camera elevated by increment of deltaAltitude
   */
  public Camera elevate(double deltaAltitude) {

    // Null from the core operation becomes null here via createFromInternal.
    return Camera.createFromInternal(mCoreCamera.elevate(deltaAltitude));
  }

  /**
   * Returns a new Camera moved forward by the given distance.
   *
   * @param distance the distance to move forward
   * @return new Camera in moveForward location
   */
  public Camera moveForward(double distance) {
    return Camera.createFromInternal(mCoreCamera.moveForward(distance));
  }

  /**
   * Returns a new Camera offset towards targetPoint by the given distance.
   *
   * @param targetPoint the point in which to move toward
   * @param distance the distance to move towards
   * @return the new Camera offset towards targetPoint by distance
   */
  public Camera moveToward(Point targetPoint, double distance) {
    // Checked before getInternal() would dereference a null point.
    Check.throwIfNull(targetPoint, "targetPoint");
    return Camera.createFromInternal(mCoreCamera.moveToward(targetPoint.getInternal(), distance));
  }

  /**
   * Returns a new Camera rotated around targetPoint by deltaHeading, deltaPitch, deltaRoll.
   *
   * @param targetPoint the point the camera is rotating around
   * @param deltaHeading the change in heading
   * @param deltaPitch the change in pitch
   * @param deltaRoll the change in roll
   * @return the new camera after rotating
   */
  public Camera rotateAround(Point targetPoint, double deltaHeading, double deltaPitch, double deltaRoll) {
    Check.throwIfNull(targetPoint, "targetPoint");
    return Camera
        .createFromInternal(mCoreCamera.rotateAround(targetPoint.getInternal(), deltaHeading, deltaPitch, deltaRoll));
  }

  /**
   * Returns a new camera with heading, pitch, and roll set to the given values.
   *
   * @param heading the heading to set
   * @param pitch the pitch to set
   * @param roll the roll to set
   * @return the new camera after rotating
   */
  public Camera rotateTo(double heading, double pitch, double roll) {
    return Camera.createFromInternal(mCoreCamera.rotateTo(heading, pitch, roll));
  }

  /**
   * Returns a new camera with location at moveTo location.
   *
   * @param location the location for the camera to move to
   * @return a new camera with location
   */
  public Camera moveTo(Point location) {
    Check.throwIfNull(location, "location");
    return Camera.createFromInternal(mCoreCamera.moveTo(location.getInternal()));
  }

  /**
   * Returns a copy of this Camera moved towards targetPoint by factor.
   *
   * @param targetPoint the point in which to zoom toward
   * @param factor a factor by which to zoom
   * @return a new Camera moved towards targetPoint by factor
   */
  public Camera zoomToward(Point targetPoint, double factor) {
    Check.throwIfNull(targetPoint, "targetPoint");
    return Camera.createFromInternal(mCoreCamera.zoomToward(targetPoint.getInternal(), factor));
  }

  /**
   * Returns the internal core camera.
   *
   * @return the CoreCamera
   */
  public CoreCamera getInternal() {
    return mCoreCamera;
  }

  /**
   * Creates a camera from a core camera.
   *
   * @param coreCamera the CoreCamera
   * @return the Camera, or null if coreCamera is null
   */
  public static Camera createFromInternal(CoreCamera coreCamera) {
    // Null in, null out, so callers of the transforms must handle a null Camera.
    return (coreCamera != null) ? new Camera(coreCamera) : null;
  }
}
