package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Mobile map packages are .mmpk files that optimize content for use on mobile devices. They contain packaged maps and
 * data for local access by mobile devices.
 */
public class CoreMobileMapPackage implements CoreLoadable {
  /**
   * For internal use only
   */
  public static CoreMobileMapPackage createCoreMobileMapPackageFromHandle(long handle) {
    CoreMobileMapPackage wrapperObject = null;
    // Returns null for a zero handle. The protected constructor leaves mHandle at 0, so the
    // adopted handle is the only native object held.
    if (handle != 0) {
      wrapperObject = new CoreMobileMapPackage();
      if (wrapperObject.mHandle != 0) {
        nativeDestroy(wrapperObject.mHandle);
      }

      wrapperObject.setHandle(handle);
    }

    return wrapperObject;
  }

  /**
   * A value of 0 means no native object, either because none was adopted or because dispose has
   * run.
   */
  protected long mHandle;
  /**
   * This flag guarantees that nativeDestroy runs at most once, even if dispose and finalize both
   * run or race.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Listeners are held weakly, so registering one does not keep it alive. Once it is collected,
   * callback payloads are disposed instead of delivered.
   */
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
  /**
   * A nonzero callback handle means a native registration exists that must be destroyed before
   * mHandle is released.
   */
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  private long mDoneLoadingCallbackHandle;
  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
  private long mRequestRequiredCallbackHandle;

  protected CoreMobileMapPackage() {
    // Intentionally left blank
  }

  public CoreMobileMapPackage(String path) {
    setHandle(nativeCreateWithPath(path));
  }


  public long getHandle() {
    return mHandle;
  }

  /**
   * Retrieves the expiration of this MobileMapPackage.
   *
   * @return The expiration of this MobileMapPackage, or null
   */
  public CoreExpiration getExpiration() {
    return CoreExpiration.createCoreExpirationFromHandle(nativeGetExpiration(getHandle()));
  }

  /**
   * Retrieves the portal item this MobileMapPackage was created with; otherwise, null.
   *
   * @return The portal item this MobileMapPackage was created with; otherwise, null
   */
  public CoreItem getItem() {
    return CoreItem.createFromHandle(nativeGetItem(getHandle()));
  }

  /**
   * Errors that occur during the loading of the map package file.
   *
   * @return See summary
   */
  @Override
  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  /**
   * Returns the load status.
   *
   * @return See summary
   */
  @Override
  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  /**
   * The locator task contained in this map package, if any.
   *
   * @return See summary
   */
  public CoreLocatorTask getLocatorTask() {
    return CoreLocatorTask.createCoreLocatorTaskFromHandle(nativeGetLocatorTask(getHandle()));
  }

  /**
   * Provides an ordered list of maps available in this map package.
   *
   * @return See summary
   */
  public CoreArray getMaps() {
    // The array keeps the order of maps in the package.
    return CoreArray.createFromHandle(nativeGetMaps(getHandle()));
  }

  /**
   * The path to the map package (.mmpk) file.
   *
   * @return See summary
   */
  public String getPath() {
    String retVal = null;

    byte[] byteArrayInternal = nativeGetPath(getHandle());
    if (byteArrayInternal != null) {
      try {
        retVal = new String(byteArrayInternal, "UTF-8");
      } catch (java.io.UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return retVal;
  }

  /**
   * The package version.
   *
   * @return See summary
   */
  public String getVersion() {
    String retVal = null;

    byte[] byteArrayInternal = nativeGetVersion(getHandle());
    if (byteArrayInternal != null) {
      try {
        retVal = new String(byteArrayInternal, "UTF-8");
      } catch (java.io.UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return retVal;
  }

  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  /**
   * Releases resources that were opened from this package.
   */
  public void close() {
    // Unlike dispose, close does not clear mHandle, so the wrapper remains usable for getters
    // afterwards.
    nativeClose(getHandle());
  }

  @Override
  public void load() {
    nativeLoad(getHandle());
  }

  @SuppressWarnings("unused")
  protected void onDoneLoading(long load_error) {
    // The error is wrapped before the listener lookup so that it can still be freed when nobody
    // receives it.
    CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);

    CoreDoneLoadingCallbackListener listener = (mDoneLoadingCallbackListener != null)
        ? mDoneLoadingCallbackListener.get() : null;
    // When a listener exists, it takes the error wrapper. Otherwise the wrapper is disposed here
    // so the native error is not leaked.
    if (listener != null) {
      listener.doneLoading(load_error_wrapper);
    } else if (load_error_wrapper != null) {
      load_error_wrapper.dispose();
    }
  }

  @SuppressWarnings("unused")
  protected void onLoadStatusChanged(int load_status) {
    CoreLoadStatusChangedCallbackListener listener = (mLoadStatusChangedCallbackListener != null)
        ? mLoadStatusChangedCallbackListener.get() : null;
    if (listener != null) {
      listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
    }
  }

  @SuppressWarnings("unused")
  protected void onRequestRequired(long request) {
    // The request is wrapped first so that it can be disposed if the weakly held listener is gone.
    CoreRequest request_wrapper = CoreRequest.createFromHandle(request);

    CoreRequestRequiredCallbackListener listener = (mRequestRequiredCallbackListener != null)
        ? mRequestRequiredCallbackListener.get() : null;
    if (listener != null) {
      listener.requestRequired(request_wrapper);
    } else if (request_wrapper != null) {
      request_wrapper.dispose();
    }
  }

  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
    // Any earlier registration is removed first, so at most one native done-loading callback is
    // active. Passing null only clears it.
    disposeDoneLoadingCallback();

    if (doneLoadingCallbackListener != null) {
      // The listener reference is stored before registering, so a callback that fires immediately
      // can find it.
      mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(doneLoadingCallbackListener);
      // Passing this lets native code invoke onDoneLoading, which reads the weak listener.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
    // This follows the same replace-then-register order as the done-loading callback.
    disposeLoadStatusChangedCallback();

    if (loadStatusChangedCallbackListener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(loadStatusChangedCallbackListener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  @Override
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
    // This follows the same replace-then-register order. A null argument simply unregisters.
    disposeRequestRequiredCallback();

    if (requestRequiredCallbackListener != null) {
      mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(requestRequiredCallbackListener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
    }
  }

  /**
   * Unpacks the contents of the file at the given path.
   *
   * @param mobile_map_package_file_path The path to the file to unpack.
   * @param output_directory The directory under which to create the contents of the mobile map package.
   *
   * @return a task that will unpack the given mobile map package.
   */
  public static CoreTask unpackAsync(String mobile_map_package_file_path, String output_directory) {
    // This is static and needs no package instance. The native task performs the unpacking.
    return CoreTask.createCoreTaskFromHandle(nativeUnpackAsync(mobile_map_package_file_path, output_directory));
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // This is a fallback for when dispose was never called. Exceptions are printed rather than
      // rethrown so that super.finalize still runs.
      disposeInner();
    } catch (Exception ex) {
      System.err.println("Error - exception thrown in finalizer of CoreMobileMapPackage.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  /**
   * Disposes this wrapper object and releases the handle to underlying resources.
   * It is safe to call this method multiple times.
   */
  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first caller passes this check, which makes repeated dispose calls no-ops.
    if(mDisposed.compareAndSet(false, true)) {
      // Callbacks are destroyed before the package, because each destroy call needs the
      // still-valid mHandle.
      disposeCallbacks();
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle makes later getHandle calls return 0 instead of a freed pointer.
      setHandle(0);
    }
  }

  private void disposeCallbacks() {
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    disposeRequestRequiredCallback();
  }

  private void disposeDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0) {
      // This relies on mHandle not yet being zeroed. The handle and listener are then cleared so a
      // second call does nothing.
      nativeDestroyMobileMapPackageDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyMobileMapPackageLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void disposeRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyMobileMapPackageRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  static {
    // The runtime environment is initialized when the class loads, before any native method here
    // can run.
    ArcGISRuntimeEnvironment.initialize();
  }

  private static native void nativeCancelLoad(long handle);

  private static native void nativeClose(long handle);

  private static native long nativeCreateWithPath(String path);

  protected static native void nativeDestroy(long handle);

  private static native long nativeGetExpiration(long handle);

  private static native long nativeGetItem(long handle);

  private static native long nativeGetLoadError(long handle);

  private static native int nativeGetLoadStatus(long handle);

  private static native long nativeGetLocatorTask(long handle);

  private static native long nativeGetMaps(long handle);

  private static native byte[] nativeGetPath(long handle);

  private static native byte[] nativeGetVersion(long handle);

  private static native void nativeLoad(long handle);

  private static native void nativeRetryLoad(long handle);

  private static native long nativeSetDoneLoadingCallback(long handle, Object listener);

  private static native void nativeDestroyMobileMapPackageDoneLoadingCallback(long handle, long callbackHandle);

  private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);

  private static native void nativeDestroyMobileMapPackageLoadStatusChangedCallback(long handle, long callbackHandle);

  private static native long nativeSetRequestRequiredCallback(long handle, Object listener);

  private static native void nativeDestroyMobileMapPackageRequestRequiredCallback(long handle, long callbackHandle);

  private static native long nativeUnpackAsync(String mobileMapPackageFilePath, String outputDirectory);
}
