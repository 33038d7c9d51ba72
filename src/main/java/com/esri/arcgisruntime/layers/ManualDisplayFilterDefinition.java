package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreManualDisplayFilterDefinition;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * A display filter definition with an active filter chosen manually from a list of available filters.
 */
public final class ManualDisplayFilterDefinition extends DisplayFilterDefinition {

    private final CoreManualDisplayFilterDefinition mCoreManualDisplayFilterDefinition;
    private List<DisplayFilter> mAvailableFilters;

    /**
     * Shared by the public constructor and createFromInternal. The same core object goes to the
     * superclass and is kept here, so both refer to one definition.
     */
    private ManualDisplayFilterDefinition(CoreManualDisplayFilterDefinition coreManualDisplayFilterDefinition) {
        super(coreManualDisplayFilterDefinition);
        mCoreManualDisplayFilterDefinition = coreManualDisplayFilterDefinition;
    }

    /**
     * Creates an instance of ManualDisplayFilterDefinition
     *
     * @param activeFilter     the active filter, or null if no filter is active
     * @param availableFilters the available filters
     */
    public ManualDisplayFilterDefinition(DisplayFilter activeFilter, Iterable<DisplayFilter> availableFilters) {
        // Validation lives in createCore because nothing may run before the this() call.
        this(createCore(activeFilter, availableFilters));
    }

    private static CoreManualDisplayFilterDefinition createCore(DisplayFilter activeFilter,
                                                                Iterable<DisplayFilter> availableFilters) {
        // Only the list is required and it may be empty; a null active filter means no filter is
        // active.
        Check.throwIfNull((availableFilters), "availableFilters");
        return new CoreManualDisplayFilterDefinition(activeFilter == null ? null : activeFilter.getInternal(),
                CoreCollectionTypeConverterUtil.convertToInternal(availableFilters, DisplayFilter.class));
    }

    /**
     * Gets the active filter
     *
     * @return the active filter, or null if no filter is active
     */
    public DisplayFilter getActiveFilter() {
        // Not cached: each call converts the core's current active filter, so a change made
        // through setActiveFilter is seen at once.
        return CoreTypeConverterUtil.convertToPublic(mCoreManualDisplayFilterDefinition.getActiveFilter());
    }

    /**
     * Sets the active filter
     *
     * @param activeFilter the active filter, or null if no filter is active
     */
    public void setActiveFilter(DisplayFilter activeFilter) {
        mCoreManualDisplayFilterDefinition.setActiveFilter(activeFilter == null ? null : activeFilter.getInternal());
    }

    /**
     * Gets the available filters
     *
     * @return the available filters
     */
    public List<DisplayFilter> getAvailableFilters() {
        // The list wrapper is created on first use, and the same instance is returned afterwards.
        if (mAvailableFilters == null) {
            mAvailableFilters = new ListImpl<>(mCoreManualDisplayFilterDefinition.getAvailableFilters());
        }
        return mAvailableFilters;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CoreManualDisplayFilterDefinition getInternal() {
        return mCoreManualDisplayFilterDefinition;
    }

    public static ManualDisplayFilterDefinition createFromInternal(CoreManualDisplayFilterDefinition
                                                                           coreManualDisplayFilterDefinition) {
        // A null core gives null; otherwise each call makes a new wrapper.
        return coreManualDisplayFilterDefinition == null ? null :
                new ManualDisplayFilterDefinition(coreManualDisplayFilterDefinition);
    }
}
