package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wrapper around a native picture marker symbol layer. It follows the same handle, callback and
 * disposal rules as CorePictureMarkerSymbol.
 */
public class CorePictureMarkerSymbolLayer extends CoreMarkerSymbolLayer  implements CoreLoadable, CoreRemoteResource
{
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

//region Constructors
  /**
   * Private no-argument constructor.
   *
   */
  private CorePictureMarkerSymbolLayer() {
      super();
  }
  
  /**
   * Retrieves the instance of <code>CorePictureMarkerSymbolLayer</code> from a native handle, or null if the native handle is absent.
   *
   * @param corePictureMarkerSymbolLayerHandle the native handle.
   * @return the <code>CorePictureMarkerSymbolLayer</code>.
   */
  public static CorePictureMarkerSymbolLayer createCorePictureMarkerSymbolLayerFromHandle(long corePictureMarkerSymbolLayerHandle)
  {
    CorePictureMarkerSymbolLayer corePictureMarkerSymbolLayer = null;
    
    // A handle of 0 means there is no native object, so null is returned.
    if (0 != corePictureMarkerSymbolLayerHandle)
    {
      corePictureMarkerSymbolLayer = new CorePictureMarkerSymbolLayer();
      // Destroys any native object created during construction before taking over the given
      // handle, so the object is not leaked.
      if (corePictureMarkerSymbolLayer.mHandle != 0)
        CorePictureMarkerSymbolLayer.nativeDestroy(corePictureMarkerSymbolLayer.mHandle);
      corePictureMarkerSymbolLayer.setHandle(corePictureMarkerSymbolLayerHandle);
    }
    
    return corePictureMarkerSymbolLayer;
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

//region Callbacks stuff
//region DoneLoading callback

protected void onDoneLoading(long aLoadError) 
{
    // Wrap the load error
    CoreError loadError = CoreError.createCoreErrorFromHandle(aLoadError);

    // Get a reference to the listener
    CoreDoneLoadingCallbackListener doneLoadingCallbackListener = (mDoneLoadingCallbackListener != null) ? mDoneLoadingCallbackListener.get() : null;

    // A listener that is unset or already collected leaves the error unowned, so it is disposed
    // here. Otherwise the listener receives it.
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

  // The request goes to a live listener, or else it is disposed here.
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
  CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener = (mLoadStatusChangedCallbackListener != null) ? mLoadStatusChangedCallbackListener.get() : null;
  
  if (loadStatusChangedCallbackListener != null)
    loadStatusChangedCallbackListener.loadStatusChanged(CoreLoadStatus.fromValue(aLoadStatus));
}
//endregion

//region Callbacks and listener methods
private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
/**
 * Non-zero only while a native callback is registered; 0 means none.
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
  // Replacing a listener first destroys the previous native callback. Null only clears it.
  disposeDoneLoadingCallback ( );

  if (aDoneLoadingCallbackListener != null ) {
    mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(aDoneLoadingCallbackListener);
    // The native side holds this wrapper rather than the listener. The weak reference does not
    // keep the listener alive.
    mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
  }
}

private static native long nativeSetDoneLoadingCallback(long aHandle, Object aDoneLoadingCallbackListener);

private static native void nativeDestroyPictureMarkerSymbolLayerDoneLoadingCallback(long aHandle, long aDoneLoadingCallbackHandle);

/**
* Set the <code>CoreRequestRequiredCallbackListener</code> that will react to a RequestRequired event.
*
* @param aRequestRequiredCallbackListener the RequestRequiredCallbackListener
*/
@Override
public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener aRequestRequiredCallbackListener) 
{
  disposeRequestRequiredCallback();

  if (aRequestRequiredCallbackListener != null ) {
    mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(aRequestRequiredCallbackListener);
    mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle,this);
  }
}

private static native long nativeSetRequestRequiredCallback(long aHandle, Object aRequestRequiredCallbackListener);

private static native void nativeDestroyPictureMarkerSymbolLayerRequestRequiredCallback(long aHandle, long aRequestRequiredCallbackHandle);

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

private static native void nativeDestroyPictureMarkerSymbolLayerLoadStatusChangedCallback(long aHandle, long aLoadStatusChangedCallbackHandle);

//endregion Callbacks stuff
//endregion

//region Constructor with arguments
/**
 * Constructs a <code>CorePictureMarkerSymbolLayer</code> from the given image.
 *
 * @param anImage the image object
 */
public CorePictureMarkerSymbolLayer(CoreImage anImage)
{
    long lHandle = 0;
    
    // A null image is sent as handle 0.
    lHandle = nativeCreateWithImage( anImage!=null ? anImage.getHandle() : 0 );
    
    setHandle(lHandle);
}
private static native long nativeCreateWithImage(long anImageHandle);



/**
 * Constructs a <code>CorePictureMarkerSymbolLayer</code> from the URI of the image to use.
 *
 * @param aURI the image uri
 */
public CorePictureMarkerSymbolLayer(String aURI)
{
    long lHandle = 0;
    
    lHandle = nativeCreateWithURI(aURI);
    
    setHandle(lHandle);
}

private static native long nativeCreateWithURI(String uri);
//endregion

//region Getters and setters


/**
 * Returns the image of the <code>CorePictureMarkerSymbolLayer</code>.
 *
 * @return CoreImage image
 */
public CoreImage getImage() 
{
  return CoreImage.createCoreImageFromHandle(nativeGetImage(getHandle()));
}

/**
 * Returns the Tint color of the symbol
 *
 * @return the tintColor the color
 */
public CoreColor getTintColor()
{
    return CoreColor.createFromHandle(nativeGetTintColor(getHandle()));
}

/**
 * Sets the Tint color of the symbol
 *
 * @param aTintColor the color
 */
public void setTintColor(CoreColor aTintColor)
{
    // A null color is sent as handle 0.
    nativeSetTintColor(getHandle(), ( aTintColor != null ? aTintColor.getHandle() : 0) );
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
  mHandle = aHandle;
}

//endregion

//region disposers
@Override
protected void finalize() throws Throwable
{
    try
    {
      // Errors are logged, not rethrown, so super.finalize() still runs.
      disposeInner();
    }
    catch (Exception e)
    {
        System.err.println("Error - exception thrown in finalizer of CorePictureMarkerSymbolLayer.\n" + e.getMessage());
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
      // The callbacks are removed through mHandle before super.dispose(), which runs even if this
      // throws.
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
  // Resetting both fields makes repeated disposal, or re-setting a callback, a no-op for the old
  // registration.
  if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyPictureMarkerSymbolLayerDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
    mDoneLoadingCallbackHandle = 0;
    mDoneLoadingCallbackListener = null;
  }
}

private void disposeRequestRequiredCallback() 
{
  if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyPictureMarkerSymbolLayerRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
    mRequestRequiredCallbackHandle = 0;
    mRequestRequiredCallbackListener = null;
  }
}

private void disposeLoadStatusChangedCallback() 
{
  if (mLoadStatusChangedCallbackHandle != 0) {
  nativeDestroyPictureMarkerSymbolLayerLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
    mLoadStatusChangedCallbackHandle = 0;
    mLoadStatusChangedCallbackListener = null;
  }
}
//endregion

//region native methods
private static native long nativeGetImage(long aPictureMarkerSymbolHandle);
private static native void nativeSetTintColor(long aPictureMarkerSymbolHandle, long aColorHandle);
private static native long nativeGetTintColor(long aPictureMarkerSymbolHandle);
private static native byte[] nativeGetURI(long aPictureMarkerSymbolHandle);
//endregion

    /**
     * Gets the URI string used to create this symbol layer.
     *
     * @return the URI string.
     */
    public String getURI()
    {
        String uriStr = null;
        
        // A null array gives null. Otherwise the bytes are decoded as UTF-8.
        byte[] uri = nativeGetURI(getHandle());
        if (uri != null) {
            try {
                uriStr = new String(uri, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 support is required on every Java platform, so this is not expected to
                // run.
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return uriStr;
  }
}
