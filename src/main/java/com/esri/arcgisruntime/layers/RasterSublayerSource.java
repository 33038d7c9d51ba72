package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreRasterSublayerSource;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * Stores parameters which define a dynamic raster sublayer source.
 */
public final class RasterSublayerSource extends SublayerSource {

  /**
   * The only state. Both getters read from it on every call.
   */
  private final CoreRasterSublayerSource mCoreRasterSublayerSource;

  /**
   * Creates a raster sublayer source.
   *
   * @param workspaceId    The identifier of the workspace containing the raster dataset.
   * @param dataSourceName The name of the raster dataset as it is represented in the workspace.
   */
  public RasterSublayerSource(String workspaceId, String dataSourceName) {
    this(create(workspaceId, dataSourceName));
  }

  /**
   * Gets the identifier of the workspace containing the raster dataset.
   *
   * @return the workspace identifier
   */
  public String getWorkspaceId() {
    return mCoreRasterSublayerSource.getWorkspaceId();
  }

  /**
   * Gets the name of the raster dataset as it is represented in the workspace.
   *
   * @return the name of the raster dataset within the workspace
   */
  public String getDataSourceName() {
    return mCoreRasterSublayerSource.getDataSourceName();
  }

  // private constructors
  private RasterSublayerSource(CoreRasterSublayerSource coreRasterSublayerSource) {

    super(coreRasterSublayerSource);

    mCoreRasterSublayerSource = coreRasterSublayerSource;
  }

  // private create methods
  private static CoreRasterSublayerSource create(String workspaceId, String dataSourceName) {

    // Null or empty values for either argument throw before a core source is created.
    Check.throwIfNullOrEmpty(workspaceId, "workspaceId");
    Check.throwIfNullOrEmpty(dataSourceName, "dataSourceName");

    return new CoreRasterSublayerSource(workspaceId, dataSourceName);
  }

  // create from internal
  public static RasterSublayerSource createFromInternal(CoreRasterSublayerSource coreRasterSublayerSource) {

    // No cache is used. Each call makes a new wrapper, so two wrappers can share one core while
    // not being the same object.
    return coreRasterSublayerSource != null ? new RasterSublayerSource(coreRasterSublayerSource) : null;
  }
}
