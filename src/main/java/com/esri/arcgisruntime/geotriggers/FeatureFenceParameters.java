package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreFeatureFenceParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Defines the geotrigger fence parameters that use the features of a
 * <code>FeatureTable</code> as fences.
 *
 * @see Geotrigger
 * @see FenceParameters
 */
public class FeatureFenceParameters extends FenceParameters {
  
  private final CoreFeatureFenceParameters mCoreFeatureFenceParameters;
  private Geometry mAreaOfInterest;
  private FeatureTable mFeatureTable;

  /**
   * The internal object is shared with the base class, so both refer to the same core parameters.
   */
  private FeatureFenceParameters(CoreFeatureFenceParameters coreFeatureFenceParameters) {
    super(coreFeatureFenceParameters);
    mCoreFeatureFenceParameters = coreFeatureFenceParameters;

    // populate the cached feature table from the internal object
    getFeatureTable();
  }

  /**
   * Initializes a new feature fence parameters object with a feature table.
   *
   * @param featureTable the feature table of the geometries to compare against.
   */
  public FeatureFenceParameters(FeatureTable featureTable) {
    // createCore runs before this(...) because the null check must come first in a constructor
    // call chain.
    this(createCore(featureTable));
    // This replaces the converted table with the caller's own instance, so getFeatureTable returns
    // exactly the object that was passed in.
    mFeatureTable = featureTable;
  }

  private static CoreFeatureFenceParameters createCore(FeatureTable featureTable) {
    Check.throwIfNull(featureTable, "featureTable");
    return new CoreFeatureFenceParameters(featureTable.getInternal());
  }

  /**
   * Initializes a new fence parameters object with a feature table and a buffer
   * distance from the geometries.
   *
   * @param featureTable   the feature table of the geometries to compare against.
   * @param bufferDistance an expansion distance around the geometries used to increase
   *                       the area of those features.
   */
  public FeatureFenceParameters(FeatureTable featureTable, double bufferDistance) {
    this(createCore(featureTable, bufferDistance));
    mFeatureTable = featureTable;
  }

  private static CoreFeatureFenceParameters createCore(FeatureTable featureTable, double bufferDistance) {
    Check.throwIfNull(featureTable, "featureTable");
    return new CoreFeatureFenceParameters(featureTable.getInternal(), bufferDistance);
  }

  /**
   * Gets the area of interest used to filter features from the feature table.
   *
   * @return The area of interest used to filter features from the feature table.
   */
  public Geometry getAreaOfInterest() {
    // The area of interest is converted lazily. If the core has none, conversion is retried on
    // every call.
    if (mAreaOfInterest == null) {
      mAreaOfInterest = CoreTypeConverterUtil.convertToPublic(mCoreFeatureFenceParameters.getAreaOfInterest());
    }
    return mAreaOfInterest;
  }

  /**
   * Sets the area of interest used to filter features from the feature table.
   *
   * @param areaOfInterest The area of interest used to filter features from the feature table, may be null.
   */
  public void setAreaOfInterest(Geometry areaOfInterest) {
    // The cache and the core are updated together so the getter returns the caller's geometry. A
    // null clears both.
    mAreaOfInterest = areaOfInterest;
    mCoreFeatureFenceParameters.setAreaOfInterest(areaOfInterest == null ? null : areaOfInterest.getInternal());
  }

  /**
   * Gets the feature table of the geometry to compare against.
   *
   * @return the feature table of the geometries to compare against.
   */
  public FeatureTable getFeatureTable() {
    if (mFeatureTable == null) {
      mFeatureTable = CoreTypeConverterUtil.convertToPublic(mCoreFeatureFenceParameters.getFeatureTable());
    }
    return mFeatureTable;
  }

  /**
   * Gets the where Clause. A SQL where clause that limits the feature set only
   * those that match the expression.
   *
   * @return the where clause as a String
   */
  public String getWhereClause() {
    return mCoreFeatureFenceParameters.getWhereClause();
  }

  /**
   * Sets the where Clause. A SQL where clause that limits the feature set only
   * those that match the expression.
   *
   * @param whereClause the where clause.
   **/
  public void setWhereClause(String whereClause) {
    // Only null is rejected here. An empty clause is passed through to the core.
    Check.throwIfNull(whereClause, "whereClause");
    mCoreFeatureFenceParameters.setWhereClause(whereClause);
  }

  @Override
  public CoreFeatureFenceParameters getInternal() {
    return mCoreFeatureFenceParameters;
  }

  /**
   * A null core object gives null instead of a wrapper.
   */
  public static FeatureFenceParameters createFromInternal(CoreFeatureFenceParameters coreFeatureFenceParameters) {
    return coreFeatureFenceParameters == null ? null : new FeatureFenceParameters(coreFeatureFenceParameters);
  }
}
