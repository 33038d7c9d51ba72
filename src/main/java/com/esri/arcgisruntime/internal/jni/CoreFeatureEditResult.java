/*
 * Extends an edit result with the per-attachment results. Instances come only from the factory,
 * because the constructor is private.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreFeatureEditResult extends CoreEditResult {

  /**
   * Returns null for handle 0, and otherwise adopts the given native handle.
   */
  public static CoreFeatureEditResult createCoreFeatureEditResultFromHandle(
      long handle) {
    CoreFeatureEditResult result = null;
    if (handle != 0) {
      result = new CoreFeatureEditResult();
      if (result.mHandle != 0) {
        CoreFeatureEditResult.nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  private CoreFeatureEditResult() {
  }

  public CoreArray getAttachmentResults() {
    return CoreArray.createFromHandle(
        CoreFeatureEditResult.nativeGetAttachmentResults(getHandle()));
  }

  private static native long nativeGetAttachmentResults(long handle);
}
