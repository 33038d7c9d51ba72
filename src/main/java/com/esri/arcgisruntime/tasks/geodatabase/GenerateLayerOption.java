package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.internal.jni.CoreGenerateLayerOption;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Holds no state of its own besides the core object. Every getter reads the core on each call, and
 * every setter writes to it at once, so nothing here can go stale.
 */
public final class GenerateLayerOption {

  /**
   * An enumeration of where clause options that can be used when generating a local geodatabase.
   */
  public enum QueryOption {
    /**
     * Indicates all features will be included in the geodatabase.
     */
    ALL,
    /**
     * Indicates no features will be included in the geodatabase.
     */
    NONE,
    /**
     * Indicates the query will use the query option: feature should be included in the geodatabase if it is
     * intersected by the extent and satisfies an optional where clause.
     */
    USE_FILTER
  }

  private final CoreGenerateLayerOption mCoreGenerateLayerOption;

  /**
   * Wraps an existing core option without copying. Used only by createFromInternal, so a wrapper
   * and its core stay paired.
   */
  private GenerateLayerOption(CoreGenerateLayerOption generateLayerOption) {
    mCoreGenerateLayerOption = generateLayerOption;
  }

  /**
   * Initializes a new instance of a GenerateLayerOption.
   */
  public GenerateLayerOption() {
    mCoreGenerateLayerOption = new CoreGenerateLayerOption();
  }

  /**
   * Initializes a new instance of a GenerateLayerOption for a given layer.
   *
   * @param layerId The generate layer ID: layer ID from service.
   */
  public GenerateLayerOption(long layerId) {
    // Each public constructor creates its own core option. The arguments are passed straight
    // through.
    mCoreGenerateLayerOption = new CoreGenerateLayerOption(layerId);
  }

  /**
   * Initializes a new instance of a GenerateLayerOption for a given layer ID and includes related layer records.
   *
   * @param layerId        The layer ID used to create the generate layer option: layer ID from service.
   * @param includeRelated Whether or not related records should be downloaded for this layer.
   */
  public GenerateLayerOption(long layerId, boolean includeRelated) {
    // Whether related records are included can be changed later with setIncludeRelated.
    mCoreGenerateLayerOption = new CoreGenerateLayerOption(layerId, includeRelated);
  }

  /**
   * Initializes a new instance of a GenerateLayerOption.
   *
   * @param layerId   The layer ID used to create the generate layer option: layer ID from service.
   * @param whereClause Only features that satisfy this clause are included in the local geodatabase files.
   */
  public GenerateLayerOption(long layerId, String whereClause) {
    // The where clause is passed to the core as given, with no null check here.
    mCoreGenerateLayerOption = new CoreGenerateLayerOption(layerId, whereClause);
  }

  /**
   * Whether or not related rows for previously defined features should be downloaded.
   *
   * @return The 'includeRelated' property of the generate layer option.
   */
  public boolean isIncludeRelated() {
    return mCoreGenerateLayerOption.getIncludeRelated();
  }

  /**
   * Set whether or not related rows for previously defined features should be downloaded.
   *
   * @param includeRelated Whether or not related rows for a feature should be downloaded.
   */
  public void setIncludeRelated(boolean includeRelated) {
    mCoreGenerateLayerOption.setIncludeRelated(includeRelated);
  }

  /**
   * Get the layer ID used to create the generate geodatabase layer option: layer ID from service.
   *
   * @return The layer ID used to create the generate geodatabase layer option: layer ID from service.
   */
  public long getLayerId() {
    return mCoreGenerateLayerOption.getLayerId();
  }

  /**
   * Set the layer ID used to create the generate geodatabase layer option: layer ID from service.
   *
   * @param layerId The layer ID used to create the generate geodatabase layer option: layer ID from service.
   */
  public void setLayerId(long layerId) {
    mCoreGenerateLayerOption.setLayerId(layerId);
  }

  /**
   * Whether or not feature geometries should be downloaded for the given layer.
   *
   * @return <code>true</code> if geometries should be downloaded for this layer, otherwise <code>false</code>.
   */
  public boolean isUseGeometry() {
    return mCoreGenerateLayerOption.getUseGeometry();
  }

  /**
   * Set whether or not feature geometries should be downloaded for the given layer.
   *
   * @param useGeometry <code>true</code> to include geometry, otherwise <code>false</code>.
   */
  public void setUseGeometry(boolean useGeometry) {
    mCoreGenerateLayerOption.setUseGeometry(useGeometry);
  }

  /**
   * Get the where clause used to specify features to include in the local geodatabase.
   *
   * @return The definition query (where clause) used to specify features to include in the local
   * geodatabase.
   */
  public String getWhereClause() {
    return mCoreGenerateLayerOption.getWhereClause();
  }

 /**
  * Set the where clause used to specify features to include in the local geodatabase.
  *
  * @param whereClause The definition query (where clause) used to specify features to include in the local
  *                   geodatabase.
  */
  public void setWhereClause(String whereClause) {
    // Unlike setQueryOption, this does not reject null. The value goes to the core unchecked. Per
    // the QueryOption docs, a where clause applies under USE_FILTER.
    mCoreGenerateLayerOption.setWhereClause(whereClause);
  }

  /**
   * Get the query option for this generate geodatabase layer option.
   *
   * @return <code>QueryOption.ALL</code> (Indicates all features will be included in the geodatabase);
   * <code>QueryOption.NONE</code> (Indicates no features will be included in the geodatabase);
   * <code>QueryOption.USE_FILTER</code> (Indicates the query will use the query option: feature should be
   * included in the geodatabase if it is intersected by the extent and satisfies an optional where clause).
   */
  public QueryOption getQueryOption() {
    // Converted on every call, so the result always reflects the current core value.
    return CoreTypeConverterUtil.convertToPublic(mCoreGenerateLayerOption.getQueryOption());
  }

  /**
   * Set the query option for this generate geodatabase layer option.
   *
   * @param queryOption Value to set.
   */
  public void setQueryOption(QueryOption queryOption) {
    // Null is rejected before conversion; the query option cannot be cleared.
    Check.throwIfNull(queryOption, "queryOption");
    mCoreGenerateLayerOption.setQueryOption(CoreTypeConverterUtil.convertToInternal(queryOption));
  }

  /**
   * Get the internal CoreGenerateLayerOption
   *
   * @return The internal CoreGenerateLayerOption
   */
  public CoreGenerateLayerOption getInternal() {
    // Returns the live core option. Changes made through it are seen by this wrapper's getters at
    // once.
    return mCoreGenerateLayerOption;
  }

  /**
   * Creates a new Generate Layer Option from a CoreGenerateLayerOption.
   *
   * @param generateLayerOption The Core Generate Layer Option
   */
  public static GenerateLayerOption createFromInternal(CoreGenerateLayerOption generateLayerOption) {
    // Null in gives null out. Otherwise the new wrapper shares the given core option.
    return (generateLayerOption != null) ? new GenerateLayerOption(generateLayerOption) : null;
  }
}
