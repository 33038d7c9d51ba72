package com.esri.arcgisruntime.internal.jni;

/**
 * Input element that unlocks access to the default functionality for viewing and modifying attachments in a feature form.
 */
public class CoreDefaultAttachmentsFormInput extends CoreAttachmentsFormInput {

  
  /**
   * Construct a Java object from a previously created \c CoreDefaultAttachmentsFormInput handle.
   */
  public static CoreDefaultAttachmentsFormInput createCoreDefaultAttachmentsFormInputFromHandle(long handle) {
    CoreDefaultAttachmentsFormInput result = null;

    if (handle != 0) {
      result = new CoreDefaultAttachmentsFormInput();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }

    return result;
  }
  /**
   * Private, so the factory is the only way to get an instance. The factory returns null for a 0
   * handle, and this constructor leaves mHandle at 0 before the handle is assigned.
   */
  private CoreDefaultAttachmentsFormInput(){
  }

  
}
