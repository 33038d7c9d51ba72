package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceOrCondition;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * A utility trace conditional expression that tests if an attribute value on a utility trace element matches either of a
 * specified left or right expression (an OR statement).
 */
public final class UtilityTraceOrCondition extends UtilityTraceConditionalExpression {

    private final CoreUtilityTraceOrCondition mCoreUtilityTraceOrCondition;

    private UtilityTraceConditionalExpression mLeftExpression;
    private UtilityTraceConditionalExpression mRightExpression;

    /**
     * Constructs a utility trace or condition.
     *
     * @param leftExpression the left side of the "or" statement.
     * @param rightExpression the right side of the "or" statement.
     */
    public UtilityTraceOrCondition(UtilityTraceConditionalExpression leftExpression, UtilityTraceConditionalExpression rightExpression){

        // The null checks sit in createCore because this(...) must be the first statement; a null
        // side throws before any core condition is built.
        this(createCore(leftExpression, rightExpression));
        // Keeping the caller's expressions makes the getters return those same instances instead
        // of converting them back from the core.
        mLeftExpression = leftExpression;
        mRightExpression = rightExpression;
    }

    private static CoreUtilityTraceOrCondition createCore(UtilityTraceConditionalExpression leftExpression, UtilityTraceConditionalExpression rightExpression) {
        Check.throwIfNull(leftExpression, "leftExpression");
        Check.throwIfNull(rightExpression, "rightExpression");
        return new CoreUtilityTraceOrCondition(leftExpression.getInternal(), rightExpression.getInternal());
    }

    private UtilityTraceOrCondition(CoreUtilityTraceOrCondition coreUtilityTraceOrCondition) {
        super(coreUtilityTraceOrCondition);
        mCoreUtilityTraceOrCondition = coreUtilityTraceOrCondition;
    }

    /**
     * Gets the left expression (left side of an "or" statement).
     */
    public UtilityTraceConditionalExpression getLeftExpression() {
        // Objects made through createFromInternal start with null sides, so the first call
        // converts from the core and caches the result. The cast assumes the converter yields a
        // conditional expression here.
        if (mLeftExpression == null) {
            mLeftExpression = CoreTypeConverterUtil.convertToPublic(mCoreUtilityTraceOrCondition.getLeftExpression());
        }
        return mLeftExpression;
    }

    /**
     * Gets the right expression (right side of an "or" statement).
     */
    public UtilityTraceConditionalExpression getRightExpression() {
        if (mRightExpression == null) {
            mRightExpression = CoreTypeConverterUtil.convertToPublic(mCoreUtilityTraceOrCondition.getRightExpression());
        }
        return mRightExpression;
    }

    /**
     * Null input gives null rather than a wrapper around nothing.
     */
    public static UtilityTraceOrCondition createFromInternal(CoreUtilityTraceOrCondition coreUtilityTraceOrCondition) {
        return coreUtilityTraceOrCondition != null ? new UtilityTraceOrCondition(coreUtilityTraceOrCondition) : null;
    }
}
