package com.esri.arcgisruntime.ogc.wms;

import com.esri.arcgisruntime.internal.jni.CoreWMSServiceInfo;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer;

import java.util.Collections;
import java.util.List;

/**
 * Contains information describing general and layer-specific aspects of
 * a WMS service.
 */
public final class WmsServiceInfo {

  /**
   * A thin wrapper: plain getters read the core on each call, while the list getters cache their
   * first non-null result.
   */
  private final CoreWMSServiceInfo mCoreWmsServiceInfo;
  private List<ArcGISMapImageLayer.ImageFormat> mImageFormats;  
  private List<String> mKeywords;
  private List<WmsLayerInfo> mLayerInfos;

  /**
   * Responsible for creating an instance of {@link com.esri.arcgisruntime.ogc.wms.WmsServiceInfo}
   * based on the instance of {@link com.esri.arcgisruntime.internal.jni.CoreWMSServiceInfo} provided by the core.
   *
   * @param coreWmsServiceInfo to create from
   * @return newly instantiated {@link com.esri.arcgisruntime.ogc.wms.WmsServiceInfo} if the provided
   * {@link com.esri.arcgisruntime.internal.jni.CoreWMSServiceInfo} is not null, or else returns null
   * if the provided {@link com.esri.arcgisruntime.internal.jni.CoreWMSServiceInfo} is null
   */
  public static WmsServiceInfo createFromInternal(CoreWMSServiceInfo coreWmsServiceInfo) {
    // A new wrapper is built on every call, so separate calls for the same core info do not share
    // cached lists.
    return coreWmsServiceInfo != null ? new WmsServiceInfo(coreWmsServiceInfo) : null;
  }

  /**
   * Creates a WmsServiceInfo object from the internal representation.
   * 
   * @param coreServiceInfo the CoreWMSServiceInfo to convert
   * @hide
   */
  private WmsServiceInfo(CoreWMSServiceInfo coreServiceInfo) {
    mCoreWmsServiceInfo = coreServiceInfo;
  }

  /**
   * Returns the description of the WMS service.
   * 
   * @return the description of the WMS service
   */

  public String getDescription() {
    return mCoreWmsServiceInfo.getDescription();
  }

  /**
   * Returns a read-only list of image formats supported by the WMS service.
   * 
   * @return a read-only list of image formats
   */
  public List<ArcGISMapImageLayer.ImageFormat> getImageFormats() {
    if (mImageFormats == null) {
      // Image formats and keywords come back as read-only lists and are reused after the first
      // fetch. A null result is re-fetched on the next call.
      mImageFormats = UnmodifiableListImpl.createFromInternal(mCoreWmsServiceInfo.getImageFormats());
    }
    return mImageFormats;
  }

  /**
   * Returns a read-only list of keywords describing the WMS service.
   * 
   * @return a read-only list of keywords describing the WMS service
   */
  public List<String> getKeywords() {
    if (mKeywords == null) {
      mKeywords = UnmodifiableListImpl.createFromInternal(mCoreWmsServiceInfo.getKeywords());
    }
    return mKeywords;
  }

  /**
   * Returns a read-only list of layer information available in the WMS service.
   * 
   * @return a read-only list of layer information available in the WMS service
   */
  public List<WmsLayerInfo> getLayerInfos() {
    if (mLayerInfos == null) {
      // Layer infos are wrapped in ListImpl and then in an unmodifiable view. Calling add or
      // remove throws UnsupportedOperationException, and later calls return the same list.
      mLayerInfos = Collections.unmodifiableList(new ListImpl<WmsLayerInfo>(mCoreWmsServiceInfo.getLayerInfos()));
    }
    return mLayerInfos;
  }

  /**
   * Returns the name of the WMS service.
   * 
   * @return the name of the WMS service
   */
  public String getName() {
    return mCoreWmsServiceInfo.getName();
  }

  /**
   * Returns the title of the WMS service.
   * 
   * @return the title of the WMS service
   */
  public String getTitle() {
    return mCoreWmsServiceInfo.getTitle();
  }
}
