package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreStatisticRecord;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;

import java.util.Map;

/**
 * Object representing a single resultant record containing calculated statistics over a set of features.
 */
public final class StatisticRecord {

	/**
	 * Assigned only in the constructor.
	 */
	private CoreStatisticRecord mCoreStatisticRecord;
	private Map<String, Object> mStatistic;
	private Map<String, Object> mGroupBy;


	/**
	 * Creates and returns a new StatisticRecord object from its internal counterpart.
	 *
	 * @param coreStatisticRecord StatisticRecord internal
	 * @return public StatisticRecord or null if internal is null
	 */
	public static StatisticRecord createFromInternal(CoreStatisticRecord coreStatisticRecord) {
		return coreStatisticRecord != null ? new StatisticRecord(coreStatisticRecord) : null;
	}

	private StatisticRecord(CoreStatisticRecord coreStatisticRecord) {
		mCoreStatisticRecord = coreStatisticRecord;
	}

	/**
	 * Gets a collection of all the statistic names and their associated values.
	 * The key of the map is the name of calculated statistic.
	 * The value of the map is an object value for the calculated statistic.
	 *
	 * @return a collection of all the statistic names and their associated values
	 */
	public Map<String, Object> getStatistics() {
		// The map is built on the first call and reused, so later calls return the same instance.
		if (mStatistic == null) {
			mStatistic = new DictionaryImpl<>(mCoreStatisticRecord.getStatistics());
		}
		return mStatistic;
	}

	/**
	 * Gets a collection of all the group by field names and their associate group values
	 * The key of the map is the name of the field by which the data is grouped
	 * The value of the map is an object derived from the group by fields's value.
	 *
	 * @return a collection of all the group by field names and their associate group values
	 */
	public Map<String, Object> getGroup() {
		// Built once and reused, like the statistics map.
		if (mGroupBy == null) {
			mGroupBy = new DictionaryImpl<>(mCoreStatisticRecord.getGroup());
		}
		return mGroupBy;
	}

	public CoreStatisticRecord getInternal() {
		return mCoreStatisticRecord;
	}
}
