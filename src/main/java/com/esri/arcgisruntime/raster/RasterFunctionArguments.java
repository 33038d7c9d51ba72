package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreRasterFunctionArguments;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Contains raster function arguments and other properties.
 */
public final class RasterFunctionArguments {

  private final CoreRasterFunctionArguments mCoreRasterFunctionArguments;
  private List<String> mArgumentNames;
  private List<String> mRasterNames;

  private RasterFunctionArguments(CoreRasterFunctionArguments coreRasterFunctionArguments) {
    mCoreRasterFunctionArguments = coreRasterFunctionArguments;
  }

  /**
   * Gets the argument names.
   *
   * @return The argument names
   */
  public List<String> getArgumentNames() {
    // Read from the core once and cached. The list is never refreshed afterwards.
    if (mArgumentNames == null) {
      mArgumentNames = UnmodifiableListImpl.createFromInternal(mCoreRasterFunctionArguments.getArgumentNames());
    }
    return mArgumentNames;
  }

  /**
   * Sets the value of the specified argument.
   *
   * @param argumentName Name of an argument
   * @param value Value to set to the argument
   */
  public void setArgument(String argumentName, String value) {
    // Only the name is checked. A null value is passed straight to the core.
    Check.throwIfNullOrEmpty(argumentName, "argumentName");

    mCoreRasterFunctionArguments.setArgument(argumentName, value);
  }

  /**
   * Gets the names of the rasters.
   *
   * @return The raster names
   */
  public List<String> getRasterNames() {
    if (mRasterNames == null) {
      // Cached on first call, like the argument names, and not refreshed.
      mRasterNames = UnmodifiableListImpl.createFromInternal(mCoreRasterFunctionArguments.getRasterNames());
    }
    return mRasterNames;
  }

  /**
   * Sets the value of the specified raster.
   *
   * @param rasterName Name of the raster
   * @param raster Raster object
   */
  public void setRaster(String rasterName, Raster raster) {
    // Both name and raster are required. The core stores the raster's native handle, not this
    // wrapper.
    Check.throwIfNullOrEmpty(rasterName, "rasterName");
    Check.throwIfNull(raster, "raster");

    mCoreRasterFunctionArguments.setRaster(rasterName, raster.getInternal());
  }

  public CoreRasterFunctionArguments getInternal() {
    return mCoreRasterFunctionArguments;
  }

  public static RasterFunctionArguments createFromInternal(CoreRasterFunctionArguments coreRasterFunctionArguments) {
    if (coreRasterFunctionArguments != null) {
      return new RasterFunctionArguments(coreRasterFunctionArguments);
    }
    return null;
  }
}
