/*
 * Wraps a native map handle. Constructors create the native map empty or from a basemap, a basemap
 * style, an item, a spatial reference or a URI. Accessors forward the handle to static native
 * methods and wrap any returned handle in its own Java type. Strings arrive as UTF-8 bytes, and a
 * map can be parsed from JSON or written back to it.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreMap extends CoreGeoModel implements CoreJSONSerializable {
  /**
   * Adopts an existing native map handle; a zero handle yields null.
   */
  public static CoreMap createCoreMapFromHandle(long handle) {
    CoreMap result = null;

    if (handle != 0) {
      result = new CoreMap();

      // new CoreMap() has already created an empty native map through nativeCreate, so that handle
      // is destroyed here before the given one replaces it; without this step each wrap would
      // leave an unused native map behind.
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }

      result.setHandle(handle);
    }

    return result;
  }

  public CoreMap() {
    long handle = nativeCreate();
    setHandle(handle);
  }

  private static native long nativeCreate();

  /**
   * A null basemap is sent as handle 0, as are a null item and a null spatial reference in the
   * constructors below.
   */
  public CoreMap(CoreBasemap basemap) {
    long handle = nativeCreateWithBasemap((basemap != null) ? basemap.getHandle() : 0);
    setHandle(handle);
  }

  private static native long nativeCreateWithBasemap(long basemap_handle);

  /**
   * Native code receives the style's int value, so a null style throws NullPointerException here.
   */
  public CoreMap(CoreBasemapStyle basemap_style) {
    long handle = nativeCreateWithBasemapStyle(basemap_style.getValue());
    setHandle(handle);
  }

  private static native long nativeCreateWithBasemapStyle(int basemap_style);

  public CoreMap(CoreItem item) {
    long handle = nativeCreateWithItem((item != null) ? item.getHandle() : 0);
    setHandle(handle);
  }

  private static native long nativeCreateWithItem(long item_handle);

  public CoreMap(CoreSpatialReference spatial_reference) {
    long handle =
        nativeCreateWithSpatialReference((spatial_reference != null) ? spatial_reference.getHandle() : 0);
    setHandle(handle);
  }

  private static native long nativeCreateWithSpatialReference(long spatial_reference_handle);

  public CoreMap(String URI) {
    long handle = nativeCreateWithURI(URI);
    setHandle(handle);
  }

  private static native long nativeCreateWithURI(String URI);

  /**
   * Null bytes from native code give null; otherwise the bytes are decoded as UTF-8, and the
   * encoding failure branch wraps the exception in an ArcGISRuntimeException carrying the
   * user-defined-failure code.
   */
  public String getURI() {
    String retVal = null;

    byte[] byteArray = nativeGetURI(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return retVal;
  }

  private static native byte[] nativeGetURI(long handle);

  public CoreColor getBackgroundColor() {
    long handle = nativeGetBackgroundColor(getHandle());
    return CoreColor.createFromHandle(handle);
  }

  private static native long nativeGetBackgroundColor(long handle);

  /**
   * A null color is sent as handle 0; setMaxExtent and setUtilityNetworks follow the same rule for
   * their arguments.
   */
  public void setBackgroundColor(CoreColor background_color) {
    nativeSetBackgroundColor(getHandle(), (background_color != null) ? background_color.getHandle() : 0);
  }

  private static native void nativeSetBackgroundColor(long handle, long background_color_handle);

  public CoreIndoorPositioningDefinition getIndoorPositioningDefinition() {
    long handle = nativeGetIndoorPositioningDefinition(getHandle());
    return CoreIndoorPositioningDefinition.createCoreIndoorPositioningDefinitionFromHandle(handle);
  }

  private static native long nativeGetIndoorPositioningDefinition(long handle);

  public CoreEnvelope getMaxExtent() {
    long handle = nativeGetMaxExtent(getHandle());
    return CoreEnvelope.createCoreEnvelopeFromHandle(handle);
  }

  private static native long nativeGetMaxExtent(long handle);

  public void setMaxExtent(CoreEnvelope max_extent) {
    nativeSetMaxExtent(getHandle(), (max_extent != null) ? max_extent.getHandle() : 0);
  }

  private static native void nativeSetMaxExtent(long handle, long max_extent_handle);

  /**
   * Scale values pass straight through as doubles with no checks on this side, for maximum,
   * minimum and reference scale alike.
   */
  public double getMaxScale() {
    return nativeGetMaxScale(getHandle());
  }

  private static native double nativeGetMaxScale(long handle);

  public void setMaxScale(double max_scale) {
    nativeSetMaxScale(getHandle(), max_scale);
  }

  private static native void nativeSetMaxScale(long handle, double max_scale);

  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }

  private static native double nativeGetMinScale(long handle);

  public void setMinScale(double min_scale) {
    nativeSetMinScale(getHandle(), min_scale);
  }

  private static native void nativeSetMinScale(long handle, double min_scale);

  public CoreOfflineSettings getOfflineSettings() {
    long handle = nativeGetOfflineSettings(getHandle());
    return CoreOfflineSettings.createCoreOfflineSettingsFromHandle(handle);
  }

  private static native long nativeGetOfflineSettings(long handle);

  public double getReferenceScale() {
    return nativeGetReferenceScale(getHandle());
  }

  private static native double nativeGetReferenceScale(long handle);

  public void setReferenceScale(double reference_scale) {
    nativeSetReferenceScale(getHandle(), reference_scale);
  }

  private static native void nativeSetReferenceScale(long handle, double reference_scale);

  /**
   * The native int is mapped through CoreMapSourceType.fromValue, which decides what happens for
   * an unrecognized value.
   */
  public CoreMapSourceType getSourceType() {
    return CoreMapSourceType.fromValue(nativeGetSourceType(getHandle()));
  }

  private static native int nativeGetSourceType(long handle);

  /**
   * Both JSON dictionaries are wrapped through CoreDictionary's factory from the handles native
   * code returns.
   */
  @Override
  public CoreDictionary getUnknownJSON() {
    long handle = nativeGetUnknownJSON(getHandle());
    return CoreDictionary.createCoreDictionaryFromHandle(handle);
  }

  private static native long nativeGetUnknownJSON(long handle);

  @Override
  public CoreDictionary getUnsupportedJSON() {
    long handle = nativeGetUnsupportedJSON(getHandle());
    return CoreDictionary.createCoreDictionaryFromHandle(handle);
  }

  private static native long nativeGetUnsupportedJSON(long handle);

  public CoreVector getUtilityNetworks() {
    long handle = nativeGetUtilityNetworks(getHandle());
    return CoreVector.createCoreVectorFromHandle(handle);
  }

  private static native long nativeGetUtilityNetworks(long handle);

  public void setUtilityNetworks(CoreVector utility_networks) {
    nativeSetUtilityNetworks(getHandle(), (utility_networks != null) ? utility_networks.getHandle() : 0);
  }

  private static native void nativeSetUtilityNetworks(long handle, long utility_networks_handle);

  public boolean canSaveWithoutForce() {
    return nativeCanSaveWithoutForce(getHandle());
  }

  private static native boolean nativeCanSaveWithoutForce(long handle);

  /**
   * Parses through native code and wraps the result with createCoreMapFromHandle, so a 0 handle
   * from the parser yields null rather than a map.
   */
  public static CoreMap fromJSON(String JSON) {
    long handle = nativeFromJSON(JSON);
    return createCoreMapFromHandle(handle);
  }

  private static native long nativeFromJSON(String JSON);

  /**
   * Returns a CoreTask wrapper instead of the configurations themselves; a null utility network is
   * sent as handle 0.
   */
  public CoreTask getNamedTraceConfigurationsFromUtilityNetworkAsync(CoreUtilityNetwork utility_network) {
    long handle = nativeGetNamedTraceConfigurationsFromUtilityNetworkAsync(getHandle(),
        (utility_network != null) ? utility_network.getHandle() : 0);
    return CoreTask.createCoreTaskFromHandle(handle);
  }

  private static native long nativeGetNamedTraceConfigurationsFromUtilityNetworkAsync(long handle,
      long utility_network_handle);

  /**
   * Serializes through native code and decodes the UTF-8 bytes, returning null when native code
   * returns no bytes.
   */
  @Override
  public String toJSON() {
    String retVal = null;

    byte[] byteArray = nativeToJSON(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return retVal;
  }

  private static native byte[] nativeToJSON(long handle);
}
