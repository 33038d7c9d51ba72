package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreOrbitGeoElementCameraController;
import com.esri.arcgisruntime.internal.mapping.view.OrbitCameraControllerProperties;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DefaultCoreTaskListenableFuture;
import com.esri.arcgisruntime.mapping.GeoElement;

/** 
 * A camera controller that orbits the camera around a point associated with 
 * a GeoElement.
 * 
 * <p>
 * The distance controls the length of the ray from the target point to the 
 camera's position. The camera heading and pitch are offsets relative to the target.
 */
public final class OrbitGeoElementCameraController extends CameraController {

    /**
     * Native controller that holds all camera state. Every getter and setter here delegates to it,
     * so the Java side caches nothing except the target.
     */
    private final CoreOrbitGeoElementCameraController mCoreOrbitGeoElementCameraController;

    /**
     * Holds the listener lists for distance, heading offset and pitch offset changes, plus the
     * native callbacks that feed them.
     */
    private final OrbitCameraControllerProperties<OrbitGeoElementCameraController> mProperties;

    /**
     * Not final. It is set after this(...) returns, or filled lazily by getTargetGeoElement when
     * the controller was wrapped through createFromInternal.
     */
    private GeoElement mTargetGeoElement;

    /**
     * Initializes a new orbit geo element camera controller class.
     * 
     * @param targetGeoElement The geo element to target
     * @param cameraDistance The initial distance of the camera to the target geo element
     * @throws IllegalArgumentException if targetGeoElement is null or if cameraDistance isn't positive
     */
    public OrbitGeoElementCameraController(GeoElement targetGeoElement, double cameraDistance) {

        // Validation and native construction happen in a static helper because a this(...) call
        // must come first. The checks therefore run before any native object exists, and a null
        // target or a distance of 0 throws without building anything.
        this(OrbitGeoElementCameraController.create(targetGeoElement, (cameraDistance)));
        // Keeps the caller's own instance so getTargetGeoElement returns it directly instead of
        // converting the native target back.
        mTargetGeoElement = targetGeoElement;
    }

    /**
     * Creates and returns a new CoreOrbitGeoElementCameraController using the given target geo element and camera distance.
     * Throws an IllegalArgumentException if targetGeoElement is null or if cameraDistance isn't greater than zero.
     *
     * @return a new CoreOrbitGeoElementCameraController using the given target geo element and camera distance
     * @throws IllegalArgumentException if targetGeoElement is null or if cameraDistance isn't positive
     */
    private static CoreOrbitGeoElementCameraController create(GeoElement targetGeoElement, double cameraDistance) {

        // The null check comes first, so a null target fails with an IllegalArgumentException
        // naming targetGeoElement before any conversion is attempted.
        Check.throwIfNull(targetGeoElement, "targetGeoElement");
        // Zero is rejected as well as negative values: 0.0 throws and 0.001 passes.
        // setMinCameraDistance and setMaxCameraDistance, by contrast, accept 0.
        Check.throwIfZeroOrNegative(cameraDistance, "cameraDistance");

        // The native constructor receives the internal form of the GeoElement, not the public
        // object.
        return new CoreOrbitGeoElementCameraController(
                CoreCollectionTypeConverterUtil.convertToInternal(targetGeoElement), cameraDistance);
    }

    /**
     * Shared by the public constructor and createFromInternal. It wires the listeners but does not
     * set mTargetGeoElement, leaving it null for the lazy lookup.
     */
    private OrbitGeoElementCameraController(
            CoreOrbitGeoElementCameraController coreOrbitGeoElementCameraController) {

        super(coreOrbitGeoElementCameraController);

        mCoreOrbitGeoElementCameraController = coreOrbitGeoElementCameraController;
        // Must be created before the three callback registrations below, which read their
        // callbacks from it. Moving it after them would dereference null.
        mProperties = new OrbitCameraControllerProperties<>(this);

        // Set the property events to the native object.
        mCoreOrbitGeoElementCameraController
                .setCameraDistanceChangedCallback(mProperties.getCoreDistanceChangedCallback());
        mCoreOrbitGeoElementCameraController
                .setCameraHeadingOffsetChangedCallback(mProperties.getCoreHeadingOffsetChangedCallback());
        mCoreOrbitGeoElementCameraController
                .setCameraPitchOffsetChangedCallback(mProperties.getCorePitchOffsetChangedCallback());
    }

    /**
     * Returns target GeoElement used to orbit around.
     * 
     * @return orbiting target GeoElement
     */
    public GeoElement getTargetGeoElement() {

        // Null means this wrapper came from createFromInternal. The native target is converted
        // once and the result is reused on every later call, so repeated calls return the same
        // instance.
        if (mTargetGeoElement == null) {
            mTargetGeoElement = (GeoElement) CoreCollectionTypeConverterUtil
                    .convertToPublic(mCoreOrbitGeoElementCameraController.getTargetGeoElement());
        }

        return mTargetGeoElement;
    }

    /**
     * Changes the camera distance, heading offset and pitch offset by the given deltas over the given duration.
     * 
     * @param deltaDistance the change in camera distance
     * @param deltaHeadingOffset the change in camera heading offset
     * @param deltaPitchOffset the change in camera pitch offset
     * @param duration the duration of the camera's movement
     * @return a future resolving to true if the move could be performed
     */
    public ListenableFuture<Boolean> moveCameraAsync(double deltaDistance, double deltaHeadingOffset,
            double deltaPitchOffset, float duration) {

        // Deltas and duration are passed on unchecked. The returned future wraps the native task,
        // so the move has not necessarily finished when this method returns.
        return new DefaultCoreTaskListenableFuture<>(mCoreOrbitGeoElementCameraController.moveCameraAsync(
                deltaDistance, deltaHeadingOffset, deltaPitchOffset, duration));
    }

    /**
     * Sets the camera target offsets over the given duration.
     * 
     * @return a future resolving to true if the offsets could be applied
     */
    public ListenableFuture<Boolean> setTargetOffsetsAsync(double x, double y, double z,
            float duration) {

        // x, y and z go straight to the native controller with no range check. The same offsets
        // can be set without a duration through setTargetOffsetX, setTargetOffsetY and
        // setTargetOffsetZ.
        return new DefaultCoreTaskListenableFuture<>(
                mCoreOrbitGeoElementCameraController.setTargetOffsetsAsync(x, y, z,
                        duration));
    }

    /**
     * Sets the distance to the target point.
     * Throws an IllegalArgumentException if distance isn't positive
     *
     * @param distance the distance to the target point
     * @throws IllegalArgumentException if distance isn't positive
     */
    public void setCameraDistance(double distance) {

        // Same rule as the constructor: 0 throws and any positive value passes. The value is not
        // compared with the min or max distance here.
        Check.throwIfZeroOrNegative(distance, "distance");

        mCoreOrbitGeoElementCameraController.setCameraDistance(distance);
    }

    /**
     * Returns the distance to the target point.
     *
     * @return the distance to the target point
     */
    public double getCameraDistance() {

        return mCoreOrbitGeoElementCameraController.getCameraDistance();
    }

    /**
     * Sets the heading offset of the camera in degrees.
     * 
     * @param headingOffset camera's horizontal rotation offset
     */
    public void setCameraHeadingOffset(double headingOffset) {

        mCoreOrbitGeoElementCameraController.setCameraHeadingOffset(headingOffset);
    }

    /**
     * Returns the camera heading offset in degrees.
     * 
     * @return Returns the camera heading offset in degrees.
     */
    public double getCameraHeadingOffset() {

        return mCoreOrbitGeoElementCameraController.getCameraHeadingOffset();
    }

    /**
     * Sets the camera vertical rotation offset in degrees.
     * 
     * @param pitchOffset camera's vertical rotation offset
     */
    public void setCameraPitchOffset(double pitchOffset) {

        mCoreOrbitGeoElementCameraController.setCameraPitchOffset(pitchOffset);
    }

    /**
     * Returns the camera pitch offset in degrees.
     * 
     * @return Returns the camera pitch offset in degrees.
     */
    public double getCameraPitchOffset() {

        return mCoreOrbitGeoElementCameraController.getCameraPitchOffset();
    }

    /**
     * Sets the minimum distance of the camera to the target point.
     * 
     * @param minDistance the minimum distance of the camera to the target point
     * @throws IllegalArgumentException if minDistance is negative
     */
    public void setMinCameraDistance(double minDistance) {

        // Only negatives throw, so a minimum of 0 is allowed. The minimum is not compared with the
        // maximum, so a minimum above the maximum is not rejected here.
        Check.throwIfNegative(minDistance, "minDistance");

        mCoreOrbitGeoElementCameraController.setMinCameraDistance(minDistance);
    }

    /**
     * Returns the minimum distance of the camera to the target point.
     * 
     * @return the minimum distance of the camera to the target point
     */
    public double getMinCameraDistance() {

        return mCoreOrbitGeoElementCameraController.getMinCameraDistance();
    }

    /**
     * Sets the maximum distance of the camera to the target point.
     * 
     * @param maxDistance the maximum distance of the camera to the target point
     * @throws IllegalArgumentException if maxDistance is negative
     */
    public void setMaxCameraDistance(double maxDistance) {

        // Same rule as the minimum: 0 is accepted, and no ordering against the minimum is checked.
        Check.throwIfNegative(maxDistance, "maxDistance");

        mCoreOrbitGeoElementCameraController.setMaxCameraDistance(maxDistance);
    }

    /**
     * Returns the maximum distance of the camera to the target point.
     * 
     * @return the maximum distance of the camera to the target point
     */
    public double getMaxCameraDistance() {

        return mCoreOrbitGeoElementCameraController.getMaxCameraDistance();
    }

    /**
     * Sets the minimum heading angle for the camera.
     * 
     * @param minHeadingOffset the minimum heading angle for the camera
     */
    public void setMinCameraHeadingOffset(double minHeadingOffset) {

        // Heading and pitch limits are passed through with no Java-side check on sign, range or
        // order.
        mCoreOrbitGeoElementCameraController.setMinCameraHeadingOffset(minHeadingOffset);
    }

    /**
     * Returns the minimum heading angle for the camera.
     * 
     * @return the minimum heading angle for the camera
     */
    public double getMinCameraHeadingOffset() {

        return mCoreOrbitGeoElementCameraController.getMinCameraHeadingOffset();
    }

    /**
     * Sets the maximum heading angle for the camera.
     * 
     * @param maxHeadingOffset the maximum heading angle for the camera
     */
    public void setMaxCameraHeadingOffset(double maxHeadingOffset) {

        mCoreOrbitGeoElementCameraController.setMaxCameraHeadingOffset(maxHeadingOffset);
    }

    /**
     * Returns the maximum heading angle for the camera.
     * 
     * @return the maximum heading angle for the camera
     */
    public double getMaxCameraHeadingOffset() {

        return mCoreOrbitGeoElementCameraController.getMaxCameraHeadingOffset();
    }

    /**
     * Sets the minimum pitch angle for the camera.
     *
     * @param minPitchOffset the minimum pitch angle for the camera
     */
    public void setMinCameraPitchOffset(double minPitchOffset) {

        mCoreOrbitGeoElementCameraController.setMinCameraPitchOffset(minPitchOffset);
    }

    /**
     * Returns the minimum pitch angle for the camera.
     * 
     * @return the minimum pitch angle for the camera
     */
    public double getMinCameraPitchOffset() {

        return mCoreOrbitGeoElementCameraController.getMinCameraPitchOffset();
    }

    /**
     * Sets the maximum pitch angle for the camera.
     *
     * @param maxPitchOffset the maximum pitch angle for the camera
     */
    public void setMaxCameraPitchOffset(double maxPitchOffset) {

        mCoreOrbitGeoElementCameraController.setMaxCameraPitchOffset(maxPitchOffset);
    }

    /**
     * Returns the maximum pitch angle for the camera.
     * 
     * @return the maximum pitch angle for the camera
     */
    public double getMaxCameraPitchOffset() {

        return mCoreOrbitGeoElementCameraController.getMaxCameraPitchOffset();
    }

    /**
     * Sets the flag if the camera distance can be interactively changed by the user or not.
     * 
     * @param distanceInteractive the camera distance interactive flag
     */
    public void setCameraDistanceInteractive(boolean distanceInteractive) {

        mCoreOrbitGeoElementCameraController.setIsCameraDistanceInteractive(distanceInteractive);
    }

    /**
     * Sets the flag if the camera heading can be interactively changed by the user or not.
     * 
     * @param headingOffsetInteractive the camera heading interactive flag
     */
    public void setCameraHeadingOffsetInteractive(boolean headingOffsetInteractive) {

        mCoreOrbitGeoElementCameraController.setIsCameraHeadingOffsetInteractive(headingOffsetInteractive);
    }

    /**
     * Sets the flag if the pitch can be interactively changed by the user or not.
     * 
     * @param pitchOffsetInteractive the camera pitch interactive flag
     */
    public void setCameraPitchOffsetInteractive(boolean pitchOffsetInteractive) {

        mCoreOrbitGeoElementCameraController.setIsCameraPitchOffsetInteractive(pitchOffsetInteractive);
    }

    /**
     * If the value of the camera distance can be user interactively modifiable or not.
     *
     * @return true if the distance can be interactively changed
     */
    public boolean isCameraDistanceInteractive() {

        return mCoreOrbitGeoElementCameraController.getIsCameraDistanceInteractive();
    }

    /**
     * If the value of the camera heading angle can be user interactively modifiable or not.
     *
     * @return true if the heading angle can be interactively changed
     */
    public boolean isCameraHeadingOffsetInteractive() {

        return mCoreOrbitGeoElementCameraController.getIsCameraHeadingOffsetInteractive();
    }

    /**
     * If the value of the camera pitch angle can be user interactively modifiable or not.
     *
     * @return true if the pitch angle can be interactively changed
     */
    public boolean isCameraPitchOffsetInteractive() {

        return mCoreOrbitGeoElementCameraController.getIsCameraPitchOffsetInteractive();
    }

    /**
     * Sets whether the camera should automatically adjust its heading when the heading of the target changes.
     */
    public void setAutoHeadingEnabled(boolean autoHeadingEnabled) {

        mCoreOrbitGeoElementCameraController.setIsAutoHeadingEnabled(autoHeadingEnabled);
    }

    /**
     Gets whether the camera should automatically adjust its heading when the heading of the target changes.

     @return Returns whether the camera should automatically orient the heading.
     */
    public boolean isAutoHeadingEnabled() {

        return mCoreOrbitGeoElementCameraController.getIsAutoHeadingEnabled();
    }

    /**
     Sets if the camera should automatically adjust the pitch when the pitch of the target changes.
     */
    public void setAutoPitchEnabled(boolean autoPitchEnabled) {

        mCoreOrbitGeoElementCameraController.setIsAutoPitchEnabled(autoPitchEnabled);
    }

    /**
     Gets whether the camera should automatically adjust the pitch when the pitch of the target changes.

     @return Returns whether the camera should automatically adjust the pitch.
     */
    public boolean isAutoPitchEnabled() {

        return mCoreOrbitGeoElementCameraController.getIsAutoPitchEnabled();
    }

    /**
     Sets if the camera should automatically adjust its roll when the roll of the target changes.
     */
    public void setAutoRollEnabled(boolean autoRollEnabled) {

        mCoreOrbitGeoElementCameraController.setIsAutoRollEnabled(autoRollEnabled);
    }

    /**
     Gets whether the camera should automatically adjust the roll if the roll of the target is modified.

     @return Returns whether the camera should automatically adjust its roll along with the target.
     */
    public boolean isAutoRollEnabled() {

        return mCoreOrbitGeoElementCameraController.getIsAutoRollEnabled();
    }

    /**
     * Sets the X offset for the target point of the orbit camera controller.
     * 
     * @param targetOffsetX the X offset
     */
    public void setTargetOffsetX(double targetOffsetX) {

        mCoreOrbitGeoElementCameraController.setTargetOffsetX(targetOffsetX);
    }

    /**
     Returns the X offset for the target point of the orbit camera controller.

     @return Returns the X offset for the target point of the orbit camera controller.
     */
    public double getTargetOffsetX() {

        return mCoreOrbitGeoElementCameraController.getTargetOffsetX();
    }

    /**
     * Sets the Y offset for the target point of the orbit camera controller.
     *
     * @param targetOffsetY the Y offset
     */
    public void setTargetOffsetY(double targetOffsetY) {

        mCoreOrbitGeoElementCameraController.setTargetOffsetY(targetOffsetY);
    }

    /**
     Returns the Y offset for the target point of the orbit camera controller.

     @return Returns the Y offset for the target point of the orbit camera controller.
     */
    public double getTargetOffsetY() {

        return mCoreOrbitGeoElementCameraController.getTargetOffsetY();
    }

    /**
     * Sets the Z offset for the target point of the orbit camera controller.
     *
     * @param targetOffsetZ the Z offset
     */
    public void setTargetOffsetZ(double targetOffsetZ) {
        
        mCoreOrbitGeoElementCameraController.setTargetOffsetZ(targetOffsetZ);
    }

    /**
     Returns the Z offset for the target point of the orbit camera controller.

     @return Returns the Z offset for the target point of the orbit camera controller.
     */
    public double getTargetOffsetZ() {
        
        return mCoreOrbitGeoElementCameraController.getTargetOffsetZ();
    }

    /**
     * Sets the vertical screen position factor of the target in the view. The range is 0 <= factor <= 1.
     * 
     * @param verticalFactor The vertical screen factor
     * @throws IllegalArgumentException if verticalFactor is outside [0, 1]
     */
    public void setTargetVerticalScreenFactor(float verticalFactor) {
        
        // Bounds are inclusive: 0.0 and 1.0 pass, while 1.01 or -0.01 throw. The float is widened
        // to double for the check.
        Check.throwIfNotInRange(verticalFactor, "verticalFactor", 0.0, 1.0);
        mCoreOrbitGeoElementCameraController.setTargetVerticalScreenFactor(verticalFactor);
    }

    /**
     Returns the vertical screen position factor of the target in the view.

     @return Returns the vertical screen position factor of the target in the view
     */
    public float getTargetVerticalScreenFactor() {

        return mCoreOrbitGeoElementCameraController.getTargetVerticalScreenFactor();
    }

    /**
     * Adds a listener that is called each time the camera distance changes.
     *
     * @param listener the CameraDistanceChangedListener
     */
    public void addCameraDistanceChangedListener(
            CameraDistanceChangedListener<OrbitGeoElementCameraController> listener) {

        // Listeners live in mProperties and are triggered by the native callbacks registered in
        // the private constructor.
        mProperties.addCameraDistanceChangedListener(listener);
    }

    /**
     * Removes a CameraDistanceChangedListener from the listener list. Returns true if the listener exists and is removed, false otherwise.
     *
     * @param listener the CameraDistanceChangedListener to be removed
     * @return true if the listener exists and is removed, false otherwise
     */
    public boolean removeCameraDistanceChangedListener(
            CameraDistanceChangedListener<OrbitGeoElementCameraController> listener) {

        return mProperties.removeCameraDistanceChangedListener(listener);
    }

    /**
     * Adds a listener that is called each time the camera heading offset changes.
     *
     * @param listener the CameraHeadingOffsetChangedListener
     */
    public void addCameraHeadingOffsetChangedListener(
            CameraHeadingOffsetChangedListener<OrbitGeoElementCameraController> listener) {

        mProperties.addCameraHeadingOffsetChangedListener(listener);
    }

    /**
     * Removes a CameraHeadingOffsetChangedListener from the listener list. Returns true if the listener exists and is removed, false otherwise.
     *
     * @param listener the CameraHeadingOffsetChangedListener to be removed
     * @return true if the listener exists and is removed, false otherwise
     */
    public boolean removeCameraHeadingOffsetChangedListener(
            CameraHeadingOffsetChangedListener<OrbitGeoElementCameraController> listener) {

        return mProperties.removeCameraHeadingOffsetChangedListener(listener);
    }

    /**
     * Adds a listener that is called each time the camera pitch offset changes.
     *
     * @param listener the CameraPitchOffsetChangedListener
     */
    public void addCameraPitchOffsetChangedListener(
            CameraPitchOffsetChangedListener<OrbitGeoElementCameraController> listener) {

        mProperties.addCameraPitchOffsetChangedListener(listener);
    }

    /**
     * Removes a CameraPitchOffsetChangedListener from the listener list. Returns true if the listener exists and is removed, false otherwise.
     *
     * @param listener the CameraPitchOffsetChangedListener to be removed
     * @return true if the listener exists and is removed, false otherwise
     */
    public boolean removeCameraPitchOffsetChangedListener(
            CameraPitchOffsetChangedListener<OrbitGeoElementCameraController> listener) {

        return mProperties.removeCameraPitchOffsetChangedListener(listener);
    }

    /**
     * Returns the same native object given at construction. The return type is narrowed from the
     * base class so callers need no cast.
     */
    @Override
    public CoreOrbitGeoElementCameraController getInternal() {
        return mCoreOrbitGeoElementCameraController;
    }

    public static OrbitGeoElementCameraController createFromInternal(CoreOrbitGeoElementCameraController coreOrbitGeoElementCameraController) {
        // A null native controller gives null rather than an exception. Each call builds a new
        // wrapper whose constructor registers its own callbacks on that native object and whose
        // target is resolved lazily.
        return coreOrbitGeoElementCameraController != null ?
                new OrbitGeoElementCameraController(coreOrbitGeoElementCameraController) : null;
    }
}
