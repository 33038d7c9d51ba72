/*
 * Wraps a native trace function output handle and exposes its function and result as public
 * objects, converting each one on first access and caching it in a field. Instances come only from
 * createFromInternal, which turns a null handle into null.
 */
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceFunctionOutput;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;

/**
 * Contains the result of a function's execution.
 */
public final class UtilityTraceFunctionOutput {

    private final CoreUtilityTraceFunctionOutput mCoreUtilityTraceFunctionOutput;

    private UtilityTraceFunction mFunction;
    private Object mResult;

    private UtilityTraceFunctionOutput(CoreUtilityTraceFunctionOutput coreUtilityTraceFunctionOutput) {
        mCoreUtilityTraceFunctionOutput = coreUtilityTraceFunctionOutput;
    }

    /**
     * Gets the function.
     */
    public UtilityTraceFunction getFunction() {
        // Once converted, later calls return the same cached function instance.
        if (mFunction == null) {
            mFunction = UtilityTraceFunction.createFromInternal(mCoreUtilityTraceFunctionOutput.getFunction());
        }
        return mFunction;
    }

    /**
     * Gets the function's execution result.
     */
    public Object getResult() {
        // A null core result leaves the cache empty, so each call queries the core again until a
        // result appears.
        if (mResult == null) {
            CoreElement coreElement = mCoreUtilityTraceFunctionOutput.getResult();
            if (coreElement != null) {
                mResult = CoreCollectionTypeConverterUtil.convertToPublic(coreElement);
                // The native element is disposed right after conversion, so only the converted
                // value may be used afterwards.
                coreElement.dispose();
            }
        }
        return mResult;
    }

    public CoreUtilityTraceFunctionOutput getInternal() {
        return mCoreUtilityTraceFunctionOutput;
    }

    public static UtilityTraceFunctionOutput createFromInternal(CoreUtilityTraceFunctionOutput coreUtilityTraceFunctionOutput) {
        return coreUtilityTraceFunctionOutput == null ? null : new UtilityTraceFunctionOutput(coreUtilityTraceFunctionOutput);
    }
}
