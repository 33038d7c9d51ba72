/*
 * Wraps a native symbol style held by a long handle. It forwards loading, lookups and asynchronous
 * searches to static native calls, and each result handle comes back wrapped in a Java object.
 * Callers register listeners for three events: done loading, load status changed and request
 * required. Each listener is kept only through a weak reference, next to a native callback handle,
 * and the native side receives this object itself. Disposal first removes the registered
 * callbacks, then destroys the native style, and a compare-and-set flag makes sure this happens at
 * most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSymbolStyle implements CoreLoadable, CoreRemoteResource
{
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  private long mDoneLoadingCallbackHandle;
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
  private long mRequestRequiredCallbackHandle;

  /**
   * Chooses the Java class from the native object's type code, so a dictionary style handle
   * becomes a CoreDictionarySymbolStyle and a plain style handle becomes this class. A zero handle
   * returns null, and any other type code throws UnsupportedOperationException.
   */
  public static CoreSymbolStyle createFromHandle(long handle) {
    CoreSymbolStyle result = null;

    if (handle != 0) {
      CoreSymbolStyleType type = CoreSymbolStyleType.fromValue(nativeGetObjectType(handle));
      switch (type) {
        case DICTIONARYSYMBOLSTYLE:
          result = CoreDictionarySymbolStyle.createCoreDictionarySymbolStyleFromHandle(handle);
          break;
        case SYMBOLSTYLE:
          result = CoreSymbolStyle.createCoreSymbolStyleFromHandle(handle);
          break;
        default:
          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
      }
    }
    return result;
  }


  /**
   * Unlike the polymorphic factory above, this always builds this exact class. The protected
   * constructor creates no native object, so mHandle is still zero here and the destroy branch
   * does not fire.
   */
  public static CoreSymbolStyle createCoreSymbolStyleFromHandle(long handle) {
    CoreSymbolStyle result = null;

    if (handle != 0) {
      result = new CoreSymbolStyle();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }

    return result;
  }
 
 protected CoreSymbolStyle()
  {
    // no native construction; callable from subclasses
  }
  /**
   * A null portal item is sent to the native side as handle 0, and the same rule applies to the
   * portal argument of the name constructor.
   */
  public CoreSymbolStyle(CorePortalItem portal_item)
  {
    setHandle(nativeCreateWithPortalItem(portal_item == null ? 0 : portal_item.getHandle()));
  }
  public CoreSymbolStyle(String style_location)
  {
    setHandle(nativeCreateWithStyleLocation(style_location));
  }
  public CoreSymbolStyle(String style_name, CorePortal portal)
  {
    setHandle(nativeCreateWithStyleNameAndPortal(style_name, portal == null ? 0 : portal.getHandle()));
  }
  public long getHandle()
  {
    return mHandle;
  }


  /**
   * The native side returns the URL as UTF-8 bytes. A null array gives a null string, and an
   * unsupported-encoding failure is rethrown as an ArcGISRuntimeException with the user-defined
   * failure code. getStyleLocation and getStyleName decode their results the same way.
   */
  public String getURL()
  {
    String retVal = null;
    byte [] byteArray = nativeGetURL(getHandle());
    if (byteArray != null)
    {
      try
      {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (java.io.UnsupportedEncodingException e)
      {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  @Override
  public CoreError getLoadError()
  {
    // Each call wraps the handle the native side currently returns in a new CoreError.
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }
  @Override
  public CoreLoadStatus getLoadStatus()
  {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  public CoreSymbolStyleType getObjectType()
  {
    return CoreSymbolStyleType.fromValue(nativeGetObjectType(getHandle()));
  }

  public CorePortal getPortal()
  {
    return CorePortal.createCorePortalFromHandle(nativeGetPortal(getHandle()));
  }

  public CorePortalItem getPortalItem()
  {
    return CorePortalItem.createCorePortalItemFromHandle(nativeGetPortalItem(getHandle()));
  }

  public String getStyleLocation()
  {
    String retVal = null;
    byte [] byteArray = nativeGetStyleLocation(getHandle());
    if (byteArray != null)
    {
      try
      {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (java.io.UnsupportedEncodingException e)
      {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public String getStyleName()
  {
    String retVal = null;
    byte [] byteArray = nativeGetStyleName(getHandle());
    if (byteArray != null)
    {
      try
      {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (java.io.UnsupportedEncodingException e)
      {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  @Override
  public void cancelLoad()
  {
    nativeCancelLoad(getHandle());
  }

  /**
   * Goes through createFromHandle, so the wrapper's class follows the native object's type, and a
   * zero handle from the native call gives null.
   */
  public static CoreSymbolStyle createSymbolStyleFromURL(String web_style_URL)
  {
    return CoreSymbolStyle.createFromHandle(nativeCreateSymbolStyleFromURL(web_style_URL));
  }
  /**
   * These methods return a CoreTask wrapper around the native asynchronous operation. A null keys
   * vector or null search parameters are passed as handle 0.
   */
  public CoreTask getDefaultSearchParametersAsync()
  {
    return CoreTask.createCoreTaskFromHandle(nativeGetDefaultSearchParametersAsync(getHandle()));
  }
  public CoreTask getSymbolAsync(CoreVector keys)
  {
    return CoreTask.createCoreTaskFromHandle(nativeGetSymbolAsync(getHandle(), keys == null ? 0 : keys.getHandle()));
  }

  @Override
  public void load()
  {
    nativeLoad(getHandle());
  }

  /**
   * Wraps the error handle before checking for a listener. When the weakly held listener is gone
   * or was never set, the wrapper is disposed here, because no one else would release its native
   * error.
   */
  protected void onDoneLoading(long load_error)
  {
    CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);
    CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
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
   * Converts the raw status code with CoreLoadStatus.fromValue, which throws for an unknown code.
   * The event is dropped when no listener is reachable.
   */
  protected void onLoadStatusChanged(int load_status)
  {
    CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
    if (listener != null)
    {
      listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
    }
  }

  /**
   * The request handle is wrapped with CoreRequest.createFromHandle and handed to the listener.
   * When no listener is reachable, the wrapper is disposed so its native request is not left
   * behind.
   */
  protected void onRequestRequired(long request)
  {
    CoreRequest request_wrapper = CoreRequest.createFromHandle(request);
    CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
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

  public CoreTask searchSymbolsAsync(CoreSymbolStyleSearchParameters search_parameters)
  {
    return CoreTask.createCoreTaskFromHandle(nativeSearchSymbolsAsync(getHandle(), search_parameters == null ? 0 : search_parameters.getHandle()));
  }
  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener)
  {
    // Removes any previous native registration first, so repeated calls keep at most one callback
    // handle. Passing null simply unregisters.
    disposeDoneLoadingCallback();

    if (doneLoadingCallbackListener != null)
    {
      // Only a weak reference is kept, so the caller must hold the listener strongly. Once it is
      // garbage collected, onDoneLoading finds null and disposes the error instead of reporting
      // it.
      mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(doneLoadingCallbackListener);

      // store the handle so we can destroy the native object when this object is disposed or finalized
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener)
  {
    disposeLoadStatusChangedCallback();

    if (loadStatusChangedCallbackListener != null)
    {
      mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(loadStatusChangedCallbackListener);

      // store the handle so we can destroy the native object when this object is disposed or finalized
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  @Override
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener)
  {
    disposeRequestRequiredCallback();

    if (requestRequiredCallbackListener != null)
    {
      mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(requestRequiredCallbackListener);

      // store the handle so we can destroy the native object when this object is disposed or finalized
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
    }
  }

  /**
   * Makes sure the runtime environment is initialized before any static native method of this
   * class runs.
   */
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Fallback for objects that are never disposed. Any Exception from the release is printed to
   * standard error instead of being thrown, and super.finalize runs in the finally block.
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
      System.err.println("Error - exception thrown in finalizer of CoreSymbolStyle.\n" + e.getMessage());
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
    // Only the first of dispose and finalize gets past this flag, so the callbacks and the native
    // object are each destroyed at most once.
    if (mDisposed.compareAndSet(false, true))
    {
      // Callbacks must be removed before the handle is cleared, because each disposeXxxCallback
      // passes mHandle to the native side, and after setHandle(0) that would be zero.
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
    // A zero callback handle means nothing is registered, so calling this again, or with no
    // listener ever set, is a no-op. The listener reference is cleared together with the handle.
    if (mDoneLoadingCallbackHandle != 0)
    {
      nativeDestroySymbolStyleDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }
  private void disposeLoadStatusChangedCallback()
  {
    if (mLoadStatusChangedCallbackHandle != 0)
    {
      nativeDestroySymbolStyleLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }
  private void disposeRequestRequiredCallback()
  {
    if (mRequestRequiredCallbackHandle != 0)
    {
      nativeDestroySymbolStyleRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  private static native long nativeCreateWithStyleLocation(String style_location);
  private static native long nativeCreateWithStyleNameAndPortal(String style_name, long portal_handle);
  private static native long nativeCreateWithPortalItem(long portal_item_handle);
  protected static native void nativeDestroy(long handle);
  private static native byte[] nativeGetURL(long handle);
  private static native long nativeGetLoadError(long handle);
  private static native int nativeGetLoadStatus(long handle);
  private static native int nativeGetObjectType(long handle);
  private static native long nativeGetPortal(long handle);
  private static native long nativeGetPortalItem(long handle);
  private static native byte[] nativeGetStyleLocation(long handle);
  private static native byte[] nativeGetStyleName(long handle);
  private static native void nativeCancelLoad(long handle);
  private static native long nativeCreateSymbolStyleFromURL(String web_style_URL);
  private static native long nativeGetDefaultSearchParametersAsync(long handle);
  private static native long nativeGetSymbolAsync(long handle, long keys_handle);
  private static native void nativeLoad(long handle);
  private static native void nativeRetryLoad(long handle);
  private static native long nativeSearchSymbolsAsync(long handle, long search_parameters_handle);
  private static native long nativeSetDoneLoadingCallback(long handle, Object listener);
  private static native void nativeDestroySymbolStyleDoneLoadingCallback(long handle, long callback_handle);
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);
  private static native void nativeDestroySymbolStyleLoadStatusChangedCallback(long handle, long callback_handle);
  private static native long nativeSetRequestRequiredCallback(long handle, Object listener);
  private static native void nativeDestroySymbolStyleRequestRequiredCallback(long handle, long callback_handle);
}
