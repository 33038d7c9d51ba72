/*
 * Wraps a native line-of-sight object that is defined by an observer point and a target point; the
 * Java object holds only the handle it inherits from CoreLineOfSight. A handle arrives either
 * through the public constructor, which builds a new native object from two points, or through the
 * factory, which adopts an existing one. Each getter and setter passes this object's handle, plus
 * the handle of any point, to a matching static native function.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreLocationLineOfSight extends CoreLineOfSight {

    /** Creates a CoreLocationLineOfSight object using an existing jni handle */
    public static com.esri.arcgisruntime.internal.jni.CoreLocationLineOfSight createCoreLocationLineOfSightFromHandle(long handle)
    {
        // A handle of 0 gives back null rather than a wrapper around nothing.
        CoreLocationLineOfSight instance = null;
        if (handle != 0)
        {
            instance = new CoreLocationLineOfSight();

            // If the fresh instance already owns a native object, that object is destroyed before
            // the adopted handle replaces it, so it is not leaked.
            if (instance.mHandle != 0)
            {
                instance.nativeDestroy(instance.mHandle);
            }
            instance.setHandle(handle);
        }

        return instance;

    }

    private CoreLocationLineOfSight() {
    }

    public CoreLocationLineOfSight(com.esri.arcgisruntime.internal.jni.CorePoint observer_location, com.esri.arcgisruntime.internal.jni.CorePoint target_location)
    {
        // A null point is sent as handle 0, so the native side sees the missing observer or target
        // as a zero handle.
        long handle = nativeCreateWithLocations(observer_location != null ? observer_location.getHandle() : 0, target_location != null ? target_location.getHandle() : 0);
        this.setHandle(handle);
    }

    public com.esri.arcgisruntime.internal.jni.CorePoint getObserverLocation()
    {
        long handle = nativeGetObserverLocation(this.getHandle());
        // Each call wraps the returned handle in a new CorePoint, so two calls give two distinct
        // Java objects.
        com.esri.arcgisruntime.internal.jni.CorePoint returnObject = com.esri.arcgisruntime.internal.jni.CorePoint.createCorePointFromHandle(handle);
        return returnObject;
    }

    public void setObserverLocation(com.esri.arcgisruntime.internal.jni.CorePoint observer_location)
    {
        // Passing null sends handle 0 in place of a point.
        nativeSetObserverLocation(this.getHandle(), observer_location != null ? observer_location.getHandle() : 0);
    }

    public com.esri.arcgisruntime.internal.jni.CorePoint getTargetLocation()
    {
        long handle = nativeGetTargetLocation(this.getHandle());
        com.esri.arcgisruntime.internal.jni.CorePoint returnObject = com.esri.arcgisruntime.internal.jni.CorePoint.createCorePointFromHandle(handle);
        return returnObject;
    }

    public void setTargetLocation(com.esri.arcgisruntime.internal.jni.CorePoint target_location)
    {
        // The target is sent as a handle, in the same way as the observer, with null sent as 0.
        nativeSetTargetLocation(this.getHandle(), target_location != null ? target_location.getHandle() : 0);
    }

    // Create with Locations

    private static native long nativeCreateWithLocations(long observerLocation, long targetLocation);

    // Get the observer location

    private static native long nativeGetObserverLocation(long handle);

    // Set the observer location

    private static native void nativeSetObserverLocation(long handle, long observerLocation);

    // Get the target location

    private static native long nativeGetTargetLocation(long handle);

    // Set the target location

    private static native void nativeSetTargetLocation(long handle, long targetLocation);

}
