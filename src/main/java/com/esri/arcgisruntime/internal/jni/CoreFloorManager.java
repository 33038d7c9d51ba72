/*
 * Wraps a native floor manager that exposes arrays of sites, facilities and levels, the layers
 * behind each, and a load lifecycle of load, retry, cancel, status and error. Listeners for
 * done-loading, load-status and request-required events are registered by handing this object to
 * native code while keeping the listener only through a WeakReference. Each registration returns a
 * callback handle that must later be destroyed against the manager handle. The protected
 * on-methods wrap raw native values and forward them to the current listener. Disposal removes
 * every callback registration first, then destroys the manager and zeroes its handle, at most
 * once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFloorManager implements CoreInstanceId, CoreLoadable
{
 
  /***************************************
  *** Static interface
  ***************************************/
 
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }
 
  /**
   * Adopts an existing native manager handle; 0 yields null. The returned wrapper owns the handle
   * from then on.
   */
  public static CoreFloorManager createCoreFloorManagerFromHandle(long handle)
  {
    CoreFloorManager result = null;
    if (handle != 0)
    {
      result = new CoreFloorManager();
      // Frees any native object the constructor allocated before adopting the handle. The
      // protected constructor allocates none, so mHandle is 0 here.
      if (result.mHandle != 0)
      {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }
 
  /***************************************
  *** Data
  ***************************************/
   
  protected long mHandle;
   
  /**
   * Guards disposal so callback teardown and the native destroy happen only once, even if dispose
   * and finalize race.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  
  /***************************************
  *** Implementation
  ***************************************/
 
  protected CoreFloorManager()
  {
  }
   
  public long getHandle()
  {
    return mHandle;
  }
  
  public CoreArray getFacilities()
  {
    return CoreArray.createFromHandle(nativeGetFacilities(getHandle()));
  }
  
  public CoreLayer getFacilityLayer()
  {
    return CoreLayer.createFromHandle(nativeGetFacilityLayer(getHandle()));
  }
  
  /**
   * Lazily fetched from native code on first use, then cached. Volatile so the stored Long is
   * visible across threads.
   */
  private volatile Long mInstanceId;
  @Override
  public Long getInstanceId()
  {
    if (mInstanceId == null)
    {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }
  
  public CoreLayer getLevelLayer()
  {
    return CoreLayer.createFromHandle(nativeGetLevelLayer(getHandle()));
  }
  
  public CoreArray getLevels()
  {
    return CoreArray.createFromHandle(nativeGetLevels(getHandle()));
  }
  
  @Override
  public CoreError getLoadError()
  {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }
  
  @Override
  public CoreLoadStatus getLoadStatus()
  {
    // Maps the native int code returned for the handle to its CoreLoadStatus constant.
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }
  
  public CoreLayer getSiteLayer()
  {
    return CoreLayer.createFromHandle(nativeGetSiteLayer(getHandle()));
  }
  
  public CoreArray getSites()
  {
    return CoreArray.createFromHandle(nativeGetSites(getHandle()));
  }
  
  @Override
  public void cancelLoad()
  {
    nativeCancelLoad(getHandle());
  }
  
  @Override
  public void load()
  {
    nativeLoad(getHandle());
  }
  
  /**
   * Wraps the native error handle and gives it to the listener, which then owns it. If no listener
   * was set or it has been garbage-collected, the wrapper is disposed here so the native error is
   * still released.
   */
  protected void onDoneLoading(long load_error)
  {
    CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);
    // get() returns null once the weakly held listener has been collected, and that case is
    // treated the same as no listener.
    CoreDoneLoadingCallbackListener listener = (mDoneLoadingCallbackListener != null) ? mDoneLoadingCallbackListener.get() : null;
    if (listener != null)
    {
      listener.doneLoading(load_error_wrapper);
    }
    else if (load_error_wrapper != null)
    {
      load_error_wrapper.dispose();
    }
  }
  /**
   * Converts the raw status code before forwarding it. With no live listener the event is dropped,
   * because no native object was wrapped that would need releasing.
   */
  protected void onLoadStatusChanged(int load_status)
  {
    CoreLoadStatusChangedCallbackListener listener = (mLoadStatusChangedCallbackListener != null) ? mLoadStatusChangedCallbackListener.get() : null;
    if (listener != null)
    {
      listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
    }
  }
  /**
   * Same ownership rule as onDoneLoading. The listener owns the wrapped request; otherwise it is
   * disposed at once.
   */
  protected void onRequestRequired(long request)
  {
    CoreRequest request_wrapper = CoreRequest.createFromHandle(request);
    CoreRequestRequiredCallbackListener listener = (mRequestRequiredCallbackListener != null) ? mRequestRequiredCallbackListener.get() : null;
    if (listener != null)
    {
      listener.requestRequired(request_wrapper);
    }
    else if (request_wrapper != null)
    {
      request_wrapper.dispose();
    }
  }
  
  @Override
  public void retryLoad()
  {
    nativeRetryLoad(getHandle());
  }
  
  /**
   * Non-zero only while a native done-loading registration exists. The dispose helper checks it to
   * decide whether there is anything to unregister.
   */
  private long mDoneLoadingCallbackHandle;
  /**
   * Held weakly so registering does not keep the listener reachable from this manager. The caller
   * must keep its own reference, or later events find no listener.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener)
  {
    // Removes any earlier registration first, so at most one native done-loading callback exists.
    // Passing null therefore only clears the current one.
    disposeDoneLoadingCallback();
    if (doneLoadingCallbackListener != null)
    {
      mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(doneLoadingCallbackListener);
      // Native code receives this manager rather than the listener, and returns the handle needed
      // later to unregister.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }
  
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener)
  {
    // Same replace-then-register rule as the done-loading setter. Null clears the status-change
    // callback.
    disposeLoadStatusChangedCallback();
    if (loadStatusChangedCallbackListener != null)
    {
      mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(loadStatusChangedCallbackListener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }
  
  private long mRequestRequiredCallbackHandle;
  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
  @Override
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener)
  {
    // Replaces any earlier request-required registration. A null listener leaves none registered.
    disposeRequestRequiredCallback();
    if (requestRequiredCallbackListener != null)
    {
      mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(requestRequiredCallbackListener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
    }
  }
  
  /**
   * Fallback cleanup when dispose was not called. Exceptions are printed rather than thrown, and
   * super.finalize always runs.
   */
  @Override
  protected void finalize() throws Throwable
  {
    try
    {
      disposeInner();
    }
    catch (Exception e)
    {
      System.err.println("Error - exception thrown in finalizer of CoreFloorManager.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }
  
  protected void setHandle(long handle)
  {
    mHandle = handle;
  }
  
  public void dispose()
  {
    disposeInner();
  }
  
  private void disposeInner()
  {
    // Callbacks are torn down before the manager is destroyed, because each unregister call still
    // passes the live manager handle.
    if (mDisposed.compareAndSet(false, true))
    {
      disposeCallbacks();
      if (getHandle() != 0)
      {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
  
  private void disposeCallbacks()
  {
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    disposeRequestRequiredCallback();
  }
  
  private void disposeDoneLoadingCallback()
  {
    if (mDoneLoadingCallbackHandle != 0)
    {
      // Unregisters against the manager handle, then clears both the callback handle and the
      // listener, so a second call does nothing.
      nativeDestroyFloorManagerDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }
  private void disposeLoadStatusChangedCallback()
  {
    if (mLoadStatusChangedCallbackHandle != 0)
    {
      nativeDestroyFloorManagerLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }
  private void disposeRequestRequiredCallback()
  {
    if (mRequestRequiredCallbackHandle != 0)
    {
      nativeDestroyFloorManagerRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  /***************************************
  *** JNI Functions
  ***************************************/
  
  private static native void nativeCancelLoad(long handle);

  protected static native void nativeDestroy(long handle);

  private static native long nativeGetFacilities(long handle);
  
  private static native long nativeGetFacilityLayer(long handle);
  
  private static native long nativeGetInstanceId(long handle);
  
  private static native long nativeGetLevelLayer(long handle);
  
  private static native long nativeGetLevels(long handle);
  
  private static native long nativeGetLoadError(long handle);
  
  private static native int nativeGetLoadStatus(long handle);
  
  private static native long nativeGetSiteLayer(long handle);
  
  private static native long nativeGetSites(long handle);
  
  private static native void nativeLoad(long handle);
  
  private static native void nativeRetryLoad(long handle);
  
  private static native long nativeSetDoneLoadingCallback(long handle, Object listener);
  private static native void nativeDestroyFloorManagerDoneLoadingCallback(long handle, long callbackHandle);
  
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);
  private static native void nativeDestroyFloorManagerLoadStatusChangedCallback(long handle, long callbackHandle);
  
  private static native long nativeSetRequestRequiredCallback(long handle, Object listener);
  private static native void nativeDestroyFloorManagerRequestRequiredCallback(long handle, long callbackHandle);
 
}
