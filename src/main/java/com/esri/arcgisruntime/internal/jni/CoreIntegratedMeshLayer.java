/*
 * Wraps a native integrated mesh layer, as a CoreLayer that also implements CoreRemoteResource,
 * and keeps its state on the native side behind a long handle. A layer is created from a URI
 * string or from a CoreItem, or wraps an existing handle through the static factory. The altitude
 * offset and altitude unit accessors forward straight to native calls. getURI turns the UTF-8
 * bytes returned by native code into a Java string.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreIntegratedMeshLayer extends CoreLayer implements CoreRemoteResource {

  // --------------------------------------------------------------------------
  // Public API
  // --------------------------------------------------------------------------

  public static CoreIntegratedMeshLayer createCoreIntegratedMeshLayerFromHandle(long pointer) {

    // Wraps an existing native handle; a zero handle yields null.

    CoreIntegratedMeshLayer result = null;
    if (0 != pointer) {
      // The private no-argument constructor creates no native layer, so the handle is set only by
      // the setHandle call below.
      result = new CoreIntegratedMeshLayer();

      if (0 != result.mHandle) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(pointer);
    }
    return result;
  }

  public double getAltitudeOffset() {
    return nativeGetAltitudeOffset(getHandle());
  }

  public void setAltitudeOffset(double altitude_offset) {
    nativeSetAltitudeOffset(getHandle(), altitude_offset);
  }

  public CoreLinearUnit getAltitudeUnit() {
    // Each call wraps the unit handle returned by native code in a CoreLinearUnit through that
    // class's handle factory.
    return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetAltitudeUnit(getHandle()));
  }

  public void setAltitudeUnit(CoreLinearUnit altitude_unit) {
    // A null unit is passed to native code as handle 0.
    nativeSetAltitudeUnit(getHandle(), null != altitude_unit ? altitude_unit.getHandle() : 0L);
  }

  // --------------------------------------------------------------------------
  // Constructors
  // --------------------------------------------------------------------------

  private CoreIntegratedMeshLayer() {

  }

  public CoreIntegratedMeshLayer(String URI) {
    setHandle(nativeCreateWithURI(URI));
  }

  public CoreIntegratedMeshLayer(CoreItem item) {
    // A null item is passed to native code as handle 0.
    setHandle(nativeCreateWithItem(item != null ? item.getHandle(): 0L));
  }

  public String getURI() {
    String retVal = null;
    // The URI crosses JNI as a UTF-8 byte array; a null array leaves the result null.
    byte[] native_value = nativeGetURI(getHandle());

    if (native_value != null) {

      try {
        retVal = new String(native_value, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // we can't do much here since this is a failure in the conversion of UTF-8 bytes to string
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  // --------------------------------------------------------------------------
  // Native JNI wrapper functions
  // --------------------------------------------------------------------------

  private static native long nativeCreateWithURI(String uri);
  private static native long nativeCreateWithItem(long item_handle);
  private static native byte[] nativeGetURI(long handle);
  private static native double nativeGetAltitudeOffset(long handle);
  private static native void nativeSetAltitudeOffset(long handle, double altitude_offset);
  private static native long nativeGetAltitudeUnit(long handle);
  private static native void nativeSetAltitudeUnit(long handle, long altitude_unit);
}
