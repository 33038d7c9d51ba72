/*
 * Wraps a native bookmark, a name paired with a viewpoint, behind a long handle, and forwards each
 * getter and setter to a static native method that takes that handle. Instances come from the two
 * public constructors, which allocate a native object, or from createCoreBookmarkFromHandle, which
 * adopts a handle that native code returned, as clone does. The handle is released at most once,
 * by dispose or by the finalizer, and both go through disposeInner.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreBookmark {

    static {
        // Runs when the class is first initialized, so the runtime environment is set up before
        // any native method below can be called.
        ArcGISRuntimeEnvironment.initialize();
    }

    // Protected static native methods.


    protected static native void nativeDestroy(long nativeHandle);

    // Private static native methods.
    
    private static native long nativeCreate();
    
    private static native long nativeCreateWith(String name, long viewpoint);
    
    private static native byte[] nativeGetName(long nativeHandle);
    
    private static native void nativeSetName(long nativeHandle, String name);
    
    private static native long nativeGetViewpoint(long nativeHandle);
    
    private static native void nativeSetViewpoint(long nativeHandle, long viewpoint);
    
    private static native long nativeClone(long nativeHandle);
    
    // Public static methods.

    /**
     * Creates a new CoreBookmark instance from an existing handle.
     * @param handle The handle to use.
     * @return The new CoreBookmark instance, or null if the handle is zero.
     */
    public static CoreBookmark createCoreBookmarkFromHandle(long handle) {
        CoreBookmark object = null;
        if (handle != 0) {
            // The public constructor allocates a native bookmark of its own, and it is freed at
            // once so that adopting the given handle does not leak it.
            object = new CoreBookmark();
            if (object.mHandle != 0) {
                nativeDestroy(object.mHandle);
            }
            object.setHandle(handle);
        }
        return object;
    }

    // Public constructors and overridden Object methods.

    public CoreBookmark() {
        setHandle(nativeCreate());
    }

    public CoreBookmark(String name, CoreViewpoint viewpoint) {
        // A null viewpoint is passed to native code as handle 0.
        setHandle(nativeCreateWith(name, (viewpoint != null) ? viewpoint.getHandle() : 0));
    }

    // Public instance methods.

    public long getHandle() {
        return mHandle;
    }
    
    public String getName() {
        String retVal = null;
        byte[] byteArray = nativeGetName(getHandle());
        // A null array from native code gives a null name, not an empty string.
        if (byteArray != null) {
            try {
            // Native code returns the name as UTF-8 bytes.
            retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // The String constructor that takes a charset name declares this checked
                // exception, so it is rethrown as an unchecked runtime exception.
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, (String) null, null, e);
            }
        }
        return retVal;
    }
    
    public void setName(String name) {
        nativeSetName(getHandle(), name);
    }
    
    public CoreViewpoint getViewpoint() {
        return CoreViewpoint.createCoreViewpointFromHandle(nativeGetViewpoint(getHandle()));
    }
    
    public void setViewpoint(CoreViewpoint viewpoint) {
        // A null viewpoint is passed as handle 0.
        nativeSetViewpoint(getHandle(), ((viewpoint != null) ? viewpoint.getHandle() : 0));
    }
    
    public CoreBookmark clone() {
        // Returns null if native cloning gives handle 0; otherwise the copy's handle is destroyed
        // by the copy's own dispose or finalizer, apart from this one.
        return CoreBookmark.createCoreBookmarkFromHandle(nativeClone(getHandle()));
    }
    
    // Protected methods.

    @Override
    protected void finalize() throws Throwable {
        // Exceptions are printed, not propagated, so that super.finalize in the finally block
        // still runs.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreBookmark.\n" + e.getMessage());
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
        // compareAndSet lets only the first of dispose, the finalizer or concurrent dispose calls
        // destroy the native object, and every later call does nothing.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle means later native calls through this wrapper receive 0, not the
            // freed handle.
            setHandle(0);
        }
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
}
