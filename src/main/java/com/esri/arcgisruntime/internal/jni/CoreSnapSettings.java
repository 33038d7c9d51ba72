/*
 * Wraps a native snap-settings object behind a long handle. It exposes an enabled flag, feature
 * snapping, geometry guides, haptic feedback, a tolerance and a collection of per-source settings,
 * each through a static native call that takes the handle. An instance either allocates its own
 * native object in the constructor or adopts an existing handle through the factory. Every
 * accessor reads mHandle through getHandle, so after disposal they pass 0. Native memory is
 * released once, by whichever of dispose or finalize runs first.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSnapSettings {

    static {
        // Runs runtime initialization when the class is first loaded, before any native method of
        // this class can be called.
        ArcGISRuntimeEnvironment.initialize();
    }

    //  Handle to the underlying C++ object.
    protected long mHandle = 0;

    /**
     * Guards disposeInner so the native destroy runs at most once, even if dispose and the
     * finalizer both run or race on different threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Returns null for handle 0. Otherwise the public constructor has already allocated a fresh
     * native object, so that object is destroyed before the given handle is adopted and owned by
     * the returned wrapper.
     */
    public static CoreSnapSettings createCoreSnapSettingsFromHandle(long handle) {
        CoreSnapSettings retVal = null;

        if (handle != 0) {
            retVal = new CoreSnapSettings();
            if (retVal.mHandle != 0) {
                nativeDestroy(retVal.mHandle);
            }
            retVal.setHandle(handle);
        }

        return retVal;
    }

    public CoreSnapSettings() {

        setHandle(nativeCreate());
    }

    private native static long nativeCreate();

    protected native static void nativeDestroy(long handle);

    public long getHandle() {

        return mHandle;
    }

    public boolean getIsEnabled() {

        return nativeGetIsEnabled(getHandle());
    }

    private native static boolean nativeGetIsEnabled(long handle);

    public void setIsEnabled(boolean is_enabled) {

        nativeSetIsEnabled(getHandle(), is_enabled);
    }

    private native static void nativeSetIsEnabled(long handle, boolean is_enabled);

    public boolean getIsFeatureSnappingEnabled() {

        return nativeGetIsFeatureSnappingEnabled(getHandle());
    }

    private native static boolean nativeGetIsFeatureSnappingEnabled(long handle);

    public void setIsFeatureSnappingEnabled(boolean is_feature_snapping_enabled) {

        nativeSetIsFeatureSnappingEnabled(getHandle(), is_feature_snapping_enabled);
    }

    private native static void nativeSetIsFeatureSnappingEnabled(long handle, boolean is_feature_snapping_enabled);

    public boolean getIsGeometryGuidesEnabled() {

        return nativeGetIsGeometryGuidesEnabled(getHandle());
    }

    private native static boolean nativeGetIsGeometryGuidesEnabled(long handle);

    public void setIsGeometryGuidesEnabled(boolean is_geometry_guides_enabled) {

        nativeSetIsGeometryGuidesEnabled(getHandle(), is_geometry_guides_enabled);
    }

    private native static void nativeSetIsGeometryGuidesEnabled(long handle, boolean is_geometry_guides_enabled);

    public boolean getIsHapticFeedbackEnabled() {

        return nativeGetIsHapticFeedbackEnabled(getHandle());
    }

    private native static boolean nativeGetIsHapticFeedbackEnabled(long handle);

    public void setIsHapticFeedbackEnabled(boolean is_haptic_feedback_enabled) {

        nativeSetIsHapticFeedbackEnabled(getHandle(), is_haptic_feedback_enabled);
    }

    private native static void nativeSetIsHapticFeedbackEnabled(long handle, boolean is_haptic_feedback_enabled);

    /**
     * Each call asks native code for the array handle and wraps it anew through the CoreArray
     * factory.
     */
    public CoreArray getSourceSettings() {

        return CoreArray.createFromHandle(nativeGetSourceSettings(getHandle()));
    }

    private native static long nativeGetSourceSettings(long handle);

    public double getTolerance() {

        return nativeGetTolerance(getHandle());
    }

    private native static double nativeGetTolerance(long handle);

    public void setTolerance(double tolerance) {

        nativeSetTolerance(getHandle(), tolerance);
    }

    private native static void nativeSetTolerance(long handle, double tolerance);

    public void syncSourceSettings() {

        nativeSyncSourceSettings(getHandle());
    }

    private native static void nativeSyncSourceSettings(long handle);

    /**
     * Exceptions from disposal are printed rather than rethrown, so super.finalize in the finally
     * block still runs.
     */
    @Override
    protected void finalize() throws Throwable {

        try {
            disposeInner();
        }
        catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreSnapSettings.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {

        mHandle = handle;
    }

    public void dispose() {

        disposeInner();
    }

    /**
     * Flips mDisposed first, so a second call returns without touching native memory. It then
     * clears the handle, so getHandle reports 0 afterwards.
     */
    private void disposeInner() {

        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }
}
