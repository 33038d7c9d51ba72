/*
 * Wraps a native dynamic entity so Java code can read its attributes, id, geometry and
 * observations, set its geometry, compute a callout point and subscribe to change events. Each
 * accessor passes the stored handle to a static native method and wraps any returned handle
 * through the matching factory. A change listener is held weakly and registered with the native
 * side, which receives this object. Disposal removes that registration before the native entity is
 * destroyed, and it runs at most once, whether reached through dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDynamicEntity implements CoreGeoElement, CoreInstanceId {

    /**
     * Native pointer owned by this wrapper; zero means none or already destroyed, and every native
     * call receives it without a check.
     */
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Cached result of nativeGetInstanceId; volatile, so a value written by one thread is seen by
     * other threads.
     */
    private volatile Long mInstanceId;
    /**
     * Token returned by native registration and needed to unregister; zero means no callback is
     * registered.
     */
    private long mDynamicEntityChangedEventCallbackHandle;
    /**
     * Held weakly so the registration does not keep the listener reachable; once the listener is
     * collected, events are no longer delivered to it.
     */
    private java.lang.ref.WeakReference<CoreDynamicEntityChangedCallbackListener> mDynamicEntityChangedEventCallbackListener;

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Takes ownership of a native handle: zero yields null; otherwise the new wrapper stores the
     * handle and destroys it when disposed or finalized.
     */
    public static CoreDynamicEntity createCoreDynamicEntityFromHandle(long handle) {
        CoreDynamicEntity result = null;
        if (handle != 0) {
            result = new CoreDynamicEntity();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    protected CoreDynamicEntity() {
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreDictionary getAttributes() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(getHandle()));
    }

    public long getEntityId() {
        return nativeGetEntityId(getHandle());
    }

    public CoreGeometry getGeometry() {
        return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
    }

    public void setGeometry(CoreGeometry geometry) {
        nativeSetGeometry(getHandle(), geometry != null ? geometry.getHandle() : 0);
    }

    /**
     * The first call fetches the id from native code and stores it; later calls return the stored
     * object without crossing into native code.
     */
    public Long getInstanceId() {
        if(mInstanceId == null) {
            mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    /**
     * Null arguments are sent as handle 0.
     */
    public CorePoint computeCalloutLocation(CorePoint tap_location, CoreMapView map_view) {
        return CorePoint.createCorePointFromHandle(nativeComputeCalloutLocation(getHandle(), tap_location != null ? tap_location.getHandle() : 0, map_view != null ? map_view.getHandle() : 0));
    }

    public CoreDynamicEntityObservation getLatestObservation() {
        return CoreDynamicEntityObservation.createCoreDynamicEntityObservationFromHandle(nativeGetLatestObservation(getHandle()));
    }

    public CoreArray getObservations(int maximum_observations) {
        return CoreArray.createFromHandle(nativeGetObservations(getHandle(), maximum_observations));
    }

    /**
     * Wraps the raw info handle and hands it to the listener if one is still reachable, leaving it
     * undisposed for the listener. With no listener, the wrapper is disposed at once, so its
     * native info is released without waiting for finalization.
     */
    protected void onDynamicEntityChangedEvent(long dynamic_entity_changed_info) {
        CoreDynamicEntityChangedInfo dynamic_entity_changed_info_wrapper = CoreDynamicEntityChangedInfo.createCoreDynamicEntityChangedInfoFromHandle(dynamic_entity_changed_info);
        CoreDynamicEntityChangedCallbackListener listener = mDynamicEntityChangedEventCallbackListener != null ? mDynamicEntityChangedEventCallbackListener.get() : null;
        if (listener != null) {
            listener.dynamicEntityChanged(dynamic_entity_changed_info_wrapper);
        }
        else if (dynamic_entity_changed_info_wrapper != null) {
            dynamic_entity_changed_info_wrapper.dispose();
        }
    }

    /**
     * Any earlier registration is removed first, so at most one native callback exists per entity;
     * passing null only clears it. Registration uses the current handle, so it has to happen
     * before dispose.
     */
    public void setDynamicEntityChangedEventCallback(CoreDynamicEntityChangedCallbackListener dynamicEntityChangedEventCallbackListener) {
        disposeDynamicEntityChangedEventCallback();
        if (dynamicEntityChangedEventCallbackListener != null) {
            mDynamicEntityChangedEventCallbackListener = new java.lang.ref.WeakReference<CoreDynamicEntityChangedCallbackListener>(dynamicEntityChangedEventCallbackListener);
            mDynamicEntityChangedEventCallbackHandle = nativeSetDynamicEntityChangedEventCallback(mHandle, this);
        }
    }    

    @Override
    protected void finalize() throws Throwable {
        // Errors are printed rather than rethrown, so super.finalize still runs in the finally
        // block.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreDynamicEntity.\n" + e.getMessage());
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
     * compareAndSet lets only the first of dispose or finalize run the body. Callbacks are removed
     * before nativeDestroy because removal passes mHandle, which must still refer to the live
     * entity; the handle is then zeroed.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            disposeCallbacks();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }

    private void disposeCallbacks() {
        disposeDynamicEntityChangedEventCallback();
    }

    /**
     * Unregisters the callback and clears both token and listener, so a repeated call does
     * nothing.
     */
    private void disposeDynamicEntityChangedEventCallback() {
        if (mDynamicEntityChangedEventCallbackHandle != 0) {
            nativeDestroyDynamicEntityDynamicEntityChangedEventCallback(mHandle, mDynamicEntityChangedEventCallbackHandle);
            mDynamicEntityChangedEventCallbackHandle = 0;
            mDynamicEntityChangedEventCallbackListener = null;
        }
    }

    private static native long nativeComputeCalloutLocation(long handle, long tap_location_handle, long map_view_handle);

    protected static native void nativeDestroy(long handle);

    private static native long nativeGetAttributes(long handle);

    private static native long nativeGetEntityId(long handle);

    private static native long nativeGetGeometry(long handle);

    private static native long nativeGetInstanceId(long handle);

    private static native long nativeGetLatestObservation(long handle);

    private static native long nativeGetObservations(long handle, int maximum_observations);

    private static native long nativeSetDynamicEntityChangedEventCallback(long handle, Object dynamic_entity);

    private static native void nativeDestroyDynamicEntityDynamicEntityChangedEventCallback(long handle, long callback_handle);

    private static native void nativeSetGeometry(long handle, long geometry_handle);
}
