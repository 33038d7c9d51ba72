/*
 * Wraps a native tile cache opened from a path and exposes its metadata, tile data and load
 * lifecycle to Java through the handle in mHandle. Loading runs natively. Three optional
 * listeners, each held only weakly, can be registered, and the native side reports back through
 * onDoneLoading, onLoadStatusChanged and onRequestRequired. Each registration yields a callback
 * handle that is destroyed before the cache handle itself. disposeInner does that teardown once,
 * whether it is reached through dispose or through the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTileCache implements CoreInstanceId, CoreLoadable {

    static {
        // Runs when the class is first initialised, so the runtime environment is set up before
        // any static native method here can be called.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Returns null for a zero handle. The protected constructor leaves mHandle at 0, so the
     * destroy branch does not fire here and the given handle is simply adopted. The new wrapper
     * then owns that handle and destroys it in disposeInner.
     */
    static public CoreTileCache createCoreTileCacheFromHandle(long handle) { 
      CoreTileCache result = null;
      if (handle != 0) {
        result = new CoreTileCache();
        if(result.mHandle != 0) {
            nativeDestroy(result.mHandle);
        }
        result.setHandle(handle);
      }
      return result;
    }

    protected long mHandle;
    /**
     * Cached id, filled lazily by getInstanceId. It is volatile so that a value written by one
     * thread is seen by the others.
     */
    private volatile Long mInstanceId;

    /**
     * Guards disposeInner so the native object is destroyed at most once, even when dispose and
     * finalize both run or several threads call dispose.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Each callback kind pairs a native registration handle, which is 0 when nothing is
     * registered, with a weak reference to its listener. The set, on-event and dispose methods all
     * work through these pairs.
     */
    @SuppressWarnings("unused")
    private long mDoneLoadingCallbackHandle;
    @SuppressWarnings("unused")
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    @SuppressWarnings("unused")
    private long mLoadStatusChangedCallbackHandle;
    @SuppressWarnings("unused")
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    @SuppressWarnings("unused")
    private long mRequestRequiredCallbackHandle;
    @SuppressWarnings("unused")
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

    protected CoreTileCache() {

    }

    /**
     * Creates a new native cache for the given path and takes ownership of its handle.
     */
    public CoreTileCache ( String path )
    {
        setHandle(nativeCreateWithPath(path));
    }

    public long getHandle() {
        return mHandle;
    }


    public boolean getAntialiasing( ) {
        return nativeGetAntialiasing( getHandle() );
    }

    public CoreCacheStorageFormat getCacheStorageFormat( ) {
        return CoreCacheStorageFormat.fromValue( nativeGetCacheStorageFormat(getHandle()));
    }

    public CoreEnvelope getFullExtent() {
        return CoreEnvelope.createCoreEnvelopeFromHandle( nativeGetFullExtent(getHandle()));
    }

    @Override
    public Long getInstanceId() {
        // The id is fetched from the native side on the first call and returned from the field
        // after that. Two threads calling at once may both reach the native call, and whichever
        // writes last is kept.
        if (mInstanceId == null) {
            mInstanceId = Long.valueOf(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    @Override
    public CoreError getLoadError() {
        return CoreError.createCoreErrorFromHandle( nativeGetLoadError(getHandle()));
    }

    @Override
    public CoreLoadStatus getLoadStatus( ) {
        return CoreLoadStatus.fromValue( nativeGetLoadStatus(getHandle()));
    }

    /**
     * The path arrives as UTF-8 bytes, and null bytes give a null result. The
     * UnsupportedEncodingException branch exists only to satisfy the checked exception, since
     * UTF-8 support is required on every Java platform.
     */
    public String getPath() {
        String retVal = null;
        byte[] byteArray = nativeGetPath(getHandle());
        if( byteArray != null) {
            try {
                retVal = new String(byteArray,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException( CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                                                  ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                                                  null,
                                                  null,
                                                  e);
            }
        }
        return retVal;
    }

    public CoreImage getThumbnail() {
        return CoreImage.createCoreImageFromHandle( nativeGetThumbnail(getHandle()));
    }

    public CoreTileInfo getTileInfo() {
        return CoreTileInfo.createCoreTileInfoFromHandle( nativeGetTileInfo(getHandle()));
    }

    @Override
    public void cancelLoad( ) {
        nativeCancelLoad(getHandle());
    }

    @Override
    public CoreTileCache clone( ) {
        // Clones natively and wraps the new handle through the factory, so a zero handle from the
        // native clone comes back as null. The clone owns its own handle and must be disposed
        // separately.
        return CoreTileCache.createCoreTileCacheFromHandle(nativeClone(getHandle()) );
    }

    /**
     * Compared natively by handle, with null sent as 0. The parameter is a CoreTileCache, so this
     * overloads Object.equals and does not replace it.
     */
    public boolean equals(CoreTileCache other_tile_cache) {
        return nativeEquals( getHandle(), other_tile_cache != null ? other_tile_cache.getHandle() : 0 );
    }

    public long getHash( ) {
        return nativeGetHash(getHandle());
    }

    /**
     * A null tile key is sent as handle 0, and the returned handle is wrapped through
     * CoreByteArray's factory.
     */
    public CoreByteArray getTileData(CoreTileKey tile_key) {
        return CoreByteArray.createCoreByteArrayFromHandle( nativeGetTileData (
                getHandle(),
                tile_key != null ? tile_key.getHandle() : 0) 
            );
    }

    @Override
    public void load( ) {
        nativeLoad(getHandle());
    }

    // invoked from JNI layer
    @SuppressWarnings("unused")
    protected void onDoneLoading(long load_error) {
        // The error is wrapped before the listener lookup so that it can still be disposed when no
        // listener is alive. A listener that receives the error takes over disposing it.
        final CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);
        // The weak reference is cleared once the caller keeps no strong reference to the listener,
        // and the event is then dropped.
        CoreDoneLoadingCallbackListener listener =  mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
        if (listener != null ) {
            listener.doneLoading(load_error_wrapper);
        } else {
            // nobody else is going to dispose of this, so we have to do it here.
            if (load_error_wrapper != null) {
                load_error_wrapper.dispose();
            }
        }
    }
    // invoked from JNI layer
    @SuppressWarnings("unused")
    protected void onLoadStatusChanged(int load_status) {
        // Nothing is allocated here, so a missing or collected listener just means the status
        // change is ignored.
        CoreLoadStatusChangedCallbackListener listener =  mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
        if (listener != null ) {
            listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
        }
    }
    // invoked from JNI layer
    @SuppressWarnings("unused")
    protected void onRequestRequired(long request) {
        // Follows the same ownership rule as onDoneLoading: the request wrapper goes to the
        // listener, or is disposed here when there is no listener.
        final CoreRequest request_wrapper = CoreRequest.createFromHandle(request);
        CoreRequestRequiredCallbackListener listener =  mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
        if (listener != null ) {
            listener.requestRequired(request_wrapper);
        } else {
            // nobody else is going to dispose of this, so we have to do it here.
            if (request_wrapper != null) {
                request_wrapper.dispose();
            }
        }
    }

    @Override
    public void retryLoad( ) {
        nativeRetryLoad(getHandle());
    }

    @Override
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
        // Clears any earlier registration first, so at most one done-loading callback is
        // registered at a time, and passing null only unregisters. The listener is held weakly, so
        // the caller must keep it reachable for callbacks to arrive.
        disposeDoneLoadingCallback();
        if (doneLoadingCallbackListener != null) {
            mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(doneLoadingCallbackListener);
            // Registers this object, not the listener, with the native side. Events come in
            // through onDoneLoading, which forwards them to the listener.
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
        }
    }
    @Override
    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
        disposeLoadStatusChangedCallback();
        if (loadStatusChangedCallbackListener != null) {
            mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(loadStatusChangedCallbackListener);
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
        }
    }
    @Override
    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
        disposeRequestRequiredCallback();
        if (requestRequiredCallbackListener != null) {
            mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(requestRequiredCallbackListener);
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Releases the native resources when dispose was never called; after an explicit
            // dispose the mDisposed flag makes this do nothing. Exceptions are printed rather than
            // rethrown, so super.finalize in the finally block always runs.
            disposeInner();
        } catch( Exception e ) {
            System.err.println("Error - exception thrown in finalizer of CoreTileCache.\n" + e.getMessage());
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
        // compareAndSet lets only the first caller through, and every later call does nothing.
        if( mDisposed.compareAndSet(false,true)) {
            // Callbacks are removed first because their native destroy calls take the cache
            // handle, which stays valid only until the next step.
            disposeCallbacks();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // With the handle zeroed, getHandle returns 0 after disposal, so later native calls
            // receive 0 instead of a freed handle.
            setHandle( 0 );
        }
    }
    private void disposeCallbacks() {
        disposeDoneLoadingCallback();
        disposeLoadStatusChangedCallback();
        disposeRequestRequiredCallback();
    }
    private void disposeDoneLoadingCallback() {
        // Acts only while a callback is registered, so repeated calls do nothing. The listener
        // reference is dropped together with the native registration.
        if( mDoneLoadingCallbackHandle != 0 ) {
            nativeDestroyTileCacheDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }
    private void disposeLoadStatusChangedCallback() {
        if( mLoadStatusChangedCallbackHandle != 0 ) {
            nativeDestroyTileCacheLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0;
            mLoadStatusChangedCallbackListener = null;
        }
    }
    private void disposeRequestRequiredCallback() {
        if( mRequestRequiredCallbackHandle != 0 ) {
            nativeDestroyTileCacheRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }
    // Native C++ Methods
    //
    private static native void nativeCancelLoad(long handle);
    private static native long nativeClone(long handle);
    private static native long nativeCreateWithPath(String path);
    protected static native void nativeDestroy(long handle);
    private static native boolean nativeEquals(long handle, long other_tile_cache_handle);
    private static native boolean nativeGetAntialiasing(long handle);
    private static native int nativeGetCacheStorageFormat(long handle);
    private static native long nativeGetFullExtent(long handle);
    private static native long nativeGetHash(long handle);
    private static native long nativeGetInstanceId(long handle);
    private static native long nativeGetLoadError(long handle);
    private static native int nativeGetLoadStatus(long handle);
    private static native byte[] nativeGetPath(long handle);
    private static native long nativeGetThumbnail(long handle);
    private static native long nativeGetTileData(long handle, long tile_key_handle);
    private static native long nativeGetTileInfo(long handle);
    private static native void nativeLoad(long handle);
    private static native void nativeRetryLoad(long handle);
    private static native long nativeSetDoneLoadingCallback(long handle, Object listener);
    private static native void nativeDestroyTileCacheDoneLoadingCallback(long handle, long callback_handle);
    private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);
    private static native void nativeDestroyTileCacheLoadStatusChangedCallback(long handle, long callback_handle);
    private static native long nativeSetRequestRequiredCallback(long handle, Object listener);
    private static native void nativeDestroyTileCacheRequestRequiredCallback(long handle, long callback_handle);

}
