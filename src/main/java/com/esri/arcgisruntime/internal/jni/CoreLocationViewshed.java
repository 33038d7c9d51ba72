/*
 * Wraps a native viewshed that is placed by a location, a heading and a pitch, and that uses a
 * distance range. It can be built from a camera plus the minimum and maximum distances, or from an
 * explicit location, two angles and the distances. The handle is stored through the setHandle it
 * inherits from CoreViewshed. Later calls forward to native functions, and updateFromCamera lets a
 * camera reset the pose after the object is built.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreLocationViewshed extends CoreViewshed {

    /** Creates a CoreLocationViewshed object using an existing jni handle */
    public static com.esri.arcgisruntime.internal.jni.CoreLocationViewshed createCoreLocationViewshedFromHandle(long handle)
    {
        // A handle of 0 gives null.
        CoreLocationViewshed instance = null;
        if (handle != 0)
        {
            instance = new CoreLocationViewshed();

            // Destroys any native object the new instance already owns before it adopts the given
            // handle, so that object is not leaked.
            if (instance.mHandle != 0)
            {
                instance.nativeDestroy(instance.mHandle);
            }
            instance.setHandle(handle);
        }

        return instance;

    }

    private CoreLocationViewshed() {
    }

    public CoreLocationViewshed(com.esri.arcgisruntime.internal.jni.CoreCamera camera, double min_distance, double max_distance)
    {
        // A null camera is sent as handle 0; both distances reach the native side unchanged.
        long handle = nativeCreateWithCameraMinDistances(camera != null ? camera.getHandle() : 0, min_distance, max_distance);
        this.setHandle(handle);
    }

    public CoreLocationViewshed(com.esri.arcgisruntime.internal.jni.CorePoint location, double heading, double pitch, double horizontal_angle, double vertical_angle, double min_distance, double max_distance)
    {
        // No values are checked in Java, so a min_distance larger than max_distance, or angles out
        // of range, reach the native side as given.
        long handle = nativeCreateWithLocation(location != null ? location.getHandle() : 0, heading, pitch, horizontal_angle, vertical_angle, min_distance, max_distance);
        this.setHandle(handle);
    }

    public double getHeading()
    {
        double retVal = nativeGetHeading(this.getHandle());
        return retVal;
    }

    public void setHeading(double heading)
    {
        // The heading is forwarded as is; any wrap or clamp would happen only in native code.
        nativeSetHeading(this.getHandle(), heading);
    }

    public com.esri.arcgisruntime.internal.jni.CorePoint getLocation()
    {
        long handle = nativeGetLocation(this.getHandle());
        // Each call wraps the returned handle in a new CorePoint.
        com.esri.arcgisruntime.internal.jni.CorePoint returnObject = com.esri.arcgisruntime.internal.jni.CorePoint.createCorePointFromHandle(handle);
        return returnObject;
    }

    public void setLocation(com.esri.arcgisruntime.internal.jni.CorePoint location)
    {
        // A null location is sent as handle 0.
        nativeSetLocation(this.getHandle(), location != null ? location.getHandle() : 0);
    }

    public double getPitch()
    {
        double retVal = nativeGetPitch(this.getHandle());
        return retVal;
    }

    public void setPitch(double pitch)
    {
        nativeSetPitch(this.getHandle(), pitch);
    }

    public void updateFromCamera(com.esri.arcgisruntime.internal.jni.CoreCamera camera)
    {
        // A null camera is sent as handle 0.
        nativeUpdateFromCamera(this.getHandle(), camera != null ? camera.getHandle() : 0);
    }

    // Create With Camera and Near/Far distances

    private static native long nativeCreateWithCameraMinDistances(long camera, double minDistance, double maxDistance);

    // Create With location/heading/pitch/hAngle/vAngle/distances

    private static native long nativeCreateWithLocation(long location, double heading, double pitch, double horizontalAngle, double verticalAngle, double minDistance, double maxDistance);

    // Get the Heading

    private static native double nativeGetHeading(long handle);

    // Get the Location

    private static native long nativeGetLocation(long handle);

    // Get the Pitch

    private static native double nativeGetPitch(long handle);

    // Set the Heading

    private static native void nativeSetHeading(long handle, double heading);

    // Set the Location

    private static native void nativeSetLocation(long handle, long location);

    // Set the Pitch

    private static native void nativeSetPitch(long handle, double pitch);

    // Update the location from a camera update

    private static native void nativeUpdateFromCamera(long handle, long camera);

}
