package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceAndCondition;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Represents the combination of two conditional expressions with the AND operator in a trace configuration.
 */
public final class UtilityTraceAndCondition extends UtilityTraceConditionalExpression {

    /**
     * The superclass keeps the same core object. This typed copy is needed to reach the left and
     * right getters.
     */
    private final CoreUtilityTraceAndCondition mCoreUtilityTraceAndCondition;

    // cached wrapper objects
    private UtilityTraceConditionalExpression mLeftExpression;
    private UtilityTraceConditionalExpression mRightExpression;

    /**
     * Creates the combination of two conditional expressions with the AND operator.
     *
     * @param leftExpression  The first conditional expression to combine; must not be null
     * @param rightExpression The second conditional expression to combine; must not be null
     */
    public UtilityTraceAndCondition(UtilityTraceConditionalExpression leftExpression, UtilityTraceConditionalExpression rightExpression) {
        // Arguments are checked in a static helper because this() must be the first statement. A
        // null argument throws before any core object is made.
        this(createCore(leftExpression, rightExpression));
        // The caller's own wrappers are kept, so the getters return those same objects and never
        // convert back from the core.
        mLeftExpression = leftExpression;
        mRightExpression = rightExpression;
    }

    private static CoreUtilityTraceAndCondition createCore(UtilityTraceConditionalExpression leftExpression, UtilityTraceConditionalExpression rightExpression) {
        Check.throwIfNull(leftExpression, "leftExpression");
        Check.throwIfNull(rightExpression, "rightExpression");
        return new CoreUtilityTraceAndCondition(leftExpression.getInternal(), rightExpression.getInternal());
    }

    private UtilityTraceAndCondition(CoreUtilityTraceAndCondition coreUtilityTraceAndCondition) {
        super(coreUtilityTraceAndCondition);
        mCoreUtilityTraceAndCondition = coreUtilityTraceAndCondition;
    }

    /**
     * Provides the first condition to combine in a trace configuration.
     */
    public UtilityTraceConditionalExpression getLeftExpression() {
        if (mLeftExpression == null) {
            // The converter returns a general type; the cast assumes both operands of the core
            // condition are conditional expressions. It runs only when this object came from
            // createFromInternal.
            mLeftExpression = CoreTypeConverterUtil.convertToPublic(mCoreUtilityTraceAndCondition.getLeftExpression());
        }
        return mLeftExpression;
    }

    /**
     * Provides the second condition to combine in a trace configuration.
     */
    public UtilityTraceConditionalExpression getRightExpression() {
        if (mRightExpression == null) {
            // Same conversion and cast as the left operand; it is converted once and kept.
            mRightExpression = CoreTypeConverterUtil.convertToPublic(mCoreUtilityTraceAndCondition.getRightExpression());
        }
        return mRightExpression;
    }

    public static UtilityTraceAndCondition createFromInternal(CoreUtilityTraceAndCondition coreUtilityTraceAndCondition) {
        // A null core condition gives null. Wrappers made here start with no cached operands and
        // convert them on first use.
        return coreUtilityTraceAndCondition != null ? new UtilityTraceAndCondition(coreUtilityTraceAndCondition) : null;
    }
}
