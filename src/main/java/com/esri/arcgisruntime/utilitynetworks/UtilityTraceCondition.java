/*
 * Abstract base that holds the core condition for trace condition wrappers; subclasses pass their
 * core object through the protected constructor, and getInternal returns it.
 */
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceCondition;

/**
 * Represents a condition in a trace configuration.
 */
public abstract class UtilityTraceCondition {

    private final CoreUtilityTraceCondition mCoreUtilityTraceCondition;

    protected UtilityTraceCondition(CoreUtilityTraceCondition coreUtilityTraceCondition) {
        mCoreUtilityTraceCondition = coreUtilityTraceCondition;
    }

    public CoreUtilityTraceCondition getInternal() {
        return mCoreUtilityTraceCondition;
    }

}
