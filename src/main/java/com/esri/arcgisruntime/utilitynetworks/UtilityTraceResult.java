package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceResult;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * The base class for all types of utility trace results. Use the derived classes to get the specific information
 * according to the type requested from the trace.
 *
 * @see UtilityElement
 * @see UtilityNamedTraceConfiguration
 */
public class UtilityTraceResult {


    /**
     * Specifies a type of utility trace result.
     */
    public enum Type{

        /**
         * The list of utility trace elements.
         */
        ELEMENTS,

        /**
         * The list of function outputs.
         */
        FUNCTION_OUTPUTS,

        /**
         * The geometry of the associated features.
         */
        GEOMETRY
    }

    private List<String> mWarnings;

    private final CoreUtilityTraceResult mCoreUtilityTraceResult;

    public static UtilityTraceResult createFromInternal(CoreUtilityTraceResult coreUtilityTraceResult) {
        // This goes through the type converter rather than the constructor, so the returned object
        // can be a subclass chosen from the core type, not always this base class.
        return coreUtilityTraceResult != null ? CoreTypeConverterUtil.convertToPublic(coreUtilityTraceResult) : null;
    }

    /**
     * Protected so that derived result classes can hand their core object to this base.
     */
    protected UtilityTraceResult(CoreUtilityTraceResult coreUtilityTraceResult) {
        mCoreUtilityTraceResult = coreUtilityTraceResult;
    }


    /**
     * Gets the list of warnings that occurred when generating the result.
     */
    public List<String> getWarnings(){
        if (mWarnings == null){
            // The warnings list is read-only and made once, so every call returns the same
            // instance.
            mWarnings = UnmodifiableListImpl.createFromInternal(mCoreUtilityTraceResult.getWarnings());
        }
        return mWarnings;
    }

    public UtilityNearestNeighborResult getNearestNeighborResult(){
        // Not cached; each call converts the core's nearest neighbor result again.
        return CoreTypeConverterUtil.convertToPublic(mCoreUtilityTraceResult.getNearestNeighborResult());
    }

    public CoreUtilityTraceResult getInternal(){
        return mCoreUtilityTraceResult;
    }
}
