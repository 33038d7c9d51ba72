/*
 * Wraps a native add-rasters parameters object held as a long handle, and forwards each property
 * get and set to a static native method keyed by that handle. Instances come from the public
 * constructor, which creates a fresh native object, or from the static factories, which adopt a
 * handle the native side already owns. Text properties come back as UTF-8 byte arrays and are
 * decoded here, with a null array passed on as null. The native object is destroyed at most once,
 * by dispose or by the finalizer, and the handle reads zero after that.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreAddRastersParameters {

  static {
    // Runs when the class loads, so the runtime environment is initialized before any native
    // method of this class can be called.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Reads the native object type before wrapping, so the Java class matches it: a handle whose
   * type code is 1 gets the frame camera subclass, and code 0 gets this class. A zero handle gives
   * null, and a type code with no enum constant makes fromValue throw before the switch.
   */
  public static CoreAddRastersParameters createFromHandle(long handle) {
    CoreAddRastersParameters result = null;

    if (handle != 0) {
      final CoreAddRastersParametersType objectType = CoreAddRastersParametersType.fromValue(nativeGetObjectType(handle));
      switch (objectType) {
        case ADDRASTERSPARAMETERS:
          result = CoreAddRastersParameters.createCoreAddRastersParametersFromHandle(handle);
          break;
        case FRAMECAMERAADDRASTERSPARAMETERS:
          result = CoreFrameCameraAddRastersParameters.createCoreFrameCameraAddRastersParametersFromHandle(handle);
          break;
        default: 
          throw new java.lang.UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objectType.toString());
     }
    }
    return result;
  }

  /**
   * The no-argument constructor has already created a native object, so that object is destroyed
   * before the adopted handle replaces it; otherwise it would be left behind. A zero handle gives
   * null and creates nothing.
   */
  public static CoreAddRastersParameters createCoreAddRastersParametersFromHandle(long handle) {
    CoreAddRastersParameters result = null;

    if (handle != 0) {
      result = new CoreAddRastersParameters();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }

    return result;
  }

  /**
   * Guards the native destroy so it runs only once, even when dispose and the finalizer both run
   * or several threads call dispose.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Zero means no native object: either none was adopted or it has been disposed.
   */
  protected long mHandle;

  // Constructors
  public CoreAddRastersParameters() {
    setHandle(nativeCreate());
  }

  public long getHandle() {
    return mHandle;
  }

  public String getFilter() {
    String retVal = null;

    // A null array from native becomes a null string; any other array is decoded as UTF-8, a
    // charset every Java platform must support, so the catch branch is not expected to run.
    byte[] byteArray = nativeGetFilter(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
    }
    return retVal;
  }

  public void setFilter(String filter) {
    nativeSetFilter(getHandle(), filter);
  }

  public String getInputDirectory() {
    String retVal = null;

    // Decoded the same way as the filter: null stays null, and any other array is read as UTF-8.
    byte[] byteArray = nativeGetInputDirectory(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
    }
    return retVal;
  }

  public void setInputDirectory(String input_directory) {
    nativeSetInputDirectory(getHandle(), input_directory);
  }

  public String getInputFile() {
    String retVal = null;

    // Same null and UTF-8 handling as the other text properties.
    byte[] byteArray = nativeGetInputFile(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
    }
    return retVal;
  }

  public void setInputFile(String input_file) {
    nativeSetInputFile(getHandle(), input_file);
  }

  public double getMaxPixelSizeFactor() {
    // The value is returned from native as it is; this class applies no range check to either
    // pixel size factor.
    return nativeGetMaxPixelSizeFactor(getHandle());
  }

  public void setMaxPixelSizeFactor(double max_pixel_size_factor) {
    nativeSetMaxPixelSizeFactor(getHandle(), max_pixel_size_factor);
  }

  public double getMinPixelSizeFactor() {
    return nativeGetMinPixelSizeFactor(getHandle());
  }

  public void setMinPixelSizeFactor(double min_pixel_size_factor) {
    nativeSetMinPixelSizeFactor(getHandle(), min_pixel_size_factor);
  }

  // Getter for property "ObjectType".
  public CoreAddRastersParametersType getObjectType() {
    // Throws UnsupportedOperationException if the native code matches neither constant of the type
    // enum.
    return CoreAddRastersParametersType.fromValue(nativeGetObjectType(getHandle()));
  }

  public String getRasterFunctionTemplateFile() {
    String retVal = null;

    // Same null and UTF-8 handling as the other text properties.
    byte[] byteArray = nativeGetRasterFunctionTemplateFile(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
    }
    return retVal;
  }

  public void setRasterFunctionTemplateFile(String raster_function_template_file) {
    nativeSetRasterFunctionTemplateFile(getHandle(), raster_function_template_file);
  }

  @Override
  protected void finalize() throws Throwable {
    // Any exception from disposal is printed instead of thrown, so that super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception ex) {
      System.err.println("Error - exception thrown in finalizer of CoreAddRastersParameters.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    this.mHandle = handle;
  }

  public void dispose() {
    this.disposeInner();
  }

  private void disposeInner() {
    // Only the first caller wins the compare-and-set, so a second dispose does nothing. The handle
    // is then set to zero, and later getters pass zero to native.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
  protected static native void nativeDestroy(long native_handle);

  private static native long nativeCreate();
  private static native void nativeSetFilter(long native_handle, String filter);
  private static native byte[] nativeGetFilter(long native_handle);
  private static native void nativeSetInputDirectory(long native_handle, String input_directory);
  private static native byte[] nativeGetInputDirectory(long native_handle);
  private static native void nativeSetInputFile(long native_handle, String input_file);
  private static native byte[] nativeGetInputFile(long native_handle);
  private static native void nativeSetMaxPixelSizeFactor(long native_handle, double max_pixel_size_factor);
  private static native double nativeGetMaxPixelSizeFactor(long native_handle);
  private static native void nativeSetMinPixelSizeFactor(long native_handle, double min_pixel_size_factor);
  private static native double nativeGetMinPixelSizeFactor(long native_handle);
  private static native int nativeGetObjectType(long native_handle);
  private static native void nativeSetRasterFunctionTemplateFile(long native_handle, String raster_function_template_file);
  private static native byte[] nativeGetRasterFunctionTemplateFile(long native_handle); 
}
