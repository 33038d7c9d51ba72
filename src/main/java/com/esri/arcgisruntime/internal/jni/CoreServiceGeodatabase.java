/*
 * Wraps a native service geodatabase held in mHandle and owns that handle. dispose(), or the
 * finalizer as a fallback, destroys it once, after first removing any native callback
 * registrations. Getters and operations pass the handle to static native functions and rewrap the
 * results, decoding strings from UTF-8 and mapping enums through ints. The three callback
 * registrations pass this object. The protected on... methods then hand the wrapped argument to a
 * weakly held listener, or dispose it when no listener is alive.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreServiceGeodatabase implements CoreInstanceId, CoreLoadable, CoreRemoteResource
{
  /**
   * Runs once when the class is initialized, so the runtime environment is set up before any
   * constructor or factory here reaches a native function.
   */
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Adopts an existing native handle and takes ownership of it, so the returned wrapper destroys
   * that handle on dispose() or finalization. A 0L handle yields null.
   */
  public static CoreServiceGeodatabase createCoreServiceGeodatabaseFromHandle(long handle)
  {
    CoreServiceGeodatabase result = null;
    if (handle != 0L) {
      result = new CoreServiceGeodatabase();

      if (result.mHandle != 0L)
        nativeDestroy(result.mHandle);
      result.setHandle(handle);
    }

    return result;
  }

  /**
   * Leaves mHandle at 0L until setHandle is called, as the factory does.
   */
  protected CoreServiceGeodatabase() {}

  /**
   * A null portal item is sent as 0L.
   */
  public CoreServiceGeodatabase(CorePortalItem portal_item) {
    setHandle(nativeCreateWithPortalItem((portal_item != null ? portal_item.getHandle() : 0L)));
  }

  /**
   * session_type is dereferenced for getValue(), so it must not be null. The same holds for every
   * constructor here that takes a session type.
   */
  public CoreServiceGeodatabase(CorePortalItem portal_item, CoreFeatureServiceSessionType session_type) {
    setHandle(nativeCreateWithPortalItemAndSessionType((portal_item != null ? portal_item.getHandle() : 0L), session_type.getValue()));
  }

  public CoreServiceGeodatabase(CorePortalItem portal_item, String version_name) {
    setHandle(nativeCreateWithPortalItemAndVersion((portal_item != null ? portal_item.getHandle() : 0L), version_name));
  }

  public CoreServiceGeodatabase(CorePortalItem portal_item, String version_name, CoreFeatureServiceSessionType session_type) {
    setHandle(nativeCreateWithPortalItemAndVersionAndSessionType((portal_item != null ? portal_item.getHandle() : 0L), version_name, session_type.getValue()));
  }

  /**
   * No check is made in Java, and the URL string goes straight to the native constructor.
   */
  public CoreServiceGeodatabase(String URL) {
    setHandle(nativeCreateWithURL(URL));
  }

  public CoreServiceGeodatabase(String URL, CoreFeatureServiceSessionType session_type) {
    setHandle(nativeCreateWithURLAndSessionType(URL, session_type.getValue()));
  }

  public CoreServiceGeodatabase(String URL, String version_name) {
    setHandle(nativeCreateWithURLAndVersion(URL, version_name));
  }

  public CoreServiceGeodatabase(String URL, String version_name, CoreFeatureServiceSessionType session_type) {
    setHandle(nativeCreateWithURLVersionAndSessionType(URL, version_name, session_type.getValue()));
  }

  /**
   * Returns 0L once the object has been disposed, because disposeInner resets the handle.
   */
  public long getHandle()
  {
    return mHandle;
  }

  /**
   * Bytes are decoded as UTF-8 and null stays null. The catch is only a guard, since every Java
   * platform supports UTF-8.
   */
  public String getURL()
  {
    String retVal = null;
    byte[] byteArray = nativeGetURL(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
          CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
                null, e);
      }
    }
    return retVal;
  }

  public CoreArrayObservable getConnectedTables()
  {
    return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetConnectedTables(getHandle()));
  }

  /**
   * Same decoding and null handling as getURL.
   */
  public String getDefaultVersionName()
  {
    String retVal = null;
    byte[] byteArray = nativeGetDefaultVersionName(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
          CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
                null, e);
      }
    }
    return retVal;
  }

  /**
   * Caches the native instance id after the first lookup. It is volatile so that a value stored by
   * one thread is seen by others.
   */
  private volatile Long mInstanceId;

  public Long getInstanceId()
  {
    // There is no lock, so concurrent first calls may each query the native side and each store a
    // result. Later calls return the cached value, even after dispose().
    if (mInstanceId == null) {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }

    return mInstanceId;
  }

  public CoreError getLoadError()
  {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  public CoreLoadStatus getLoadStatus()
  {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  public CorePortalItem getPortalItem()
  {
    return CorePortalItem.createCorePortalItemFromHandle(nativeGetPortalItem(getHandle()));
  }

  public CoreArcGISFeatureServiceInfo getServiceInfo()
  {
    return CoreArcGISFeatureServiceInfo.createCoreArcGISFeatureServiceInfoFromHandle(nativeGetServiceInfo(getHandle()));
  }

  public CoreFeatureServiceSessionType getSessionType()
  {
    return CoreFeatureServiceSessionType.fromValue(nativeGetSessionType(getHandle()));
  }

  public void setSessionType(CoreFeatureServiceSessionType session_type)
  {
    nativeSetSessionType(getHandle(), session_type.getValue());
  }

  public boolean getSupportsBranchVersioning()
  {
    return nativeGetSupportsBranchVersioning(getHandle());
  }

  public String getVersionName()
  {
    String retVal = null;
    byte[] byteArray = nativeGetVersionName(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
          CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
                null, e);
      }
    }
    return retVal;
  }

  public CoreTask applyEditsAsync()
  {
    return CoreTask.createCoreTaskFromHandle(nativeApplyEditsAsync(getHandle()));
  }

  public void cancelLoad()
  {
    nativeCancelLoad(getHandle());
  }

  public CoreTask closeAsync()
  {
    return CoreTask.createCoreTaskFromHandle(nativeCloseAsync(getHandle()));
  }

  public CoreTask createVersionAsync(CoreServiceVersionParameters new_version)
  {
    return CoreTask.createCoreTaskFromHandle(nativeCreateVersionAsync(getHandle(), (new_version != null ? new_version.getHandle() : 0L)));
  }

  public CoreTask fetchVersionsAsync()
  {
    return CoreTask.createCoreTaskFromHandle(nativeFetchVersionsAsync(getHandle()));
  }

  public CoreServiceFeatureTable getTable(long layer_id)
  {
    return CoreServiceFeatureTable.createCoreServiceFeatureTableFromHandle(nativeGetTable(getHandle(), layer_id));
  }

  public boolean hasLocalEdits()
  {
    return nativeHasLocalEdits(getHandle());
  }

  public void load()
  {
    nativeLoad(getHandle());
  }

  /**
   * load_error is a native error handle that is wrapped here. A live listener receives the
   * wrapper. Otherwise the wrapper is disposed rather than dropped, and a null wrapper is skipped.
   */
  protected void onDoneLoading(long load_error)
  {
    CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);

    // The listener is held weakly, so once the caller drops it, get() returns null and the
    // notification is discarded.
    CoreDoneLoadingCallbackListener listener = (mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null);
    if (listener != null)
      listener.doneLoading(load_error_wrapper);
    else if (load_error_wrapper != null)
      load_error_wrapper.dispose();
  }

  /**
   * Nothing needs disposing here, because the int is mapped with fromValue and the call is simply
   * dropped when no listener is alive.
   */
  protected void onLoadStatusChanged(int load_status)
  {
    CoreLoadStatusChangedCallbackListener listener = (mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null);
    if (listener != null)
      listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
  }

  /**
   * Same pattern as onDoneLoading: the request wrapper goes to a live listener, or is disposed
   * otherwise.
   */
  protected void onRequestRequired(long request)
  {
    CoreRequest request_wrapper = CoreRequest.createFromHandle(request);

    CoreRequestRequiredCallbackListener listener = (mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null);
    if (listener != null)
      listener.requestRequired(request_wrapper);
    else if (request_wrapper != null)
      request_wrapper.dispose();
  }

  public void retryLoad()
  {
    nativeRetryLoad(getHandle());
  }

  /**
   * Weak reference to the caller's listener, plus the native registration handle, where 0L means
   * nothing is registered.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  private long mDoneLoadingCallbackHandle;

  /**
   * Any previous registration is removed first, so at most one done-loading registration exists,
   * and passing null just unregisters. The native side receives this wrapper, not the listener,
   * which is kept only through the weak reference.
   */
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener)
  {
    disposeDoneLoadingCallback();

    if (doneLoadingCallbackListener != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(doneLoadingCallbackListener);

      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
  private long mLoadStatusChangedCallbackHandle;

  /**
   * Same replace-then-register pattern as setDoneLoadingCallback.
   */
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener)
  {
    disposeLoadStatusChangedCallback();

    if (loadStatusChangedCallbackListener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(loadStatusChangedCallbackListener);

      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
  private long mRequestRequiredCallbackHandle;

  /**
   * Same replace-then-register pattern, and null clears the existing registration.
   */
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener)
  {
    disposeRequestRequiredCallback();

    if (requestRequiredCallbackListener != null) {
      mRequestRequiredCallbackListener = new WeakReference<>(requestRequiredCallbackListener);

      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
    }
  }

  public CoreTask switchVersionAsync(String version_name)
  {
    return CoreTask.createCoreTaskFromHandle(nativeSwitchVersionAsync(getHandle(), version_name));
  }

  public CoreTask undoLocalEditsAsync()
  {
    return CoreTask.createCoreTaskFromHandle(nativeUndoLocalEditsAsync(getHandle()));
  }







  // native declarations

  private static native long nativeApplyEditsAsync(long handle);
  private static native void nativeCancelLoad(long handle);
  private static native long nativeCloseAsync(long handle);
  private static native long nativeCreateVersionAsync(long handle, long new_version_handle);
  private static native long nativeCreateWithPortalItem(long portal_item_handle);
  private static native long nativeCreateWithPortalItemAndSessionType(long portal_item_handle, int session_type);
  private static native long nativeCreateWithPortalItemAndVersion(long portal_item_handle, String version_name);
  private static native long nativeCreateWithPortalItemAndVersionAndSessionType(long portal_item_handle, String version_name, int session_type);
  private static native long nativeCreateWithURL(String URL);
  private static native long nativeCreateWithURLAndSessionType(String URL, int session_type);
  private static native long nativeCreateWithURLAndVersion(String URL, String version_name);
  private static native long nativeCreateWithURLVersionAndSessionType(String URL, String version_name, int session_type);
  /**
   * Protected so the adopting factory can release a handle it replaces. disposeInner is the other
   * caller.
   */
  protected static native void nativeDestroy(long handle);
  private static native long nativeFetchVersionsAsync(long handle);
  private static native long nativeGetConnectedTables(long handle);
  private static native byte[] nativeGetDefaultVersionName(long handle);
  private static native long nativeGetInstanceId(long handle);
  private static native long nativeGetLoadError(long handle);
  private static native int nativeGetLoadStatus(long handle);
  private static native long nativeGetPortalItem(long handle);
  private static native long nativeGetServiceInfo(long handle);
  private static native int nativeGetSessionType(long handle);
  private static native boolean nativeGetSupportsBranchVersioning(long handle);
  private static native long nativeGetTable(long handle, long layer_id);
  private static native byte[] nativeGetURL(long handle);
  private static native byte[] nativeGetVersionName(long handle);
  private static native boolean nativeHasLocalEdits(long handle);
  private static native void nativeLoad(long handle);
  private static native void nativeRetryLoad(long handle);
  /**
   * Each callback setter returns a registration handle, which the matching destroy function later
   * needs together with the object handle.
   */
  private static native long nativeSetDoneLoadingCallback(long handle, Object listener);
  private static native void nativeDestroyServiceGeodatabaseDoneLoadingCallback(long handle, long done_loading_callback_handle);
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);
  private static native void nativeDestroyServiceGeodatabaseLoadStatusChangedCallback(long handle, long load_status_changed_callback_handle);
  private static native long nativeSetRequestRequiredCallback(long handle, Object listener);
  private static native void nativeDestroyServiceGeodatabaseRequestRequiredCallback(long handle, long request_required_callback_handle);
  private static native void nativeSetSessionType(long handle, int session_type);
  private static native long nativeSwitchVersionAsync(long handle, String version_name);
  private static native long nativeUndoLocalEditsAsync(long handle);

  /**
   * 0L means no native object is attached, either before setHandle or after disposal.
   */
  protected long mHandle;

  /**
   * Lets disposal run at most once, even if dispose() and the finalizer race.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Fallback for wrappers never disposed explicitly. Errors from disposal are printed rather than
   * thrown, and super.finalize() runs regardless.
   */
  @Override
  protected void finalize() throws Throwable
  {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreServiceGeodatabase.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle)
  {
    mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  /**
   * compareAndSet lets exactly one caller proceed. Callbacks are removed first because their
   * destroy functions take mHandle. The handle is then destroyed and reset to 0L, so later
   * getHandle() calls see no native object.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      disposeCallbacks();

      if (getHandle() != 0L) {
        nativeDestroy(getHandle());
      }
      setHandle(0L);
    }
  }

  /**
   * Removes all three registrations, and each helper does nothing when its handle is already 0L.
   */
  private void disposeCallbacks() {
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    disposeRequestRequiredCallback();
  }

  /**
   * Clears both the handle and the weak listener, so a later setter or disposal does not destroy
   * the same registration twice.
   */
  private void disposeDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0L) {
      nativeDestroyServiceGeodatabaseDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0L;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0L) {
      nativeDestroyServiceGeodatabaseLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0L;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void disposeRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0L) {
      nativeDestroyServiceGeodatabaseRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0L;
      mRequestRequiredCallbackListener = null;
    }
  }
}
