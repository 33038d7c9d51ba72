package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 
 * An individual search result for searching for a dictionary or style symbol.
 */
public class CoreSymbolStyleSearchResult implements CoreRequestable{
  static {
    // Initializes the runtime before any native method of this class can be called.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Wrap an existing C++ heap instance of CoreSymbolStyleSearchResult in a Java wrapper.  To be used by internal
   * classes only.
   */
  public static CoreSymbolStyleSearchResult createCoreSymbolStyleSearchResultFromHandle(long handle) {
    CoreSymbolStyleSearchResult ret_val = null;

    // A zero handle gives null, not a wrapper around nothing.
    if (handle != 0)
    {
      // The new wrapper owns the handle from here on. Disposing or finalizing it destroys that
      // native object.
      ret_val = new CoreSymbolStyleSearchResult();

      // destroy any native peer inside the wrapper before changing any pointers
      if (ret_val.mHandle != 0)
      {
        nativeDestroy(ret_val.mHandle);
      }

      ret_val.setHandle(handle);
    }        

    return ret_val;
  }
   
  // pointer to the C++ heap object
  protected long mHandle;

  /**
   * Create an empty wrapper without a C++ heap object
   */
  protected CoreSymbolStyleSearchResult(){
  
  }
  /** 
   * get the pointer to the C++ heap object
   */
  public long getHandle() {
    return mHandle;
  }
  /**
   * 
   * The category name for this symbol.
   * @return category value
   */
  public String getCategory(){
    // Null bytes from native give a null string, not an empty one.
    String ret_val = null;
    byte[] bytes = nativeGetCategory(getHandle());
    if(bytes != null){
      try {
        // Every Java platform must support UTF-8, so the catch below is not expected to run. It
        // exists only because the constructor declares the checked exception.
        ret_val = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // Convert UnsupportedEncodingException to ArcGISRuntimeException
        ArcGISRuntimeException convertedException = new ArcGISRuntimeException(
          CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        throw convertedException;
      }
    }
    return ret_val;
  }


  private static native byte[] nativeGetCategory(long handle);
  /**
   * 
   * The key for this symbol.
   * @return key value
   */
  public String getKey(){
    String ret_val = null;
    // Same null and UTF-8 rules as getCategory().
    byte[] bytes = nativeGetKey(getHandle());
    if(bytes != null){
      try {
        ret_val = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // Convert UnsupportedEncodingException to ArcGISRuntimeException
        ArcGISRuntimeException convertedException = new ArcGISRuntimeException(
          CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        throw convertedException;
      }
    }
    return ret_val;
  }


  private static native byte[] nativeGetKey(long handle);
  /**
   * 
   * The name of the symbol.
   * @return name value
   */
  public String getName(){
    String ret_val = null;
    // Same null and UTF-8 rules as getCategory().
    byte[] bytes = nativeGetName(getHandle());
    if(bytes != null){
      try {
        ret_val = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // Convert UnsupportedEncodingException to ArcGISRuntimeException
        ArcGISRuntimeException convertedException = new ArcGISRuntimeException(
          CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        throw convertedException;
      }
    }
    return ret_val;
  }


  private static native byte[] nativeGetName(long handle);
  /**
   * Get the symbol.
   * @return symbol value
   */
  public CoreSymbol getSymbol(){
    return com.esri.arcgisruntime.internal.jni.CoreSymbol.
      createFromHandle(nativeGetSymbol(getHandle()));
  }


  private static native long nativeGetSymbol(long handle);
  /**
   * 
   * The symbol class.
   * @return symbolClass value
   */
  public String getSymbolClass(){
    String ret_val = null;
    // Same null and UTF-8 rules as getCategory().
    byte[] bytes = nativeGetSymbolClass(getHandle());
    if(bytes != null){
      try {
        ret_val = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // Convert UnsupportedEncodingException to ArcGISRuntimeException
        ArcGISRuntimeException convertedException = new ArcGISRuntimeException(
          CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        throw convertedException;
      }
    }
    return ret_val;
  }


  private static native byte[] nativeGetSymbolClass(long handle);
  /**
   * Get the tags.
   * @return tags value
   */
  public CoreArray getTags(){
    return com.esri.arcgisruntime.internal.jni.CoreArray.
      createFromHandle(nativeGetTags(getHandle()));
  }


  private static native long nativeGetTags(long handle);
  /**
   * 
   * Get the symbol asynchronously.
   * @return symbol task value
   */
  public CoreTask getSymbolAsync(){
    return com.esri.arcgisruntime.internal.jni.CoreTask.
      createCoreTaskFromHandle(nativeGetSymbolAsync(getHandle()));
  }


  private static native long nativeGetSymbolAsync(long handle);

  private long mRequestRequiredCallbackHandle;
  /**
   * Held weakly, so registering does not keep the listener alive. The caller must hold its own
   * reference, or callbacks fall through to the dispose branch below.
   */
  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
  // notify Java that the C++ has called back
  protected void onRequestRequired(final long request)
  {
    CoreRequest request_wrapper = null;
    // Wrapped before the listener check so the request can still be released when nobody is
    // listening.
    request_wrapper = CoreRequest.createFromHandle(request);

    CoreRequestRequiredCallbackListener listener = (mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null);
    if (listener != null)
    {
      // In this branch the listener takes over the wrapper and its disposal.
      listener.requestRequired(request_wrapper);
    }
    else if (request_wrapper != null)
    {
      // With no live listener, the request is released now instead of waiting for its finalizer.
      request_wrapper.dispose();
    }
  }

  /**
   * Register listener that will be notified when the callback is issued
   */
  @Override
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener){
    // Drops any earlier registration first, so at most one native callback exists. A null listener
    // only clears it.
    disposeRequestRequiredCallback();
    if (requestRequiredCallbackListener != null)
    {
      mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(requestRequiredCallbackListener);
      // Passes this wrapper, not the listener, so native calls arrive in onRequestRequired.
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
    }
  }

  private static native long nativeSetRequestRequiredCallback(long handle, Object requestRequiredCallback);

  @Override protected void finalize() throws Throwable
  {
    try
    {
      // A no-op if dispose() already ran, because of the compareAndSet in disposeInner.
      disposeInner();
    }
    catch (Exception e)
    {
      // Only logged. The JVM ignores exceptions thrown out of finalize, so they would otherwise
      // vanish.
      System.err.println("Error - exception thrown in finalizer of CoreSymbolStyleSearchResult.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }

  protected static native void nativeDestroy(long nativeHandle); 

  protected void setHandle(long handle)
  {
    mHandle = handle;
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Clean up any resources being held by this object
   */
  public void dispose() {
    disposeInner();
  }
  private void disposeInner() {
    // Only the first caller gets past this, whether from dispose() or the finalizer and on any
    // thread. The peer is therefore destroyed at most once.
    if (mDisposed.compareAndSet(false, true))
    {
      // Must run before the handle is zeroed, because callback removal passes mHandle to native.
      disposeCallbacks();

      // destroy native peer
      if (getHandle() != 0)
      {
        nativeDestroy(getHandle());
      }

      // Zeroed so that later getHandle() calls return 0 instead of a freed pointer.
      setHandle(0);
    }
  }
  
  private void disposeCallbacks() {
    disposeRequestRequiredCallback();
  }
  
  private void disposeRequestRequiredCallback()
  {
    // Zero means nothing is registered, so repeated calls do nothing.
    if (mRequestRequiredCallbackHandle != 0)
    {
      nativeDestroySymbolStyleSearchResultRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);

      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  private static native void nativeDestroySymbolStyleSearchResultRequestRequiredCallback(long handle, long CallbackHandle);
};
