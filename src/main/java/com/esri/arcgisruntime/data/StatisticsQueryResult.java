package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreStatisticsQueryResult;
import com.esri.arcgisruntime.internal.util.IteratorWrapper;

import java.util.Iterator;

/**
 * The result of executing a statistical query.
 */
public final class StatisticsQueryResult {

  private final CoreStatisticsQueryResult mCoreStatisticsQueryResult;
  /**
   * Holds only the most recently returned iterator, so it can be invalidated when a new one is
   * requested.
   */
  private IteratorWrapper<StatisticRecord> mStatisticRecordIterator;

  /**
   * Creates a StatisticsQueryResult using an internal CoreStatisticsQueryResult instance.
   */
  public static StatisticsQueryResult createFromInternal(CoreStatisticsQueryResult coreStatisticsQueryResult) {
    // A null core result yields null, not an empty result.
    return (coreStatisticsQueryResult != null) ? new StatisticsQueryResult(coreStatisticsQueryResult) : null;
  }

  private StatisticsQueryResult(CoreStatisticsQueryResult coreStatisticsQueryResult) {
    mCoreStatisticsQueryResult = coreStatisticsQueryResult;
  }

  /**
   * Returns an iterator for accessing the StatisticRecords returned from a statistical query.
   * <p>
   * Any iterator previously returned by this method is invalidated.
   */
  public Iterator<StatisticRecord> iterator() {
    // The previous iterator is marked invalid before it is replaced, so at most one iterator
    // returned here is valid at a time.
    if (mStatisticRecordIterator != null) {
      mStatisticRecordIterator.setInvalid();
    }

    // Each call starts a fresh iteration from the core result.
    mStatisticRecordIterator = new IteratorWrapper<>(mCoreStatisticsQueryResult.iterator());
    return mStatisticRecordIterator;
  }

  /**
   * Gets the internal CoreStatisticsQueryResult instance that backs this StatisticsQueryResult.
   */
  public CoreStatisticsQueryResult getInternal() {
    return mCoreStatisticsQueryResult;
  }
}
