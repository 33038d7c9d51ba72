package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.arcgisservices.TimeUnit;
import com.esri.arcgisruntime.internal.jni.CoreTimeValue;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Represents the length of a TimeExtent; for example, 15 seconds, seven days or
 * 28 months.
 */
public final class TimeValue {

  /**
   * Nothing else is stored, so both getters read from the core object on every call.
   */
  private final CoreTimeValue mCoreTimeValue;

  /**
   * Constructs a TimeValue.
   *
   * @param duration length of duration.
   * @param timeUnit TimeUnit
   */
  public TimeValue(double duration, TimeUnit timeUnit) {
    // Only the unit is checked for null. The duration is passed to the core as given.
    Check.throwIfNull(timeUnit, "timeUnit");

    // The public TimeUnit is converted to its core equivalent at construction.
    mCoreTimeValue = new CoreTimeValue(duration, CoreTypeConverterUtil.convertToInternal(timeUnit));
  }

  /**
   * Length of duration.
   *
   * @return the interval duration.
   */
  public double getDuration() {
    return mCoreTimeValue.getDuration();
  }

  /**
   * Unit used for the time interval.
   *
   * @return the TimeUnit value for the time interval.
   */
  public TimeUnit getTimeUnit() {
    // The unit is converted back from the core on every call and is not cached.
    return CoreTypeConverterUtil.convertToPublic(mCoreTimeValue.getUnit());
  }

  /**
   * Returns an instance of Java API Object given a Core API Object
   *
   * @param timeValue for java API Object creation
   * @return TimeValue new instance of Java API Object
   */
  public static TimeValue createFromInternal(CoreTimeValue timeValue) {
    // A null core object maps to null.
    return (timeValue != null) ? new TimeValue(timeValue) : null;
  }

  /**
   * Returns an instance of Core API given a Java API Object
   *
   * @return CoreTimeValue Core API object
   */
  public CoreTimeValue getInternal() {
    return mCoreTimeValue;
  }

  /**
   * Constructor using CoreTime value (can be considered as private)
   *
   * @param coreTimeValue Native object
   */
  private TimeValue(CoreTimeValue coreTimeValue) {
    // Wraps an existing core object directly, without the null check on the unit that the public
    // constructor performs.
    mCoreTimeValue = coreTimeValue;
  }
}
