package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

/**
 * The media element that is displayed in a popup. The MediaPopupElement represents a collection of Media instances,
 * such a series of images displayed in a popup window. A description can be provided in addition to the media
 * collection.
 */
public class CoreMediaPopupElement extends CorePopupElement {
  /**
   * For internal use only
   */
  public static CoreMediaPopupElement createCoreMediaPopupElementFromHandle(long handle) {
    CoreMediaPopupElement wrapperObject = null;
    // A zero handle returns null, so callers must check the result.
    if (handle != 0) {
      wrapperObject = new CoreMediaPopupElement();
      if (wrapperObject.mHandle != 0) {
        nativeDestroy(wrapperObject.mHandle);
      }

      wrapperObject.setHandle(handle);
    }

    return wrapperObject;
  }

  /**
   * This constructor is private, so handle-less instances exist only briefly inside the factory.
   */
  private CoreMediaPopupElement() {
    // Intentionally left blank
  }

  public CoreMediaPopupElement(CoreArray media) {
    // A null media array is passed to native code as handle 0.
    setHandle(nativeCreateWithPopupMedia((media != null) ? media.getHandle() : 0));
  }


  /**
   * The description for this PopupElement instance. This value will not be visible for popup windows that
   * show multiple PopupElement instances as popup attachments.
   *
   * @return See summary
   */
  public String getDescription() {
    String retVal = null;

    // Native code returns the text as UTF-8 bytes. A null array becomes a null String, not an
    // empty one.
    byte[] byteArrayInternal = nativeGetDescription(getHandle());
    if (byteArrayInternal != null) {
      try {
        retVal = new String(byteArrayInternal, "UTF-8");
      } catch (java.io.UnsupportedEncodingException e) {
        // Every JVM supports UTF-8, so this branch exists only because the String constructor
        // declares a checked exception.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return retVal;
  }

  /**
   * The description for this PopupElement instance. This value will not be visible for popup windows that
   * show multiple PopupElement instances as popup attachments.
   *
   * @param description See summary
   */
  public void setDescription(String description) {
    // The setter passes the Java String directly, while the getter decodes bytes. A null value is
    // forwarded unchanged.
    nativeSetDescription(getHandle(), description);
  }

  /**
   * A collection of popup media (Media objects). This can contain multiple images, charts, or line charts for example.
   *
   * @return See summary
   */
  public CoreVector getMedia() {
    return CoreVector.createCoreVectorFromHandle(nativeGetMedia(getHandle()));
  }

  /**
   * The title of the media elements for this PopupElement instance. Returns null if no title has been set.
   *
   * @return See summary
   */
  public String getTitle() {
    String retVal = null;

    // Null bytes here produce the documented null result when no title has been set.
    byte[] byteArrayInternal = nativeGetTitle(getHandle());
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
   * The title of the media elements for this PopupElement instance. Returns null if no title has been set.
   *
   * @param title See summary
   */
  public void setTitle(String title) {
    nativeSetTitle(getHandle(), title);
  }


  private static native long nativeCreateWithPopupMedia(long media);

  private static native byte[] nativeGetDescription(long handle);

  private static native long nativeGetMedia(long handle);

  private static native byte[] nativeGetTitle(long handle);

  private static native void nativeSetDescription(long handle, String description);

  private static native void nativeSetTitle(long handle, String title);
}
