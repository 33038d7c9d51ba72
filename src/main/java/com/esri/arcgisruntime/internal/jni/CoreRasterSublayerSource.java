/*
 * Wraps a native raster sublayer source identified by a workspace id and a data source name.
 * Strings go to native as Java Strings but come back as byte arrays, which the getters decode as
 * UTF-8. The field list is exchanged as a CoreVector handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreRasterSublayerSource extends CoreSublayerSource {

  /**
   * Returns null for handle 0; otherwise it adopts the handle, first destroying any handle the
   * superclass constructor set.
   */
  public static CoreRasterSublayerSource createCoreRasterSublayerSourceFromHandle(long handle) {

    CoreRasterSublayerSource result = null;
    if (handle != 0) {
      result = new CoreRasterSublayerSource();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  private CoreRasterSublayerSource() {
  }

  public CoreRasterSublayerSource(String workspace_id, String data_source_name) {
    setHandle(nativeCreateWithIdAndName(workspace_id, data_source_name));
  }

  private native static long nativeCreateWithIdAndName(String workspace_id, String data_source_name);

  public String getDataSourceName() {

    // A null byte array becomes a null String. An UnsupportedEncodingException is rethrown as an
    // ArcGISRuntimeException carrying the COMMONUSERDEFINEDFAILURE code.
    byte[] bytes = nativeGetDataSourceName(getHandle());
    String retVal = null;
    if (bytes != null) {
      try {
      retVal = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
          throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  private native static byte[] nativeGetDataSourceName(long handle);

  public CoreVector getFields() {

    return CoreVector.createCoreVectorFromHandle(nativeGetFields(getHandle()));
  }

  public void setFields(CoreVector fields) {

    // Passing null sends handle 0 to native.
    nativeSetFields(getHandle(), (fields != null) ? fields.getHandle() : 0);
  }

  private native static long nativeGetFields(long handle);

  public String getWorkspaceId() {

    // Decoded the same way as getDataSourceName, so null bytes give a null String.
    byte[] bytes = nativeGetWorkspaceId(getHandle());
    String retVal = null;
    if (bytes != null) {
      try {
        retVal = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  private native static byte[] nativeGetWorkspaceId(long handle);

  private native static void nativeSetFields(long handle, long fields_handle);
}
