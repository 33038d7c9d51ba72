package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

//Internally used only.  //AE Settings for various options when retrieving offline data.
public class CoreOfflineSettings
{

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static
  {
    // Runs before any native call of this class, including the static nativeDestroy used by the
    // factory.
    ArcGISRuntimeEnvironment.initialize();
  }

  //AE Creates and returns a CoreOfflineSettings from a handle. This is a utility method for internal use only.
  public static CoreOfflineSettings createCoreOfflineSettingsFromHandle(long nativeHandle)
  {
    CoreOfflineSettings retVal = null;
    if (nativeHandle != 0)
    {
      retVal = new CoreOfflineSettings();
      if (retVal.mHandle != 0)
      {
        nativeDestroy(retVal.mHandle);
      }
      retVal.setHandle(nativeHandle);
    }
    return retVal;
  }

  protected CoreOfflineSettings()
  {}

  //AE Gets the native pointer
  public long getHandle()
  {
    return mHandle;
  }

  //AE The direction in which changes to feature attachments are synchronized.
  public CoreAttachmentSyncDirection getAttachmentSyncDirection()
  {
    // fromValue throws UnsupportedOperationException if the native int has no matching constant.
    return CoreAttachmentSyncDirection.fromValue(nativeGetAttachmentSyncDirection(getHandle()));
  }

  //AE The online layers setting, as an array.
  public CoreArray getOnlineLayers()
  {
    // The native call returns an array handle, and CoreArray.createFromHandle wraps it. Nothing is
    // cached, so each call fetches it again.
    return CoreArray.createFromHandle(nativeGetOnlineLayers(getHandle()));
  }

  //AE The online tables setting, as an array.
  public CoreArray getOnlineTables()
  {
    // Follows the same per-call wrapping as getOnlineLayers.
    return CoreArray.createFromHandle(nativeGetOnlineTables(getHandle()));
  }

  //AE The filename used for the reference basemap, decoded from UTF-8; null if none.
  public String getReferenceBasemapFilename()
  {
    String retVal = null;
    byte[] charBuff = nativeGetReferenceBasemapFilename(getHandle());
    // A null array means no filename is set and gives null. An empty array gives an empty string,
    // not null.
    if (charBuff != null)
    {
      try
      {
        retVal = new String(charBuff, "UTF-8");
      }
      catch (UnsupportedEncodingException e)
      {
        // Every Java platform must support UTF-8, so this path is not expected to run. It converts
        // the checked exception into an unchecked ArcGISRuntimeException.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  //AE The option for returning attachments associated with feature layers in a map.
  public CoreReturnLayerAttachmentOption getReturnLayerAttachmentOption()
  {
    return CoreReturnLayerAttachmentOption.fromValue(nativeGetReturnLayerAttachmentOption(getHandle()));
  }

  //AE Gets the return schema only for editable layers setting.
  public boolean getReturnSchemaOnlyForEditableLayers()
  {
    return nativeGetReturnSchemaOnlyForEditableLayers(getHandle());
  }

  @Override
  protected void finalize() throws Throwable
  {
    try
    {
        // Shares the one-shot guard with dispose, so an explicit dispose followed by finalization
        // frees the native object only once.
        disposeInner();
    }
    catch (Exception e)
    {
      System.err.println("Error - exception thrown in finalizer of CoreOfflineSettings.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }

  protected void setHandle(long nativeHandle)
  {
    this.mHandle = nativeHandle;
  }

  //AE Free associated native resources.
  public void dispose()
  {
    disposeInner();
  }

  private void disposeInner()
  {
    // The atomic flag guards against a race between an explicit dispose and the finalizer thread.
    if (mDisposed.compareAndSet(false, true))
    {
      if (getHandle() != 0)
      {
        // Call the JNI/C++ layer to destroy the C++ object
        nativeDestroy(getHandle());
      }
      // The handle is cleared even when it was already 0, so getHandle reports 0 after any
      // dispose.
      this.setHandle(0);
    }
  }

  //AE Call the JNI/C++ layer to destroy the C++ object pointed to by the input handle.
  protected static native void nativeDestroy(long handle);

  //AE The attachment sync direction as its native int value.
  private static native int nativeGetAttachmentSyncDirection(long handle);

  //AE Returns the handle of the online layers array.
  private static native long nativeGetOnlineLayers(long handle);

  //AE Returns the handle of the online tables array.
  private static native long nativeGetOnlineTables(long handle);

  //AE The reference basemap filename as UTF-8 bytes.
  private static native byte[] nativeGetReferenceBasemapFilename(long handle);

  //AE The return layer attachment option as its native int value.
  private static native int nativeGetReturnLayerAttachmentOption(long handle);

  //AE Indicates whether or not only the schemas for the editable offline layers are generated.
  private static native boolean nativeGetReturnSchemaOnlyForEditableLayers(long handle);

}
