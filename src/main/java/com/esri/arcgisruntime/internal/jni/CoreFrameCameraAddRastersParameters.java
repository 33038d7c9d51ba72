/*
 * Holds settings for adding frame-camera rasters as a native parameters object: a cameras file, a
 * frames file and a share-raster-info flag. It extends CoreAddRastersParameters, whose inherited
 * mHandle and setHandle store the native pointer. The public constructor creates a fresh native
 * object, while the factory adopts an existing handle instead. Getters decode UTF-8 byte arrays
 * into strings, and setters pass Java values straight to native code.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

public class CoreFrameCameraAddRastersParameters extends CoreAddRastersParameters
{
 
  /***************************************
  *** Static interface
  ***************************************/
 
  public static CoreFrameCameraAddRastersParameters createCoreFrameCameraAddRastersParametersFromHandle(long handle)
  {
    CoreFrameCameraAddRastersParameters result = null;
    if (handle != 0)
    {
      result = new CoreFrameCameraAddRastersParameters();
      // The public constructor has just created a new native object. It is destroyed here and
      // replaced by the adopted handle, so nothing leaks. Passing handle 0 skips all of this and
      // returns null.
      if (result.mHandle != 0)
      {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }
 
  /***************************************
  *** Implementation
  ***************************************/
 
  public CoreFrameCameraAddRastersParameters()
  {
    super();
    // super() runs first, then the new native object's handle is stored. Every getter and setter
    // below acts on that handle.
    setHandle(nativeCreate());
  }
  
  public String getCamerasFile()
  {
    String retVal = null;
    // A null array means no cameras file and yields null; otherwise the bytes are decoded as
    // UTF-8.
    byte[] byteArray = nativeGetCamerasFile(getHandle());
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
  
  public void setCamerasFile(String cameras_file)
  {
    // The Java string goes to native code as is, while the getter reads it back as UTF-8 bytes.
    nativeSetCamerasFile(getHandle(), cameras_file);
  }
  
  public String getFramesFile()
  {
    String retVal = null;
    // Same decoding as getCamerasFile: a null array gives null, and the encoding exception is
    // wrapped in ArcGISRuntimeException.
    byte[] byteArray = nativeGetFramesFile(getHandle());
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
  
  public void setFramesFile(String frames_file)
  {
    nativeSetFramesFile(getHandle(), frames_file);
  }
  
  public boolean getShareRasterInfo()
  {
    return nativeGetShareRasterInfo(getHandle());
  }
  
  public void setShareRasterInfo(boolean share_raster_info)
  {
    // Stores the flag on the native object; getShareRasterInfo reads it back from the same handle.
    nativeSetShareRasterInfo(getHandle(), share_raster_info);
  }

  /***************************************
  *** JNI Functions
  ***************************************/
  
  private static native long nativeCreate();
  
  private static native byte[] nativeGetCamerasFile(long handle);
  
  private static native byte[] nativeGetFramesFile(long handle);
  
  private static native boolean nativeGetShareRasterInfo(long handle);
  
  private static native void nativeSetCamerasFile(long handle, String cameras_file);
  
  private static native void nativeSetFramesFile(long handle, String frames_file);
  
  private static native void nativeSetShareRasterInfo(long handle, boolean share_raster_info);
 
}
