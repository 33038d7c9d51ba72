package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTierGroup;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Represents a tier group within a utility network.
 */
public final class UtilityTierGroup {

    /**
     * Name and tier lookups by name read this on every call; only the full tier list is cached.
     */
    private final CoreUtilityTierGroup mCoreUtilityTierGroup;

    // cached wrapper objects
    private List<UtilityTier> mUtilityTierList;

    /**
     * The cache calls this to build a wrapper when it has none for a core tier group.
     */
    private static final WeakRefWrapperCache.CreateWrapperCallback<CoreUtilityTierGroup, UtilityTierGroup> WRAPPER_CALLBACK =
            new WeakRefWrapperCache.CreateWrapperCallback<CoreUtilityTierGroup, UtilityTierGroup>() {
                @Override
                public UtilityTierGroup wrap(CoreUtilityTierGroup coreUtilityTierGroup) {
                    return new UtilityTierGroup(coreUtilityTierGroup);
                }
            };

    private static final WeakRefWrapperCache<CoreUtilityTierGroup, UtilityTierGroup> WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

    public static UtilityTierGroup createFromInternal(CoreUtilityTierGroup coreUtilityTierGroup) {
        // A null core group gives null and never reaches the cache.
        return coreUtilityTierGroup != null ? WRAPPER_CACHE.getWrapper(coreUtilityTierGroup) : null;
    }

    private UtilityTierGroup(CoreUtilityTierGroup coreUtilityTierGroup) {
        mCoreUtilityTierGroup = coreUtilityTierGroup;
    }

    /**
     * Provides the name of the tier group.
     *
     * @return the tier group name
     */
    public String getName() {
        return mCoreUtilityTierGroup.getName();
    }

    /**
     * Provides the tiers for this tier group.
     *
     * @return the tiers for this tier group
     */
    public List<UtilityTier> getTiers() {
        if (mUtilityTierList == null) {
            // Built on the first call; later calls return the same list object.
            mUtilityTierList = UnmodifiableListImpl.createFromInternal(mCoreUtilityTierGroup.getTiers());
        }
        return mUtilityTierList;
    }

    /**
     * Gets the tier with the provided name.
     *
     * @param tierName The name of the tier to return; must not be null or empty
     * @return the tier with the provided name
     */
    public UtilityTier getTier(String tierName) {
        // A null or empty name throws here, before the core group is asked.
        Check.throwIfNullOrEmpty(tierName, "tierName");
        // Not cached, so each call looks the name up again. A null core result, for a name with no
        // match, comes back as null.
        return UtilityTier.createFromInternal(mCoreUtilityTierGroup.getTier(tierName));
    }

    public CoreUtilityTierGroup getInternal() {
        return mCoreUtilityTierGroup;
    }
}
