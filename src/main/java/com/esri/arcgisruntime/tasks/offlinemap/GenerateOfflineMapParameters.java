package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters;
import com.esri.arcgisruntime.tasks.vectortilecache.EsriVectorTilesDownloadOption;

/**
 * The input parameters for generating an offline map. This object defines the parameters that determine the area of
 * interest and resulting offline map package.
 */
public final class GenerateOfflineMapParameters {

  /**
   * All option values live in this core object; the two fields below only cache wrapper objects so
   * getters can hand back the same instance.
   */
  private final CoreGenerateOfflineMapParameters mCoreGenerateOfflineMapParameters;
  private Geometry mAreaOfInterest;
  private OfflineMapItemInfo mOfflineMapItemInfo;

  /**
   * Constructs a GenerateOfflineMapParameters object with default parameters.
   */
  public GenerateOfflineMapParameters() {
    // Starts from the core object's own defaults; no area of interest or scales are supplied here.
    this(new CoreGenerateOfflineMapParameters());
  }

  /**
   * Constructs a GenerateOfflineMapParameters object with required parameters.
   *
   * @param areaOfInterest area to take offline
   * @param minScale       minimum scale to include in the downloaded basemap/map
   * @param maxScale       maximum scale to include in the downloaded basemap/map
   * @throws java.lang.NullPointerException if areaOfInterest parameter is null
   */
  public GenerateOfflineMapParameters(Geometry areaOfInterest, double minScale, double maxScale) {
    // Validation goes through a static helper because the call to this(...) must be the first
    // statement, so the null check cannot come before it.
    this(createCoreGenerateOfflineMapParameters(areaOfInterest, minScale, maxScale));
  }

  private static CoreGenerateOfflineMapParameters createCoreGenerateOfflineMapParameters(
      Geometry areaOfInterest, double minScale, double maxScale) {
    // The check must come before getInternal(), which would otherwise fail on a null area with a
    // less useful message.
    Check.throwIfNull(areaOfInterest, "areaOfInterest");
    return new CoreGenerateOfflineMapParameters(areaOfInterest.getInternal(), minScale, maxScale);
  }

  private GenerateOfflineMapParameters(CoreGenerateOfflineMapParameters coreGenerateOfflineMapParameters) {
    mCoreGenerateOfflineMapParameters = coreGenerateOfflineMapParameters;
  }

  /**
   * Returns the area that is taken offline.
   */
  public Geometry getAreaOfInterest() {
    // The area is converted from the core only once. Later calls return the same wrapper until
    // setAreaOfInterest replaces it.
    if (mAreaOfInterest == null) {
      mAreaOfInterest = CoreTypeConverterUtil.convertToPublic(mCoreGenerateOfflineMapParameters.getAreaOfInterest());
    }
    return mAreaOfInterest;
  }

  /**
   * Sets the area that is taken offline.
   *
   * @throws java.lang.NullPointerException if areaOfInterest parameter is null
   */
  public void setAreaOfInterest(Geometry areaOfInterest) {
    Check.throwIfNull(areaOfInterest, "areaOfInterest");
    // Caching the caller's geometry means getAreaOfInterest returns the exact instance that was
    // passed in, not a fresh conversion from the core.
    mAreaOfInterest = areaOfInterest;
    // The core is updated as well so the value used to generate the map matches what the getter
    // reports.
    mCoreGenerateOfflineMapParameters.setAreaOfInterest(areaOfInterest.getInternal());
  }

  /**
   * Returns the direction to sync attachments for features included in the offline map.
   */
  public GenerateGeodatabaseParameters.AttachmentSyncDirection getAttachmentSyncDirection() {
    return CoreTypeConverterUtil.convertToPublic(mCoreGenerateOfflineMapParameters.getAttachmentSyncDirection());
  }

  /**
   * Sets the direction to sync attachments for features included in the offline map.
   *
   * @throws java.lang.NullPointerException if attachmentSyncDirection parameter is null
   */
  public void setAttachmentSyncDirection(GenerateGeodatabaseParameters.AttachmentSyncDirection attachmentSyncDirection) {
    // Null is rejected here because the converter has no internal value to map it to, and the core
    // must always hold a concrete direction.
    Check.throwIfNull(attachmentSyncDirection, "attachmentSyncDirection");
    mCoreGenerateOfflineMapParameters.setAttachmentSyncDirection(CoreTypeConverterUtil.convertToInternal(attachmentSyncDirection));
  }

  /**
   * Indicates whether offline map generation processing continues on errors.
   */
  public boolean isContinueOnErrors() {
    return mCoreGenerateOfflineMapParameters.getContinueOnErrors();
  }

  /**
   * Sets whether processing continues on errors when generating the offline map. If true, errors that occur in layers
   * or tables will be reported in GenerateOfflineMapResult#getLayerErrors() and
   * GenerateOfflineMapResult#getTableErrors().
   *
   * @param continueOnErrors {@code true} to continue on errors; false otherwise.
   */
  public void setContinueOnErrors(boolean continueOnErrors) {
    mCoreGenerateOfflineMapParameters.setContinueOnErrors(continueOnErrors);
  }

  /**
   * Indicates whether definition expression filters are utilized when synchronizing the geodatabase.
   */
  public boolean isDefinitionExpressionFilterEnabled() {
    return mCoreGenerateOfflineMapParameters.getIsDefinitionExpressionFilterEnabled();
  }

  /**
   * Sets whether to utilize definition expression filters when synchronizing the geodatabase.
   */
  public void setDefinitionExpressionFilterEnabled(boolean definitionExpressionFilterEnabled) {
    mCoreGenerateOfflineMapParameters.setIsDefinitionExpressionFilterEnabled(definitionExpressionFilterEnabled);
  }

  /**
   * Returns the DestinationTableRowFilter associated with layers or tables in the offline map.
   */
  public DestinationTableRowFilter getDestinationTableRowFilter() {
    return CoreTypeConverterUtil.convertToPublic(mCoreGenerateOfflineMapParameters.getDestinationTableRowFilter());
  }

  /**
   * Sets the DestinationTableRowFilter to use for a sync operation.
   *
   * @param destinationTableRowFilter the destination table row filter for a sync operation
   *
   * @throws java.lang.NullPointerException if destinationTableRowFilter parameter is null
   */
  public void setDestinationTableRowFilter(DestinationTableRowFilter destinationTableRowFilter) {
    Check.throwIfNull(destinationTableRowFilter, "destinationTableRowFilter");
    mCoreGenerateOfflineMapParameters.setDestinationTableRowFilter(CoreTypeConverterUtil.convertToInternal(destinationTableRowFilter));
  }

  /**
   * Returns the Esri vector tiles download option associated with this instance.
   *
   * @see EsriVectorTilesDownloadOption
   */
  public EsriVectorTilesDownloadOption getEsriVectorTilesDownloadOption() {
    return CoreTypeConverterUtil.convertToPublic(mCoreGenerateOfflineMapParameters.getEsriVectorTilesDownloadOption());
  }

  /**
   * Sets the Esri vector tiles download option with a value from the EsriVectorTilesDownloadOption enumeration.
   *
   * @param esriVectorTilesDownloadOption The options.
   *
   * @throws java.lang.NullPointerException if esriVectorTilesDownloadOption parameter is null
   *
   * @see EsriVectorTilesDownloadOption
   */
  public void setEsriVectorTilesDownloadOption(EsriVectorTilesDownloadOption esriVectorTilesDownloadOption) {
    Check.throwIfNull(esriVectorTilesDownloadOption, "esriVectorTilesDownloadOption");
    mCoreGenerateOfflineMapParameters.setEsriVectorTilesDownloadOption(CoreTypeConverterUtil.convertToInternal(esriVectorTilesDownloadOption));
  }

  /**
   * Indicates whether the output offline map package will include the basemap.
   */
  public boolean isIncludeBasemap() {
    return mCoreGenerateOfflineMapParameters.getIncludeBasemap();
  }

  /**
   * Sets whether or not the offline map will include the basemap.
   */
  public void setIncludeBasemap(boolean includeBasemap) {
    mCoreGenerateOfflineMapParameters.setIncludeBasemap(includeBasemap);
  }

  /**
   * Returns the additional information about an exported offline map.
   */
  public OfflineMapItemInfo getItemInfo() {
    // If the core has no item info, the cache stays null and the next call asks the core again.
    if (mOfflineMapItemInfo == null) {
      mOfflineMapItemInfo = OfflineMapItemInfo.createFromInternal(mCoreGenerateOfflineMapParameters.getItemInfo());
    }
    return mOfflineMapItemInfo;
  }

  /**
   * Sets the additional information to be associated with the exported offline map item.
   *
   * @throws java.lang.NullPointerException if itemInfo parameter is null
   */
  public void setItemInfo(OfflineMapItemInfo itemInfo) {
    Check.throwIfNull(itemInfo, "itemInfo");
    // Keeps the caller's object so later edits made through it are seen by getItemInfo. The core
    // is given that object's internal implementation.
    mOfflineMapItemInfo = itemInfo;
    mCoreGenerateOfflineMapParameters.setItemInfo(itemInfo.getInternal());
  }

  /**
   * Returns the maximum scale to include in the offline package for basemap and ArcGISMap.
   */
  public double getMaxScale() {
    // Read straight from the core on each call, so a value set through the constructor or
    // setMaxScale is always what is returned.
    return mCoreGenerateOfflineMapParameters.getMaxScale();
  }

  /**
   * Sets the maximum scale to include in the offline package for basemap and ArcGISMap.
   */
  public void setMaxScale(double maxScale) {
    mCoreGenerateOfflineMapParameters.setMaxScale(maxScale);
  }

  /**
   * Returns the minimum scale to include in the offline package for basemap and ArcGISMap.
   */
  public double getMinScale() {
    return mCoreGenerateOfflineMapParameters.getMinScale();
  }

  /**
   * Sets the minimum scale to include in the offline package for basemap and ArcGISMap.
   */
  public void setMinScale(double minScale) {
    mCoreGenerateOfflineMapParameters.setMinScale(minScale);
  }

  /**
   * Returns the option for selecting which layers will have attachments returned.
   */
  public ReturnLayerAttachmentOption getReturnLayerAttachmentOption() {
    return CoreTypeConverterUtil.convertToPublic(mCoreGenerateOfflineMapParameters.getReturnLayerAttachmentOption());
  }

  /**
   * Sets the option to return feature attachments for different types of layers.
   *
   * @param attachmentOption option to return feature attachments for different types of layers
   *
   * @throws java.lang.NullPointerException if attachmentOption parameter is null
   */
  public void setReturnLayerAttachmentOption(ReturnLayerAttachmentOption attachmentOption) {
    Check.throwIfNull(attachmentOption, "attachmentOption");
    // As with the other enum setters, null is refused before conversion, so the core always holds
    // one of the four options.
    mCoreGenerateOfflineMapParameters.setReturnLayerAttachmentOption(CoreTypeConverterUtil.convertToInternal(
        attachmentOption));
  }

  /**
   * Indicates whether the offline map will only return a schema for editable layers.
   */
  public boolean isReturnSchemaOnlyForEditableLayers() {
    return mCoreGenerateOfflineMapParameters.getReturnSchemaOnlyForEditableLayers();
  }

  /**
   * Sets whether only the schema, without any data, is returned for editable layers.
   */
  public void setReturnSchemaOnlyForEditableLayers(boolean schemaOnly) {
    mCoreGenerateOfflineMapParameters.setReturnSchemaOnlyForEditableLayers(schemaOnly);
  }


  /**
   * Sets the directory where the reference basemap is stored on the device.
   */
  public void setReferenceBasemapDirectory(String referenceBasemapDirectory) {
    // Passed to the core as given. Unlike setReferenceBasemapFilename, there is no null check
    // here.
    mCoreGenerateOfflineMapParameters.setReferenceBasemapDirectory(referenceBasemapDirectory);
  }

  /**
   * Returns the directory where the reference basemap is stored on the device.
   */
  public String getReferenceBasemapDirectory() {
    return mCoreGenerateOfflineMapParameters.getReferenceBasemapDirectory();
  }

  /**
   * Sets the filename of the reference basemap located in the reference basemap directory.
   *
   * @throws java.lang.NullPointerException if referenceBasemapFilename parameter is null
   */
  public void setReferenceBasemapFilename(String referenceBasemapFilename) {
    // The filename must be non-null. The directory setter above has no such check.
    Check.throwIfNull(referenceBasemapFilename, "referenceBasemapFilename");
    mCoreGenerateOfflineMapParameters.setReferenceBasemapFilename(referenceBasemapFilename);
  }

  /**
   * Returns the filename of the reference basemap located in the reference basemap directory.
   */
  public String getReferenceBasemapFilename() {
    return mCoreGenerateOfflineMapParameters.getReferenceBasemapFilename();
  }

  /**
   * Returns the update mode associated with the taken offline map associated with this instance.
   *
   * @see GenerateOfflineMapUpdateMode
   */
  public GenerateOfflineMapUpdateMode getUpdateMode() {
    return CoreTypeConverterUtil.convertToPublic(mCoreGenerateOfflineMapParameters.getUpdateMode());
  }

  /**
   * Sets the update mode associated with the taken offline map associated with this instance with a value
   * from the GenerateOfflineMapUpdateMode enumeration.
   *
   * @param updateMode The GenerateOfflineMapUpdateMode
   *
   * @throws java.lang.NullPointerException if updateMode parameter is null
   *
   * @see GenerateOfflineMapUpdateMode
   */
  public void setUpdateMode(GenerateOfflineMapUpdateMode updateMode) {
    Check.throwIfNull(updateMode, "updateMode");
    mCoreGenerateOfflineMapParameters.setUpdateMode(CoreTypeConverterUtil.convertToInternal(updateMode));
  }

  /**
   * Returns whether online-only services will be included in the taken offline map.
   */
  public OnlineOnlyServicesOption getOnlineOnlyServicesOption() {
    return CoreTypeConverterUtil.convertToPublic(mCoreGenerateOfflineMapParameters.getOnlineOnlyServicesOption());
  }

  /**
   * Sets whether online-only services will be included in the taken offline map.
   *
   * @param onlineOnlyServicesOption enumeration value which determines if online-only services
   *   are included in the map that is taken offline
   *
   * @throws java.lang.NullPointerException if onlineOnlyServicesOption parameter is null
   */
  public void setOnlineOnlyServicesOption(OnlineOnlyServicesOption onlineOnlyServicesOption) {
    Check.throwIfNull(onlineOnlyServicesOption, "onlineOnlyServicesOption");
    mCoreGenerateOfflineMapParameters.setOnlineOnlyServicesOption(CoreTypeConverterUtil.convertToInternal(onlineOnlyServicesOption));
  }

  /**
   * Values for DestinationTableRowFilter.
   */
  public enum DestinationTableRowFilter {

    /**
     * Row filter option for including all rows from a layer or table.
     */
    ALL,

    /**
     * Row filter option for including only related rows from a layer or table.
     */
    RELATED_ONLY

  }

  /**
   * Values for ReturnLayerAttachmentOption.
   */
  public enum ReturnLayerAttachmentOption {

    /**
     * Option for all layers to include attachments.
     */
    ALL_LAYERS,

    /**
     * Option for only read-only layers to include attachments.
     */
    READ_ONLY_LAYERS,

    /**
     * Option for only editable layers to include attachments.
     */
    EDITABLE_LAYERS,

    /**
     * Option for layers to not download attachments.
     */
    NONE
  }

  /**
   * Values for OnlineOnlyServicesOption.
   */
  public enum OnlineOnlyServicesOption {
    /**
     * Online-only services will be excluded from the taken offline map.
     */
    EXCLUDE,
    /**
     * Online-only services will be included in the taken offline map.
     */
    INCLUDE,
    /**
     * Online-only services are handled according to the settings authored in the map.
     */
    USE_AUTHORED_SETTINGS
  }

  /**
   * Returns the internal implementation of this object.
   *
   * @return core implementation
   */
  public CoreGenerateOfflineMapParameters getInternal() {
    // Returns the same core object this wrapper writes to, not a copy.
    return mCoreGenerateOfflineMapParameters;
  }

  /**
   * Returns a {@link GenerateOfflineMapParameters GenerateOfflineMapParameters} object with the given internal
   * implementation.
   *
   * @param coreGenerateOfflineMapParameters - the implementation to hold
   *
   * @return created {@link GenerateOfflineMapParameters GenerateOfflineMapParameters}
   */
  public static GenerateOfflineMapParameters createFromInternal(
      CoreGenerateOfflineMapParameters coreGenerateOfflineMapParameters) {
    // A null core object yields null, not a wrapper around nothing. Each call makes a new wrapper
    // with empty caches.
    return coreGenerateOfflineMapParameters != null ?
        new GenerateOfflineMapParameters(coreGenerateOfflineMapParameters) : null;
  }

}
