package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * A CoreDictionarySymbolStyle represents a CIM-derivative style of cartographic representations.
 */
@SuppressWarnings("unused")
public class CoreDictionarySymbolStyle extends CoreSymbolStyle {

  /**
   * Return instance of CoreDictionarySymbolStyle initialized from mHandle
   *
   * @param handle the handle's value
   * @return instance of CoreDictionarySymbolStyle
   */
  public static CoreDictionarySymbolStyle createCoreDictionarySymbolStyleFromHandle(long handle) {
    // A zero handle means there is no native object, so callers get null instead of a wrapper
    // around nothing.
    CoreDictionarySymbolStyle result = null;
    if (handle != 0) {
      result = new CoreDictionarySymbolStyle();
      // The private constructor only runs super(). If that left a native object behind, it is
      // destroyed here so that adopting the given handle does not leak it.
      if (result.mHandle != 0) {
        result.nativeDestroy(result.mHandle);
      }
      // The wrapper adopts the caller's handle as is, without creating a new native object.
      result.setHandle(handle);
    }
    return result;
  }

  /**
   * Do not call constructor from Java
   */
  private CoreDictionarySymbolStyle() {
    super();
  }

  /**
   * Instantiate the CoreDictionarySymbolStyle
   */
  public CoreDictionarySymbolStyle(CorePortalItem portal_item) {
    super();
    // A null portal item is passed to the native side as handle 0.
    setHandle(nativeCreateWithPortalItem(portal_item != null ? portal_item.getHandle() : 0));
  }

  /**
   * Gets the configurations for this symbol style.
   * Returns: An array of configurations for this symbol style.
   */
  public CoreArray getConfigurations() {
    return CoreArray.createFromHandle(nativeGetConfigurations(getHandle()));
  }

  /**
   * Gets the name of the dictionary.
   * Returns: The name of the dictionary.
   */
  public String getDictionaryName() {
    String retVal = null;
    // The native side returns UTF-8 bytes. A null array gives a null name, not an empty string.
    byte[] byteArray = nativeGetDictionaryName(getHandle());
    if (byteArray != null) {
      try {
        // Every Java platform must support UTF-8, so the catch below should not be reached. If it
        // is, the error is rethrown as an ArcGISRuntimeException.
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  /**
   * A dictionary may specify one or more fields that symbol rendering is based upon.
   * This method returns an array of field names used by the dictionary to inspect during rendering.
   * Returns: An array containing the names of the symbology fields.
   */
  public CoreArray getSymbologyFieldNames() {
    return CoreArray.createFromHandle(nativeGetSymbologyFieldNames(getHandle()));
  }

  /**
   * A dictionary style may specify one or more fields that label text is based on.
   * This method returns an array of field names used by the dictionary for text.
   * Returns: An array containing the names of the text fields.
   */
  public CoreArray getTextFieldNames() {
    return CoreArray.createFromHandle(nativeGetTextFieldNames(getHandle()));
  }

  /**
   * Creates a new dictionary symbol style from a web style URL.
   * Returns: A CoreDictionarySymbolStyle instance initialized from the URL, or null if none was created.
   */
  public static CoreDictionarySymbolStyle createDictionarySymbolStyleFromURL(String web_style_URL) {
    // The result is null whenever the native call returns handle 0.
    return createCoreDictionarySymbolStyleFromHandle(nativeCreateDictionarySymbolStyleFromURL(web_style_URL));
  }

  /**
   * Creates a new dictionary symbol style from a style file.
   * Returns: The <tt>CoreDictionarySymbolStyle</tt>, or null if none was created.
   * <br>
   * <tt>style_file</tt> The path to the file from which to create the symbol style.
   */
  public static CoreDictionarySymbolStyle createFromFile(String style_file) {
    // As with the URL variant, a zero handle from the native side becomes null.
    return createCoreDictionarySymbolStyleFromHandle(nativeCreateFromFile(style_file));
  }

  /**
   * Gets a symbol based on specified attributes.
   * Returns: A <tt>CoreTask</tt> that completes with the symbol found in the style.
   * <br>
   * <tt>attributes</tt> The attributes of a symbol to search for, stored in a <tt>CoreDictionary</tt>.
   */
  public CoreTask getSymbolAsync(CoreDictionary attributes) {
    // Null attributes are sent as handle 0. The lookup result arrives through the task, not as a
    // return value.
    return CoreTask.createCoreTaskFromHandle(
        nativeGetSymbolAsync(getHandle(), attributes != null ? attributes.getHandle() : 0));
  }

  private static native long nativeCreateWithPortalItem(long portal_item_handle);

  private static native long nativeGetConfigurations(long handle);

  private static native byte[] nativeGetDictionaryName(long handle);

  private static native long nativeGetSymbologyFieldNames(long handle);

  private static native long nativeGetTextFieldNames(long handle);

  private static native long nativeCreateDictionarySymbolStyleFromURL(String web_style_URL);

  private static native long nativeCreateFromFile(String style_file);

  private static native long nativeGetSymbolAsync(long handle, long attributes_handle);

}
