package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.internal.jni.CoreDownloadPreplannedOfflineMapParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * DownloadPreplannedOfflineMapParameters specifies the preplanned map area and options that will be used when
 * downloading a preplanned offline map.
 */
public final class DownloadPreplannedOfflineMapParameters {

  private final CoreDownloadPreplannedOfflineMapParameters mCoreDownloadPreplannedOfflineMapParameters;

  private PreplannedMapArea mPreplannedMapArea;

  /**
   * Creates an empty DownloadPreplannedOfflineMapParameters.
   */
  public DownloadPreplannedOfflineMapParameters() {
    // Core parameters with default values. The area stays null here until it is set or read back
    // from the core.
    this(new CoreDownloadPreplannedOfflineMapParameters());
  }

  /**
   * Creates DownloadPreplannedOfflineMapParameters with the given preplanned map area.
   *
   * @param preplannedMapArea the given preplanned map area
   */
  public DownloadPreplannedOfflineMapParameters(PreplannedMapArea preplannedMapArea) {
    // The null check sits in the helper because it must run inside this(...). A null area throws
    // before any core object is created.
    this(createCoreDownloadPreplannedOfflineMapParameters(preplannedMapArea));
    // Caches the caller's own object, so getPreplannedMapArea returns this instance rather than a
    // new wrapper.
    mPreplannedMapArea = preplannedMapArea;
  }

  private static CoreDownloadPreplannedOfflineMapParameters createCoreDownloadPreplannedOfflineMapParameters(
      PreplannedMapArea preplannedMapArea) {
    Check.throwIfNull(preplannedMapArea, "preplannedMapArea");

    return new CoreDownloadPreplannedOfflineMapParameters(preplannedMapArea.getInternal());
  }

  private DownloadPreplannedOfflineMapParameters(
      CoreDownloadPreplannedOfflineMapParameters coreDownloadPreplannedOfflineMapParameters) {
    mCoreDownloadPreplannedOfflineMapParameters = coreDownloadPreplannedOfflineMapParameters;
  }

  /**
   * Returns the selected preplanned map area for which map data will be downloaded.
   *
   * @return the preplanned map area
   */
  public PreplannedMapArea getPreplannedMapArea() {
    // For parameters created empty or from a core object, the area is wrapped from the core value
    // on first use. If that value is null, nothing is cached and the next call tries again.
    if (mPreplannedMapArea == null) {
      mPreplannedMapArea = PreplannedMapArea.createFromInternal(
          mCoreDownloadPreplannedOfflineMapParameters.getPreplannedMapArea());
    }
    return mPreplannedMapArea;
  }

  /**
   * Sets the preplanned map area that will be downloaded to a local map.
   *
   * @param preplannedMapArea the given preplanned map area
   */
  public void setPreplannedMapArea(PreplannedMapArea preplannedMapArea) {
    Check.throwIfNull(preplannedMapArea, "preplannedMapArea");
    // The cache and the core value are updated together so that the getter and the core always
    // agree on the area.
    mPreplannedMapArea = preplannedMapArea;
    mCoreDownloadPreplannedOfflineMapParameters.setPreplannedMapArea(preplannedMapArea.getInternal());
  }

  /**
   * Returns whether the job should continue in case of errors.
   *
   * @return ContinueOnErrors value
   */
  public boolean isContinueOnErrors() {
    return mCoreDownloadPreplannedOfflineMapParameters.getContinueOnErrors();
  }

  /**
   * Sets whether the job should continue in case of errors.
   *
   * @param continueOnErrors indicates whether the job should continue in case of errors
   */
  public void setContinueOnErrors(boolean continueOnErrors) {
    mCoreDownloadPreplannedOfflineMapParameters.setContinueOnErrors(continueOnErrors);
  }

  /**
   * Returns whether the basemap is included in the download.
   *
   * @return a Boolean value
   */
  public boolean isIncludeBasemap() {
    return mCoreDownloadPreplannedOfflineMapParameters.getIncludeBasemap();
  }

  /**
   * Sets whether the basemap is included in the download.
   *
   * @param includeBasemap a Boolean value
   */
  public void setIncludeBasemap(boolean includeBasemap) {
    mCoreDownloadPreplannedOfflineMapParameters.setIncludeBasemap(includeBasemap);
  }

  /**
   * Sets the directory of a basemap to reference when localizing an online map.
   *
   * @param referenceBasemapDirectory the directory of a basemap to reference
   */
  public void setReferenceBasemapDirectory(String referenceBasemapDirectory) {
    mCoreDownloadPreplannedOfflineMapParameters.setReferenceBasemapDirectory(referenceBasemapDirectory);
  }

  /**
   * Sets the filename of a basemap to reference when localizing an online map.
   *
   * @param referenceBasemapFilename the filename of a basemap to reference
   */
  public void setReferenceBasemapFilename(String referenceBasemapFilename) {
    Check.throwIfNull(referenceBasemapFilename, "referenceBasemapFilename");

    mCoreDownloadPreplannedOfflineMapParameters.setReferenceBasemapFilename(referenceBasemapFilename);
  }

  /**
   * Gets the directory path to a basemap to reference.
   *
   * @return the directory path to a basemap to reference
   */
  public String getReferenceBasemapDirectory() {
    return mCoreDownloadPreplannedOfflineMapParameters.getReferenceBasemapDirectory();
  }

  /**
   * Gets the filename of a basemap to reference.
   *
   * @return the filename of a basemap to reference
   */
  public String getReferenceBasemapFilename() {
    return mCoreDownloadPreplannedOfflineMapParameters.getReferenceBasemapFilename();
  }

  /**
   * Gets the update mode.
   *
   * @return the update mode
   */
  public PreplannedUpdateMode getUpdateMode() {
    // Converted from the core value on every call. Unlike the area, it is not cached, so core
    // changes show at once.
    return CoreTypeConverterUtil
        .convertToPublic(mCoreDownloadPreplannedOfflineMapParameters.getUpdateMode());
  }

  /**
   * Sets the update mode.
   *
   * @param updateMode the update mode
   */
  public void setUpdateMode(PreplannedUpdateMode updateMode) {
    // A null mode is rejected before it is converted to the core value.
    Check.throwIfNull(updateMode, "updateMode");
    mCoreDownloadPreplannedOfflineMapParameters.setUpdateMode(CoreTypeConverterUtil.convertToInternal(updateMode));
  }

  /**
   * Returns the shared core object itself. Changes made through it show in every getter here
   * except the cached preplanned area.
   */
  public CoreDownloadPreplannedOfflineMapParameters getInternal() {
    return mCoreDownloadPreplannedOfflineMapParameters;
  }

  /**
   * A null core object gives null. A new wrapper starts with an empty area cache.
   */
  public static DownloadPreplannedOfflineMapParameters createFromInternal(
      CoreDownloadPreplannedOfflineMapParameters coreDownloadPreplannedOfflineMapParameters) {
    return coreDownloadPreplannedOfflineMapParameters != null ?
        new DownloadPreplannedOfflineMapParameters(coreDownloadPreplannedOfflineMapParameters) : null;
  }

}
