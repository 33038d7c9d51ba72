package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTraversability;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * Represents the traversability scope and barriers details for a trace.
 */
public final class UtilityTraversability{

    private final CoreUtilityTraversability mCoreUtilityTraversability;

    private UtilityTraceCondition mUtilityTraceCondition;
    private List<UtilityTraceFunctionBarrier> mFunctionBarriers;

    public static UtilityTraversability createFromInternal(CoreUtilityTraversability coreUtilityTraversability) {
        return coreUtilityTraversability != null ? new UtilityTraversability(coreUtilityTraversability) : null;
    }

    private UtilityTraversability(CoreUtilityTraversability coreUtilityTraversability) {
        mCoreUtilityTraversability = coreUtilityTraversability;
    }

    /**
     * Creates an instance of a utility traversability object.
     */
    public UtilityTraversability(){
        // This makes a new core object; wrappers for existing core objects come from
        // createFromInternal.
        this(new CoreUtilityTraversability());
    }

    /**
     * Gets or sets the traversability scope for the trace.
     */
    public UtilityTraversabilityScope getScope(){
        // The scope is not cached, so setScope has no cached copy to keep in step.
        return CoreTypeConverterUtil.convertToPublic(mCoreUtilityTraversability.getScope());
    }

    /**
     * @see #getScope()
     */
    public void setScope(UtilityTraversabilityScope utilityTraversabilityScope){
        // Scope must not be null, unlike barriers, which accept null to clear them.
        Check.throwIfNull(utilityTraversabilityScope, "utilityTraversabilityScope");
        mCoreUtilityTraversability.setScope(CoreTypeConverterUtil.convertToInternal(utilityTraversabilityScope));
    }

    /**
     * Gets or sets the utility trace condition barrier.
     */
    public UtilityTraceCondition getBarriers(){
        // A null barrier from the core is not cached, so the core is asked again on later calls.
        if (mUtilityTraceCondition == null) {
            mUtilityTraceCondition = CoreTypeConverterUtil.convertToPublic(mCoreUtilityTraversability.getBarriers());
        }
        return mUtilityTraceCondition;
    }

    /**
     * @see #getBarriers()
     */
    public void setBarriers(UtilityTraceCondition barriers){
        // The cache and the core are updated together; null clears the barrier in both.
        mUtilityTraceCondition = barriers;
        mCoreUtilityTraversability.setBarriers(barriers != null ? barriers.getInternal() : null);
    }

    /**
     * Gets a list of utility function barriers to be in effect for the trace.
     */
    public List<UtilityTraceFunctionBarrier> getFunctionBarriers(){
        // There is no setter for function barriers; the list is made once and the same instance is
        // returned each time.
        if (mFunctionBarriers == null) {
            mFunctionBarriers = new ListImpl<>(mCoreUtilityTraversability.getFunctionBarriers());
        }
        return mFunctionBarriers;
    }

    public CoreUtilityTraversability getInternal(){
        return mCoreUtilityTraversability;
    }

}
