/*
 * Wraps a native Bing Maps tiled layer, created either from a key string or from a portal,
 * together with a style. Getters and setters forward to static native methods, and the string
 * properties come back from native code as UTF-8 byte arrays that are decoded here. One optional
 * callback reports a portal created for the key: the setter registers this object natively and
 * keeps the listener weakly, and onKeyPortalCreated forwards to it. Disposal here releases only
 * that callback and then defers to the base layer's dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreBingMapsLayer extends CoreServiceImageTiledLayer
{
  /**
   * Returns null for a zero handle; otherwise the wrapper adopts the handle.
   */
  public static CoreBingMapsLayer createCoreBingMapsLayerFromHandle(long handle)
  {
    CoreBingMapsLayer result = null;

    if (handle != 0)
    {
      result = new CoreBingMapsLayer();

      if (result.mHandle != 0)
        result.nativeDestroy(result.mHandle);

      result.setHandle(handle);
    }

    return result;
  }

  private CoreBingMapsLayer()
  {
  }

  /**
   * style must not be null, because its getValue() is read unguarded; the key string goes to
   * native code as given.
   */
  public CoreBingMapsLayer(String bing_maps_key, CoreBingMapsLayerStyle style)
  {
    setHandle(nativeCreateWithBingMapsKey((bing_maps_key), style.getValue()));
  }

  /**
   * A null portal is sent as handle 0; style must still be non-null.
   */
  public CoreBingMapsLayer(CorePortal portal, CoreBingMapsLayerStyle style)
  {
    setHandle(nativeCreateWithPortal((portal != null ? portal.getHandle() : 0), style.getValue()));
  }

  /**
   * A null byte array from native code yields null rather than an empty string; otherwise the
   * bytes are decoded as UTF-8. The checked encoding exception is rethrown as an
   * ArcGISRuntimeException carrying the user-defined-failure code.
   */
  public String getCulture()
  {
    String retVal = null;

    byte[] byteArray = nativeGetCulture(getHandle());

    if (byteArray != null)
    {
      try
      {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e)
      {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return retVal;
  }

  public void setCulture(String culture)
  {
    nativeSetCulture(getHandle(), (culture));
  }

  /**
   * Decodes the same way as getCulture: null stays null, and other bytes are decoded as UTF-8.
   */
  public String getKey()
  {
    String retVal = null;

    byte[] byteArray = nativeGetKey(getHandle());

    if (byteArray != null)
    {
      try
      {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e)
      {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return retVal;
  }

  public void setKey(String key)
  {
    nativeSetKey(getHandle(), (key));
  }

  public CorePortal getPortal()
  {
    return CorePortal.createCorePortalFromHandle(nativeGetPortal(getHandle()));
  }

  public CoreBingMapsLayerStyle getStyle()
  {
    return CoreBingMapsLayerStyle.fromValue(nativeGetStyle(getHandle()));
  }

  /**
   * Same ownership rule as the beacon callback: the portal handle is wrapped at once. A live
   * listener takes the wrapper; otherwise the wrapper is disposed here.
   */
  protected void onKeyPortalCreated(long portal)
  {
    // wrap portal handle in class instance that will take ownership of handle for GC

    CorePortal portal_wrapper = CorePortal.createCorePortalFromHandle(portal);

    // get called when a portal for the key has been created

    CorePortalCreatedCallbackListener listener = (mKeyPortalCreatedCallbackListener != null) ? mKeyPortalCreatedCallbackListener.get() : null;

    if (listener != null)
    {
      listener.portalCreated(portal_wrapper);
    }
    // we created the wrapper in this method so no other reference will call dispose
    else if (portal_wrapper != null)
    {
      portal_wrapper.dispose();
    }
  }

  /**
   * Any previous registration is released first, and null only unregisters. The listener is held
   * weakly, so the caller must keep it alive.
   */
  public void setKeyPortalCreatedCallback(CorePortalCreatedCallbackListener keyPortalCreatedCallbackListener)
  {
    disposeKeyPortalCreatedCallback();

    // get called when a portal for the key has been created

    if (keyPortalCreatedCallbackListener != null)
    {
      mKeyPortalCreatedCallbackListener = new WeakReference<CorePortalCreatedCallbackListener>(keyPortalCreatedCallbackListener);
      mKeyPortalCreatedCallbackHandle = nativeSetKeyPortalCreatedCallback(mHandle, this);
    }
  }

  /**
   * Only the guarded callback cleanup runs here before super.finalize; any exception is printed
   * rather than rethrown.
   */
  protected void finalize() throws Throwable
  {
    try
    {
      disposeInner();
    }
    catch (Exception e)
    {
      System.err.println("Error - exception thrown in finalizer of CoreBingMapsLayer.\n" + e.getMessage());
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

  /**
   * The finally ensures the base class dispose still runs even if releasing the callback throws.
   */
  public void dispose()
  {
    try
    {
      disposeInner();
    }
    finally
    {
      super.dispose();
    }
  }

  /**
   * compareAndSet limits the callback release to a single run across dispose and finalize. This
   * method destroys no layer handle itself.
   */
  private void disposeInner()
  {
    if (mDisposed.compareAndSet(false, true))
    {
      // dispose internal callback objects
      disposeCallbacks();
    }
  }

  private void disposeCallbacks()
  {
    disposeKeyPortalCreatedCallback();
  }

  /**
   * During dispose this runs before the base class dispose, so mHandle is still the live layer
   * handle passed to the native destroy.
   */
  private void disposeKeyPortalCreatedCallback()
  {
    if (mKeyPortalCreatedCallbackHandle != 0)
    {
      nativeDestroyBingMapsLayerKeyPortalCreatedCallback(mHandle, mKeyPortalCreatedCallbackHandle);
      mKeyPortalCreatedCallbackHandle = 0;
      mKeyPortalCreatedCallbackListener = null;
    }
  }

  private static native long nativeCreateWithBingMapsKey(String bing_maps_key, int style);
  private static native long nativeCreateWithPortal(long portal_handle, int style);
  private static native byte[] nativeGetCulture(long handle);
  private static native byte[] nativeGetKey(long handle);
  private static native long nativeGetPortal(long handle);
  private static native int nativeGetStyle(long handle);
  private static native void nativeSetCulture(long handle, String culture);
  private static native void nativeSetKey(long handle, String key);
  private static native long nativeSetKeyPortalCreatedCallback(long handle, Object listener);
  private static native void nativeDestroyBingMapsLayerKeyPortalCreatedCallback(long handle, long callback_handle);
  /**
   * The native registration handle (0 when none) and the weak listener are set and cleared
   * together.
   */
  private long mKeyPortalCreatedCallbackHandle;
  private WeakReference<CorePortalCreatedCallbackListener> mKeyPortalCreatedCallbackListener;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
}
