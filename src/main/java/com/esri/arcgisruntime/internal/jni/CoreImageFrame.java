/*
 * Wraps a native image frame held as a long handle: the constructors and the handle factory obtain
 * that handle, and the getters pass it to static native methods and wrap any handle they get back
 * in a Java wrapper. Loading runs natively through load, retryLoad and cancelLoad. Each
 * set...Callback registration hands this object, not the listener, to native code. The
 * onDoneLoading, onLoadStatusChanged and onRequestRequired methods forward events to the listener,
 * which is held only weakly, so the caller must keep its own strong reference for events to reach
 * it. Disposal, explicit or from the finalizer, runs at most once: it unregisters the callbacks,
 * destroys the native object and zeroes the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreImageFrame implements CoreLoadable, CoreRemoteResource {

    /**
     * Wraps an existing native handle without creating a new one, and returns null for handle 0.
     * The protected no-arg constructor sets nothing, so mHandle is still 0 at the check and only
     * the given handle is kept. The new wrapper then destroys that handle when it is disposed or
     * finalized.
     */
    public static CoreImageFrame createCoreImageFrameFromHandle(long handle) {
        CoreImageFrame result = null;
        if (handle != 0) {
            result = new CoreImageFrame();
            if (result.mHandle != 0)
                nativeDestroy(result.mHandle);
            result.setHandle(handle);
        }
        return result;
    }

    protected CoreImageFrame() {
    }

    /**
     * A null image or extent reaches native code as handle 0, with no check on the Java side. The
     * constructor stores whatever handle native code returns.
     */
    public CoreImageFrame(CoreImage image, CoreEnvelope extent) {
        setHandle(nativeCreateWithImageEnvelope((image != null) ? image.getHandle() : 0,
                (extent != null) ? extent.getHandle() : 0));
    }

    public CoreImageFrame(CoreImage image, CorePolygon quadrilateral) {
        setHandle(nativeCreateWithImagePolygon((image != null) ? image.getHandle() : 0,
                (quadrilateral != null) ? quadrilateral.getHandle() : 0));
    }

    /**
     * The URI string goes to native code unchanged, with no Java-side validation.
     */
    public CoreImageFrame(String URI) {
        setHandle(nativeCreateWithURI(URI));
    }

    public CoreImageFrame(String URI, CoreEnvelope extent) {
        setHandle(nativeCreateWithURIEnvelope(URI,
                (extent != null) ? extent.getHandle() : 0));
    }

    public CoreImageFrame(String URI, CorePolygon quadrilateral) {
        setHandle(nativeCreateWithURIPolygon(URI,
                (quadrilateral != null) ? quadrilateral.getHandle() : 0));
    }

    public long getHandle() {
        return mHandle;
    }

    /**
     * Native code returns the URI as UTF-8 bytes, and null bytes give a null result. UTF-8 is a
     * charset every JVM must support, so the catch branch is not expected to run; if it does, it
     * turns the checked exception into an ArcGISRuntimeException.
     */
    public String getURI() {
        String retVal = null;
        byte[] byteArray = nativeGetURI(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    /**
     * Each call wraps the handle returned by native code in a new wrapper, so repeated calls give
     * separate Java objects.
     */
    public CoreEnvelope getExtent() {
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
    }

    public CoreImage getImage() {
        return CoreImage.createCoreImageFromHandle(nativeGetImage(getHandle()));
    }

    @Override
    public CoreError getLoadError() {
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }

    @Override
    public CoreLoadStatus getLoadStatus() {
        // Maps the int status code from native code to its enum constant.
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    public CorePolygon getQuadrilateral() {
        return CorePolygon.createCorePolygonFromHandle(nativeGetQuadrilateral(getHandle()));
    }

    @Override
    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

    @Override
    public void load() {
        nativeLoad(getHandle());
    }

    /**
     * If a live listener exists, the error wrapper is handed to it. If no listener was registered
     * or it has been garbage-collected, the wrapper is disposed here because nothing else holds
     * it.
     */
    protected void onDoneLoading(long load_error) {
        CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);
        CoreDoneLoadingCallbackListener listener = (mDoneLoadingCallbackListener != null) ? mDoneLoadingCallbackListener.get() : null;
        if (listener != null) {
            listener.doneLoading(load_error_wrapper);
        } else if (load_error_wrapper != null)
            load_error_wrapper.dispose();
    }

    /**
     * A load status is a plain int with no native wrapper, so there is nothing to release when no
     * listener is present.
     */
    protected void onLoadStatusChanged(int load_status) {
        CoreLoadStatusChangedCallbackListener listener = (mLoadStatusChangedCallbackListener != null) ? mLoadStatusChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
        }
    }

    /**
     * Follows the same ownership rule as onDoneLoading: the request wrapper goes to a live
     * listener, and otherwise it is disposed at once.
     */
    protected void onRequestRequired(long request) {
        CoreRequest request_wrapper = CoreRequest.createFromHandle(request);
        CoreRequestRequiredCallbackListener listener = (mRequestRequiredCallbackListener != null) ? mRequestRequiredCallbackListener.get() : null;
        if (listener != null) {
            listener.requestRequired(request_wrapper);
        } else if (request_wrapper != null)
            request_wrapper.dispose();
    }

    @Override
    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }

    /**
     * The weak reference lets the listener be collected even while it is registered. The handle
     * below stays 0 while no native registration exists, and the dispose methods test that value.
     */
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    private long mDoneLoadingCallbackHandle;

    /**
     * Removes any earlier registration first, so at most one native done-loading registration
     * exists at a time. Passing null only clears the old registration. The call uses mHandle
     * directly, so it needs a live, undisposed frame.
     */
    @Override
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
        disposeDoneLoadingCallback();

        if (doneLoadingCallbackListener != null) {
            mDoneLoadingCallbackListener = new WeakReference<>(doneLoadingCallbackListener);
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
        }

    }

    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    private long mLoadStatusChangedCallbackHandle;

    /**
     * Uses the same replace-then-register steps as setDoneLoadingCallback, here for load-status
     * events.
     */
    @Override
    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
        disposeLoadStatusChangedCallback();

        if (loadStatusChangedCallbackListener != null) {
            mLoadStatusChangedCallbackListener = new WeakReference<>(loadStatusChangedCallbackListener);
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
        }

    }

    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    private long mRequestRequiredCallbackHandle;

    /**
     * Uses the same replace-then-register steps as setDoneLoadingCallback, here for
     * request-required events.
     */
    @Override
    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
        disposeRequestRequiredCallback();

        if (requestRequiredCallbackListener != null) {
            mRequestRequiredCallbackListener = new WeakReference<>(requestRequiredCallbackListener);
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
        }

    }

    /**
     * Frees the native object for frames that were never disposed. An exception is printed rather
     * than thrown, and super.finalize runs in every case.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception ex) {
            System.err.println("Error - exception thrown in finalizer of CoreImageFrame.\n" + ex.getMessage());
            ex.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    static {
        // This ensures the one-time initialization of the environment.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * The value 0 means there is no native object: either it was never set or the frame has been
     * disposed.
     */
    protected long mHandle;

    protected void setHandle(long handle) {
        mHandle = handle;
    }

    /**
     * compareAndSet lets only the first of dispose or finalize do the teardown, even if both run
     * on different threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean();

    public void dispose() {
        disposeInner();
    }

    /**
     * Callbacks are unregistered before nativeDestroy because their destroy calls take mHandle,
     * and mHandle is set to 0 right after the native object is destroyed.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            disposeCallbacks();

            if (getHandle() != 0)
                nativeDestroy(getHandle());
            setHandle(0);
        }
    }

    private void disposeCallbacks() {
        disposeDoneLoadingCallback();
        disposeLoadStatusChangedCallback();
        disposeRequestRequiredCallback();
    }

    /**
     * Does nothing when no registration exists. It clears both the handle and the listener so a
     * later setDoneLoadingCallback starts fresh.
     */
    private void disposeDoneLoadingCallback() {
        if (mDoneLoadingCallbackHandle != 0) {
            nativeDestroyImageFrameDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }

    private void disposeLoadStatusChangedCallback() {
        if (mLoadStatusChangedCallbackHandle != 0) {
            nativeDestroyImageFrameLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0;
            mLoadStatusChangedCallbackListener = null;
        }
    }

    private void disposeRequestRequiredCallback() {
        if (mRequestRequiredCallbackHandle != 0) {
            nativeDestroyImageFrameRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }

    private static native void nativeCancelLoad(long handle);

    private static native long nativeCreateWithImageEnvelope(long image, long extent);

    private static native long nativeCreateWithImagePolygon(long image, long quadrilateral);

    private static native long nativeCreateWithURI(String URI);

    private static native long nativeCreateWithURIEnvelope(String URI, long extent);

    private static native long nativeCreateWithURIPolygon(String URI, long quadrilateral);

    protected static native void nativeDestroy(long handle);

    private static native long nativeGetExtent(long handle);

    private static native long nativeGetImage(long handle);

    private static native long nativeGetLoadError(long handle);

    private static native int nativeGetLoadStatus(long handle);

    private static native long nativeGetQuadrilateral(long handle);

    /**
     * Returns raw UTF-8 bytes, which getURI decodes.
     */
    private static native byte[] nativeGetURI(long handle);

    private static native void nativeLoad(long handle);

    private static native void nativeRetryLoad(long handle);

    /**
     * Returns the registration handle that nativeDestroyImageFrameDoneLoadingCallback later takes.
     */
    private static native long nativeSetDoneLoadingCallback(long handle, Object doneLoadingCallbackListener);

    private static native void nativeDestroyImageFrameDoneLoadingCallback(long handle, long doneLoadingCallbackHandle);

    private static native long nativeSetLoadStatusChangedCallback(long handle, Object loadStatusChangedCallbackListener);

    private static native void nativeDestroyImageFrameLoadStatusChangedCallback(long handle, long loadStatusChangedCallbackHandle);

    private static native long nativeSetRequestRequiredCallback(long handle, Object requestRequiredCallbackListener);

    private static native void nativeDestroyImageFrameRequestRequiredCallback(long handle, long requestRequiredCallbackHandle);

}
