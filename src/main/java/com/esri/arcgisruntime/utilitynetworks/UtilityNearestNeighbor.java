package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityNearestNeighbor;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Defines the maximum number of nearest features to locate and the network cost to use to determine what nearest means.
 * Optionally request which asset types to retrieve or which categories to consider.
 */
public final class UtilityNearestNeighbor {

  /**
   * Set once in the constructor. The public API exposes only getters, so count and filters are
   * fixed once created.
   */
  private final CoreUtilityNearestNeighbor mCoreUtilityNearestNeighbor;

  /**
   * Filled on first access and reused. These stay null until their getters are called.
   */
  private List<UtilityAssetType> mAssetTypes;
  private List<UtilityCategory> mCategories;
  private UtilityNetworkAttribute mCostNetworkAttribute;

  /**
   * Null in gives null out.
   */
  public static UtilityNearestNeighbor createFromInternal(
    CoreUtilityNearestNeighbor coreUtilityNearestNeighbor) {
    if (coreUtilityNearestNeighbor != null) {
      return new UtilityNearestNeighbor(coreUtilityNearestNeighbor);
    } else {
      return null;
    }
  }

  /**
   * Creates a UtilityNearestNeighbor using an iterable of asset types to search for.
   *
   * @return the UtilityNearestNeighbor
   *
   * @param costNetworkAttribute the cost network attribute to determine the nearest neighbor
   * @param count the number of nearest neighbors to search for
   * @param assetTypes the UtilityAssetTypes to search for
   */
  public static UtilityNearestNeighbor createWithAssetTypes(UtilityNetworkAttribute costNetworkAttribute,
    int count, Iterable<UtilityAssetType> assetTypes) {
    // All arguments are checked before the core object is created, so bad input throws before any
    // native call.
    Check.throwIfNull(costNetworkAttribute, "costNetworkAttribute");
    // Count must be at least 1. Zero or a negative number is rejected.
    Check.throwIfZeroOrNegative(count, "count");
    // Needs at least one asset type. An empty iterable is rejected just like null.
    Check.throwIfNullOrEmpty(assetTypes, "assetTypes");
    return new UtilityNearestNeighbor(
        CoreUtilityNearestNeighbor.
            createWithAssetTypes(costNetworkAttribute.getInternal(), count,
                CoreCollectionTypeConverterUtil.convertToInternal(assetTypes, UtilityAssetType.class)));
  }

  /**
   * Creates a UtilityNearestNeighbor using an iterable of categories to search
   * for.
   *
   * @return the UtilityNearestNeighbor
   *
   * @param costNetworkAttribute the cost network attribute to determine the
   * nearest neighbor
   * @param count the number of nearest neighbors to search for
   * @param categories the UtilityCategories to search for
   */
  public static UtilityNearestNeighbor createWithCategories(
    UtilityNetworkAttribute costNetworkAttribute, int count, Iterable<UtilityCategory> categories) {
    Check.throwIfNull(costNetworkAttribute, "costNetworkAttribute");
    Check.throwIfZeroOrNegative(count, "count");
    Check.throwIfNullOrEmpty(categories, "categories");

    return new UtilityNearestNeighbor(
        CoreUtilityNearestNeighbor.
            createWithCategories(costNetworkAttribute.getInternal(), count,
                CoreCollectionTypeConverterUtil.convertToInternal(categories, UtilityCategory.class)));
  }

  /**
   * Creates a UtilityNearestNeighbor using an iterable of asset types and
   * categories to search for.
   *
   * @return the UtilityNearestNeighbor
   *
   * @param costNetworkAttribute the cost network attribute to determine the
   * nearest neighbor
   * @param count the number of nearest neighbors to search for
   * @param assetTypes the UtilityAssetTypes to search for
   * @param categories the UtilityCategories to search for
   */
  public static UtilityNearestNeighbor createWithAssetTypesAndCategories(
    UtilityNetworkAttribute costNetworkAttribute, int count,
    Iterable<UtilityAssetType> assetTypes, Iterable<UtilityCategory> categories) {
    Check.throwIfNull(costNetworkAttribute, "costNetworkAttribute");
    Check.throwIfZeroOrNegative(count, "count");
    // Unlike the single-filter factories, one of the two iterables may be empty here. Null is
    // still rejected for each.
    Check.throwIfNull(assetTypes, "assetTypes");
    Check.throwIfNull(categories, "categories");

    // Only both being empty is refused. For example, no asset types with one category passes.
    if (!assetTypes.iterator().hasNext() && !categories.iterator().hasNext()) {
      throw new IllegalArgumentException("Both assetTypes and categories are empty");
    }

    return new UtilityNearestNeighbor(
        CoreUtilityNearestNeighbor.createWithAssetTypesAndCategories(
            costNetworkAttribute.getInternal(), count,
            CoreCollectionTypeConverterUtil.convertToInternal(assetTypes, UtilityAssetType.class),
            CoreCollectionTypeConverterUtil.convertToInternal(categories, UtilityCategory.class)));
  }

  /**
   * Gets the cost network attribute that defines 'nearest'.
   *
   * @return the cost network attribute
   */
  public UtilityNetworkAttribute getCostNetworkAttribute() {
    // Wrapped on first call and then reused for this instance.
    if (mCostNetworkAttribute == null) {
      mCostNetworkAttribute = UtilityNetworkAttribute.createFromInternal(
          mCoreUtilityNearestNeighbor.getCostNetworkAttribute());
    }
    return mCostNetworkAttribute;
  }

  /**
   * Gets the number of nearest neighbors that will be returned.
   */
  public int getCount() {
    // Not cached. It is read from the core object on each call.
    return mCoreUtilityNearestNeighbor.getCount();
  }

  /**
   * Gets an unmodifiable list of asset types to consider.
   */
  public List<UtilityAssetType> getAssetTypes() {
    // The unmodifiable list is built once and the same instance is returned after that.
    if (mAssetTypes == null) {
      mAssetTypes = UnmodifiableListImpl.createFromInternal(mCoreUtilityNearestNeighbor.getAssetTypes());
    }
    return mAssetTypes;
  }

  /**
   * Gets an unmodifiable list of categories to consider.
   */
  public List<UtilityCategory> getCategories() {
    if (mCategories == null) {
      mCategories = UnmodifiableListImpl.createFromInternal(mCoreUtilityNearestNeighbor.getCategories());
    }
    return mCategories;
  }

  public CoreUtilityNearestNeighbor getInternal() {
    return mCoreUtilityNearestNeighbor;
  }

  /**
   * Private, so instances come only from the factories above.
   */
  private UtilityNearestNeighbor(CoreUtilityNearestNeighbor coreUtilityNearestNeighbor) {
    mCoreUtilityNearestNeighbor = coreUtilityNearestNeighbor;
  }
}
