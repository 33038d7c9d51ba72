package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreOrbitLocationCameraController;
import com.esri.arcgisruntime.internal.mapping.view.OrbitCameraControllerProperties;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.DefaultCoreTaskListenableFuture;

/**
 * A camera controller that orbits the camera around a point at a given location.
 * The distance controls the length of the ray from the target point to the camera's position. 
 * The camera heading and pitch are offsets relative to the target point.
 */
public final class OrbitLocationCameraController extends CameraController {

    /**
     * Native controller holding all camera state. The Java side caches only the target location.
     */
    private final CoreOrbitLocationCameraController mCoreOrbitLocationCameraController;

    /**
     * Listener lists for distance, heading offset and pitch offset changes, plus the native
     * callbacks that feed them.
     */
    private final OrbitCameraControllerProperties<OrbitLocationCameraController> mProperties;

    /**
     * Not final. It is assigned after this(...) by the public constructors, or filled lazily by
     * getTargetLocation for wrappers made by createFromInternal.
     */
    private Point mTargetLocation;

    /**
     * Initializes an orbit location camera controller with a target point and initial camera distance from it.
     * Throws IllegalArgumentException if the targetLocation is null or if cameraDistance isn't positive.
     *
     * @param targetLocation the target point from which the camera will be located at the cameraDistance
     * @param cameraDistance the distance from current camera position to the targetLocation
     * @throws IllegalArgumentException if the targetLocation is null or if cameraDistance isn't positive
     */
    public OrbitLocationCameraController(Point targetLocation, double cameraDistance) {

        // The static helper validates before the native object is built, since this(...) must be
        // the first statement.
        this(OrbitLocationCameraController.createCoreOrbitLocationCameraController(targetLocation, cameraDistance));
        // Keeps the caller's Point so getTargetLocation returns it without converting the native
        // point back.
        mTargetLocation = targetLocation;
    }

    private static CoreOrbitLocationCameraController createCoreOrbitLocationCameraController(
            Point targetLocation, double cameraDistance) {

        Check.throwIfNull(targetLocation, "targetLocation");
        // Zero is rejected along with negatives, whereas setMinCameraDistance and
        // setMaxCameraDistance accept 0.
        Check.throwIfZeroOrNegative(cameraDistance, "cameraDistance");

        // Only the internal form of the Point is passed to the native constructor.
        return new CoreOrbitLocationCameraController(targetLocation.getInternal(), cameraDistance);
    }

    /**
     * Creates an orbit location camera controller with the original camera position.
     * If the targetLocation or the cameraLocation passed is null, an
     * IllegalArgumentException is thrown.
     *
     * @param targetLocation  the target point the camera orbits around
     * @param cameraLocation the original position of the camera
     * @throws IllegalArgumentException if the targetLocation or the cameraLocation is null
     */
    public OrbitLocationCameraController(Point targetLocation, Point cameraLocation) {

        // This overload takes a camera position instead of a distance, so no distance check
        // applies here.
        this(OrbitLocationCameraController.createCoreOrbitLocationCameraController(targetLocation, cameraLocation));
        mTargetLocation = targetLocation;
    }

    private static CoreOrbitLocationCameraController createCoreOrbitLocationCameraController(
            Point targetLocation, Point cameraLocation) {

        Check.throwIfNull(targetLocation, "targetLocation");
        // Both points are checked before either getInternal call. A null therefore fails with an
        // IllegalArgumentException naming the argument rather than a NullPointerException.
        Check.throwIfNull(cameraLocation, "cameraLocation");

        return new CoreOrbitLocationCameraController(targetLocation.getInternal(), cameraLocation.getInternal());
    }

    /**
     * Shared by both public constructors and createFromInternal. It leaves mTargetLocation null.
     */
    private OrbitLocationCameraController(CoreOrbitLocationCameraController coreOrbitLocationCameraController) {

        super(coreOrbitLocationCameraController);

        this.mCoreOrbitLocationCameraController = coreOrbitLocationCameraController;
        // Must exist before the callback registrations below, which read their callbacks from it.
        mProperties = new OrbitCameraControllerProperties<>(this);

        // Set the property events to the native object.
        mCoreOrbitLocationCameraController.setCameraDistanceChangedCallback(mProperties.getCoreDistanceChangedCallback());
        mCoreOrbitLocationCameraController.setCameraHeadingOffsetChangedCallback(mProperties.getCoreHeadingOffsetChangedCallback());
        mCoreOrbitLocationCameraController.setCameraPitchOffsetChangedCallback(mProperties.getCorePitchOffsetChangedCallback());
    }

    /**
     * Changes the camera distance, heading offset and pitch offset by the given deltas over the given duration.
     *
     * @param deltaDistance delta distance 
     * @param deltaHeadingOffset delta heading offset
     * @param deltaPitchOffset delta pitch offset
     * @param duration the duration of the camera's movement
     * @return a future resolving to true if the move could be performed
     */
    public ListenableFuture<Boolean> moveCameraAsync(double deltaDistance, double deltaHeadingOffset, 
            double deltaPitchOffset, float duration) {

        // Deltas and duration go to the native side unchecked. The future wraps the native task
        // and resolves later, so the move may still be running when this returns.
        return new DefaultCoreTaskListenableFuture<>(mCoreOrbitLocationCameraController.moveCameraAsync(deltaDistance,
                deltaHeadingOffset, deltaPitchOffset, duration));
    }

    /**
     * Sets the distance to the target point.
     * Throws IllegalArgumentException if the distance isn't positive.
     *
     * @param distance the distance to the target point
     * @throws IllegalArgumentException if the distance isn't positive
     */
    public void setCameraDistance(double distance) {

        // 0 throws and any positive value passes. The value is not compared with the current min
        // or max distance.
        Check.throwIfZeroOrNegative(distance, "distance");
        
        mCoreOrbitLocationCameraController.setCameraDistance(distance);
    }

    /**
     * Returns the distance to the target point.
     *
     * @return the distance to the target point
     */
    public double getCameraDistance() {

        return mCoreOrbitLocationCameraController.getCameraDistance();
    }

    /**
     * Sets the heading offset of the camera in degrees.
     *
     * @param headingOffset the heading offset
     */
    public void setCameraHeadingOffset(double headingOffset) {

        mCoreOrbitLocationCameraController.setCameraHeadingOffset(headingOffset);
    }

    /**
     * Returns the camera heading offset in degrees.
     *
     * @return the camera heading offset
     */
    public double getCameraHeadingOffset() {

        return mCoreOrbitLocationCameraController.getCameraHeadingOffset();
    }

    /**
     * Sets the camera vertical rotation offset in degrees.
     *
     * @param pitchOffset the pitch offset
     */
    public void setCameraPitchOffset(double pitchOffset) {

        mCoreOrbitLocationCameraController.setCameraPitchOffset(pitchOffset);
    }

    /**
     * Returns the camera pitch offset.
     *
     * @return the camera pitch offset
     */
    public double getCameraPitchOffset() {

        return mCoreOrbitLocationCameraController.getCameraPitchOffset();
    }

    /**
     * Sets the minimum distance of the camera to the target point.
     *
     * @param minDistance the minimum distance of the camera to the target point      
     * @throws IllegalArgumentException if minDistance is negative
     */
    public void setMinCameraDistance(double minDistance) {

        // Only negatives throw, so 0 is a valid minimum. A minimum above the maximum is not
        // rejected here.
        Check.throwIfNegative(minDistance, "minDistance");

        mCoreOrbitLocationCameraController.setMinCameraDistance(minDistance);
    }

    /**
     * Returns the minimum distance of the camera to the target point.
     *
     * @return the minimum distance of the camera to the target point      
     */
    public double getMinCameraDistance() {

        return mCoreOrbitLocationCameraController.getMinCameraDistance();
    }

    /**
     * Sets the maximum distance of the camera to the target point.      
     *
     * @param maxDistance the maximum distance of the camera to the target point
     * @throws IllegalArgumentException if maxDistance is negative
     */
    public void setMaxCameraDistance(double maxDistance) {

        // Same rule as the minimum: 0 passes, and no ordering against the minimum is checked.
        Check.throwIfNegative(maxDistance, "maxDistance");

        mCoreOrbitLocationCameraController.setMaxCameraDistance(maxDistance);
    }

    /**
     * Returns the maximum distance of the camera to the target point.
     *
     * @return the maximum distance of the camera to the target point
     */
    public double getMaxCameraDistance() {

        return mCoreOrbitLocationCameraController.getMaxCameraDistance();
    }

    /**
     * Sets the minimum heading angle for the camera.
     *
     * @param minHeadingOffset the minimum heading angle for the camera
     */
    public void setMinCameraHeadingOffset(double minHeadingOffset) {

        // Heading and pitch limits pass through with no Java-side range or order check.
        mCoreOrbitLocationCameraController.setMinCameraHeadingOffset(minHeadingOffset);
    }

    /**
     * Returns the minimum heading angle for the camera.
     *
     * @return the minimum heading angle for the camera
     */
    public double getMinCameraHeadingOffset() {

        return mCoreOrbitLocationCameraController.getMinCameraHeadingOffset();
    }

    /**
     * Sets the maximum heading angle for the camera.
     *
     * @param maxHeadingOffset the maximum heading angle for the camera
     */
    public void setMaxCameraHeadingOffset(double maxHeadingOffset) {

        mCoreOrbitLocationCameraController.setMaxCameraHeadingOffset(maxHeadingOffset);
    }

    /**
     * Returns the maximum heading angle for the camera.
     *
     * @return the maximum heading angle for the camera
     */
    public double getMaxCameraHeadingOffset() {

        return mCoreOrbitLocationCameraController.getMaxCameraHeadingOffset();
    }

    /**
     * Sets the minimum pitch angle for the camera.
     *
     * @param minPitchOffset the minimum pitch offset for the camera
     */
    public void setMinCameraPitchOffset(double minPitchOffset) {

        mCoreOrbitLocationCameraController.setMinCameraPitchOffset(minPitchOffset);
    }

    /**
     * Returns the minimum pitch angle for the camera.
     *
     * @return the minimum pitch angle for the camera
     */
    public double getMinCameraPitchOffset() {

        return mCoreOrbitLocationCameraController.getMinCameraPitchOffset();
    }

    /**
     * Sets the maximum pitch angle for the camera.
     *
     * @param maxPitchOffset the maximum pitch offset for the camera
     */
    public void setMaxCameraPitchOffset(double maxPitchOffset) {

        mCoreOrbitLocationCameraController.setMaxCameraPitchOffset(maxPitchOffset);
    }

    /**
     * Returns the maximum pitch angle for the camera.
     *
     * @return the maximum pitch angle for the camera
     */
    public double getMaxCameraPitchOffset() {

        return mCoreOrbitLocationCameraController.getMaxCameraPitchOffset();
    }

    /**
     * Sets the flag if the camera distance can be user interactively modifiable or not.
     *
     * @param distanceInteractive the camera distance interactive flag
     */
    public void setCameraDistanceInteractive(boolean distanceInteractive) {

        mCoreOrbitLocationCameraController.setIsCameraDistanceInteractive(distanceInteractive);
    }

    /**
     * Sets the flag if the camera heading angle can be user interactively modifiable or not.
     *
     * @param headingOffsetInteractive the camera heading angle interactive flag
     */
    public void setCameraHeadingOffsetInteractive(boolean headingOffsetInteractive) {

        mCoreOrbitLocationCameraController.setIsCameraHeadingOffsetInteractive(headingOffsetInteractive);
    }

    /**
     * Sets the flag if the camera pitch angle can be user interactively modifiable or not.
     *
     * @param pitchOffsetInteractive the camera pitch angle interactive flag
     */
    public void setCameraPitchOffsetInteractive(boolean pitchOffsetInteractive) {

        mCoreOrbitLocationCameraController.setIsCameraPitchOffsetInteractive(pitchOffsetInteractive);
    }

    /**
     * Returns whether the camera distance can be user interactively modifiable or not.
     *
     * @return true if the distance can be interactively changed
     */
    public boolean isCameraDistanceInteractive() {

        return mCoreOrbitLocationCameraController.getIsCameraDistanceInteractive();
    }

    /**
     * Returns whether the camera heading angle can be user interactively modifiable or not.
     *
     * @return true if the heading angle can be interactively changed
     */
    public boolean isCameraHeadingOffsetInteractive() {

        return mCoreOrbitLocationCameraController.getIsCameraHeadingOffsetInteractive();
    }

    /**
     * Returns whether the camera pitch angle can be user interactively modifiable or not.
     *
     * @return true if the pitch can be interactively changed
     */
    public boolean isCameraPitchOffsetInteractive() {

        return mCoreOrbitLocationCameraController.getIsCameraPitchOffsetInteractive();
    }

    /**
     * Returns target Location used to orbit around.
     *
     * @return orbiting location target
     */
    public Point getTargetLocation() {

        // Null means this wrapper came from createFromInternal. The converted Point is cached and
        // reused on later calls.
        if (mTargetLocation == null) {
            mTargetLocation = Point.createFromInternal(mCoreOrbitLocationCameraController.getTargetLocation());
        }

        return mTargetLocation;
    }

    /**
     * Adds a listener that is called each time the camera distance changes.
     *
     * @param listener the CameraDistanceChangedListener
     */
    public void addCameraDistanceChangedListener(
            CameraDistanceChangedListener<OrbitLocationCameraController> listener) {

        mProperties.addCameraDistanceChangedListener(listener);
    }

    /**
     * Removes a CameraDistanceChangedListener from the listener list. Returns true if the listener exists and is
     * removed, false otherwise.
     *
     * @param listener the CameraDistanceChangedListener to be removed
     * @return true if the listener exists and is removed, false otherwise
     */
    public boolean removeCameraDistanceChangedListener(
            CameraDistanceChangedListener<OrbitLocationCameraController> listener) {

        return mProperties.removeCameraDistanceChangedListener(listener);
    }

    /**
     * Adds a listener that is called each time the camera heading offset changes.
     *
     * @param listener the CameraHeadingOffsetChangedListener
     */
    public void addCameraHeadingOffsetChangedListener(
            CameraHeadingOffsetChangedListener<OrbitLocationCameraController> listener) {

        mProperties.addCameraHeadingOffsetChangedListener(listener);
    }

    /**
     * Removes a CameraHeadingOffsetChangedListener from the listener list.
     * Returns true if the listener exists and is removed, false otherwise.
     *
     * @param listener the CameraHeadingOffsetChangedListener to be removed
     * @return true if the listener exists and is removed, false otherwise
     */
    public boolean removeCameraHeadingOffsetChangedListener(
            CameraHeadingOffsetChangedListener<OrbitLocationCameraController> listener) {

        return mProperties.removeCameraHeadingOffsetChangedListener(listener);
    }

    /**
     * Adds a listener that is called each time the camera pitch offset changes.
     *
     * @param listener the CameraPitchOffsetChangedListener
     */
    public void addCameraPitchOffsetChangedListener(
            CameraPitchOffsetChangedListener<OrbitLocationCameraController> listener) {

        mProperties.addCameraPitchOffsetChangedListener(listener);
    }

    /**
     * Removes a CameraPitchOffsetChangedListener from the listener list. 
     * Returns true if the listener exists and is removed, false otherwise.
     *
     * @param listener the CameraPitchOffsetChangedListener to be removed
     * @return true if the listener exists and is removed, false otherwise
     */
    public boolean removeCameraPitchOffsetChangedListener(
            CameraPitchOffsetChangedListener<OrbitLocationCameraController> listener) {

        return mProperties.removeCameraPitchOffsetChangedListener(listener);
    }

    /**
     * Returns the native object given at construction. The narrowed return type spares callers a
     * cast.
     */
    @Override
    public CoreOrbitLocationCameraController getInternal() {
        return mCoreOrbitLocationCameraController;
    }

    public static OrbitLocationCameraController createFromInternal(
            CoreOrbitLocationCameraController coreOrbitLocationCameraController) {
        // A null argument gives null. Each call builds a new wrapper that registers its own
        // callbacks on the native object.
        return coreOrbitLocationCameraController != null ?
                new OrbitLocationCameraController(coreOrbitLocationCameraController) : null;
    }
}
