/*
 * Wraps a native elevation source that is reached through a long handle, and forwards each getter,
 * setter and load operation to a static native method. Two factories build wrappers from a handle:
 * one picks a subclass by the native object type, the other builds this base class. Three callback
 * slots each pair a native callback handle with a weak reference to a listener. The native side
 * calls back into the on* methods, which pass events to a listener only if it is still reachable.
 * Disposal, whether explicit or from the finalizer, runs once: it releases the callbacks, destroys
 * the native object and zeroes the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A source of elevation data to support elevation on Scenes.
 */

public class CoreElevationSource implements CoreInstanceId, CoreLoadable {

  static {
    // Runs the runtime environment initialization when the class is first initialized, before any
    // of its native methods can be invoked.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Native object handle; zero means no native object, and it is set to zero after disposal.
   */
  protected long mHandle;


  // flag indicating whether dispose() has been called on this object
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Cached value of the id from the c++ object. This needs to be lazy loaded.
   */
  private volatile Long mInstanceId;

  // Get type-correct version of the object based on a handle to a valid C++ layer object
  public static CoreElevationSource createFromHandle(long handle) {
    CoreElevationSource result = null;

    // A zero handle yields null rather than a wrapper.
    if (handle != 0) {
      // fromValue throws UnsupportedOperationException for an integer with no matching constant,
      // so an unrecognized native type fails here before the switch.
      CoreElevationSourceType type = CoreElevationSourceType.fromValue(nativeGetObjectType(handle));

      switch (type) {
        case ARCGISTILEDELEVATIONSOURCE:
          result = CoreArcGISTiledElevationSource.createCoreArcGISTiledElevationSourceFromHandle(handle);
          break;
        case RASTERELEVATIONSOURCE:
          result = CoreRasterElevationSource.createCoreRasterElevationSourceFromHandle(handle);
          break;
        // Reached for UNKNOWN (value 0), which has no wrapper subclass.
        default:
          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
      }
    }

    return result;
  }

  // Get default version of the object based on a handle to a valid C++ layer object
  public static CoreElevationSource createCoreElevationSourceFromHandle(long handle) {
    CoreElevationSource result = null;

    if (handle != 0) {
      result = new CoreElevationSource();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      // The wrapper takes ownership of the handle, and disposeInner later passes it to
      // nativeDestroy.
      result.setHandle(handle);
    }

    return result;
  }

  // cancel load
  private static native void nativeCancelLoad(long handle);

  // destroy object
  protected static native void nativeDestroy(long handle);

  // get instance id
  private static native long nativeGetInstanceId(long handle);

  // get is enabled
  private static native boolean nativeGetIsEnabled(long handle);

  // get the load error
  private static native long nativeGetLoadError(long handle);

  // get load status
  private static native int nativeGetLoadStatus(long handle);

  // get name
  private static native byte[] nativeGetName(long handle);

  // get object type
  private static native int nativeGetObjectType(long handle);

  // initiates loading
  private static native void nativeLoad(long handle);

  // retry load
  private static native void nativeRetryLoad(long handle);

  // set done loading callback
  private static native long nativeSetDoneLoadingCallback(long handle, Object listener);

  // destroy done loading callback
  private static native void nativeDestroyElevationSourceDoneLoadingCallback(long handle, long callbackHandle);

  // set is enabled
  private static native void nativeSetIsEnabled(long handle, boolean is_enabled);

  // set load status changed callback
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);

  // destroy load status changed callback
  private static native void nativeDestroyElevationSourceLoadStatusChangedCallback(long handle, long callbackHandle);

  // set name
  private static native void nativeSetName(long handle, String name);

  // set request required callback
  private static native long nativeSetRequestRequiredCallback(long handle, Object listener);

  // destroy request required callback
  private static native void nativeDestroyElevationSourceRequestRequiredCallback(long handle, long callbackHandle);

  /**
   * Each callback handle is non-zero only while a native registration exists. The listener is held
   * weakly, so this wrapper does not keep it alive, and events stop reaching it once it is
   * collected.
   */
  private long mDoneLoadingCallbackHandle;
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
  private long mRequestRequiredCallbackHandle;
  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

  protected CoreElevationSource() { }

  public long getHandle() {
    return mHandle;
  }

  @Override
  public Long getInstanceId() {
    // The first call queries the native id and caches it; later calls return the cached value,
    // even after dispose has zeroed the handle.
    if (mInstanceId == null) {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }

  public boolean getIsEnabled() {
    return nativeGetIsEnabled(getHandle());
  }

  public void setIsEnabled(boolean is_enabled) {
    nativeSetIsEnabled(getHandle(), is_enabled);
  }

  @Override
  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  @Override
  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  public String getName() {
    String _retVal = null;
    // A null array from native yields a null name; otherwise the bytes are decoded as UTF-8.
    byte[] byteArray = nativeGetName(getHandle());
    if (byteArray != null) {
      try {
        _retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // The checked encoding exception is rethrown as the runtime's unchecked exception type,
        // with the original as its cause.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                                         ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return _retVal;
  }

  public void setName(String name) {
    nativeSetName(getHandle(), name);
  }

  public CoreElevationSourceType getObjectType() {
    return CoreElevationSourceType.fromValue(nativeGetObjectType(getHandle()));
  }

  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  @Override
  public void load() {
    nativeLoad(getHandle());
  }

  protected void onDoneLoading(
      long load_error
  ) {
    // The error wrapper is created before the listener check. It goes to the listener if one is
    // still reachable, and is otherwise disposed here so the native error is released.
    CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);

    CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if (listener != null) {
      listener.doneLoading(load_error_wrapper);
    } else {
      if (load_error_wrapper != null) {
        load_error_wrapper.dispose();
      }
    }
  }

  protected void onLoadStatusChanged(
      int load_status
  ) {
    // If the weak reference has been cleared, the status change is dropped without notice.
    CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
    if (listener != null) {
      listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
    }
  }

  protected void onRequestRequired(
      long request
  ) {
    // The request wrapper follows the same handoff as onDoneLoading: it goes to a live listener or
    // is disposed.
    CoreRequest request_wrapper = CoreRequest.createFromHandle(request);

    CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
    if (listener != null) {
      listener.requestRequired(request_wrapper);
    } else {
      if (request_wrapper != null) {
        request_wrapper.dispose();
      }
    }
  }

  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
    // Any previous registration is released first, so each slot holds at most one native callback;
    // passing null only clears the slot.
    disposeDoneLoadingCallback();

    if (doneLoadingCallbackListener != null) {
      mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(doneLoadingCallbackListener);
      // This wrapper, not the listener, is registered with the native side, which calls
      // onDoneLoading on it; that method then resolves the weak listener.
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
    // Finalization disposes through the same once-only path as dispose. Exceptions are printed
    // rather than rethrown, and super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreElevationSource.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  /**
   * Free the resources of the underlying C++ object and release the resources of its callbacks.
   */
  public void dispose() {
    // Repeated calls are no-ops after the first, because of the flag checked in disposeInner.
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets only the first caller proceed, whether that is dispose or the finalizer,
    // even when they run on different threads.
    boolean didDispose = mDisposed.compareAndSet(false, true);
    if (didDispose) {
      // Callbacks must be released before the handle is zeroed, because each native destroy call
      // for a callback passes mHandle; zeroing first would hand them 0.
      disposeCallbacks();

      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      // Zeroing the handle lets getHandle report that no native object remains.
      setHandle(0);
    }
  }

  /**
   * Releases all of the resources associated with the callbacks.
   */
  private void disposeCallbacks() {
    // Each step checks its own callback handle, so slots that were never registered are skipped.
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    disposeRequestRequiredCallback();
  }

  /**
   * Close the DoneLoading Callback JNI resource and set the callback listener to null
   */
  private void disposeDoneLoadingCallback() {
    // A zero callback handle means nothing is registered, so the native destroy call is made only
    // for a live registration.
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyElevationSourceDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      // The listener reference is cleared together with the handle, so a later onDoneLoading finds
      // no listener and disposes the error itself.
      mDoneLoadingCallbackListener = null;
    }
  }

  /**
   * Close the LoadStatusChanged Callback JNI resource and set the callback listener to null
   */
  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      // This follows the same pattern as the done-loading slot: the native release takes the
      // object handle and the callback handle together.
      nativeDestroyElevationSourceLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  /**
   * Close the RequestRequired Callback JNI resource and set the callback listener to null
   */
  private void disposeRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0) {
      // After release, onRequestRequired disposes incoming requests itself, because the listener
      // reference is now null.
      nativeDestroyElevationSourceRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }
}
