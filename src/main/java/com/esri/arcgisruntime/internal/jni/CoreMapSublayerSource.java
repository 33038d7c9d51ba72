package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * Source of map sublayer
 */
public class CoreMapSublayerSource extends CoreSublayerSource {
  /**
   * Instantiates an instance from a native handle.
   * Both Java and native versions will reference the same underlying native object.
   *
   * @param handle Handle to create from.
   * @return Newly wrapped object.
   */
  public static CoreMapSublayerSource createCoreMapSublayerSourceFromHandle(long handle) {
    CoreMapSublayerSource ret = null;
    // A handle of 0 yields null, not a wrapper around an empty object.
    if (handle != 0) {
      ret = new CoreMapSublayerSource();
      // Frees a handle the constructor might allocate before adopting the given one.
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.setHandle(handle);
    }
    return ret;
  }

  // Suppress default constructor
  private CoreMapSublayerSource() {
  }

  /**
   * Creates a sublayer source referencing a map sublayer.
   * 
   * @param mapsourceid
   *          Id of sublayer in map.
   */
  public CoreMapSublayerSource(long mapsourceid) {
    // Creates a new native object owned by this wrapper, whereas the handle factory adopts an
    // existing one.
    setHandle(nativeCreateWithId(mapsourceid));
  }

  public String getGeodatabaseVersion() {
    String retVal = null;
    // Native code returns the version as UTF-8 bytes. A null array gives a null string, not an
    // empty one.
    byte[] retData = nativeGetGeodatabaseVersion(getHandle());
    if (retData != null) {
      try {
        retVal = new String(retData, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                                         ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                                         null,
                                         null,
                                         e);
      }
    }
    return retVal;
  }
  
  public void setGeodatabaseVersion(String geodatabase_version) {
    nativeSetGeodatabaseVersion(getHandle(), geodatabase_version);
  }

  public long getMapSublayerId() {
    return nativeGetMapSublayerId(getHandle());
  }

  private static native long nativeCreateWithId(long id);

  private static native byte[] nativeGetGeodatabaseVersion(long handle);

  private static native long nativeGetMapSublayerId(long handle);

  private static native void nativeSetGeodatabaseVersion(long handle, String version);
}
