/*
 * Wraps a native ENC cell, created from a dataset or a file path, and drives its loading through
 * the CoreLoadable contract. load, retryLoad and cancelLoad forward to native code, while load
 * status, load error and path are read back on demand. Three listeners can be attached: done
 * loading, load status changed and request required. Each setter unregisters any earlier
 * registration, keeps the new listener through a WeakReference, registers this object with native
 * code and stores the returned id. The on* handlers wrap raw handles or codes and pass them to a
 * listener that is still reachable. disposeInner unregisters all callbacks before destroying the
 * cell handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreENCCell implements CoreLoadable {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  public static CoreENCCell createCoreENCCellFromHandle(long handle) {
    CoreENCCell ret = null;

    if (handle != 0) {
      ret = new CoreENCCell();

      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }

      ret.setHandle(handle);
    }

    return ret;
  }

  protected long mHandle;

  protected CoreENCCell() {
  }

  public CoreENCCell(CoreENCDataset ENC_data_set) {
    setHandle(nativeCreateWithDataset(ENC_data_set != null ? ENC_data_set.getHandle() : 0));
  }

  /**
   * The path string goes straight to native code; getPath reads a path back as UTF-8 bytes.
   */
  public CoreENCCell(String path) {
    setHandle(nativeCreateWithPath(path));
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreENCDataset getDataset() {
    return CoreENCDataset.createCoreENCDatasetFromHandle(nativeGetDataset(getHandle()));
  }

  @Override
  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  @Override
  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  public String getPath() {
    String ret = null;
    byte[] return_value = nativeGetPath(getHandle());
    // If native code returns no bytes, the result is null rather than an empty string.
    if(return_value != null) {
      try {
        ret = new String(return_value, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // The checked encoding exception is rethrown as an ArcGISRuntimeException that carries the
        // user-defined-failure error code and the original exception as its cause.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e );
      }
    }
    return ret;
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
   * Turns the error handle into a CoreError wrapper. If a listener is still reachable, ownership
   * of the wrapper passes to it; otherwise the wrapper is disposed here so its native error is
   * released.
   */
  protected void onDoneLoading(long load_error) {
    CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);
    // The listener is held only weakly, so once the caller drops its last reference, get() may
    // return null.
    CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;

    if(listener != null) {
      listener.doneLoading(load_error_wrapper);
    } else if(load_error_wrapper != null) {
      load_error_wrapper.dispose();
    }
  }

  /**
   * Converts the raw status code with CoreLoadStatus.fromValue before notifying; no wrapper is
   * allocated, so nothing needs cleanup when no listener remains.
   */
  protected void onLoadStatusChanged(int load_status) {
    CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;

    if(listener != null) {
      listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
    }
  }

  /**
   * Same ownership rule as onDoneLoading: a request wrapper that no listener receives is disposed
   * here.
   */
  protected void onRequestRequired(long request) {
    CoreRequest request_wrapper = CoreRequest.createFromHandle(request);
    CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;

    if(listener != null) {
      listener.requestRequired(request_wrapper);
    } else if(request_wrapper != null) {
      request_wrapper.dispose();
    }
  }

  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  /**
   * Registration id returned by native code; 0 means no done-loading callback is registered, and
   * the dispose helpers test for that.
   */
  private long mDoneLoadingCallbackHandle;
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
    // Removing any earlier registration first keeps at most one native done-loading callback per
    // cell, so passing null only unregisters.
    disposeDoneLoadingCallback();

    if(doneLoadingCallbackListener != null) {
      mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener> (doneLoadingCallbackListener);
      // Native code is given this wrapper, not the listener, so the caller must keep its own
      // strong reference to the listener for it to go on being notified.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
    // Same replace-then-register sequence as setDoneLoadingCallback.
    disposeLoadStatusChangedCallback();

    if(loadStatusChangedCallbackListener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener> (loadStatusChangedCallbackListener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  private long mRequestRequiredCallbackHandle;
  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

  @Override
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
    // Same replace-then-register sequence; a null listener leaves no request-required callback
    // registered.
    disposeRequestRequiredCallback();

    if(requestRequiredCallbackListener != null) {
      mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener> (requestRequiredCallbackListener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
    }
  }


  private static native void nativeCancelLoad(long handle);

  private static native long nativeCreateWithDataset(long ENC_data_set);

  private static native long nativeCreateWithPath(String path);

  protected static native void nativeDestroy(long handle);

  private static native long nativeGetDataset(long handle);

  private static native long nativeGetLoadError(long handle);

  private static native int nativeGetLoadStatus(long handle);

  private static native byte[] nativeGetPath(long handle);

  private static native void nativeLoad(long handle);

  private static native void nativeRetryLoad(long handle);

  private static native long nativeSetDoneLoadingCallback(long handle, Object wrapper);
  private static native void nativeDestroyENCCellDoneLoadingCallback(long handle, long nativeCallbackWrapperID);

  private static native long nativeSetLoadStatusChangedCallback(long handle, Object wrapper);
  private static native void nativeDestroyENCCellLoadStatusChangedCallback(long handle, long nativeCallbackWrapperID);

  private static native long nativeSetRequestRequiredCallback(long handle, Object wrapper);
  private static native void nativeDestroyENCCellRequestRequiredCallback(long handle, long nativeCallbackWrapperID);

  /**
   * Makes disposal one-shot across dispose(), the finalizer and concurrent threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreENCCell.\n" + e.getMessage());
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
    if (mDisposed.compareAndSet(false, true)) {
      // Callbacks are removed while mHandle is still set, because each unregistration passes the
      // cell handle to native code; after setHandle(0) they would receive 0.
      disposeCallbacks();

      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      setHandle(0);
    }
  }


  private void disposeCallbacks() {
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    disposeRequestRequiredCallback();
  }


  private void disposeDoneLoadingCallback() {
    // A zero id means nothing is registered, so repeated calls, such as from a setter and then
    // from disposal, do nothing.
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyENCCellDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyENCCellLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void disposeRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyENCCellRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }



}
