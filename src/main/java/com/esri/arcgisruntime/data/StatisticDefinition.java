package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreStatisticDefinition;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * The class defines a statistic to be calculated.
 */
public final class StatisticDefinition {

	private final CoreStatisticDefinition mCoreStatisticDefinition;

	/**
	 * Constructs StatisticDefinition.
	 *
	 * @param fieldName     name of the field to calculate on
	 * @param statisticType type of statistic to calculate for the specified field
	 */
	public StatisticDefinition(String fieldName, StatisticType statisticType) {
		// Delegates with a null outputAlias, meaning no alias is set.
		this(fieldName, statisticType, null);
	}

	/**
	 * Constructs StatisticDefinition.
	 *
	 * @param fieldName     name of the field to calculate on
	 * @param statisticType type of statistic to calculate for the specified field
	 * @param outputAlias   optional alias for the output of the calculated statistic results.
	 */
	public StatisticDefinition(String fieldName, StatisticType statisticType, String outputAlias) {
		// Only null is rejected here, whereas setFieldName also refuses an empty name.
		Check.throwIfNull(fieldName, "fieldName");
		Check.throwIfNull(statisticType, "statisticType");
		// outputAlias is passed through unchecked and may be null.
		mCoreStatisticDefinition = new CoreStatisticDefinition(fieldName, CoreTypeConverterUtil.convertToInternal(statisticType), outputAlias);
	}

	/**
	 * Creates and returns a new StatisticDefinition object from its internal counterpart.
	 *
	 * @param coreStatisticDefinition StatisticDefinition internal
	 * @return public StatisticDefinition or null if internal is null
	 */
	public static StatisticDefinition createFromInternal(CoreStatisticDefinition coreStatisticDefinition) {
		// Each call makes a new wrapper; no cache is used.
		return coreStatisticDefinition != null ? new StatisticDefinition(coreStatisticDefinition) : null;
	}

	/**
	 * Gets the name of the field to calculate on.
	 *
	 * @return name of the field to calculate on
	 */
	public String getFieldName() {
		return mCoreStatisticDefinition.getOnFieldName();
	}

	/**
	 * Sets the name of the field to calculate on.
	 *
	 * @param fieldName name of the field to calculate on
	 */
	public void setFieldName(String fieldName) {
		// Null and empty names are both refused.
		Check.throwIfNullOrEmpty(fieldName, "fieldName");
		mCoreStatisticDefinition.setOnFieldName(fieldName);
	}

	/**
	 * Gets the alias for the statistical result's output field.
	 *
	 * @return alias for the statistical result's output field
	 */
	public String getOutputAlias() {
		return mCoreStatisticDefinition.getOutputAlias();
	}

	/**
	 * Sets the alias for the statistical result's output field.
	 *
	 * @param outputAlias alias for the statistical result's output field
	 */
	public void setOutputAlias(String outputAlias) {
		// Not checked, so null or empty values reach the core unchanged.
		mCoreStatisticDefinition.setOutputAlias(outputAlias);
	}

	/**
	 * Gets the type of statistic to calculate for the specified field.
	 *
	 * @return type of statistic to calculate for the specified field
	 * @see StatisticType
	 */
	public StatisticType getStatisticType() {
		return CoreTypeConverterUtil.convertToPublic(mCoreStatisticDefinition.getStatisticType());
	}

	/**
	 * Sets the type of statistic to calculate for the specified field.
	 *
	 * @param statisticType type of statistic to calculate for the specified field
	 * @see StatisticType
	 */
	public void setStatisticType(StatisticType statisticType) {
		// Null is refused because it has no internal statistic type to convert to.
		Check.throwIfNull(statisticType, "statisticType");
		mCoreStatisticDefinition
				.setStatisticType(CoreTypeConverterUtil.convertToInternal(statisticType));
	}

	/**
	 * The wrapping path skips argument checks and shares the given core object rather than copying
	 * it.
	 */
	private StatisticDefinition(CoreStatisticDefinition coreStatisticDefinition) {
		mCoreStatisticDefinition = coreStatisticDefinition;
	}

	public CoreStatisticDefinition getInternal() {
		return mCoreStatisticDefinition;
	}
}
