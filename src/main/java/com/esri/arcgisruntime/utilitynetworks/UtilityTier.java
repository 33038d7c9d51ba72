package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTier;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Represents a tier within a utility network.
 */
public final class UtilityTier {

    private final CoreUtilityTier mCoreUtilityTier;

    /**
     * The cache calls this to build a wrapper when it has none for a core tier; nothing else calls
     * the private constructor.
     */
    private static final WeakRefWrapperCache.CreateWrapperCallback<CoreUtilityTier, UtilityTier> WRAPPER_CALLBACK =
            new WeakRefWrapperCache.CreateWrapperCallback<CoreUtilityTier, UtilityTier>() {
                @Override
                public UtilityTier wrap(CoreUtilityTier coreUtilityTier) {
                    return new UtilityTier(coreUtilityTier);
                }

            };

    /**
     * Lookups go through this shared cache, so repeated lookups of one core tier can return the
     * same wrapper.
     */
    private static final WeakRefWrapperCache<CoreUtilityTier, UtilityTier> WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

    public static UtilityTier createFromInternal(CoreUtilityTier coreUtilityTier) {
        // A null core tier gives null and never reaches the cache.
        return coreUtilityTier != null ? WRAPPER_CACHE.getWrapper(coreUtilityTier) : null;
    }

    private UtilityTier(CoreUtilityTier coreUtilityTier) {
        mCoreUtilityTier = coreUtilityTier;
    }

    /**
     * Provides the name of the tier.
     *
     * @return the name of the tier
     */
    public String getName() {
        return mCoreUtilityTier.getName();
    }

    /**
     * Provides the rank of the tier in the tier group.
     *
     * @return the rank of the tier in the tier group
     */
    public int getRank() {
        // Name, rank and topology type are read from the core tier on every call.
        return mCoreUtilityTier.getRank();
    }

    /**
     * Provides the topology type of the tier.
     *
     * @return the topology of the tier
     */
    public UtilityTierTopologyType getTopologyType() {
        return CoreTypeConverterUtil.convertToPublic(mCoreUtilityTier.getTopologyType());
    }

    /**
     * Provides the default trace configuration.
     *
     * @return the default trace configuration
     */
    public UtilityTraceConfiguration getDefaultTraceConfiguration() {
        // Not cached here; each call asks the core tier again and wraps the result.
        return UtilityTraceConfiguration.createFromInternal(mCoreUtilityTier.getDefaultTraceConfiguration());
    }

    public CoreUtilityTier getInternal() {
        return mCoreUtilityTier;
    }

}
