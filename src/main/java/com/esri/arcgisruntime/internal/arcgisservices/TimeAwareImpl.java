/*
 * Implements TimeAware by delegating to a core time-aware object, caching the converted full time
 * extent, time interval and time offset, and relaying the core's full time extent change notices
 * to registered listeners. The constructor registers a callback with the core. When that callback
 * fires, it clears the cached full extent and passes one shared event to each runner. Each
 * listener is wrapped in a runner that records the thread it was added from, so a listener added
 * on the JavaFX application thread is called back there.
 */
package com.esri.arcgisruntime.internal.arcgisservices;

import com.esri.arcgisruntime.arcgisservices.FullTimeExtentChangedEvent;
import com.esri.arcgisruntime.arcgisservices.FullTimeExtentChangedListener;
import com.esri.arcgisruntime.arcgisservices.TimeAware;
import com.esri.arcgisruntime.internal.jni.CoreFullTimeExtentChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreTimeAware;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.TimeValue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TimeAwareImpl implements TimeAware {
  
  private final CoreTimeAware mCoreTimeAware;
  
  /**
   * Reported as the event source instead of this implementation.
   */
  private final TimeAware mTimeAware;
  
  /**
   * Copy-on-write lets the callback loop run over a snapshot while listeners are added or removed.
   */
  private final List<FullTimeExtentChangedListenerRunner> mFullTimeExtentChangedRunners =
      new CopyOnWriteArrayList<>();
  
  private TimeValue mTimeOffset;
  
  private TimeValue mTimeInterval;
  
  private TimeExtent mFullTimeExtent;
  
  /**
   * Forwards full time extent changes from the core object to the registered listeners.
   */
  private final CoreFullTimeExtentChangedCallbackListener mCoreTimeExtentChangedCallBackListener =
      new CoreFullTimeExtentChangedCallbackListener() {
        
        @Override
        public void fullTimeExtentChanged() {
          // Clears the cached extent so the next getFullTimeExtent reads the new value from the
          // core.
          mFullTimeExtent = null;
          // Skips building an event when no listener is registered.
          if (!mFullTimeExtentChangedRunners.isEmpty()) {
            final FullTimeExtentChangedEvent event = new FullTimeExtentChangedEvent(
                mTimeAware);
            for (FullTimeExtentChangedListenerRunner r : mFullTimeExtentChangedRunners) {
              r.run(event);
            }
          }
        }
      };
  
  public TimeAwareImpl(final TimeAware timeAware, final CoreTimeAware coreTimeAware) {
    Check.throwIfNull(timeAware, "timeAware");
    Check.throwIfNull(coreTimeAware, "coreTimeAware");
    mCoreTimeAware = coreTimeAware;
    mTimeAware = timeAware;
    mCoreTimeAware.setFullTimeExtentChangedCallback(mCoreTimeExtentChangedCallBackListener);
  }
  
  @Override
  public TimeExtent getFullTimeExtent() {
    // Cached after the first non-null read, until the core reports a change. A null result is
    // fetched from the core again on the next call.
    if (mFullTimeExtent == null) {
      mFullTimeExtent = TimeExtent.createFromInternal(mCoreTimeAware.getFullTimeExtent());
    }
    return mFullTimeExtent;
  }
  
  @Override
  public TimeValue getTimeInterval() {
    // No setter assigns this field, so once a non-null interval is cached it is never read from
    // the core again.
    if (mTimeInterval == null) {
      mTimeInterval = TimeValue.createFromInternal(mCoreTimeAware.getTimeInterval());
    }
    return mTimeInterval;
  }
  
  @Override
  public TimeValue getTimeOffset() {
    if (mTimeOffset == null) {
      mTimeOffset = TimeValue.createFromInternal(mCoreTimeAware.getTimeOffset());
    }
    return mTimeOffset;
  }
  
  @Override
  public boolean isTimeFilteringEnabled() {
    return mCoreTimeAware.getIsTimeFilteringEnabled();
  }
  
  @Override
  public void setIsTimeFilteringEnabled(final boolean isTimeFilteringEnabled) {
    mCoreTimeAware.setIsTimeFilteringEnabled(isTimeFilteringEnabled);
  }
  
  @Override
  public boolean isTimeFilteringSupported() {
    return mCoreTimeAware.getSupportsTimeFiltering();
  }
  
  @Override
  public void setTimeOffset(final TimeValue timeOffset) {
    mCoreTimeAware.setTimeOffset(timeOffset != null ? timeOffset.getInternal() : null);
    // Caches the caller's value to avoid a core read. A null offset leaves the cache empty, so the
    // next getter asks the core.
    mTimeOffset = timeOffset;
  }
  
  @Override
  public void addFullTimeExtentChangedListener(final FullTimeExtentChangedListener timeAwareChangedListener) {
    Check.throwIfNull(timeAwareChangedListener, "listener");
    mFullTimeExtentChangedRunners.add(new FullTimeExtentChangedListenerRunnerImpl(timeAwareChangedListener));
  }
  
  @Override
  public boolean removeFullTimeExtentChangedListener(final FullTimeExtentChangedListener timeAwareChangedListener) {
    if (timeAwareChangedListener == null) {
      return false;
    }
    boolean modified = false;
    for (FullTimeExtentChangedListenerRunner r : mFullTimeExtentChangedRunners) {
      // Matches by identity and removes only the first matching runner, so a listener added twice
      // needs two removals.
      if (r.getFullTimeExtentChangedListener() == timeAwareChangedListener) {
        modified = mFullTimeExtentChangedRunners.remove(r);
        break;
      }
    }
    return modified;
  }
}
