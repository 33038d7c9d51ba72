/*
 * Wraps a native feature collection behind a long handle, and every getter, setter and load call
 * forwards that handle to a static native method, wrapping any returned handle in a new Java
 * wrapper. Each setXxxCallback call passes this object to native code and keeps the returned
 * callback handle, while the listener itself is held only weakly. The protected on* methods turn
 * raw error, status or request values into wrappers and hand them to the current listener.
 * Teardown runs at most once, from dispose or finalize: it destroys the three callback
 * registrations first, then the native object, and then sets the handle to 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFeatureCollection implements CoreJSONSerializable, CoreLoadable {

  /**
   * Guards disposeInner with compareAndSet so repeated or concurrent dispose and finalize calls
   * destroy native resources only once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * A value of 0 means no done-loading callback is registered, and disposeDoneLoadingCallback
   * skips the native destroy in that case; the same rule holds for the other two callback handles.
   */
  private long mDoneLoadingCallbackHandle;
  /**
   * A weak reference keeps the listener from being held alive by this collection. Once the
   * listener is collected, notifications are dropped and any wrapped payload is disposed.
   */
  private WeakReference<CoreDoneLoadingCallbackListener>
      mDoneLoadingCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<CoreLoadStatusChangedCallbackListener>
      mLoadStatusChangedCallbackListener;
  private long mRequestRequiredCallbackHandle;
  private WeakReference<CoreRequestRequiredCallbackListener>
      mRequestRequiredCallbackListener;
  /**
   * Holds the native object pointer, which every native call receives as its first argument. It is
   * 0 after disposal.
   */
  protected long mHandle;

  /**
   * Returns null for handle 0. Otherwise the no-arg constructor has already created a native
   * object, which is destroyed before the given handle is adopted so it does not leak. For
   * example, handle 0 gives null, and a non-zero handle gives a wrapper whose getHandle returns
   * that value.
   */
  public static CoreFeatureCollection createCoreFeatureCollectionFromHandle(
      long handle) {
    CoreFeatureCollection result = null;
    if (handle != 0) {
      result = new CoreFeatureCollection();
      if (result.mHandle != 0) {
        CoreFeatureCollection.nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  public CoreFeatureCollection() {
    setHandle(CoreFeatureCollection.nativeCreate());
  }

  /**
   * A null item is passed to native code as handle 0.
   */
  public CoreFeatureCollection(CoreItem item) {
    setHandle(CoreFeatureCollection.nativeCreateWithItem(
        item != null ? item.getHandle() : 0l));
  }

  /**
   * A null table vector is passed to native code as handle 0.
   */
  public CoreFeatureCollection(CoreVector feature_collection_tables) {
    setHandle(CoreFeatureCollection.nativeCreateWithTables(
        feature_collection_tables != null
            ? feature_collection_tables.getHandle() : 0l));
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Each call wraps whatever handle the native getter returns in a new CoreItem.
   */
  public CoreItem getItem() {
    return CoreItem.createFromHandle(
        CoreFeatureCollection.nativeGetItem(getHandle()));
  }

  public void setItem(CoreItem item) {
    CoreFeatureCollection.nativeSetItem(getHandle(),
        item != null ? item.getHandle() : 0l);

  }

  @Override
  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(
        CoreFeatureCollection.nativeGetLoadError(getHandle()));
  }

  @Override
  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(
        CoreFeatureCollection.nativeGetLoadStatus(getHandle()));
  }

  public CoreVector getTables() {
    return CoreVector.createCoreVectorFromHandle(
        CoreFeatureCollection.nativeGetTables(getHandle()));
  }

  @Override
  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(
        CoreFeatureCollection.nativeGetUnknownJSON(getHandle()));
  }

  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(
        CoreFeatureCollection.nativeGetUnsupportedJSON(getHandle()));
  }

  @Override
  public void cancelLoad() {
    CoreFeatureCollection.nativeCancelLoad(getHandle());
  }

  public static CoreFeatureCollection fromJSON(String JSON) {
    return createCoreFeatureCollectionFromHandle(
        CoreFeatureCollection.nativeFromJSON(JSON));
  }

  @Override
  public void load() {
    CoreFeatureCollection.nativeLoad(getHandle());
  }

  /**
   * If a listener is still reachable, it receives the error wrapper and is responsible for it. If
   * not, the wrapper is disposed here so the native error is released; the null check covers a
   * factory result of null.
   */
  protected void onDoneLoading(long load_error) {
    final CoreError load_error_wrapper = CoreError
        .createCoreErrorFromHandle(load_error);
    CoreDoneLoadingCallbackListener listener = null;
    if (mDoneLoadingCallbackListener != null) {
      listener = mDoneLoadingCallbackListener.get();
    }
    if (listener != null) {
      listener.doneLoading(load_error_wrapper);
    } else {
      if (load_error_wrapper != null) {
        load_error_wrapper.dispose();
      }
    }
  }

  /**
   * The status is a plain int, so nothing needs releasing when no listener is present; the int is
   * mapped to CoreLoadStatus only when it is delivered.
   */
  protected void onLoadStatusChanged(int load_status) {
    CoreLoadStatusChangedCallbackListener listener = null;
    if (mLoadStatusChangedCallbackListener != null) {
      listener = mLoadStatusChangedCallbackListener.get();
    }
    if (listener != null) {
      listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
    }
  }

  /**
   * Follows the same ownership rule as onDoneLoading: the listener receives the request wrapper,
   * and if there is no listener the wrapper is disposed.
   */
  protected void onRequestRequired(long request) {
    final CoreRequest request_wrapper = CoreRequest
        .createFromHandle(request);
    CoreRequestRequiredCallbackListener listener = null;
    if (mRequestRequiredCallbackListener != null) {
      listener = mRequestRequiredCallbackListener.get();
    }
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
    CoreFeatureCollection.nativeRetryLoad(getHandle());
  }

  /**
   * Clears any earlier registration first, so at most one native done-loading callback exists per
   * collection. A null listener only clears it. The registration passes mHandle directly, so it
   * has to happen before disposal.
   */
  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
    disposeDoneLoadingCallback();
    if (doneLoadingCallbackListener != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(
          doneLoadingCallbackListener);
      mDoneLoadingCallbackHandle = CoreFeatureCollection
          .nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
    disposeLoadStatusChangedCallback();
    if (loadStatusChangedCallbackListener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(
          loadStatusChangedCallbackListener);
      mLoadStatusChangedCallbackHandle = CoreFeatureCollection
          .nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  @Override
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
    disposeRequestRequiredCallback();
    if (requestRequiredCallbackListener != null) {
      mRequestRequiredCallbackListener = new WeakReference<>(
          requestRequiredCallbackListener);
      mRequestRequiredCallbackHandle = CoreFeatureCollection
          .nativeSetRequestRequiredCallback(mHandle, this);
    }
  }

  /**
   * Native code returns the JSON as UTF-8 bytes, which are decoded here. A null byte array gives
   * null, and a decoding failure is rethrown as ArcGISRuntimeException with the
   * user-defined-failure error code.
   */
  @Override
  public String toJSON() {
    String retVal = null;
    byte[] byteArray = CoreFeatureCollection.nativeToJSON(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
            CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
            null, null, e);
      }
    }
    return retVal;
  }

  static {
    // Runs once when the class loads, before any native method of this class can be called.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Acts as a last cleanup path for wrappers that were never disposed. Exceptions are printed to
   * stderr instead of escaping the finalizer, and super.finalize runs in every case.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println(
          "Error - exception thrown in finalizer of CoreFeatureCollection.\n"
              + e.getMessage());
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
   * The order matters here: the callback destroy calls take mHandle as an argument, so they run
   * while the handle is still valid, and only then is the native object destroyed and the handle
   * zeroed.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      disposeCallbacks();
      if (getHandle() != 0) {
        CoreFeatureCollection.nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  private void disposeCallbacks() {
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    disposeRequestRequiredCallback();
  }

  /**
   * Does nothing when no callback is registered. Otherwise it destroys the native registration and
   * drops the weak listener together, so both always reflect the same state.
   */
  private void disposeDoneLoadingCallback()
  {
    if (mDoneLoadingCallbackHandle != 0) {
      CoreFeatureCollection.nativeDestroyFeatureCollectionDoneLoadingCallback(mHandle,
        mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  /**
   * Follows the same pattern as disposeDoneLoadingCallback, applied to the load-status callback.
   */
  private void disposeLoadStatusChangedCallback()
  {
    if (mLoadStatusChangedCallbackHandle != 0) {
      CoreFeatureCollection.nativeDestroyFeatureCollectionLoadStatusChangedCallback(mHandle,
        mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  /**
   * Follows the same pattern as disposeDoneLoadingCallback, applied to the request-required
   * callback.
   */
  private void disposeRequestRequiredCallback()
  {
    if (mRequestRequiredCallbackHandle != 0) {
      CoreFeatureCollection.nativeDestroyFeatureCollectionRequestRequiredCallback(mHandle,
        mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  private static native void nativeCancelLoad(long handle);

  private static native long nativeCreate();

  private static native long nativeCreateWithItem(long item_handle);

  private static native long nativeCreateWithTables(long feature_collection_tables_handle);

  protected static native void nativeDestroy(long handle);

  private static native long nativeFromJSON(String JSON);

  private static native long nativeGetItem(long handle);

  private static native long nativeGetLoadError(long handle);

  private static native int nativeGetLoadStatus(long handle);

  private static native long nativeGetTables(long handle);

  private static native long nativeGetUnknownJSON(long handle);

  private static native long nativeGetUnsupportedJSON(long handle);

  private static native void nativeLoad(long handle);

  private static native void nativeRetryLoad(long handle);

  private static native long nativeSetDoneLoadingCallback(long handle, Object listener);

  private static native void nativeDestroyFeatureCollectionDoneLoadingCallback(long handle,
    long callback_handle);

  private static native void nativeSetItem(long handle, long item_handle);

  private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);

  private static native void nativeDestroyFeatureCollectionLoadStatusChangedCallback(long handle,
    long callback_handle);

  private static native long nativeSetRequestRequiredCallback(long handle, Object listener);

  private static native void nativeDestroyFeatureCollectionRequestRequiredCallback(long handle,
    long callback_handle);

  private static native byte[] nativeToJSON(long handle);
}
