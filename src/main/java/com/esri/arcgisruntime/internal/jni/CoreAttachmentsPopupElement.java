/*
 * Wraps a native attachments popup element held by a handle inherited from the popup element base
 * class. Instances come either from the display-type constructor, which asks the native side to
 * allocate a new element, or from the factory, which adopts an existing handle. Each getter and
 * setter forwards the handle to one native call. Strings come back as UTF-8 bytes and go in as
 * Java strings, and fetchAttachmentsAsync returns a task wrapper for the native fetch.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

public class CoreAttachmentsPopupElement extends CorePopupElement {

  public static CoreAttachmentsPopupElement createCoreAttachmentsPopupElementFromHandle(long handle) {
    CoreAttachmentsPopupElement result = null;
    if (handle != 0) {
      result = new CoreAttachmentsPopupElement();
      // Any handle the inherited state already holds is destroyed first, so the adopted handle
      // does not leak it.
      if (result.mHandle != 0L) {
        CoreAttachmentsPopupElement.nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  private CoreAttachmentsPopupElement() {
  }

  public CoreAttachmentsPopupElement(CorePopupAttachmentsDisplayType displayType) {
    // Only the enum's integer is passed on, so a null displayType throws NullPointerException
    // here.
    setHandle(CoreAttachmentsPopupElement.nativeCreateWithDisplayType(displayType.getValue()));
  }

  public CoreArray getAttachments() {
    return CoreArray.createFromHandle(CoreAttachmentsPopupElement.nativeGetAttachments(getHandle()));
  }

  public String getDescription() {
    String retVal = null;
    // A null array from the native side is returned as null; otherwise the bytes are decoded as
    // UTF-8.
    byte[] byteArray = CoreAttachmentsPopupElement.nativeGetDescription(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (java.io.UnsupportedEncodingException e) {
        // The checked encoding exception is rethrown as the runtime's unchecked exception, with
        // the original as its cause, so callers need no throws clause.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public void setDescription(final String description) {
    CoreAttachmentsPopupElement.nativeSetDescription(getHandle(), description);
  }

  public CorePopupAttachmentsDisplayType getDisplayType() {
    return CorePopupAttachmentsDisplayType.fromValue(CoreAttachmentsPopupElement.nativeGetDisplayType(getHandle()));
  }

  public void setDisplayType(CorePopupAttachmentsDisplayType displayType) {
    // As in the constructor, a null displayType throws NullPointerException before any native
    // call.
    CoreAttachmentsPopupElement.nativeSetDisplayType(getHandle(), displayType.getValue());
  }

  public String getTitle() {
    String retVal = null;
    byte[] byteArray = CoreAttachmentsPopupElement.nativeGetTitle(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (java.io.UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public void setTitle(final String title) {
    CoreAttachmentsPopupElement.nativeSetTitle(getHandle(), title);
  }

  public CoreTask fetchAttachmentsAsync() {
    return CoreTask.createCoreTaskFromHandle(CoreAttachmentsPopupElement.nativeFetchAttachmentsAsync(getHandle()));
  }

  private native static long nativeCreateWithDisplayType(int displayType);

  private native static long nativeGetAttachments(long handle);

  private native static byte[] nativeGetDescription(long handle);

  private native static int nativeGetDisplayType(long handle);

  private native static byte[] nativeGetTitle(long handle);

  private native static void nativeSetDescription(long handle, String description);

  private native static void nativeSetDisplayType(long handle, int displayType);

  private native static void nativeSetTitle(long handle, String title);

  private native static long nativeFetchAttachmentsAsync(long handle);
}
