/*
 * Wraps a native camera, whose state is read back as a location plus heading, pitch and roll,
 * behind a long handle. Four public constructors build the native camera from coordinates, from a
 * location point, from a look-at point with a distance, or from a transformation matrix. The
 * movement methods never change this wrapper's handle: each returns a new CoreCamera that adopts
 * the handle native code produced. Each wrapper frees its native camera at most once, through
 * dispose or the finalizer, both of which go through disposeInner.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreCamera {

    static {
        // Executed on first class initialization, ahead of any native call in this class.
        ArcGISRuntimeEnvironment.initialize();
    }

    // Protected static native methods.


    protected static native void    nativeDestroy (long nativeHandle);
    

    // Private static native methods.

    private static native long      nativeCreateWithLatLongAltitudeHeadingPitchRoll(double latitude, double longitude, double altitude, double heading, double pitch, double roll);
    private static native long      nativeCreateWithLocationHeadingPitchRoll(long location_point, double heading, double pitch, double roll);
    private static native long      nativeCreateWithLookAtPointDistanceHeadingPitchRoll(long look_at_point, double distance, double heading, double pitch, double roll);
    private static native long      nativeCreateWithTransformationMatrix(long transformation_matrix);
    private static native double    nativeGetHeading(long nativeHandle);
    private static native long      nativeGetLocation(long nativeHandle);
    private static native double    nativeGetPitch(long nativeHandle);
    private static native double    nativeGetRoll(long nativeHandle);
    private static native long      nativeGetTransformationMatrix(long nativeHandle);
    private static native long      nativeElevate(long nativeHandle, double delta_altitude);
    private static native boolean   nativeEquals(long nativeHandle, long other_camera);
    private static native long      nativeMoveForward(long nativeHandle, double distance);
    private static native long      nativeMoveTo(long nativeHandle, long location);
    private static native long      nativeMoveToward(long nativeHandle, long target_point, double distance);
    private static native long      nativeRotateAround(long nativeHandle, long target_point, double delta_heading, double delta_pitch, double delta_roll);
    private static native long      nativeRotateTo(long nativeHandle, double heading, double pitch, double roll);
    private static native long      nativeZoomToward(long nativeHandle, long target_point, double factor);

    // Public static methods.

    public static CoreCamera createCoreCameraFromHandle(long handle) {
        CoreCamera object = null;
        if (handle != 0) {
            // The protected constructor allocates no native camera, so mHandle is 0 here and the
            // destroy branch is skipped.
            object = new CoreCamera();
            if (object.mHandle != 0) {
                nativeDestroy(object.mHandle);
            }
            object.setHandle(handle);
        }
        return object;
    }

    // Constructors.

    protected CoreCamera() {

    }

    public CoreCamera(double latitude, double longitude, double altitude, double heading, double pitch, double roll){
        setHandle(nativeCreateWithLatLongAltitudeHeadingPitchRoll(latitude, longitude, altitude, heading, pitch, roll));
    }

    /**
     * Overload resolution separates this from the look-at constructor only by argument count: new
     * CoreCamera(p, 0, 75, 0) binds here with heading 0, pitch 75 and roll 0, while new
     * CoreCamera(p, 500, 0, 75, 0) binds to the next constructor with distance 500.
     */
    public CoreCamera(CorePoint location_point, double heading, double pitch, double roll){
        // A null point is passed to native code as handle 0.
        setHandle(nativeCreateWithLocationHeadingPitchRoll(((location_point != null) ? location_point.getHandle() : 0), heading, pitch, roll));
    }

    public CoreCamera(CorePoint look_at_point, double distance, double heading, double pitch, double roll){
        setHandle(nativeCreateWithLookAtPointDistanceHeadingPitchRoll(((look_at_point != null) ? look_at_point.getHandle() : 0), distance, heading, pitch, roll));
    }

    public CoreCamera(CoreTransformationMatrix transformation_matrix){
        // A null matrix is sent as handle 0.
        setHandle(nativeCreateWithTransformationMatrix(((transformation_matrix != null) ? transformation_matrix.getHandle() : 0)));
    }

    // Public instance methods.

    public long getHandle() {
        return mHandle;
    }

    public double getHeading() {
        return nativeGetHeading(getHandle());
    }

    public CorePoint getLocation() {
        // Each call asks native code again for the location handle.
        return CorePoint.createCorePointFromHandle(nativeGetLocation(getHandle()));
    }

    public double getPitch() {
        return nativeGetPitch(getHandle());
    }

    public double getRoll() {
        return nativeGetRoll(getHandle());
    }

    public CoreTransformationMatrix getTransformationMatrix() {
        return CoreTransformationMatrix.createCoreTransformationMatrixFromHandle(nativeGetTransformationMatrix(getHandle()));
    }

    public CoreCamera elevate(double delta_altitude) {
        // This camera's handle is left untouched; the result wraps a separate handle and is null
        // if native code returns 0, and the same holds for every movement method below.
        return CoreCamera.createCoreCameraFromHandle(nativeElevate(getHandle(), delta_altitude));
    }

    /**
     * This overloads Object.equals rather than overriding it, so it is chosen only when the
     * argument's static type is CoreCamera; a call through an Object reference compares references
     * instead. A null argument is compared as handle 0.
     */
    public boolean equals(CoreCamera other_camera) {
        return nativeEquals(getHandle(), ((other_camera != null) ? other_camera.getHandle() : 0));
    }

    public CoreCamera moveForward(double distance) {
        return CoreCamera.createCoreCameraFromHandle(nativeMoveForward(getHandle(), distance));
    }

    public CoreCamera moveTo(CorePoint location) {
        // A null location is passed as handle 0.
        return CoreCamera.createCoreCameraFromHandle(nativeMoveTo(getHandle(), (location != null) ? location.getHandle() : 0));
    }

    public CoreCamera moveToward(CorePoint target_point, double distance) {
        // A null target point becomes handle 0.
        return CoreCamera.createCoreCameraFromHandle(nativeMoveToward(getHandle(), ((target_point != null) ? target_point.getHandle() : 0), distance));
    }

    public CoreCamera rotateAround(CorePoint target_point, double delta_heading, double delta_pitch, double delta_roll) {
        return CoreCamera.createCoreCameraFromHandle(nativeRotateAround(getHandle(), ((target_point != null) ? target_point.getHandle() : 0), delta_heading, delta_pitch, delta_roll));
    }

    public CoreCamera rotateTo(double heading, double pitch, double roll) {
        return CoreCamera.createCoreCameraFromHandle(nativeRotateTo(getHandle(), heading, pitch, roll));
    }

    public CoreCamera zoomToward(CorePoint target_point, double factor) {
        // As with the other point parameters, null is sent as handle 0.
        return CoreCamera.createCoreCameraFromHandle(nativeZoomToward(getHandle(), ((target_point != null) ? target_point.getHandle() : 0), factor));
    }

    // Protected methods.

    @Override
    protected void finalize() throws Throwable {
        // Exceptions are printed rather than thrown so that super.finalize in the finally block
        // always runs.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreCamera.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
    
    protected void setHandle(long handle) {
        mHandle = handle;
    }

    protected long mHandle;

    // Public methods.

    public void dispose() {
        disposeInner();
    }

    // Private methods.

    private void disposeInner() {
        // compareAndSet makes the destroy step happen at most once, even when dispose and the
        // finalizer both run or dispose is called from several threads.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // After disposal the handle reads 0, so later native calls receive 0 and not a freed
            // handle.
            setHandle(0);
        }
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
}
