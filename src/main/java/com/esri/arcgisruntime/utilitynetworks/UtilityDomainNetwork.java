package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreUtilityDomainNetwork;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Represents a Utility Domain Network within a Utility Network Definition.
 */
public final class UtilityDomainNetwork{

  // members set at construction
  private final CoreUtilityDomainNetwork mCoreUtilityDomainNetwork;

  // members obtained on demand
  private List<UtilityNetworkSource> mUtilityNetworkSourceList;
  private List<UtilityTierGroup> mUtilityTierGroupList;
  private List<UtilityTier> mUtilityTierList;


  /**
   * This is the only caller of the private constructor, so instances reach callers only through
   * WRAPPER_CACHE.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreUtilityDomainNetwork, UtilityDomainNetwork> WRAPPER_CALLBACK =
          new WeakRefWrapperCache.CreateWrapperCallback<CoreUtilityDomainNetwork, UtilityDomainNetwork>() {
            @Override
            public UtilityDomainNetwork wrap(CoreUtilityDomainNetwork coreUtilityDomainNetwork) {
              return new UtilityDomainNetwork(coreUtilityDomainNetwork);
            }
          };
  private static final WeakRefWrapperCache<CoreUtilityDomainNetwork, UtilityDomainNetwork> WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  /**
   * Creates a UtilityDomainNetwork from internal (core) type.
   *
   * @param coreUtilityDomainNetwork
   *          the core type.
   * @return a new UtilityDomainNetwork.
   */
  public static UtilityDomainNetwork createFromInternal(
          CoreUtilityDomainNetwork coreUtilityDomainNetwork) {
      // A null core object gives null. Otherwise the wrapper comes from WRAPPER_CACHE and is not
      // created here.
      return null != coreUtilityDomainNetwork ? WRAPPER_CACHE.getWrapper(coreUtilityDomainNetwork) : null;
  }

  /**
   * Returns the alias of this UtilityDomainNetwork.
   *
   * @return the alias of this UtilityDomainNetwork.
   */
  public String getAlias() {
    return mCoreUtilityDomainNetwork.getAlias();
  }

  /**
   * Returns the simple ID of this UtilityDomainNetwork.
   *
   * @return the ID of this UtilityDomainNetwork.
   */
  public int getDomainNetworkId() {
    return mCoreUtilityDomainNetwork.getDomainNetworkId();
  }

  /**
   * Returns true if this DomainNetwork is a structure network.
   *
   * @return true if it is a structure network, false if it is not.
   */
  public boolean isStructureNetwork() {
    return mCoreUtilityDomainNetwork.getIsStructureNetwork();
  }

  /**
   * Returns the name of this UtilityDomainNetwork.
   *
   * @return the name of this UtilityDomainNetwork.
   */
  public String getName() {
    return mCoreUtilityDomainNetwork.getName();
  }

  /**
   * Returns the Network Sources associated with this UtilityDomainNetwork.
   *
   * @return the Network Sources.
   */
  public List<UtilityNetworkSource> getNetworkSources() {
    // Fetched from the core on the first call and kept. Later calls return that same list object.
    if (null != mUtilityNetworkSourceList) {
      return mUtilityNetworkSourceList;
    }
    mUtilityNetworkSourceList = UnmodifiableListImpl
            .createFromInternal(mCoreUtilityDomainNetwork.getNetworkSources());
    return mUtilityNetworkSourceList;
  }

  /**
   * Returns the subnetwork controller type of this UtilityDomainNetwork.
   *
   * @return the type of the subnetwork controller for this UtilityDomainNetwork.
   */
  public UtilitySubnetworkControllerType getSubnetworkControllerType() {
    // Not cached. The core value is converted again on every call.
    return CoreTypeConverterUtil
            .convertToPublic(mCoreUtilityDomainNetwork.getSubnetworkControllerType());
  }

  /**
   * Returns the UtilityTierGroups for this UtilityDomainNetwork.
   *
   * @return the tier groups.
   */
  public List<UtilityTierGroup> getTierGroups() {
    // Cached on the first call, like getNetworkSources.
    if (null != mUtilityTierGroupList) {
      return mUtilityTierGroupList;
    }
    mUtilityTierGroupList = UnmodifiableListImpl
            .createFromInternal(mCoreUtilityDomainNetwork.getTierGroups());
    return mUtilityTierGroupList;
  }

  /**
   * Returns the UtilityTiers for this DomainNetwork.
   *
   * @return the tiers.
   */
  public List<UtilityTier> getTiers() {
    // Cached on the first call, like getNetworkSources.
    if (null != mUtilityTierList) {
      return mUtilityTierList;
    }
    mUtilityTierList = UnmodifiableListImpl
            .createFromInternal(mCoreUtilityDomainNetwork.getTiers());
    return mUtilityTierList;
  }

  /**
   * Returns the tier type of this UtilityDomainNetwork.
   *
   * @return the tier type.
   */
  public UtilityTierType getTierType() {
    // Not cached. It is converted again on every call.
    return CoreTypeConverterUtil.convertToPublic(mCoreUtilityDomainNetwork.getTierType());
  }

  private UtilityDomainNetwork(CoreUtilityDomainNetwork coreUtilityDomainNetwork) {
    mCoreUtilityDomainNetwork = coreUtilityDomainNetwork;
  }

  /**
   * Returns the UtilityTier with given tier name in the UtilityDomainNetwork.
   *
   * @param tierName the tier name.
   * @return UtilityTier.
   */
  public UtilityTier getTier(String tierName) {
    // Null or empty names are rejected before the core lookup. If the core finds nothing and
    // returns null, this method returns null as well.
    Check.throwIfNullOrEmpty(tierName, "tierName");
    return UtilityTier.createFromInternal(mCoreUtilityDomainNetwork.getTier(tierName));
  }

  /**
   * Returns the UtilityTierGroup with given tier group name in the UtilityDomainNetwork.
   *
   * @param tierGroupName the tier group name.
   * @return UtilityTierGroup.
   */
  public UtilityTierGroup getTierGroup(String tierGroupName) {
    // Same rules as getTier: the name must be non-null and non-empty, and a null core result comes
    // back as null.
    Check.throwIfNullOrEmpty(tierGroupName, "tierGroupName");
    return UtilityTierGroup.createFromInternal(mCoreUtilityDomainNetwork.getTierGroup(tierGroupName));
  }

  /**
   * Returns the represented core type.
   *
   * @return the core type.
   */
  public CoreUtilityDomainNetwork getInternal() {
    return mCoreUtilityDomainNetwork;
  }
}
