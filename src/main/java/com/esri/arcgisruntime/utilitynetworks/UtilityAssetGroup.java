package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssetGroup;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Represents a UtilityAssetGroup in a UtilityDomainNetwork.
 */
public final class UtilityAssetGroup {

  private final CoreUtilityAssetGroup mCoreUtilityAssetGroup;

  private List<UtilityAssetType> mUtilityAssetTypes;


  /**
   * This is the only caller of the private constructor, so instances are created only through
   * WRAPPER_CACHE.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreUtilityAssetGroup, UtilityAssetGroup> WRAPPER_CALLBACK =
          new WeakRefWrapperCache.CreateWrapperCallback<CoreUtilityAssetGroup, UtilityAssetGroup>() {
            @Override
            public UtilityAssetGroup wrap(CoreUtilityAssetGroup coreUtilityAssetGroup) {
              return new UtilityAssetGroup(coreUtilityAssetGroup);
            }
          };
  private static final WeakRefWrapperCache<CoreUtilityAssetGroup, UtilityAssetGroup> WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  /**
   * A null core object gives null. Otherwise the wrapper comes from WRAPPER_CACHE and is never
   * built directly here.
   */
  public static UtilityAssetGroup createFromInternal(
          CoreUtilityAssetGroup coreUtilityAssetGroup) {
      return null != coreUtilityAssetGroup ? WRAPPER_CACHE.getWrapper(coreUtilityAssetGroup) : null;
  }

  private UtilityAssetGroup(CoreUtilityAssetGroup coreUtilityAssetGroup) {
    mCoreUtilityAssetGroup = coreUtilityAssetGroup;
  }

  /**
   * Returns the UtilityAssetType in this UtilityAssetGroup corresponding to the asset type name.
   *
   * @param name the asset type name.
   * @return the UtilityAssetType.
   */
  public UtilityAssetType getAssetType(String name) {
    // The name is not checked here. A null core result passes through as null.
    return UtilityAssetType.createFromInternal(mCoreUtilityAssetGroup.getAssetType(name));
  }

  /**
   * Returns the asset types in this UtilityAssetGroup.
   *
   * @return the asset types in this asset group.
   */
  public List<UtilityAssetType> getAssetTypes() {
    // The list is fetched from the core object on the first call and kept. Later calls return that
    // same list object.
    if (null != mUtilityAssetTypes) {
      return mUtilityAssetTypes;
    }
    mUtilityAssetTypes = UnmodifiableListImpl
            .createFromInternal(mCoreUtilityAssetGroup.getAssetTypes());
    return mUtilityAssetTypes;
  }

  /**
   * Returns the numeric code of this UtilityAssetGroup that uniquely identifies this
   * UtilityAssetGroup within the domain network. Use this to differentiate from another
   * UtilityAssetGroup with the same name.
   *
   * @return the numeric code of this UtilityAssetGroup.
   */
  public int getCode() {
    return mCoreUtilityAssetGroup.getCode();
  }

  /**
   * Returns the name of this UtilityAssetGroup.
   *
   * @return the name of this UtilityAssetGroup.
   */
  public String getName() {
    return mCoreUtilityAssetGroup.getName();
  }

  /**
   * Returns the represented core type.
   *
   * @return the core type.
   */
  public CoreUtilityAssetGroup getInternal() {
    return mCoreUtilityAssetGroup;
  }
}
