/*
 * Wraps a native parameter object for generating an offline map, keeping its address in mHandle
 * and forwarding every getter and setter to a static native method that takes that address.
 * Objects come from the constructors, which have native code build a new instance, or from the
 * static factory, which adopts an existing address. Enum settings cross the boundary as int codes
 * through getValue and fromValue, object settings as handles, and string getters as UTF-8 byte
 * arrays. Once dispose or the finalizer has run, the native instance is destroyed and mHandle is
 * 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGenerateOfflineMapParameters {

  /**
   * Address of the native instance; 0 means none, either never set or released by disposeInner.
   * Every accessor passes it unchanged to native code, and this class keeps no Java-side copy of
   * any setting.
   */
  protected long mHandle;

  /**
   * Adopts an existing native handle, and a handle of 0 yields null instead of a wrapper. The
   * no-arg constructor has already created a native instance, so that instance is destroyed first
   * and its address replaced, leaving the wrapper owning only the given handle.
   */
  public static CoreGenerateOfflineMapParameters createCoreGenerateOfflineMapParametersFromHandle(long handle) {

    CoreGenerateOfflineMapParameters retVal = null;
    if (handle != 0) {
      retVal = new CoreGenerateOfflineMapParameters();

      if (retVal.mHandle != 0) {
        nativeDestroy(retVal.mHandle);
      }

      retVal.setHandle(handle);
    }

    return retVal;
  }

  /**
   * Asks native code for a new instance built with no arguments and takes ownership of its
   * address.
   */
  public CoreGenerateOfflineMapParameters() {
    super();

    setHandle(nativeCreate());
  }

  /**
   * Builds the native instance from the area and scale range in one call; a null area is sent as
   * handle 0, and the two scales are passed through without any check in Java.
   */
  public CoreGenerateOfflineMapParameters(CoreGeometry area_of_interest, double min_scale, double max_scale) {
    super();

    setHandle(nativeCreateWithAreaOfInterestAndMinScaleAndMaxScale((area_of_interest != null ? area_of_interest.getHandle() : 0), min_scale, max_scale));
  }

  private static native long nativeCreate();

  private static native long nativeCreateWithAreaOfInterestAndMinScaleAndMaxScale(long area_of_interest_handle, double min_scale, double max_scale);

  public long getHandle() {
    return mHandle;
  }

  protected static native void nativeDestroy(long handle);

  /**
   * Converts the geometry handle reported by native code into a CoreGeometry through
   * CoreGeometry.createFromHandle.
   */
  public CoreGeometry getAreaOfInterest() {
    return CoreGeometry.createFromHandle(nativeGetAreaOfInterest(getHandle()));
  }

  private static native long nativeGetAreaOfInterest(long handle);

  /**
   * Only the geometry's handle crosses the boundary, so native code works with the native geometry
   * and not this Java object; a null argument is sent as handle 0.
   */
  public void setAreaOfInterest(CoreGeometry area_of_interest) {
    nativeSetAreaOfInterest(getHandle(), (area_of_interest != null ? area_of_interest.getHandle() : 0));
  }

  private static native void nativeSetAreaOfInterest(long handle, long area_of_interest_handle);

  /**
   * Native code returns an int code, which CoreAttachmentSyncDirection.fromValue maps back to an
   * enum constant.
   */
  public CoreAttachmentSyncDirection getAttachmentSyncDirection() {
    return CoreAttachmentSyncDirection.fromValue(nativeGetAttachmentSyncDirection(getHandle()));
  }

  private static native int nativeGetAttachmentSyncDirection(long handle);

  /**
   * Sends the enum's int code. A null argument throws NullPointerException at getValue before
   * native code is reached, and the same holds for every enum setter in this class.
   */
  public void setAttachmentSyncDirection(CoreAttachmentSyncDirection attachment_sync_direction) {
    nativeSetAttachmentSyncDirection(getHandle(), attachment_sync_direction.getValue());
  }

  private static native void nativeSetAttachmentSyncDirection(long handle, int attachment_sync_direction);

  public boolean getContinueOnErrors() {
    return nativeGetContinueOnErrors(getHandle());
  }

  private static native boolean nativeGetContinueOnErrors(long handle);

  public void setContinueOnErrors(boolean continue_on_errors) {
    nativeSetContinueOnErrors(getHandle(), continue_on_errors);
  }

  private static native void nativeSetContinueOnErrors(long handle, boolean continue_on_errors);

  public CoreDestinationTableRowFilter getDestinationTableRowFilter() {
    return CoreDestinationTableRowFilter.fromValue(nativeGetDestinationTableRowFilter(getHandle()));
  }

  private static native int nativeGetDestinationTableRowFilter(long handle);

  public void setDestinationTableRowFilter(CoreDestinationTableRowFilter destination_table_row_filter) {
    nativeSetDestinationTableRowFilter(getHandle(), destination_table_row_filter.getValue());
  }

  private static native void nativeSetDestinationTableRowFilter(long handle, int destination_table_row_filter);

  public CoreEsriVectorTilesDownloadOption getEsriVectorTilesDownloadOption() {
    return CoreEsriVectorTilesDownloadOption.fromValue(nativeGetEsriVectorTilesDownloadOption(getHandle()));
  }

  private static native int nativeGetEsriVectorTilesDownloadOption(long handle);

  public void setEsriVectorTilesDownloadOption(CoreEsriVectorTilesDownloadOption esri_vector_tiles_download_option) {
    nativeSetEsriVectorTilesDownloadOption(getHandle(), esri_vector_tiles_download_option.getValue());
  }

  private static native void nativeSetEsriVectorTilesDownloadOption(long handle, int esri_vector_tiles_download_option);

  public boolean getIncludeBasemap() {
    return nativeGetIncludeBasemap(getHandle());
  }

  private static native boolean nativeGetIncludeBasemap(long handle);

  public void setIncludeBasemap(boolean include_basemap) {
    nativeSetIncludeBasemap(getHandle(), include_basemap);
  }

  private static native void nativeSetIncludeBasemap(long handle, boolean include_basemap);

  public boolean getIsDefinitionExpressionFilterEnabled() {
    return nativeGetIsDefinitionExpressionFilterEnabled(getHandle());
  }

  private static native boolean nativeGetIsDefinitionExpressionFilterEnabled(long handle);

  public void setIsDefinitionExpressionFilterEnabled(boolean is_definition_expression_filter_enabled) {
    nativeSetIsDefinitionExpressionFilterEnabled(getHandle(), is_definition_expression_filter_enabled);
  }

  private static native void nativeSetIsDefinitionExpressionFilterEnabled(long handle, boolean is_definition_expression_filter_enabled);

  /**
   * Wraps the item-info handle returned by native code through CoreOfflineMapItemInfo's factory.
   */
  public CoreOfflineMapItemInfo getItemInfo() {
    return CoreOfflineMapItemInfo.createCoreOfflineMapItemInfoFromHandle(nativeGetItemInfo(getHandle()));
  }

  private static native long nativeGetItemInfo(long handle);

  /**
   * As with the area of interest, a null item info is sent as handle 0.
   */
  public void setItemInfo(CoreOfflineMapItemInfo item_info) {
    nativeSetItemInfo(getHandle(), (item_info != null ? item_info.getHandle() : 0));
  }

  private static native void nativeSetItemInfo(long handle, long item_info_handle);

  /**
   * Read straight from the native instance, so it reflects either the constructor's max_scale or
   * the latest setMaxScale.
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

  public CoreOnlineOnlyServicesOption getOnlineOnlyServicesOption() {
    return CoreOnlineOnlyServicesOption.fromValue(nativeGetOnlineOnlyServicesOption(getHandle()));
  }

  private static native int nativeGetOnlineOnlyServicesOption(long handle);

  public void setOnlineOnlyServicesOption(CoreOnlineOnlyServicesOption online_only_services_option) {
    nativeSetOnlineOnlyServicesOption(getHandle(), online_only_services_option.getValue());
  }

  private static native void nativeSetOnlineOnlyServicesOption(long handle, int online_only_services_option);

  /**
   * Native code returns the directory as a UTF-8 byte array, which is decoded here; a null array
   * means there is no value and yields null.
   */
  public String getReferenceBasemapDirectory() {
    String retVal = null;

    byte[] byteArray = nativeGetReferenceBasemapDirectory(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return retVal;
  }

  private static native byte[] nativeGetReferenceBasemapDirectory(long handle);

  /**
   * Unlike the getter, the setter hands the Java String to native code as is, with no explicit
   * encoding step.
   */
  public void setReferenceBasemapDirectory(String reference_basemap_directory) {
    nativeSetReferenceBasemapDirectory(getHandle(), reference_basemap_directory);
  }

  private static native void nativeSetReferenceBasemapDirectory(long handle, String reference_basemap_directory);

  /**
   * Decoded the same way as the reference basemap directory: UTF-8 bytes become a String, and a
   * null array yields null.
   */
  public String getReferenceBasemapFilename() {
    String retVal = null;

    byte[] byteArray = nativeGetReferenceBasemapFilename(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return retVal;
  }

  private static native byte[] nativeGetReferenceBasemapFilename(long handle);

  public void setReferenceBasemapFilename(String reference_basemap_filename) {
    nativeSetReferenceBasemapFilename(getHandle(), reference_basemap_filename);
  }

  private static native void nativeSetReferenceBasemapFilename(long handle, String reference_basemap_filename);

  public CoreReturnLayerAttachmentOption getReturnLayerAttachmentOption() {
    return CoreReturnLayerAttachmentOption.fromValue(nativeGetReturnLayerAttachmentOption(getHandle()));
  }

  private static native int nativeGetReturnLayerAttachmentOption(long handle);

  public void setReturnLayerAttachmentOption(CoreReturnLayerAttachmentOption return_layer_attachment_option) {
    nativeSetReturnLayerAttachmentOption(getHandle(), return_layer_attachment_option.getValue());
  }

  private static native void nativeSetReturnLayerAttachmentOption(long handle, int return_layer_attachment_option);

  public boolean getReturnSchemaOnlyForEditableLayers() {
    return nativeGetReturnSchemaOnlyForEditableLayers(getHandle());
  }

  private static native boolean nativeGetReturnSchemaOnlyForEditableLayers(long handle);

  public void setReturnSchemaOnlyForEditableLayers(boolean return_schema_only_for_editable_layers) {
    nativeSetReturnSchemaOnlyForEditableLayers(getHandle(), return_schema_only_for_editable_layers);
  }

  private static native void nativeSetReturnSchemaOnlyForEditableLayers(long handle, boolean return_schema_only_for_editable_layers);

  /**
   * CoreGenerateOfflineMapUpdateMode.fromValue throws UnsupportedOperationException if native code
   * returns a code other than 0 or 1.
   */
  public CoreGenerateOfflineMapUpdateMode getUpdateMode() {
    return CoreGenerateOfflineMapUpdateMode.fromValue(nativeGetUpdateMode(getHandle()));
  }

  private static native int nativeGetUpdateMode(long handle);

  /**
   * Sends 0 for SYNCWITHFEATURESERVICES or 1 for NOUPDATES.
   */
  public void setUpdateMode(CoreGenerateOfflineMapUpdateMode update_mode) {
    nativeSetUpdateMode(getHandle(), update_mode.getValue());
  }

  private static native void nativeSetUpdateMode(long handle, int update_mode);

  // --------------------- Start of boilerplate code --------------------

  static {
    // Runs once when the class is initialized, so the runtime environment is set up before any
    // code of this class calls its native methods.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Guards disposal so that nativeDestroy runs at most once per wrapper, even if dispose is called
   * twice or races with the finalizer.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Frees the native instance of a wrapper that was never disposed once the object is collected.
   * An exception is printed instead of propagated, and the finally block makes sure super.finalize
   * still runs.
   */
  @Override protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGenerateOfflineMapParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Only stores the address and destroys nothing it replaces, which is why the factory and
   * disposeInner call nativeDestroy before overwriting it.
   */
  protected void setHandle(long handle) {
    mHandle = handle;
  }

  /**
   * Releases the native instance now instead of waiting for finalization; any later call does
   * nothing.
   */
  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets exactly one caller through. That caller destroys the instance if there is
    // one and then zeroes mHandle, so later accessors pass 0 to native code.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      setHandle(0);
    }
  }

  // --------------------- End of boilerplate code --------------------

}
