/*
 * Extends CoreImageAdjustmentLayer with tile serving driven by native code. Native events arrive
 * at onTileRequest and onCancelTileRequest. Each one wraps the tile key handle in a new
 * CoreTileKey and passes it to a weakly held CoreTileCallbackListener. setTile, setNoDataTile and
 * setTileWithResponse send a tile key back to native code together with data, a no-data marker or
 * an arbitrary object. This class's disposal only unregisters its two callbacks, once, and dispose
 * then always calls the superclass dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreImageTiledLayer extends CoreImageAdjustmentLayer {

    /**
     * Returns null for handle 0. The protected constructor sets no handle, so only the given
     * handle is kept.
     */
    public static CoreImageTiledLayer createCoreImageTiledLayerFromHandle(long handle) {
        CoreImageTiledLayer result = null;
        if (handle != 0) {
            result = new CoreImageTiledLayer();
            if (result.mHandle != 0)
                nativeDestroy(result.mHandle);
            result.setHandle(handle);
        }
        return result;
    }

    protected CoreImageTiledLayer() {
    }

    /**
     * A null tile info or extent reaches native code as handle 0.
     */
    public CoreImageTiledLayer(CoreTileInfo tile_info, CoreEnvelope full_extent) {
        setHandle(nativeCreateWithInfoFullExtent((tile_info != null) ? tile_info.getHandle() : 0,
                (full_extent != null) ? full_extent.getHandle() : 0));
    }

    public CoreNoDataTileBehavior getNoDataTileBehavior() {
        return CoreNoDataTileBehavior.fromValue(nativeGetNoDataTileBehavior(getHandle()));
    }

    /**
     * A null behavior throws NullPointerException at getValue, before any native call is made.
     */
    public void setNoDataTileBehavior(CoreNoDataTileBehavior no_data_tile_behavior) {
        nativeSetNoDataTileBehavior(getHandle(), no_data_tile_behavior.getValue());
    }

    public CoreTileInfo getTileInfo() {
        return CoreTileInfo.createCoreTileInfoFromHandle(nativeGetTileInfo(getHandle()));
    }

    /**
     * Both events use the same listener interface, so one object can be registered for both. A key
     * that no live listener receives is disposed here.
     */
    protected void onCancelTileRequest(long tile_key) {
        CoreTileKey tile_key_wrapper = CoreTileKey.createCoreTileKeyFromHandle(tile_key);
        CoreTileCallbackListener listener = (mCancelTileRequestCallbackListener != null) ? mCancelTileRequestCallbackListener.get() : null;
        if (listener != null) {
            listener.tile(tile_key_wrapper);
        } else if (tile_key_wrapper != null)
            tile_key_wrapper.dispose();
    }

    /**
     * If a live listener exists, it takes over the key wrapper. Otherwise the wrapper is disposed
     * at once.
     */
    protected void onTileRequest(long tile_key) {
        CoreTileKey tile_key_wrapper = CoreTileKey.createCoreTileKeyFromHandle(tile_key);
        CoreTileCallbackListener listener = (mTileRequestCallbackListener != null) ? mTileRequestCallbackListener.get() : null;
        if (listener != null) {
            listener.tile(tile_key_wrapper);
        } else if (tile_key_wrapper != null)
            tile_key_wrapper.dispose();
    }

    /**
     * The attribution text goes to native code unchanged.
     */
    public void setAttribution(String attribution) {
        nativeSetAttribution(getHandle(), attribution);
    }

    /**
     * The weak reference lets the listener be collected while it is registered. The handle is 0
     * when no registration exists.
     */
    private WeakReference<CoreTileCallbackListener> mCancelTileRequestCallbackListener;
    private long mCancelTileRequestCallbackHandle;

    /**
     * Any earlier registration is removed first, and null only clears. It passes this object to
     * native code, and events come back through onCancelTileRequest.
     */
    public void setCancelTileRequestCallback(CoreTileCallbackListener cancelTileRequestCallbackListener) {
        disposeCancelTileRequestCallback();

        if (cancelTileRequestCallbackListener != null) {
            mCancelTileRequestCallbackListener = new WeakReference<>(cancelTileRequestCallbackListener);
            mCancelTileRequestCallbackHandle = nativeSetCancelTileRequestCallback(mHandle, this);
        }

    }

    public void setNoDataTile(CoreTileKey tile_key) {
        nativeSetNoDataTile(getHandle(), (tile_key != null) ? tile_key.getHandle() : 0);
    }

    /**
     * The byte array and the key handle are passed as given. A null key becomes handle 0.
     */
    public void setTile(CoreTileKey tile_key, byte[] data) {
        nativeSetTile(getHandle(), (tile_key != null) ? tile_key.getHandle() : 0, data);
    }

    private WeakReference<CoreTileCallbackListener> mTileRequestCallbackListener;
    private long mTileRequestCallbackHandle;

    /**
     * Uses the same replace-then-register steps as setCancelTileRequestCallback; events come back
     * through onTileRequest.
     */
    public void setTileRequestCallback(CoreTileCallbackListener tileRequestCallbackListener) {
        disposeTileRequestCallback();

        if (tileRequestCallbackListener != null) {
            mTileRequestCallbackListener = new WeakReference<>(tileRequestCallbackListener);
            mTileRequestCallbackHandle = nativeSetTileRequestCallback(mHandle, this);
        }

    }

    /**
     * The object is handed to native code as it is, with no conversion on the Java side.
     */
    public void setTileWithResponse(CoreTileKey tile_key, Object user_defined_error) {
        nativeSetTileWithResponse(getHandle(), (tile_key != null) ? tile_key.getHandle() : 0, user_defined_error);
    }

    /**
     * Here finalization only unregisters this class's callbacks, then hands off to super.finalize.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception ex) {
            System.err.println("Error - exception thrown in finalizer of CoreImageTiledLayer.\n" + ex.getMessage());
            ex.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * Writes the inherited mHandle field directly.
     */
    @Override
    protected void setHandle(long handle) {
        mHandle = handle;
    }

    /**
     * This flag is separate from any flag the superclass keeps. It guards only this class's
     * callback teardown.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean();

    /**
     * Callbacks are unregistered first, while mHandle still holds the value their native destroy
     * calls take. The finally block runs super.dispose even if unregistering throws.
     */
    @Override
    public void dispose() {
        try {
            disposeInner();
        } finally {
            super.dispose();
        }
    }

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            disposeCallbacks();
        }
    }

    private void disposeCallbacks() {
        disposeCancelTileRequestCallback();
        disposeTileRequestCallback();
    }

    /**
     * Does nothing when no registration exists. It clears both fields so the callback can be set
     * again later.
     */
    private void disposeCancelTileRequestCallback() {
        if (mCancelTileRequestCallbackHandle != 0) {
            nativeDestroyImageTiledLayerCancelTileRequestCallback(mHandle, mCancelTileRequestCallbackHandle);
            mCancelTileRequestCallbackHandle = 0;
            mCancelTileRequestCallbackListener = null;
        }
    }

    /**
     * Does nothing when no registration exists. It clears both fields so the callback can be set
     * again later.
     */
    private void disposeTileRequestCallback() {
        if (mTileRequestCallbackHandle != 0) {
            nativeDestroyImageTiledLayerTileRequestCallback(mHandle, mTileRequestCallbackHandle);
            mTileRequestCallbackHandle = 0;
            mTileRequestCallbackListener = null;
        }
    }

    private static native long nativeCreateWithInfoFullExtent(long tile_info, long full_extent);

    private static native int nativeGetNoDataTileBehavior(long handle);

    private static native long nativeGetTileInfo(long handle);

    private static native void nativeSetAttribution(long handle, String attribution);

    private static native long nativeSetCancelTileRequestCallback(long handle, Object cancelTileRequestCallbackListener);

    private static native void nativeDestroyImageTiledLayerCancelTileRequestCallback(long handle, long cancelTileRequestCallbackHandle);

    private static native void nativeSetNoDataTile(long handle, long tile_key);

    private static native void nativeSetNoDataTileBehavior(long handle, int no_data_tile_behavior);

    /**
     * The tile data reaches native code as the raw byte array.
     */
    private static native void nativeSetTile(long handle, long tile_key, byte[] data);

    private static native long nativeSetTileRequestCallback(long handle, Object tileRequestCallbackListener);

    private static native void nativeDestroyImageTiledLayerTileRequestCallback(long handle, long tileRequestCallbackHandle);

    private static native void nativeSetTileWithResponse(long handle, long tile_key, Object user_defined_error);

}
