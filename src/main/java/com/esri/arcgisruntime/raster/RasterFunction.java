package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreRasterFunction;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * Applies an ArcGIS Pro function to a data layer.
 */
public class RasterFunction {

  /**
   * Assigned only in the constructor, although not declared final.
   */
  private CoreRasterFunction mCoreRasterFunction;
  private RasterFunctionArguments mRasterFunctionArguments;

  /**
   * Creates a RasterFunction from a JSON string.
   *
   * @param json The JSON used to create the RasterFunction (Must not be null or empty)
   * @return The output RasterFunction
   */
  public static RasterFunction fromJson(String json) {
    // Null or empty JSON throws before parsing. If the core returns null, createFromInternal makes
    // the result null.
    Check.throwIfNullOrEmpty(json, "json");

    return RasterFunction.createFromInternal(CoreRasterFunction.fromJSON(json));
  }

  /**
   * Creates a new RasterFunction from a file.
   *
   * @param jsonFilePath Path to the file that contains raster function JSON
   */
  public RasterFunction(String jsonFilePath) {
    // The file path is validated in createCore because this(...) must come first.
    this(createCore(jsonFilePath));
  }

  private RasterFunction(CoreRasterFunction coreRasterFunction) {
    mCoreRasterFunction = coreRasterFunction;
  }

  private static CoreRasterFunction createCore(String jsonFilePath) {
    Check.throwIfNullOrEmpty(jsonFilePath, "jsonFilePath");

    return new CoreRasterFunction(jsonFilePath);
  }

  /**
   * Gets the arguments for this raster function.
   *
   * @return An object containing the arguments for this raster function
   */
  public RasterFunctionArguments getArguments() {
    // Built once and shared. Every caller edits the same core arguments object.
    if (mRasterFunctionArguments == null) {
      mRasterFunctionArguments = RasterFunctionArguments.createFromInternal(mCoreRasterFunction.getArguments());
    }
    return mRasterFunctionArguments;
  }

  public CoreRasterFunction getInternal() {
    return mCoreRasterFunction;
  }

  public static RasterFunction createFromInternal(CoreRasterFunction coreRasterFunction) {
    if (coreRasterFunction != null) {
      return new RasterFunction(coreRasterFunction);
    }
    return null;
  }
}
