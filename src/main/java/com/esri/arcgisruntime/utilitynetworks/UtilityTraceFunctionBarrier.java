package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceFunctionBarrier;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * A Utility trace function barrier.
 */
public final class UtilityTraceFunctionBarrier {

	/**
	 * Function and value are cached when built by the public constructor. Otherwise they are
	 * filled on first read.
	 */
	private final CoreUtilityTraceFunctionBarrier mCoreUtilityTraceFunctionBarrier;
	private UtilityTraceFunction mUtilityTraceFunction;
	private Object mValue;

	/**
	 * Wraps an existing core barrier with empty caches. Only createFromInternal calls this.
	 */
	private UtilityTraceFunctionBarrier(CoreUtilityTraceFunctionBarrier coreUtilityTraceFunctionBarrier) { mCoreUtilityTraceFunctionBarrier = coreUtilityTraceFunctionBarrier; }

	/**
	 * Creates a {@code UtilityTraceFunctionBarrier} from the specified arguments.
	 *
	 * @param traceFunction: the trace function whose results will be compared to value.
	 * @param comparisonOperator: the comparison operator that defines how the trace function results are compared to value.
	 * @param value: the value to which the result of the trace function is compared to determine if the barrier is broken or not with the comparison operator.
	 */
	public UtilityTraceFunctionBarrier(UtilityTraceFunction traceFunction,
									   UtilityAttributeComparisonOperator comparisonOperator,
									   Object value) {
		Check.throwIfNull(traceFunction, "traceFunction");
		Check.throwIfNull(comparisonOperator, "comparisonOperator");
		// The null check runs first, so the data-type check only ever sees a non-null value.
		Check.throwIfNull(value, "value");
		// The value must be a type accepted as a network attribute data type, or construction
		// stops here.
		Check.throwIfNotValidUtilityNetworkAttributeDataType(value, "value");

		mCoreUtilityTraceFunctionBarrier = new CoreUtilityTraceFunctionBarrier(traceFunction.getInternal(),
				CoreTypeConverterUtil.convertToInternal(comparisonOperator),
				CoreCollectionTypeConverterUtil.convertToInternal(value));

		// The caller's objects are kept so the getters return them without a round trip to core.
		mUtilityTraceFunction = traceFunction;
		mValue = value;
	}

	/**
	 * The trace function whose results will be compared to {@link #getValue}.
	 *
	 * @return the UtilityTraceFunction whose results will be compared.
	 */
	public UtilityTraceFunction getTraceFunction() {
		if (mUtilityTraceFunction == null) {
			mUtilityTraceFunction = UtilityTraceFunction.createFromInternal(mCoreUtilityTraceFunctionBarrier.getTraceFunction());
		}

		return mUtilityTraceFunction;
	}

	/**
	 * The comparison operator that defines how the trace function results are compared to {@link #getValue}.
	 *
	 * @return the UtilityAttributeComparisonOperator that defines the comparison to be made.
	 */
	public UtilityAttributeComparisonOperator getComparisonOperator() {
		return CoreTypeConverterUtil.convertToPublic(mCoreUtilityTraceFunctionBarrier.getComparisonOperator());
	}

	/**
	 * The value to which the result of the trace function is compared to determine if the barrier is broken or not
	 * with the {@link #getComparisonOperator  ComparisonOperator}.
	 *
	 * @return a value to compare trace function results against.
	 */
	public Object getValue() {
		// The core value is fetched and converted only while nothing is cached. A null core value
		// is not cached, so it is asked for again next time.
		if (mValue == null) {
			CoreElement coreUtilityTraceFunctionBarrierValue = mCoreUtilityTraceFunctionBarrier.getValue();

			if (coreUtilityTraceFunctionBarrierValue != null) {
				mValue = CoreCollectionTypeConverterUtil.convertToPublic(coreUtilityTraceFunctionBarrierValue);
				// Only the converted public value is kept, so the temporary core element is
				// disposed right after conversion.
				coreUtilityTraceFunctionBarrierValue.dispose();
			}
		}

		return mValue;
	}

	/**
	 * A null core barrier maps to null.
	 */
	public static UtilityTraceFunctionBarrier createFromInternal(CoreUtilityTraceFunctionBarrier coreUtilityTraceFunctionBarrier) {
		return coreUtilityTraceFunctionBarrier != null ?
				new UtilityTraceFunctionBarrier(coreUtilityTraceFunctionBarrier) : null;
	}

	public CoreUtilityTraceFunctionBarrier getInternal() { return mCoreUtilityTraceFunctionBarrier; }
}
