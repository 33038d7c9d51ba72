/*
 * Wraps a native service image tiled layer that asks Java, through a callback, for the request to
 * use for each tile. The native side calls onGenerateRequest with a tile key handle, and the
 * registered CoreTileCallbackListener receives it as a CoreTileKey. setRequest passes a URI and a
 * parameter dictionary for a tile key back to the native layer. The listener is held only weakly,
 * so the caller must keep its own strong reference or callbacks stop reaching it. The callback
 * registration is released at most once, guarded by an atomic flag, on dispose or on finalization.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreServiceImageTiledLayer extends CoreImageTiledLayer
  implements CoreRemoteResource {

  // Handle Management

  // used to track lifecycle of this object
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  // handles and listeners for registered callbacks

  // registration handles needed for dispose mechanism

  private long mGenerateRequestCallbackHandle;

  // listeners referenced by a WeakReference object to avoid leaking

  private WeakReference<CoreTileCallbackListener> mGenerateRequestCallbackListener;


  // Factory Methods

  public static CoreServiceImageTiledLayer createCoreServiceImageTiledLayerFromHandle(long handle) {
    // A zero handle yields null. If the freshly built object already holds a native handle, that
    // handle is destroyed before the given one is adopted, so it is not leaked when replaced.
    CoreServiceImageTiledLayer obj = null;
    if (handle != 0){
      obj = new CoreServiceImageTiledLayer();
      if(obj.mHandle != 0)
        nativeDestroy(obj.mHandle);
      obj.setHandle(handle);
    }
    return obj;
  }

  protected CoreServiceImageTiledLayer() { }

  // Constructors

  public CoreServiceImageTiledLayer(CoreTileInfo tile_info, CoreEnvelope full_extent) {
    // A null tile_info or full_extent is passed to the native constructor as handle 0.
    setHandle(nativeCreateWithInfoFullExtent(
      (tile_info != null) ? tile_info.getHandle() : 0,
      (full_extent != null) ? full_extent.getHandle() : 0
    ));
  }

  // Callback Dispatchers

  /**
  * Callback dispatcher for generate_request
  * @param tile_key native handle of the CoreTileKey
  */
  protected void onGenerateRequest(long tile_key){
    // The tile key is wrapped before the listener is checked. If no listener is alive (never set,
    // cleared, or garbage collected), the wrapper is disposed here so its native object is freed
    // rather than dropped.
    CoreTileKey tile_key_wrapper = CoreTileKey.createCoreTileKeyFromHandle(tile_key);
    CoreTileCallbackListener listener = (mGenerateRequestCallbackListener != null) ? mGenerateRequestCallbackListener.get() : null;
    if (listener != null)
      listener.tile(tile_key_wrapper);
    else if (tile_key_wrapper != null)
      tile_key_wrapper.dispose();
  }


  // Member Functions

  public void setGenerateRequestCallback(CoreTileCallbackListener generateRequestCallbackListener) {
    // Any earlier registration is released first, so at most one native callback is ever
    // registered. Passing null therefore only unregisters.
    disposeGenerateRequestCallback();
    if (generateRequestCallbackListener != null) {
      mGenerateRequestCallbackListener = new WeakReference<CoreTileCallbackListener>(generateRequestCallbackListener);
      // The native side receives this layer, not the listener, and calls back into
      // onGenerateRequest. The returned registration handle is kept so
      // disposeGenerateRequestCallback can unregister it later.
      mGenerateRequestCallbackHandle = nativeSetGenerateRequestCallback(mHandle, this);
    }
  }

  public void setRequest(CoreTileKey tile_key, String URI, CoreDictionary parameters) {
    // A null tile key or parameters is sent as handle 0, and the URI is passed through as a Java
    // String.
    nativeSetRequest(getHandle(),
      (tile_key != null) ? tile_key.getHandle() : 0,
      URI,
      (parameters != null) ? parameters.getHandle() : 0
    );
  }

  // Finalize

  @Override
  protected void finalize() throws Throwable {
    try {
      // Unregisters the callback if dispose was never called. Exceptions are printed rather than
      // rethrown, so super.finalize still runs.
      disposeInner();
    }
    catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreServiceImageTiledLayer.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally {
      super.finalize();
    }
  }

  @Override
  protected void setHandle(long handle) {
    mHandle = handle;
  }

  // Dispose Pattern
  @Override
  public void dispose() {

    try {
      disposeInner();
    }
    finally {
      // The base dispose runs in finally, so the base object is still released even if
      // unregistering the callback throws.
      super.dispose();
    }
  }

  private void disposeInner() {
    // only allow one thread to dispose of the object
    if (mDisposed.compareAndSet(false, true)) {
      // compareAndSet lets only the first caller, whether dispose or the finalizer, unregister.
      // Later calls do nothing.
      disposeCallbacks();
    }
  }

  private void disposeCallbacks() {
    disposeGenerateRequestCallback();
  }

  private void disposeGenerateRequestCallback() {
    // A zero registration handle means nothing is registered, so calling this repeatedly, or
    // before any callback was set, is harmless.
    if (mGenerateRequestCallbackHandle != 0) {
      nativeDestroyServiceImageTiledLayerGenerateRequestCallback(mHandle, mGenerateRequestCallbackHandle);
      // Resetting the handle and listener after unregistering keeps a second call from destroying
      // the registration twice.
      mGenerateRequestCallbackHandle = 0;
      mGenerateRequestCallbackListener = null;
    }
  }

  // Native Methods

  private static native long nativeCreateWithInfoFullExtent(
    long tile_info,
    long full_extent
  );

  private static native long nativeSetGenerateRequestCallback(
    long handle,
    Object listener
  );
  private static native void nativeDestroyServiceImageTiledLayerGenerateRequestCallback(
    long handle,
    long callbackId
  );

  private static native void nativeSetRequest(
    long handle,
    long tile_key,
    String URI,
    long parameters
  );

}
