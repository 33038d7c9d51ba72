package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

public class CoreMobileBasemapLayer extends CoreLayer {
  /**
   * For internal use only
   */
  public static CoreMobileBasemapLayer createCoreMobileBasemapLayerFromHandle(long handle) {
    CoreMobileBasemapLayer wrapperObject = null;
    // A zero handle returns null. No public constructor exists, so this factory is the only way to
    // get an instance.
    if (handle != 0) {
      wrapperObject = new CoreMobileBasemapLayer();
      if (wrapperObject.mHandle != 0) {
        nativeDestroy(wrapperObject.mHandle);
      }

      wrapperObject.setHandle(handle);
    }

    return wrapperObject;
  }

  private CoreMobileBasemapLayer() {
    // Intentionally left blank
  }


  /**
   * Returns the path for the mobile basemap layer.
   *
   * @return See summary
   */
  public String getPath() {
    String retVal = null;

    // The path arrives as UTF-8 bytes. A null array gives a null String.
    byte[] byteArrayInternal = nativeGetPath(getHandle());
    if (byteArrayInternal != null) {
      try {
        retVal = new String(byteArrayInternal, "UTF-8");
      } catch (java.io.UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return retVal;
  }

  /**
   * Returns the list of sublayer IDs for the mobile basemap layer.
   *
   * @return See summary
   */
  public CoreArray getSublayerIds() {
    // The sublayer IDs come back as a new array wrapper on each call.
    return CoreArray.createFromHandle(nativeGetSublayerIds(getHandle()));
  }


  private static native byte[] nativeGetPath(long handle);

  private static native long nativeGetSublayerIds(long handle);
}
