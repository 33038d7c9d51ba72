package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native loadable-image handle. It forwards load requests to native
 * code and passes native load events on to up to three listeners.
 */
public class CoreLoadableImage implements CoreLoadable {

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Wraps an existing native handle, and this wrapper takes ownership of it: the handle is
     * destroyed on dispose() or finalization. A handle of 0 yields null rather than an empty
     * wrapper.
     */
    public static CoreLoadableImage createCoreLoadableImageFromHandle(long handle) {
        CoreLoadableImage result = null;
        if ( 0 != handle ) {
            result = new CoreLoadableImage();
            if ( 0 != result.mHandle ) {
                nativeDestroy( result.mHandle );
            }
            result.setHandle( handle );
        }

        return result;
    }

    protected CoreLoadableImage() {}

    /**
     * @param image The CoreImage to wrap; null is passed to native code as a 0 handle.
     */
    public CoreLoadableImage(CoreImage image) {
        setHandle(nativeCreateWithImage( null != image ? image.getHandle() : 0 ));
    }

    /**
     * @param URI The Uniform Resource Identifier for the image.
     */
    public CoreLoadableImage(String URI) {
        setHandle(nativeCreateWithURI(URI));
    }

    public long getHandle() { return mHandle; }

    /**
     * Gets the URI used to create this image, if any.
     */
    public String getURI() {
        String retVal = null;

        // A null array from native code means there is no URI, and null is returned instead of an
        // empty string.
        byte[] byteArray = nativeGetURI( getHandle() );
        if ( null != byteArray ) {
            // UTF-8 is a charset every Java platform must support, so the catch only turns the
            // checked exception into a runtime one.
            try {
                retVal = new String( byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    /**
     * Returns the CoreImage, or null if there is none.
     */
    public CoreImage getImage() {
        return CoreImage.createCoreImageFromHandle(nativeGetImage( getHandle() ));
    }

    /**
     * Returns the CoreError of the most recent load operation, or null if there is none.
     */
    public CoreError getLoadError() {
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError( getHandle() ));
    }

    /**
     * Returns the current CoreLoadStatus of the object.
     */
    public CoreLoadStatus getLoadStatus() {
        return CoreLoadStatus.fromValue(nativeGetLoadStatus( getHandle() ));
    }

    /**
     * Cancels any pending requests from previous calls to Load().
     */
    public void cancelLoad() {
         nativeCancelLoad( getHandle() );
    }

    /**
     * Calls into the framework to asynchronously load the object.
     */
    public void load() {
         nativeLoad( getHandle() );
    }

    /**
     * Called on completion of the load operation.
     */
    protected void onDoneLoading( long load_error )
    {
        // The error is wrapped before the listener is looked up, so it can be disposed when nobody
        // receives it.
        final CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle( load_error );
        // Listeners are held only weakly. If the caller keeps no other reference, the listener may
        // already be collected and the event is dropped.
        final CoreDoneLoadingCallbackListener listener = null != mDoneLoadingCallbackListener ? mDoneLoadingCallbackListener.get() : null;
        if( null != listener )
        {
            // Ownership of the error wrapper passes to the listener here, and this method does not
            // dispose it. It is null when native code passes a 0 handle.
            listener.doneLoading( load_error_wrapper );
        }
        else if( null != load_error_wrapper )
        {
            load_error_wrapper.dispose();
        }
    }

    /**
     * Called when the load status of the object changes.
     */
    protected void onLoadStatusChanged( int load_status )
    {
        final CoreLoadStatusChangedCallbackListener listener = null != mLoadStatusChangedCallbackListener ? mLoadStatusChangedCallbackListener.get() : null;
        if( null != listener )
        {
            listener.loadStatusChanged( CoreLoadStatus.fromValue(load_status) );
        }
    }

    /**
     * Called when outgoing network requests are desired.
     */
    protected void onRequestRequired( long request )
    {
        // As in onDoneLoading, the request is wrapped first so that an unclaimed request is
        // disposed rather than left behind.
        final CoreRequest request_wrapper = CoreRequest.createFromHandle( request );
        final CoreRequestRequiredCallbackListener listener = null != mRequestRequiredCallbackListener ? mRequestRequiredCallbackListener.get() : null;
        if( null != listener )
        {
            listener.requestRequired( request_wrapper );
        }
        else if( null != request_wrapper )
        {
            request_wrapper.dispose();
        }
    }

    /**
     * Calls into the framework asynchronously to retry a load operation.
     */
    public void retryLoad() {
         nativeRetryLoad( getHandle() );
    }

    /**
     * Sets the callback listener for when load completes
     */
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener ) {
        // Removing any earlier registration first keeps at most one native callback for this
        // event. Passing null therefore only clears the current one.
        disposeDoneLoadingCallback();
        if ( null != doneLoadingCallbackListener )
        {
            mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>( doneLoadingCallbackListener );
            // Native code receives this wrapper, not the listener. It calls back into
            // onDoneLoading, which then looks up the weak listener.
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback( mHandle, this );
        }
    }

    /**
     * Sets the callback listener for when status changes
     */
    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener ) {
        disposeLoadStatusChangedCallback();
        if ( null != loadStatusChangedCallbackListener )
        {
            mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>( loadStatusChangedCallbackListener );
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback( mHandle, this );
        }
    }

    /**
     * Sets the callback listener for when network requests are needed
     */
    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener ) {
        disposeRequestRequiredCallback();
        if ( null != requestRequiredCallbackListener )
        {
            mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>( requestRequiredCallbackListener );
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback( mHandle, this );
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Exceptions are caught so they do not escape the finalizer, and super.finalize() runs
            // in every case.
            disposeInner();
        } catch ( Exception ex ) {
            System.err.println( "Error - exception thrown in finalizer of " + CoreLoadableImage.class.getSimpleName() + ".\n" + ex.getMessage() );
            ex.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) { mHandle = handle; }

    /**
     * Disposes the native memory associated with this wrapper. The JVM internal Garbage Collector will normally handle the
     * destruction of wrapper objects, or the finalize method will be invoked in this base class, but this method is
     * provided so the caller can dispose of any native memory deterministically.
     *
     * In addition to disposing native memory, this releases all callbacks associated with this object.
     */
    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // compareAndSet makes teardown run only once, even when dispose() and the finalizer both
        // run or race on separate threads.
        if ( mDisposed.compareAndSet( false, true ) )
        {
            // Callbacks must be removed before the handle is destroyed and zeroed, because each
            // removal passes mHandle to native code.
            disposeCallbacks();
            if( 0 != getHandle() )
                nativeDestroy( getHandle() );
            // After disposal getHandle() returns 0, and any later call forwards that 0 to native
            // code.
            setHandle( 0 );
        }
    }

    private void disposeCallbacks() {
        disposeDoneLoadingCallback();
        disposeLoadStatusChangedCallback();
        disposeRequestRequiredCallback();
    }

    private void disposeDoneLoadingCallback() {
        // A callback handle of 0 means nothing is registered, so repeated removals are no-ops.
        if( 0 != mDoneLoadingCallbackHandle )
        {
            nativeDestroyLoadableImageDoneLoadingCallback( mHandle, mDoneLoadingCallbackHandle );
            mDoneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }

    private void disposeLoadStatusChangedCallback() {
        if( 0 != mLoadStatusChangedCallbackHandle )
        {
            nativeDestroyLoadableImageLoadStatusChangedCallback( mHandle, mLoadStatusChangedCallbackHandle );
            mLoadStatusChangedCallbackHandle = 0;
            mLoadStatusChangedCallbackListener = null;
        }
    }

    private void disposeRequestRequiredCallback() {
        if( 0 != mRequestRequiredCallbackHandle )
        {
            nativeDestroyLoadableImageRequestRequiredCallback( mHandle, mRequestRequiredCallbackHandle );
            mRequestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }

    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean( false );
    private long mDoneLoadingCallbackHandle;
    private long mLoadStatusChangedCallbackHandle;
    private long mRequestRequiredCallbackHandle;

    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

    private static native void nativeCancelLoad(long handle);
    private static native long nativeCreateWithImage(long image_handle);
    private static native long nativeCreateWithURI(String uri);
    protected static native void nativeDestroy(long handle);
    private static native long nativeGetImage(long handle);
    private static native long nativeGetLoadError(long handle);
    private static native int nativeGetLoadStatus(long handle);
    private static native byte[] nativeGetURI(long handle);
    private static native void nativeLoad(long handle);
    private static native void nativeRetryLoad(long handle);

    private static native long nativeSetDoneLoadingCallback( long handle, Object listener );
    private static native void nativeDestroyLoadableImageDoneLoadingCallback( long handle, long callback_handle );
    private static native long nativeSetLoadStatusChangedCallback( long handle, Object listener );
    private static native void nativeDestroyLoadableImageLoadStatusChangedCallback( long handle, long callback_handle );
    private static native long nativeSetRequestRequiredCallback( long handle, Object listener );
    private static native void nativeDestroyLoadableImageRequestRequiredCallback( long handle, long callback_handle );
}
