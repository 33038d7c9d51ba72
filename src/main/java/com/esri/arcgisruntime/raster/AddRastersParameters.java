package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreAddRastersParameters;

/**
 * Describes the parameters used when adding rasters to a mosaic dataset.
 */
public class AddRastersParameters {

  /**
   * All state lives in the core object; this class keeps no copies. A getter therefore reflects
   * any change made through getInternal() or through another wrapper over the same core.
   */
  private final CoreAddRastersParameters mCoreAddRastersParameters;

  /**
   * Constructs an instance of AddRastersParameters.
   */
  public AddRastersParameters() {
    mCoreAddRastersParameters = new CoreAddRastersParameters();
  }

  /**
   * Create an AddRasterParameters from an incoming CoreAddRastersParameters
   *
   * @param coreAddRastersParameters AddRastersParameters to adapt from a public entry point to an internal
   *     one
   */
  protected AddRastersParameters(CoreAddRastersParameters coreAddRastersParameters) {
    // Subclasses pass their own core subclass here, so the base accessors and the subclass
    // accessors work on one shared object. The argument is stored as given, not copied.
    mCoreAddRastersParameters = coreAddRastersParameters;
  }

  /**
   * Returns the filter used to select raster datasets to add to the mosaic dataset, for example {@code "*.jpg*"}.
   *
   * @return the filter used to select raster datasets to add
   */
  public String getFilter() {
    // Every getter and setter goes straight to the core on each call, so there is no cached value
    // to keep in sync.
    return mCoreAddRastersParameters.getFilter();
  }

  /**
   * Sets the filter used to select raster datasets to add to the mosaic dataset, for example {@code "*.jpg*"}.
   *
   * @param filter the filter used to select raster datasets to add
   */
  public void setFilter(String filter) {
    mCoreAddRastersParameters.setFilter(filter);
  }

  /**
   * Returns the full path to the folder that contains the raster datasets to be added.
   *
   * @return the full path to the folder that contains the raster datasets to be added
   */
  public String getInputDirectory() {
    return mCoreAddRastersParameters.getInputDirectory();
  }

  /**
   * Sets the full path to the folder that contains the raster datasets to be added.
   *
   * @param inputDirectory the full path to the folder that contains the raster datasets to be added
   */
  public void setInputDirectory(String inputDirectory) {
    mCoreAddRastersParameters.setInputDirectory(inputDirectory);
  }

  /**
   * Returns the full path to the file that contains the raster datasets to be added.
   *
   * @return the full path to the file that contains the raster datasets to be added
   */
  public String getInputFile() {
    return mCoreAddRastersParameters.getInputFile();
  }

  /**
   * Sets the path to the file containing a list of raster datasets to be added.
   *
   * @param inputFile the full path to the file that contains the raster datasets to be added.
   */
  public void setInputFile(String inputFile) {
    mCoreAddRastersParameters.setInputFile(inputFile);
  }

  /**
   * Returns the minimum pixel size factor against the raster resolution.
   *
   * @return the minimum pixel size factor against the raster resolution.
   */
  public double getMinPixelSizeFactor() {
    return mCoreAddRastersParameters.getMinPixelSizeFactor();
  }

  /**
   * Sets the minimum pixel size factor against the raster resolution.
   *
   * @param minPixelSizeFactor the minimum pixel size factor against the raster resolution.
   */
  public void setMinPixelSizeFactor(double minPixelSizeFactor) {
    mCoreAddRastersParameters.setMinPixelSizeFactor(minPixelSizeFactor);
  }

  /**
   * Returns the maximum pixel size factor against the raster resolution.
   *
   * @return the maximum pixel size factor against the raster resolution.
   */
  public double getMaxPixelSizeFactor() {
    return mCoreAddRastersParameters.getMaxPixelSizeFactor();
  }

  /**
   * Sets the maximum pixel size factor against the raster resolution.
   *
   * @param maxPixelSizeFactor the maximum pixel size factor against the raster resolution.
   */
  public void setMaxPixelSizeFactor(double maxPixelSizeFactor) {
    mCoreAddRastersParameters.setMaxPixelSizeFactor(maxPixelSizeFactor);
  }

  /**
   * Returns the path to the raster function template file that defines the raster function that is applied to the added
   * rasters.
   */
  public String getRasterFunctionTemplateFile() {
    return mCoreAddRastersParameters.getRasterFunctionTemplateFile();
  }

  /**
   * Sets the path to the raster function template file that defines the raster function that is applied to the added
   * rasters.
   *
   * @param rasterFunctionTemplateFile the path to the raster function template file
   */
  public void setRasterFunctionTemplateFile(String rasterFunctionTemplateFile) {
    mCoreAddRastersParameters.setRasterFunctionTemplateFile(rasterFunctionTemplateFile);
  }

  /**
   * Returns an internal representation of this object.
   */
  protected CoreAddRastersParameters getInternal() {
    // Returns the wrapped object itself, so edits made through it show up in this instance.
    return this.mCoreAddRastersParameters;
  }

  /**
   * Creates an object from an internal instance.
   */
  public static AddRastersParameters createFromInternal(CoreAddRastersParameters coreAddRastersParameters) {
    // A null core gives null. Each call makes a new wrapper, so two results may share state
    // without being the same object.
    return coreAddRastersParameters == null ? null : new AddRastersParameters(coreAddRastersParameters);
  }
}
