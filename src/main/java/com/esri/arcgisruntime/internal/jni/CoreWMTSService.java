package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A WMTS service.
 */
public class CoreWMTSService implements CoreLoadable , CoreRemoteResource
{

  /**
   * Adopts a native handle the caller already holds instead of creating a new native object. A
   * handle of 0 yields null, so callers must null-check the result.
   */
  public static CoreWMTSService createCoreWMTSServiceFromHandle(final long handle) {
		CoreWMTSService result = null;
    if(handle != 0) {
      result = new CoreWMTSService();
      if(result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      // From here this wrapper owns the handle: dispose() or the finalizer will pass it to
      // nativeDestroy, so the caller must not destroy it separately.
      result.setHandle(handle);
    }
		return result;    
  }

	/**
   * @exclude
   */
  protected CoreWMTSService(){		
	}

  /**
   * Makes teardown run at most once, even if dispose() is called twice or races with the
   * finalizer, so the native object is never destroyed twice.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;

  /**
   * Runs before any native method of this class can be called, so the runtime environment is
   * initialized first.
   */
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }
	
  /**
   * @exclude
   */
  public long getHandle() {
		return mHandle;
	}

  /**
   * Creates the CPP proxy object and wraps the handle with the Java
   * counterpart.
   * 
   * @param URL the URL of the WMTS service
   */
  public CoreWMTSService(String URL)
  {
    super();
    setHandle(nativeCreateWithURL(URL));
  }

  /**
   * The URL for the WMTS service.
   * 
   * @return the URL for the WMTS service. If no URL has been set, null will be
   *         returned.
   */
  public String getURL()
  {
    String retVal = null;
    byte [] byteArray = nativeGetURL(this.getHandle());
    if(byteArray != null)
    {
      try {
        // The native layer returns the URL as UTF-8 bytes. A null array maps to a null URL.
        retVal =  new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
		   // UTF-8 is a charset every JVM must support, so this path is not expected. If it is
		   // reached, it surfaces as an ArcGISRuntimeException.
		   throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);			
				}      
    }
    return retVal;
  }
  private static native byte[] nativeGetURL(long handle);
  private static native long nativeCreateWithURL(String URL);  

  /**
   * A set of optional key-value pairs appended to every request sent to the
   * server.
   * 
   * @return a CoreDictionary of optional key-value pairs appended to every
   *         request sent to the server.
   */
  public CoreDictionary getCustomParameters()
  {
    // Returns a new wrapper on each call, which owns its native handle.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetCustomParameters(this.getHandle()));
  }

  /**
   * Sets optional key-value pairs appended to every request sent to the server
   * 
   * @param custom_parameters - optional key-value pairs appended to every
   *            request sent to the server
   */
  public void setCustomParameters(CoreDictionary custom_parameters)
  {
    // A null dictionary is sent to the native layer as handle 0.
    nativeSetCustomParameters(this.getHandle(), ((custom_parameters != null) ? custom_parameters.getHandle() : 0));
  }

  private static native long nativeGetCustomParameters(long handle);

  private static native void nativeSetCustomParameters(long handle, long customParameters);

  /**
   * Gets the load error.
   * 
   * @return a CoreError with the error that occurred while trying to load
   *         the type or null if a load error did not occur.
   */
  @Override
  public CoreError getLoadError()
  {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(this.getHandle()));
  }

  private static native long nativeGetLoadError(long handle);

  /**
   * Gets the load status of the type.
   * 
   * @return a CoreLoadStatus with the current load status of the type.
   */
  @Override
  public CoreLoadStatus getLoadStatus()
  {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(this.getHandle()));
  }

  private static native int nativeGetLoadStatus(long handle);

  /**
   * The information about the WMTS service.
   * 
   * @return a CoreWMTSServiceInfo with the information about the WMTS service.
   */
  public CoreWMTSServiceInfo getServiceInfo()
  {
    return CoreWMTSServiceInfo.createCoreWMTSServiceInfoFromHandle(nativeGetServiceInfo(this.getHandle()));
  }

  private static native long nativeGetServiceInfo(long handle);

  /**
   * Cancels load.
   */
  @Override
  public void cancelLoad()
  {
    nativeCancelLoad(this.getHandle());
  }

  private static native void nativeCancelLoad(long handle);

  /**
   * Begins the load process.
   */
  @Override
  public void load()
  {
    nativeLoad(this.getHandle());
  }

  private static native void nativeLoad(long handle);

  /**
   * Target of the native registration made in setDoneLoadingCallback. A null error wrapper (handle
   * 0) means loading succeeded.
   */
  protected void onDoneLoading(long load_error)
  {
    // Wraps the error before looking for a listener. Ownership of the wrapper passes to the
    // listener; with no live listener it is disposed below so the native error is not leaked.
    CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);

    // The listener is held weakly. If it has been garbage collected it counts as absent and the
    // event is dropped.
    CoreDoneLoadingCallbackListener listener = (mDoneLoadingCallbackListener != null) ? mDoneLoadingCallbackListener
        .get() : null;
    if(listener != null)
    {
      listener.doneLoading(load_error_wrapper);
    }
    else
    {
      if(load_error_wrapper != null)
      {
        load_error_wrapper.dispose();
      }
    }
  }

  /**
   * The status arrives as a plain int, so there is nothing to release when no listener is set.
   */
  protected void onLoadStatusChanged(int load_status)
  {
    CoreLoadStatusChangedCallbackListener listener = (mLoadStatusChangedCallbackListener != null) ? mLoadStatusChangedCallbackListener
        .get() : null;
    if(listener != null)
    {
      listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
    }
  }

  /**
   * Same ownership rule as onDoneLoading: the request goes to the listener, otherwise it is
   * disposed here.
   */
  protected void onRequestRequired(long request)
  {
    CoreRequest request_wrapper = CoreRequest.createFromHandle(request);

    CoreRequestRequiredCallbackListener listener = (mRequestRequiredCallbackListener != null) ? mRequestRequiredCallbackListener
        .get() : null;
    if(listener != null)
    {
      listener.requestRequired(request_wrapper);
    }
    else
    {
      if(request_wrapper != null)
      {
        request_wrapper.dispose();
      }
    }
  }

  /**
   * Retries load.
   */
  @Override
  public void retryLoad()
  {
    nativeRetryLoad(this.getHandle());
  }

  private static native void nativeRetryLoad(long handle);

  /**
   * Instance of the inner listener interface.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener = null;

  /**
   * Handle to the native callback function.
   */
  private long mDoneLoadingCallbackHandle = 0;   

  /**
   * The function to be called when the native layer has finished loading.
   * This is where the load error will arrive.
   * 
   * @param doneLoadingCallbackListener The callback listener to set.
   * @note If another listener has been set it will be unset and a new listener
   *       set.
   */
  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener)
  {
    // Removes any earlier native registration first, so at most one callback of this kind exists.
    // Passing null only unsets.
    disposeDoneLoadingCallback(); 
    
    if(doneLoadingCallbackListener != null)
    {
      // Only a weak reference is kept. The caller must keep the listener strongly reachable, or
      // callbacks stop arriving without any error.
      mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(doneLoadingCallbackListener);
      // Passes this wrapper to the native layer as the callback target. The returned handle is
      // needed later to unregister.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }    
  }
  private static native long nativeSetDoneLoadingCallback(long handle, Object obj);
  private static native void nativeDestroyWMTSServiceDoneLoadingCallback(long serviceHandle, long callbackHandle);	
  /**
   * Instance of the inner listener interface.
   */
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener = null;

  /**
   * Handle to the native callback function.
   */
  private long mLoadStatusChangedCallbackHandle = 0;   

  /**
   * The function to be called when the load status of the service has changed.
   * 
   * @param loadStatusChangedCallbackListener The callback listener to set.
   *            Passing null will unset the current listener.
   * @note If another listener has been set it will be unset and a new listener
   *       set.
   */
  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener)
  {
    disposeLoadStatusChangedCallback(); 
    
    if(loadStatusChangedCallbackListener != null)
    {
       mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(loadStatusChangedCallbackListener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }    
    
  }
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object obj);
  private static native void nativeDestroyWMTSServiceLoadStatusChangedCallback(long serviceHandle, long callbackHandle);	
  /**
   * Instance of the inner listener interface.
   */
  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener = null;

  /**
   * Handle to the native callback function.
   */
  private long mRequestRequiredCallbackHandle = 0;   

  /**
   * The function to be called when a request needs to be completed.
   * 
   * @param requestRequiredCallbackListener The callback listener to set.
   * @note If another listener has been set it will be unset and a new listener
   *       set.
   */
  @Override
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener)
  {
    disposeRequestRequiredCallback(); 
    
    if(requestRequiredCallbackListener != null)
    {
      mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(requestRequiredCallbackListener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
    }    
    
  }
  private static native long nativeSetRequestRequiredCallback(long handle, Object obj);
  private static native void nativeDestroyWMTSServiceRequestRequiredCallback(long serviceHandle, long callbackHandle);		

  /**
   * {@inheritDoc}
   */
  @Override
  protected void finalize() throws Throwable
  {
    // Safety net when dispose() was never called. Exceptions are logged rather than thrown, and
    // super.finalize() always runs.
    try
    {
      disposeInner();
    }
    catch(Exception e)
    {
        System.err.println("Error - exception thrown in finalizer of CoreWMTSService.\n" + e.getMessage());
        e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
  	mHandle = handle;
  }

  /**
   * @exclude
   */
  public void dispose()
  {
    disposeInner();
  }

  private void disposeInner()
  {
    if(mDisposed.compareAndSet(false, true))
    {
      // Callbacks are unregistered before the object is destroyed because each unregister call
      // passes mHandle, which must still be valid.
      disposeCallbacks();
      if(this.getHandle() != 0)
      {
        nativeDestroy(this.getHandle());
      }
      // After teardown getHandle() returns 0, which the callback dispose methods and the factory
      // treat as "nothing to release".
      this.setHandle(0);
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
    // A handle of 0 means nothing is registered, so repeated calls are no-ops. The listener is
    // cleared together with the handle.
    if(this.mDoneLoadingCallbackHandle != 0)
    {
      nativeDestroyWMTSServiceDoneLoadingCallback(this.mHandle, this.mDoneLoadingCallbackHandle);
      this.mDoneLoadingCallbackHandle = 0;
      this.mDoneLoadingCallbackListener = null;
    }
  }
	
  private void disposeLoadStatusChangedCallback()
  {
    if(this.mLoadStatusChangedCallbackHandle != 0)
    {
      nativeDestroyWMTSServiceLoadStatusChangedCallback(this.mHandle, this.mLoadStatusChangedCallbackHandle);
      this.mLoadStatusChangedCallbackHandle = 0;
      this.mLoadStatusChangedCallbackListener = null;
    }
  }
	
  private void disposeRequestRequiredCallback()
  {
    if(this.mRequestRequiredCallbackHandle != 0)
    {
      nativeDestroyWMTSServiceRequestRequiredCallback(this.mHandle, this.mRequestRequiredCallbackHandle);
      this.mRequestRequiredCallbackHandle = 0;
      this.mRequestRequiredCallbackListener = null;
    }
  }
	
  protected native static void nativeDestroy(long jHandle);
}
