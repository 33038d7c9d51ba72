package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityFunctionTraceResult;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * A utility trace result that returns a set of {@link UtilityTraceFunctionOutput functionOutputs}.
 */
public final class UtilityFunctionTraceResult extends UtilityTraceResult {
    private final CoreUtilityFunctionTraceResult mCoreUtilityFunctionTraceResult;

    // created on demand
    private List<UtilityTraceFunctionOutput> mFunctionOutputs;

    /**
     * Creates a UtilityFunctionTraceResult from internal (core) type.
     *
     * @param coreUtilityFunctionTraceResult the core type.
     * @return a new UtilityFunctionTraceResult.
     */
    public static UtilityFunctionTraceResult createFromInternal(CoreUtilityFunctionTraceResult coreUtilityFunctionTraceResult) {
        // Each call builds a new wrapper. Null gives null.
        return null != coreUtilityFunctionTraceResult ? new UtilityFunctionTraceResult(coreUtilityFunctionTraceResult) : null;
    }

    /**
     * The core object goes to the superclass too. The typed field lets getInternal return the
     * narrower core type.
     */
    private UtilityFunctionTraceResult(CoreUtilityFunctionTraceResult coreUtilityFunctionTraceResult) {
        super(coreUtilityFunctionTraceResult);
        mCoreUtilityFunctionTraceResult = coreUtilityFunctionTraceResult;
    }

    /**
     * The function outputs of the utility trace.
     *
     * @return the function outputs in the trace result.
     */
    public List<UtilityTraceFunctionOutput> getFunctionOutputs() {
        // Fetched from the core on the first call. After that, the same list object is returned.
        if (null != mFunctionOutputs) {
            return mFunctionOutputs;
        }
        mFunctionOutputs = UnmodifiableListImpl
                .createFromInternal(mCoreUtilityFunctionTraceResult.getFunctionOutputs());
        return mFunctionOutputs;
    }

    /**
     * Returns the represented core type.
     *
     * @return the core type.
     */
    @Override
    public CoreUtilityFunctionTraceResult getInternal() {
        return mCoreUtilityFunctionTraceResult;
    }
}
