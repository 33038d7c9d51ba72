/*
 * Wraps a native KML photo overlay handle as a CoreKMLNode; the only constructor is private, so
 * instances come solely from the factory below.
 */
package com.esri.arcgisruntime.internal.jni;

public  class CoreKMLPhotoOverlay
    extends com.esri.arcgisruntime.internal.jni.CoreKMLNode
  {
    private CoreKMLPhotoOverlay()
      {
      }

    /**
     * Returns null for handle 0; otherwise any handle the new instance already holds is destroyed
     * before the given one is adopted.
     */
    public static com.esri.arcgisruntime.internal.jni.CoreKMLPhotoOverlay createCoreKMLPhotoOverlayFromHandle(long handle) {
      com.esri.arcgisruntime.internal.jni.CoreKMLPhotoOverlay result = null;
      if (handle != 0) {
        result = new com.esri.arcgisruntime.internal.jni.CoreKMLPhotoOverlay();
        if (result.mHandle != 0) {
          nativeDestroy(result.mHandle);
        }
        result.setHandle(handle);
      }
      return result;
    }
    }
