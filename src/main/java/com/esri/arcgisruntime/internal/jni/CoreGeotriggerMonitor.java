/*
 * Wraps a native geotrigger monitor behind a long handle: the constructor or the static factory
 * stores the handle, the getters and startAsync/stop pass it to static native methods, and each
 * handle that comes back is turned into a Java wrapper. Up to three native callbacks
 * (notification, status, warning) can be registered. Each one keeps a native registration handle
 * plus a weak reference to its listener, and native code calls the matching on... method, which
 * wraps the payload and hands it on. dispose or finalize removes the callback registrations first,
 * then releases the native object at most once, guarded by an atomic flag.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeotriggerMonitor implements CoreInstanceId {

    /**
     * Native object handle; 0 means no object, which is the state after dispose.
     */
    protected long mHandle;
    /**
     * Cached result of getInstanceId; volatile so a value written by one thread is visible to
     * others.
     */
    private volatile Long mInstanceId;
    
    /**
     * Flipped once by disposeInner so the native release runs at most once, even if dispose and
     * finalize race.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Each handle/listener pair holds the native registration handle (0 when nothing is
     * registered) and a weak reference to the listener, so registering does not keep the listener
     * reachable.
     */
    private long mGeotriggerNotificationEventCallbackHandle;
    private WeakReference<CoreGeotriggerMonitorNotificationCallbackListener> mGeotriggerNotificationEventCallbackListener;
    private long mStatusChangedCallbackHandle;
    private WeakReference<CoreGeotriggerMonitorStatusChangedCallbackListener> mStatusChangedCallbackListener;
    private long mWarningChangedCallbackHandle;
    private WeakReference<CoreWarningChangedCallbackListener> mWarningChangedCallbackListener;

    static {
        ArcGISRuntimeEnvironment.initialize();
    }
    
    /**
     * Wraps an existing native handle without creating a new native monitor; a 0 handle yields
     * null, so callers must check. Each call builds a separate wrapper, and that wrapper releases
     * the handle on its own dispose.
     */
    public static com.esri.arcgisruntime.internal.jni.CoreGeotriggerMonitor createCoreGeotriggerMonitorFromHandle(long handle) {
        com.esri.arcgisruntime.internal.jni.CoreGeotriggerMonitor result = null;

        // Create object if handle is valid
        if (handle != 0L) {
            result = new com.esri.arcgisruntime.internal.jni.CoreGeotriggerMonitor();

            // Decrement existing jni_ref
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }

            // Assign new handle
            result.setHandle(handle);
        }

        return result;
    }

    protected CoreGeotriggerMonitor() {
    }
    
    /**
     * Creates a new native monitor for the given geotrigger; a null geotrigger passes handle 0 to
     * the native create call.
     */
    public CoreGeotriggerMonitor(CoreGeotrigger geotrigger) {
        setHandle(nativeCreateWithGeotrigger(geotrigger != null ? geotrigger.getHandle() : 0));
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreGeotrigger getGeotrigger() {
        return CoreGeotrigger.createFromHandle(nativeGetGeotrigger(getHandle()));
    }

    @Override
    public Long getInstanceId() {
        // Fetched lazily: the first call asks native code and caches the boxed value, and later
        // calls return the cache without a native call. Two threads racing here can both fetch,
        // and the later write wins.
        if (mInstanceId == null) {
            mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    /**
     * The native int status is mapped with fromValue, which throws UnsupportedOperationException
     * for any code outside 0 to 3.
     */
    public CoreGeotriggerMonitorStatus getStatus() {
        return CoreGeotriggerMonitorStatus.fromValue(nativeGetStatus(getHandle()));
    }

    public CoreError getWarning() {
        return CoreError.createCoreErrorFromHandle(nativeGetWarning(getHandle()));
    }

    /**
     * Called from native code with a notification handle. The wrapper is built first. If the
     * weakly held listener is still alive it receives the wrapper; otherwise the wrapper is
     * disposed here so its native reference is released. A 0 handle gives a null wrapper, which a
     * live listener receives as null.
     */
    protected void onGeotriggerNotificationEvent(final long geotrigger_notification_info) {
        final CoreGeotriggerNotificationInfo geotrigger_notification_info_wrapper = CoreGeotriggerNotificationInfo.createFromHandle(geotrigger_notification_info);
        
        CoreGeotriggerMonitorNotificationCallbackListener listener = mGeotriggerNotificationEventCallbackListener != null ? mGeotriggerNotificationEventCallbackListener.get() : null;
        if (listener != null) {
            listener.notification(geotrigger_notification_info_wrapper);
        }
        else {
            // If we don't need to pass to anyone invoke dispose on it
            if (geotrigger_notification_info_wrapper != null) {
                geotrigger_notification_info_wrapper.dispose();
            }
        }
    }

    /**
     * Status arrives as a plain int, so nothing needs disposing when no listener is alive; an
     * unknown int makes fromValue throw.
     */
    protected void onStatusChanged(final int status) {
        CoreGeotriggerMonitorStatusChangedCallbackListener listener = mStatusChangedCallbackListener != null ? mStatusChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.statusChanged(CoreGeotriggerMonitorStatus.fromValue(status));
        }
    }

    /**
     * Uses the same hand-off as notification events: a live listener receives the warning wrapper,
     * otherwise the wrapper is disposed.
     */
    protected void onWarningChanged(final long warning) {
        final CoreError warning_wrapper = CoreError.createCoreErrorFromHandle(warning);

        CoreWarningChangedCallbackListener listener = mWarningChangedCallbackListener != null ? mWarningChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.warningChanged(warning_wrapper);
        }
        else {
            // If we don't need to pass to anyone invoke dispose on it
            if (warning_wrapper != null) {
                warning_wrapper.dispose();
            }
        }
    }

    /**
     * Any earlier registration is removed first, so only one native callback exists for this
     * event, and passing null just clears it. Native code is given this object as owner, so events
     * reach onGeotriggerNotificationEvent. The listener is held only weakly, so the caller must
     * keep it reachable or events are dropped.
     */
    public void setGeotriggerNotificationEventCallback(CoreGeotriggerMonitorNotificationCallbackListener geotriggerNotificationEventCallbackListener) {
        disposeGeotriggerNotificationEventCallback();

        if (geotriggerNotificationEventCallbackListener != null) {
            mGeotriggerNotificationEventCallbackListener = new WeakReference<CoreGeotriggerMonitorNotificationCallbackListener>(geotriggerNotificationEventCallbackListener);
            mGeotriggerNotificationEventCallbackHandle = nativeSetGeotriggerNotificationEventCallback(mHandle, this);
        }
    }

    /**
     * Follows the same replace-then-register rule as the notification callback; events reach
     * onStatusChanged.
     */
    public void setStatusChangedCallback(CoreGeotriggerMonitorStatusChangedCallbackListener statusChangedCallbackListener) {
        disposeStatusChangedCallback();

        if (statusChangedCallbackListener != null) {
            mStatusChangedCallbackListener = new WeakReference<CoreGeotriggerMonitorStatusChangedCallbackListener>(statusChangedCallbackListener);
            mStatusChangedCallbackHandle = nativeSetStatusChangedCallback(mHandle, this);
        }
    }

    /**
     * Follows the same replace-then-register rule; events reach onWarningChanged.
     */
    public void setWarningChangedCallback(CoreWarningChangedCallbackListener warningChangedCallbackListener) {
        disposeWarningChangedCallback();

        if (warningChangedCallbackListener != null) {
            mWarningChangedCallbackListener = new WeakReference<CoreWarningChangedCallbackListener>(warningChangedCallbackListener);
            mWarningChangedCallbackHandle = nativeSetWarningChangedCallback(mHandle, this);
        }
    }

    public CoreTask startAsync() {
        return CoreTask.createCoreTaskFromHandle(nativeStartAsync(getHandle()));
    }

    public void stop() {
        nativeStop(getHandle());
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch(Exception e) {
            System.err.println("Error - exception thrown in finalizer of " + "CoreGeotriggerMonitor" + ".\n" + e.getMessage());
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

    private void disposeInner() {
        // Callback registrations are destroyed before the object because each destroy call still
        // needs the live mHandle. The handle is then set to 0, so any later getter passes 0 to
        // native code.
        if (mDisposed.compareAndSet(false,  true)) {
            disposeCallbacks();

            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }

            setHandle(0);
        }
    }

    private void disposeCallbacks() {
        disposeGeotriggerNotificationEventCallback();
        disposeStatusChangedCallback();
        disposeWarningChangedCallback();
    }

    /**
     * The 0 check lets the setters and disposeCallbacks call this when nothing is registered.
     * Clearing the handle and the listener afterwards makes a second call do nothing.
     */
    private void disposeGeotriggerNotificationEventCallback() {
        if (mGeotriggerNotificationEventCallbackHandle != 0) {
            nativeDestroyGeotriggerMonitorGeotriggerNotificationEventCallback(mHandle, mGeotriggerNotificationEventCallbackHandle);
            mGeotriggerNotificationEventCallbackHandle = 0L;
            mGeotriggerNotificationEventCallbackListener = null;
        }
    }
    private void disposeStatusChangedCallback() {
        if (mStatusChangedCallbackHandle != 0) {
            nativeDestroyGeotriggerMonitorStatusChangedCallback(mHandle, mStatusChangedCallbackHandle);
            mStatusChangedCallbackHandle = 0L;
            mStatusChangedCallbackListener = null;
        }
    }
    private void disposeWarningChangedCallback() {
        if (mWarningChangedCallbackHandle != 0) {
            nativeDestroyGeotriggerMonitorWarningChangedCallback(mHandle, mWarningChangedCallbackHandle);
            mWarningChangedCallbackHandle = 0L;
            mWarningChangedCallbackListener = null;
        }
    }

    private static native long nativeCreateWithGeotrigger(long geotrigger_handle);

    protected static native void nativeDestroy(long java_user_ref);

    private static native long nativeGetGeotrigger(long handle);

    private static native long nativeGetInstanceId(long handle);

    private static native int nativeGetStatus(long handle);

    private static native long nativeGetWarning(long handle);

    /**
     * Returns the registration handle that the matching destroy call later takes back.
     */
    private static native long nativeSetGeotriggerNotificationEventCallback(long handle, Object owner);

    private static native void nativeDestroyGeotriggerMonitorGeotriggerNotificationEventCallback(long handle, long callback_handle);

    private static native long nativeSetStatusChangedCallback(long handle, Object owner);

    private static native void nativeDestroyGeotriggerMonitorStatusChangedCallback(long handle, long callback_handle);

    private static native long nativeSetWarningChangedCallback(long handle, Object owner);

    private static native void nativeDestroyGeotriggerMonitorWarningChangedCallback(long handle, long callback_handle);

    private static native long nativeStartAsync(long handle);

    private static native void nativeStop(long handle);

}
