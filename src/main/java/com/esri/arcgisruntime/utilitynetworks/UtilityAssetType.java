package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssetType;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Represents a UtilityAssetType in a UtilityNetworkDefinition.
 */
public final class UtilityAssetType{

  private final CoreUtilityAssetType mCoreUtilityAssetType;

  private List<UtilityCategory> mUtilityCategoryList;


  /**
   * This is the only caller of the private constructor, so instances are created only through
   * WRAPPER_CACHE.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreUtilityAssetType, UtilityAssetType> WRAPPER_CALLBACK =
          new WeakRefWrapperCache.CreateWrapperCallback<CoreUtilityAssetType, UtilityAssetType>() {
            @Override
            public UtilityAssetType wrap(CoreUtilityAssetType coreUtilityAssetType) {
              return new UtilityAssetType(coreUtilityAssetType);
            }
          };
  private static final WeakRefWrapperCache<CoreUtilityAssetType, UtilityAssetType> WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  /**
   * A null core object gives null. Otherwise the wrapper comes from WRAPPER_CACHE rather than the
   * constructor.
   */
  public static UtilityAssetType createFromInternal(
          CoreUtilityAssetType coreUtilityAssetType) {
      return null != coreUtilityAssetType ? WRAPPER_CACHE.getWrapper(coreUtilityAssetType) : null;
  }

  private UtilityAssetType(CoreUtilityAssetType coreUtilityAssetType) {
    mCoreUtilityAssetType = coreUtilityAssetType;
  }

  /**
   * Gets the utility association role corresponding to this UtilityAssetType.
   *
   * @return the UtilityAssociationRole.
   */
  public UtilityAssociationRole getAssociationRole() {
    // Not cached. Each call converts the core value again.
    return CoreTypeConverterUtil
            .convertToPublic(mCoreUtilityAssetType.getAssociationRole());
  }

  /**
   * Get the UtilityCategories of this UtilityAssetType.
   *
   * @return the UtilityCategories.
   */
  public List<UtilityCategory> getCategories() {
    // The list is fetched from the core object on the first call. After that, the same list object
    // is returned every time.
    if (null != mUtilityCategoryList) {
      return mUtilityCategoryList;
    }
    mUtilityCategoryList = UnmodifiableListImpl
            .createFromInternal(mCoreUtilityAssetType.getCategories());
    return mUtilityCategoryList;
  }

  /**
   * The numerical code representing this UtilityAssetType. It uniquely identifies the UtilityAssetType within
   * a UtilityDomainNetwork.
   *
   * @return the numeric code of this UtilityAssetType.
   */
  public int getCode() {
    return mCoreUtilityAssetType.getCode();
  }

  /**
   * Gets the maximum scale at which edges, junctions, and containers with this UtilityAssetType are displayed.
   *
   * @return the container view scale.
   */
  public double getContainerViewScale() {
    return mCoreUtilityAssetType.getContainerViewScale();
  }

  /**
   * Returns the name of this UtilityAssetType.
   *
   * @return the name of this UtilityAssetType.
   */
  public String getName() {
    return mCoreUtilityAssetType.getName();
  }

  /**
   * Returns the terminal configuration for this UtilityAssetType, if defined.
   *
   * @return the terminal configuration of this UtilityAssetType or null if not defined.
   */
  public UtilityTerminalConfiguration getTerminalConfiguration() {
    // Unlike getCategories, this is not cached. Each call hands the current core result, null
    // included, to UtilityTerminalConfiguration.createFromInternal.
    return UtilityTerminalConfiguration
            .createFromInternal(mCoreUtilityAssetType.getTerminalConfiguration());
  }

  /**
   * Returns the association deletion semantics for this UtilityAssetType.
   *
   * @return the association deletion semantics of this UtilityAssetType.
   */
  public UtilityAssociationDeletionSemantics getAssociationDeletionSemantics() {
    return CoreTypeConverterUtil.convertToPublic(mCoreUtilityAssetType.getAssociationDeletionSemantics());
  }

  /**
   * Returns the represented core type.
   *
   * @return the core type.
   */
  public CoreUtilityAssetType getInternal() {
    return mCoreUtilityAssetType;
  }
}
