package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkSource;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Represents information about a utility network source.
 */
public final class UtilityNetworkSource {

  /**
   * Instances are only created through WRAPPER_CACHE, via WRAPPER_CALLBACK. The constructor is
   * private.
   */
  private final CoreUtilityNetworkSource mCoreUtilityNetworkSource;

  /**
   * Asset groups and feature table are converted on first access, then reused.
   */
  private List<UtilityAssetGroup> mUtilityAssetGroups;
  private ArcGISFeatureTable mArcGISFeatureTable;

  /**
   * Creates an equivalent public API object from an internal object.
   *
   * @param coreUtilityNetworkSource core utility network source internal object
   * @return UtilityNetworkSource public API object
   */
  public static UtilityNetworkSource createFromInternal(
      CoreUtilityNetworkSource coreUtilityNetworkSource) {
    // A null core source gives null. Otherwise the cache decides whether an existing wrapper is
    // returned or WRAPPER_CALLBACK makes a new one.
    return coreUtilityNetworkSource != null ?
        WRAPPER_CACHE.getWrapper(coreUtilityNetworkSource) : null;
  }

  /**
   * Must stay declared above WRAPPER_CACHE. Static fields initialize in textual order, so swapping
   * them would pass a null callback into the cache constructor.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreUtilityNetworkSource, UtilityNetworkSource>
      WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreUtilityNetworkSource, UtilityNetworkSource>() {

    @Override
    public UtilityNetworkSource wrap(CoreUtilityNetworkSource t) {
      // Called by the cache only. This is the single place that constructs wrappers.
      return new UtilityNetworkSource(t);
    }
  };

  private static final WeakRefWrapperCache<CoreUtilityNetworkSource,
      UtilityNetworkSource> WRAPPER_CACHE =
      new WeakRefWrapperCache<CoreUtilityNetworkSource, UtilityNetworkSource>(WRAPPER_CALLBACK);

  private UtilityNetworkSource(CoreUtilityNetworkSource coreUtilityNetworkSource) {
    mCoreUtilityNetworkSource = coreUtilityNetworkSource;
  }

  /**
   * Gets an asset group associated with the asset type from a utility network source.
   *
   * @param assetGroupName the name of the asset group
   * @return a utility asset group
   * @see #getAssetGroups()
   */
  public UtilityAssetGroup getAssetGroup(String assetGroupName) {
    // Null and empty names are rejected before the core lookup. The result is not cached.
    Check.throwIfNullOrEmpty(assetGroupName, "assetGroupName");

    return UtilityAssetGroup
        .createFromInternal(mCoreUtilityNetworkSource.getAssetGroup(assetGroupName));
  }

  /**
   * Returns a list of the asset groups of this network source.
   *
   * @return A list of asset groups for the UtilityNetworkSource
   * @see #getAssetGroup(String) to get an asset group from a utility network source
   */
  public List<UtilityAssetGroup> getAssetGroups() {
    if (mUtilityAssetGroups == null) {
      mUtilityAssetGroups = UnmodifiableListImpl
          .createFromInternal(mCoreUtilityNetworkSource.getAssetGroups());
    }
    return mUtilityAssetGroups;
  }

  /**
   * Gets the network source's feature table.
   *
   * @return ArcGIS feature table
   * @see com.esri.arcgisruntime.data.ArcGISFeatureTable for more information
   */
  public ArcGISFeatureTable getFeatureTable() {

    if (mArcGISFeatureTable == null) {
      // The cast assumes the core table converts to an ArcGISFeatureTable. If the conversion gives
      // null, the field stays null and conversion is repeated on the next call.
      mArcGISFeatureTable = CoreTypeConverterUtil
          .convertToPublic(mCoreUtilityNetworkSource.getFeatureTable());
    }
    return mArcGISFeatureTable;
  }

  /**
   * Returns the source's unique identifier.
   *
   * @return the unique Id for the network source.
   */
  public int getSourceId() {
    return mCoreUtilityNetworkSource.getSourceId();
  }

  /**
   * Returns the name for the network source.
   *
   * @return the name of the network source for a utility network
   */
  public String getName() {
    return mCoreUtilityNetworkSource.getName();
  }

  /**
   * Specifies the asset usage type of the network source. Usage type refers to the allowed
   * connectivity of the associated element (geometric network).
   *
   * @return the asset usage type of the network source as an enum
   */
  public UsageType getSourceUsageType() {

    // Converted on every call, not cached like the asset groups.
    return CoreTypeConverterUtil.convertToPublic(mCoreUtilityNetworkSource.getSourceUsageType());
  }

  /**
   * Specifies the type of the asset in the network source. Examples are "Junction" or "Edge"
   *
   * @return the asset source type of the network source
   */
  public Type getSourceType() {

    return CoreTypeConverterUtil.convertToPublic(mCoreUtilityNetworkSource.getSourceType());
  }

  /**
   * Gets the internal type which is wrapped by this class.
   *
   * @return core utility network source
   */
  public CoreUtilityNetworkSource getInternal() {
    return this.mCoreUtilityNetworkSource;
  }

  /**
   * Represents the type of the asset in the network source. Examples include "Junction" or "Edge".
   */
  public enum Type {

    /**
     * Junction.
     */
    JUNCTION,

    /**
     * Edge.
     */
    EDGE
  }

  /**
   * Represents the asset usage type of the network source. Usage type refers to the allowed
   * connectivity of the associated element, for example, geometric network.
   */
  public enum UsageType {

    /**
     * Device.
     */
    DEVICE,

    /**
     * Junction.
     */
    JUNCTION,

    /**
     * Line.
     */
    LINE,

    /**
     * Assembly.
     */
    ASSEMBLY,

    /**
     * Subnet line.
     */
    SUBNET_LINE,

    /**
     * Structure junction.
     */
    STRUCTURE_JUNCTION,

    /**
     * Structure line.
     */
    STRUCTURE_LINE,

    /**
     * Structure boundary.
     */
    STRUCTURE_BOUNDARY,

    /**
     * Junction object.
     *
     * <p>Junction objects do not have geometry and only have features as containers or content.</p>
     */
    JUNCTION_OBJECT,

    /**
     * Edge object.
     *
     * <p>Edge objects do not have geometry. A star-shaped set of connectivity
     * is derived from containers and content.</p>
     */
    EDGE_OBJECT,

    /**
     * Structure junction object.
     *
     * <p>Structure junction objects do not have geometry and only have features as containers or content.</p>
     */
    STRUCTURE_JUNCTION_OBJECT,

    /**
     * Structure edge object.
     *
     * <p>Structure edge objects do not have geometry. A star-shaped set of connectivity
     * is derived from containers and content.</p>
     */
    STRUCTURE_EDGE_OBJECT

  }
}
