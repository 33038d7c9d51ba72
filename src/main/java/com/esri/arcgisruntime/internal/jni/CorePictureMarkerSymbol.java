package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper around a native picture marker symbol, addressed through mHandle. Load and request
 * events come back from the native side into the on* methods, which forward them to listeners held
 * only by weak references.
 */
public class CorePictureMarkerSymbol extends CoreMarkerSymbol implements CoreLoadable, CoreRemoteResource
{
  /**
   * Makes callback teardown run at most once, even if dispose() and the finalizer both reach
   * disposeInner(), possibly on different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);


//region Constructors
  /**
   * Public no-argument constructor.
   *
   */
  public CorePictureMarkerSymbol() {
      this.setHandle ( nativeCreate() );
  }

  /**
   * Retrieves the instance of <code>CorePictureMarkerSymbol</code> from a native handle, or null if the native handle is absent.
   *
   * @param corePictureMarkerSymbolHandle the native handle.
   * @return the <code>CorePictureMarkerSymbol</code>.
   */
  public static CorePictureMarkerSymbol createCorePictureMarkerSymbolFromHandle(long corePictureMarkerSymbolHandle)
  {
    CorePictureMarkerSymbol corePictureMarkerSymbol = null;
    
    // A handle of 0 means there is no native object, so null is returned instead of a wrapper.
    if (0 != corePictureMarkerSymbolHandle)
    {
      // This constructor allocates its own native object through nativeCreate(). That object must
      // be destroyed before the given handle replaces it, or it would leak.
      corePictureMarkerSymbol = new CorePictureMarkerSymbol();
      if (corePictureMarkerSymbol.mHandle != 0)
        CorePictureMarkerSymbol.nativeDestroy(corePictureMarkerSymbol.mHandle);
      corePictureMarkerSymbol.setHandle(corePictureMarkerSymbolHandle);
    }
    
    return corePictureMarkerSymbol;
  }
//endregion

//region Public methods
  /**
   * Returns a flag indicating if the object equals aPictureMarkerSymbol.
   *
   * @param aPictureMarkerSymbol the symbol to compare with
   * @return true if it equals, false otherwise.
   */
  public boolean equals(CorePictureMarkerSymbol aPictureMarkerSymbol) {
    // A null symbol is sent as handle 0, and the native side decides the result.
    return nativeEquals(getHandle(), ((aPictureMarkerSymbol != null) ? aPictureMarkerSymbol.getHandle() : 0));
  }
//endregion

//region Loadable
/**
 * Gets the load error.
 *
 * @return the load error
 */
@Override
public CoreError getLoadError() 
{
  return CoreError.createCoreErrorFromHandle (nativeGetLoadError(getHandle()));
}

/**
* Gets the load status.
*
* @return the load status
*/
@Override
public CoreLoadStatus getLoadStatus() 
{
  return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
}

private static native long nativeGetLoadError (long aHandle); 

private static native int nativeGetLoadStatus (long aHandle);
//endregion

//region Public method

/**
* Load.
*
*/
@Override
public void load() 
{
  nativeLoad(this.getHandle());  
}

/**
* Cancel Load.
*
*/
@Override
public void cancelLoad() 
{
  nativeCancelLoad(this.getHandle());  
}

private static native void nativeLoad(long loadableHandle);

private static native void nativeCancelLoad(long loadableHandle);

/**
* Retry Load.
*
*/
@Override
public void retryLoad() 
{
  nativeRetryLoad(this.getHandle());  
}

private static native void nativeRetryLoad(long loadableHandle);

//endregion

//region DoneLoading callback

protected void onDoneLoading(long aLoadError) 
{
    // Wrap the load error
    CoreError loadError = CoreError.createCoreErrorFromHandle(aLoadError);

    // Get a reference to the listener
    CoreDoneLoadingCallbackListener doneLoadingCallbackListener = (mDoneLoadingCallbackListener != null) ? mDoneLoadingCallbackListener.get() : null;

    // A listener that is unset or already collected leaves no one to own the wrapped error, so it
    // is disposed here. Otherwise the listener receives it and is responsible for it.
    if (doneLoadingCallbackListener != null) {
        doneLoadingCallbackListener.doneLoading(loadError);
    } else {
        if ( loadError != null )
            loadError.dispose();
    }
}
//endregion

//region RequestRequired callback

protected void onRequestRequired(long aRequest) 
{
  // Wrap the request
  CoreRequest request = CoreRequest.createFromHandle(aRequest);

  // Get a reference to the listener
  CoreRequestRequiredCallbackListener requestRequiredCallbackListener = (mRequestRequiredCallbackListener != null) ? mRequestRequiredCallbackListener.get() : null;

  // Same ownership rule as for load errors: the request goes to a live listener, or it is disposed
  // here.
  if (requestRequiredCallbackListener != null) {
	  requestRequiredCallbackListener.requestRequired(request);
  } else {
      if ( request != null )
        request.dispose();
  }
}
//endregion

//region LoadStatusChanged callback

protected void onLoadStatusChanged(int aLoadStatus) 
{
  // Get a reference to the listener
  CoreLoadStatusChangedCallbackListener  loadStatusChangedCallbackListener = (mLoadStatusChangedCallbackListener != null) ? mLoadStatusChangedCallbackListener.get() : null;
  
  // With no live listener the status change is dropped, and nothing needs releasing since it is
  // only an int.
  if ( loadStatusChangedCallbackListener != null )
    loadStatusChangedCallbackListener.loadStatusChanged(CoreLoadStatus.fromValue(aLoadStatus));
}
//endregion

//region Callbacks and listener methods
private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
/**
 * A non-zero value means a native callback is registered for this event. 0 means none, and the
 * matching dispose method relies on that.
 */
private long mDoneLoadingCallbackHandle;
private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
private long mRequestRequiredCallbackHandle;
private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
private long mLoadStatusChangedCallbackHandle;

/**
* Set the <code>CoreDoneLoadingCallbackListener</code> that will react to a DoneLoading event.
*
* @param aDoneLoadingCallbackListener the DoneLoadingCallbackListener
*/
@Override
public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener aDoneLoadingCallbackListener) 
{
  // Any earlier registration is destroyed first, so there is at most one native callback per
  // event. Passing null just clears it.
  disposeDoneLoadingCallback ( );

  if (aDoneLoadingCallbackListener != null ) {
    mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(aDoneLoadingCallbackListener);
    // The native side is given this wrapper, not the listener, and events return through
    // onDoneLoading. The listener therefore stays reachable only through the weak reference and
    // must be held elsewhere to keep receiving events.
    mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
  }
}

private static native long nativeSetDoneLoadingCallback(long aHandle, Object aDoneLoadingCallbackListener);

private static native void nativeDestroyPictureMarkerSymbolDoneLoadingCallback(long aHandle, long aDoneLoadingCallbackHandle);

/**
* Set the <code>CoreRequestRequiredCallbackListener</code> that will react to a RequestRequired event.
*
* @param aRequestRequiredCallbackListener the RequestRequiredCallbackListener
*/
@Override
public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener aRequestRequiredCallbackListener) 
{
  disposeRequestRequiredCallback ( );

  if (aRequestRequiredCallbackListener != null ) {
    mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(aRequestRequiredCallbackListener);
    mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle,this);
  }
}

private static native long nativeSetRequestRequiredCallback(long aHandle, Object aRequestRequiredCallbackListener);

private static native void nativeDestroyPictureMarkerSymbolRequestRequiredCallback(long aHandle, long aRequestRequiredCallbackHandle);

/**
* Set the <code>CoreLoadStatusChangedCallbackListener</code> that will react to a LoadStatusChanged event.
*
* @param aLoadStatusChangedCallbackListener the LoadStatusChangedCallbackListener
*/
@Override
public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener aLoadStatusChangedCallbackListener) 
{
  disposeLoadStatusChangedCallback ( );

  if (aLoadStatusChangedCallbackListener != null ) {
    mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(aLoadStatusChangedCallbackListener);
    mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
  }
}

private static native long nativeSetLoadStatusChangedCallback(long aHandle, Object aLoadStatusChangedCallbackListener);

private static native void nativeDestroyPictureMarkerSymbolLoadStatusChangedCallback(long aHandle, long aLoadStatusChangedCallbackHandle);
//endregion

//region Constructor with arguments

/**
* Constructs a <code>CorePictureMarkerSymbol</code> from the given <code>Image</code>.
*
* @param anImage the image object
*/
public CorePictureMarkerSymbol(CoreImage anImage) 
{
  // A null image is sent as handle 0.
  this.setHandle ( nativeCreateWithImage((anImage != null) ? anImage.getHandle() : 0) );
}

private static native long nativeCreateWithImage(long anImageHandle);

/**
* Constructs a <code>CorePictureMarkerSymbol</code> using the passed URL.
* 
* @param url url in String
*/
public CorePictureMarkerSymbol(String url)
{
  this.setHandle ( nativeCreateWithURL(url) );
}

private static native long nativeCreateWithURL(String url);
//endregion

//region Getters and setters

/**
 * Gets the height of the <code>CorePictureMarkerSymbol</code>.
 *
 * @return float height
 */
public float getHeight() 
{
  return nativeGetHeight(getHandle());
}

/**
 * Sets the height of the <code>CorePictureMarkerSymbol</code>.
 *
 * @param height the height
 */
public void setHeight(float height) 
{
  nativeSetHeight(getHandle(), height);
}

/**
 * Gets the width of the <code>CorePictureMarkerSymbol</code>.
 *
 * @return float width
 */
public float getWidth() 
{
  return nativeGetWidth(getHandle());
}

/**
 * Sets the width of the <code>CorePictureMarkerSymbol</code>.
 *
 * @param width the width
 */
public void setWidth(float width) 
{
  nativeSetWidth(getHandle(), width);
}

/**
 * Gets the opacity of the <code>CorePictureMarkerSymbol</code>.
 *
 * @return float opacity
 */
public float getOpacity() 
{
  return nativeGetOpacity(getHandle());
}

/**
 * Sets the opacity of the <code>CorePictureMarkerSymbol</code>.
 *
 * @param opacity the opacity value
 */
public void setOpacity(float opacity) 
{
  nativeSetOpacity(getHandle(), opacity);
}

/**
 * Returns the image of the <code>CorePictureMarkerSymbol</code>.
 *
 * @return CoreImage image
 */
public CoreImage getImage() 
{
  return CoreImage.createCoreImageFromHandle(nativeGetImage(getHandle()));
}
//endregion

//region protected methods
/**
 * Sets the native handle of this instance.
 *
 * @param aHandle the native handle
 */
@Override protected void setHandle(long aHandle)
{
  // Only stores the handle and never releases the previous one. Callers that replace a live handle
  // must destroy it first, as the factory method does.
  mHandle = aHandle;
}

//endregion

//region disposers
@Override
protected void finalize() throws Throwable
{
    try
    {
      // Failures are only logged so that super.finalize() in the finally block still runs.
      disposeInner();
    }
    catch (Exception e)
    {
        System.err.println("Error - exception thrown in finalizer of CorePictureMarkerSymbol.\n" + e.getMessage());
        e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
}
  
@Override 
public void dispose()
{
    try {
      // The callbacks are removed through mHandle, so this runs before super.dispose(), and
      // super.dispose() runs even if it throws.
      disposeInner();
    }
    finally {
      super.dispose();
    }
}

private void disposeInner()
{
  // Only dispose once
  if (mDisposed.compareAndSet(false, true))
    disposeCallbacks();
}

private void disposeCallbacks()
{
  // Dispose all callbacks
  disposeDoneLoadingCallback();
  disposeLoadStatusChangedCallback();
  disposeRequestRequiredCallback();
}

private void disposeDoneLoadingCallback() 
{
  // A zeroed handle and a nulled listener make later calls no-ops, so re-setting a callback or
  // disposing twice never destroys the same native callback twice.
  if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyPictureMarkerSymbolDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
    mDoneLoadingCallbackHandle = 0;
    mDoneLoadingCallbackListener = null;
  }
}

private void disposeRequestRequiredCallback() 
{
  if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyPictureMarkerSymbolRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
    mRequestRequiredCallbackHandle = 0;
    mRequestRequiredCallbackListener = null;
  }
}

private void disposeLoadStatusChangedCallback() 
{
  if (mLoadStatusChangedCallbackHandle != 0) {
  nativeDestroyPictureMarkerSymbolLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
    mLoadStatusChangedCallbackHandle = 0;
    mLoadStatusChangedCallbackListener = null;
  }
}
//endregion

//region native methods

private static native long nativeCreate();
private static native boolean nativeEquals(long aHandle, long aPictureMarkerSymbolHandle);
private static native long nativeToMultilayerSymbol(long nativeHandle);
private static native float nativeGetHeight(long aPictureMarkerSymbolHandle);
private static native void nativeSetHeight(long aPictureMarkerSymbolHandle, float height);
private static native float nativeGetWidth(long aPictureMarkerSymbolHandle);
private static native void nativeSetWidth(long aPictureMarkerSymbolHandle, float width);
private static native float nativeGetOpacity(long aPictureMarkerSymbolHandle);
private static native void nativeSetOpacity(long aPictureMarkerSymbolHandle, float opacity);
private static native long nativeGetImage(long aPictureMarkerSymbolHandle);
private static native byte[] nativeGetURL(long aPictureMarkerSymbolHandle);
//endregion


/**
 * Gets the URL string used to create this <code>PictureMarkerSymbol</code>.
 *
 *  @return the URL string.
 */
public String getURL() 
{
  String retVal = null;

  // A null array gives a null URL. Otherwise the bytes are decoded as UTF-8.
  byte[] ret = nativeGetURL(getHandle());
  
  if (ret != null) {
    try {
      retVal = new String(ret, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      // Every Java platform must support UTF-8, so this branch is not expected to run. It rethrows
      // as a runtime error rather than returning null.
      throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
  }
  
  return retVal;
}

  /**
   * Converts this symbol to a multilayer point symbol.
   *
   * @return the multilayer point symbol
   */
  public CoreMultilayerPointSymbol toMultilayerSymbol()
    {
        return CoreMultilayerPointSymbol.createCoreMultilayerPointSymbolFromHandle(nativeToMultilayerSymbol(getHandle()));
	} 
}
