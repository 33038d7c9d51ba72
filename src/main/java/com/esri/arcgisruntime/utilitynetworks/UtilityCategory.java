package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityCategory;

/**
 * Represents a UtilityCategory of a UtilityAssetType in a UtilityDomainNetwork.
 */
public final class UtilityCategory {

    private final CoreUtilityCategory mCoreUtilityCategory;

    /**
     * Creates a {@link UtilityCategory} from internal (core) type.
     *
     * @param coreUtilityCategory the core type.
     * @return a new {@link UtilityCategory}.
     */
    public static UtilityCategory createFromInternal(CoreUtilityCategory coreUtilityCategory) {
        // There is no wrapper cache here. Each call wraps the core object in a new
        // UtilityCategory, and null gives null.
        return null != coreUtilityCategory ? new UtilityCategory(
                coreUtilityCategory) : null;
    }

    /**
     * Reached only through createFromInternal.
     */
    private UtilityCategory(CoreUtilityCategory coreUtilityCategory) {
        mCoreUtilityCategory = coreUtilityCategory;
    }

    /**
     * Returns the name of this {@link UtilityCategory}.
     *
     * @return the name of this {@link UtilityCategory}.
     */
    public String getName() {
        return mCoreUtilityCategory.getName();
    }

    /**
     * Returns the represented core type.
     *
     * @return the core type.
     */
    public CoreUtilityCategory getInternal() {
        return mCoreUtilityCategory;
    }
}
