package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreTimeExtent;
import com.esri.arcgisruntime.internal.util.CalendarUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.Calendar;

/**
 * TimeExtent is a temporal geometry defined by start and end instants. It can
 * be a window in time or a single instant. TimeExtent uses GMT time.
 */
public final class TimeExtent {

  /**
   * The smallest possible Calendar, created from {@link Long#MIN_VALUE}. This is
   * included so the endpoints of an infinite TimeExtent can be expressed.
   */
  public static final Calendar MIN_CALENDAR =
      CalendarUtil.createCalendarFromTimeInMillis(Long.MIN_VALUE);

  /**
   * The largest possible Calendar, created from {@link Long#MAX_VALUE}. This is
   * included so the endpoints of an infinite TimeExtent can be expressed.
   */
  public static final Calendar MAX_CALENDAR =
      CalendarUtil.createCalendarFromTimeInMillis(Long.MAX_VALUE);

  /**
   * mStart and mEnd are set directly by the public constructors. They are null only when built
   * from a core object, and the getters then fill them on first use.
   */
  private final CoreTimeExtent mCoreTimeExtent;
  private Calendar mStart;
  private Calendar mEnd;

  /**
   * Constructs a temporal geometry that represents a specific date and time.
   *
   * @param timeInstant represents the instant
   */
  public TimeExtent(Calendar timeInstant) {
    // Null is rejected before the core extent is created.
    Check.throwIfNull(timeInstant, "timeInstant");

    mCoreTimeExtent = new CoreTimeExtent(CoreTypeConverterUtil.convertToInternal(timeInstant));
    // The Calendar passed in is stored as is and returned by both getters, so an instant extent
    // reports the same object as start and end.
    mStart = timeInstant;
    mEnd = timeInstant;
  }

  /**
   * Constructs a temporal extent from the given start and end instants.
   *
   * @param start start instant in temporal extent
   * @param end end instant in temporal extent
   */
  public TimeExtent(Calendar start, Calendar end) {
    // Both endpoints are checked for null before either one is converted.
    Check.throwIfNull(start, "start");
    Check.throwIfNull(end, "end");

    // The core extent receives converted copies of the endpoints. The getters return the Calendar
    // objects passed in here.
    mCoreTimeExtent = new CoreTimeExtent(CoreTypeConverterUtil.convertToInternal(start),
        CoreTypeConverterUtil.convertToInternal(end));
    mStart = start;
    mEnd = end;
  }

  /**
   * Instant that defines the end point in the temporal range of the extent.
   *
   * @return the end date
   */
  public Calendar getEndTime() {
    // Only reached for extents created from a core object. The converted end time is then cached.
    if (mEnd == null) {
      mEnd = CoreTypeConverterUtil.convertToPublic(mCoreTimeExtent.getEndTime());
    }
    return mEnd;
  }

  /**
   * Instant that defines the starting point in the temporal range of the extent.
   *
   * @return the start date
   */
  public Calendar getStartTime() {
    // Same lazy fill as getEndTime, applied to the start instant.
    if (mStart == null) {
      mStart = CoreTypeConverterUtil.convertToPublic(mCoreTimeExtent.getStartTime());
    }
    return mStart;
  }

  /**
   * Returns an instance of Java API Object given a Core API Object
   *
   * @param timeExtent for java API Object creation
   * @return TimeExtent new instance of Java API Object
   */
  public static TimeExtent createFromInternal(CoreTimeExtent timeExtent) {
    // A null core object maps to null.
    return (timeExtent != null) ? new TimeExtent(timeExtent) : null;
  }

  /**
   * Returns an instance of Core API given a Java API Object
   *
   * @return CoreTimeExtent Core API object
   */
  public CoreTimeExtent getInternal() {
    return mCoreTimeExtent;
  }

  /**
   * Initializes timeExtent object with CoreTimeExtent pointer
   *
   * @param coreTimeExtent CoreTimeExtent pointer
   */
  private TimeExtent(CoreTimeExtent coreTimeExtent) {
    // Leaves mStart and mEnd null so the getters read them from the core on first use.
    mCoreTimeExtent = coreTimeExtent;
  }
}
