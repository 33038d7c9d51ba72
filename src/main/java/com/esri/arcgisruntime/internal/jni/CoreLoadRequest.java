/*
 * Typed wrapper for a native load request that adds only a factory, which adopts an existing
 * handle and returns null for 0, plus a private constructor.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreLoadRequest extends CoreRequest {

  static public CoreLoadRequest createCoreLoadRequestFromHandle(long handle) {

    CoreLoadRequest response = null;

    if (handle != 0) {
      response = new CoreLoadRequest();
      if (response.mHandle != 0) {
        CoreLoadRequest.nativeDestroy(response.mHandle);
      }
      response.setHandle(handle);
    }

    return response;
  }

  private CoreLoadRequest() {
    super();
  }
}
