/*
 * Connects a Java location provider to a native location data source. The constructor registers
 * start and stop callbacks with the native object, and the native side drives the lifecycle by
 * invoking them. A start runs the subclass's onStart, which reports its outcome through
 * onStartCompleted; a stop runs onStop and then handleStop on the native object. Status and error
 * are read from the native object on each call, not cached. The nested Location type wraps a
 * native location value, and its getters convert each field to a public type on every call.
 */
package com.esri.arcgisruntime.location;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreLocation;
import com.esri.arcgisruntime.internal.jni.CoreLocationDataSource;
import com.esri.arcgisruntime.internal.jni.CoreStartCallbackCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreStopCallbackCallbackListener;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;

import java.util.Calendar;
import java.util.Map;

/**
 * The base of the data sources that provide locations, for example to a
 * {@link com.esri.arcgisruntime.mapping.view.LocationDisplay} or a
 * {@link com.esri.arcgisruntime.geotriggers.LocationGeotriggerFeed}.
 * <p>
 * When the data source is started, {@link #onStart()} is called; a subclass starts its provider there and reports
 * the outcome with {@link #onStartCompleted(Throwable)}. When it is stopped, {@link #onStop()} is called.
 */
public abstract class LocationDataSource {

  /**
   * Final and set only in the constructor. Every getter and callback goes through this object, so
   * it holds all of the data source's state.
   */
  private final CoreLocationDataSource mCoreLocationDataSource;

  /**
   * The native source holds its callbacks only weakly, so they are kept here for as long as this data source lives.
   */
  private final CoreStartCallbackCallbackListener mStartCallbackListener;
  /**
   * Kept for the same reason as the start listener, so the stop callback stays reachable while
   * this object lives.
   */
  private final CoreStopCallbackCallbackListener mStopCallbackListener;

  /**
   * Constructs a data source over the given native source and registers the start and stop callbacks with it.
   *
   * @param coreLocationDataSource the native data source
   */
  protected LocationDataSource(CoreLocationDataSource coreLocationDataSource) {
    // Assigned before the callbacks are built and registered, because the stop lambda reads this
    // field when it runs.
    mCoreLocationDataSource = coreLocationDataSource;
    // A method reference bound to this instance, so a native start call reaches the subclass's
    // onStart.
    mStartCallbackListener = this::onStart;
    mStopCallbackListener = () -> {
      // onStop runs first, so the subclass stops its provider before handleStop tells the native
      // source that the stop is done. If onStop throws, handleStop is skipped.
      onStop();
      mCoreLocationDataSource.handleStop();
    };
    // Registration happens inside the superclass constructor, before any subclass field
    // initializers have run.
    mCoreLocationDataSource.setLocationDataSourceStartCallback(mStartCallbackListener);
    mCoreLocationDataSource.setLocationDataSourceStopCallback(mStopCallbackListener);
  }

  /**
   * Returns the status of the data source.
   *
   * @return the status
   */
  public Status getStatus() {
    // The native status is converted on every call, so two calls can differ if the source changes
    // state between them.
    return CoreTypeConverterUtil.convertToPublic(mCoreLocationDataSource.getStatus());
  }

  /**
   * Returns the error of the data source, for example why it failed to start. The error a subclass passed to
   * {@link #onStartCompleted(Throwable)} is its cause.
   *
   * @return the error, or null if there is none
   */
  public Throwable getError() {
    // Read from the native object on each call, not cached here.
    return ArcGISRuntimeException.createFromInternal(mCoreLocationDataSource.getError());
  }

  /**
   * Called when the data source is started. The implementation starts its provider and then calls
   * {@link #onStartCompleted(Throwable)}.
   */
  protected abstract void onStart();

  /**
   * Called when the data source is stopped. The implementation stops its provider.
   */
  protected abstract void onStop();

  /**
   * Reports the outcome of {@link #onStart()}.
   *
   * @param error null if the data source started, else the reason it failed to start
   */
  protected final void onStartCompleted(Throwable error) {
    // Declared final, so subclasses can report through it but cannot change how the outcome
    // reaches the native source, which owns the status.
    mCoreLocationDataSource.handleStart(error);
  }

  /**
   * Internal use only.
   *
   * @return the internal data source
   */
  public CoreLocationDataSource getInternal() {
    // Returns the same native object that was given to the constructor.
    return mCoreLocationDataSource;
  }

  /**
   * The status of a location data source.
   */
  public enum Status {
    /**
     * The data source is stopped.
     */
    STOPPED,
    /**
     * The data source is starting.
     */
    STARTING,
    /**
     * The data source is started.
     */
    STARTED,
    /**
     * The data source is stopping.
     */
    STOPPING,
    /**
     * The data source failed to start.
     */
    FAILED_TO_START
  }

  /**
   * A location provided by a location data source: a position with its accuracy, velocity, course and time.
   */
  public static class Location {

    /**
     * Every getter reads through to this native value on each call, and no field is cached on the
     * Java side.
     */
    private final CoreLocation mCoreLocation;

    /**
     * Creates a location from an internal location.
     *
     * @param internal the internal location
     * @return the location, or null if internal is null
     */
    public static Location createFromInternal(CoreLocation internal) {
      // A null native location gives null rather than a wrapper around null, so callers can test
      // the result directly.
      return (internal != null) ? new Location(internal) : null;
    }

    /**
     * Constructs a location over an internal location.
     *
     * @param internal the internal location
     */
    protected Location(CoreLocation internal) {
      // Protected so that subclasses can wrap an existing native location. The value is stored as
      // given.
      mCoreLocation = internal;
    }

    /**
     * Constructs a location.
     *
     * @param position the position
     * @param horizontalAccuracy the horizontal accuracy, in meters
     * @param velocity the velocity, in meters per second
     * @param course the course, in degrees clockwise from north
     * @param lastKnown true if this is a last known location rather than a current one
     */
    public Location(Point position, double horizontalAccuracy, double velocity, double course, boolean lastKnown) {
      // A null position is passed to the native constructor as null, not dereferenced. This form
      // takes no timestamp and no vertical accuracy.
      this(new CoreLocation(position != null ? position.getInternal() : null, horizontalAccuracy, velocity, course,
          lastKnown));
    }

    /**
     * Constructs a location with a timestamp and vertical accuracy.
     *
     * @param timestamp the time of the location
     * @param position the position
     * @param horizontalAccuracy the horizontal accuracy, in meters
     * @param verticalAccuracy the vertical accuracy, in meters
     * @param velocity the velocity, in meters per second
     * @param course the course, in degrees clockwise from north
     * @param lastKnown true if this is a last known location rather than a current one
     */
    public Location(Calendar timestamp, Point position, double horizontalAccuracy, double verticalAccuracy,
        double velocity, double course, boolean lastKnown) {
      // The Calendar is converted to the native time type before the native location is built.
      this(new CoreLocation(CoreTypeConverterUtil.convertToInternal(timestamp),
          position != null ? position.getInternal() : null, horizontalAccuracy, verticalAccuracy, velocity, course,
          lastKnown));
    }

    /**
     * Constructs a location with a timestamp, vertical accuracy and properties of its source.
     *
     * @param timestamp the time of the location
     * @param position the position
     * @param horizontalAccuracy the horizontal accuracy, in meters
     * @param verticalAccuracy the vertical accuracy, in meters
     * @param velocity the velocity, in meters per second
     * @param course the course, in degrees clockwise from north
     * @param lastKnown true if this is a last known location rather than a current one
     * @param additionalSourceProperties further properties of the source of the location
     */
    public Location(Calendar timestamp, Point position, double horizontalAccuracy, double verticalAccuracy,
        double velocity, double course, boolean lastKnown, Map<String, Object> additionalSourceProperties) {
      // The map is converted to a native dictionary with String keys and Object values. A null map
      // stays null instead of becoming an empty dictionary.
      this(new CoreLocation(CoreTypeConverterUtil.convertToInternal(timestamp),
          position != null ? position.getInternal() : null, horizontalAccuracy, verticalAccuracy, velocity, course,
          lastKnown, additionalSourceProperties != null ?
              CoreCollectionTypeConverterUtil.convertToInternal(additionalSourceProperties, String.class, Object.class) :
              null));
    }

    /**
     * Returns the position.
     *
     * @return the position
     */
    public Point getPosition() {
      // A new Point wrapper is built from the native position on every call.
      return Point.createFromInternal(mCoreLocation.getPosition());
    }

    /**
     * Returns the horizontal accuracy, in meters.
     *
     * @return the horizontal accuracy
     */
    public double getHorizontalAccuracy() {
      return mCoreLocation.getHorizontalAccuracy();
    }

    /**
     * Returns the vertical accuracy, in meters.
     *
     * @return the vertical accuracy
     */
    public double getVerticalAccuracy() {
      return mCoreLocation.getVerticalAccuracy();
    }

    /**
     * Returns the velocity, in meters per second.
     *
     * @return the velocity
     */
    public double getVelocity() {
      return mCoreLocation.getVelocity();
    }

    /**
     * Returns the course, in degrees clockwise from north.
     *
     * @return the course
     */
    public double getCourse() {
      return mCoreLocation.getCourse();
    }

    /**
     * Returns whether this is a last known location rather than a current one.
     *
     * @return true if this is a last known location
     */
    public boolean isLastKnown() {
      return mCoreLocation.getLastKnown();
    }

    /**
     * Returns the time of the location.
     *
     * @return the timestamp
     */
    public Calendar getTimestamp() {
      // Converted from the native time value on each call.
      return CoreTypeConverterUtil.convertToPublic(mCoreLocation.getTimestamp());
    }

    /**
     * Returns further properties of the source of the location.
     *
     * @return the additional source properties
     */
    public Map<String, Object> getAdditionalSourceProperties() {
      CoreDictionary coreDictionary = mCoreLocation.getAdditionalSourceProperties();
      // A null native dictionary gives null, not an empty map. Otherwise the native dictionary is
      // wrapped in a DictionaryImpl.
      return (coreDictionary != null) ? new DictionaryImpl<>(coreDictionary) : null;
    }

    /**
     * Internal use only.
     *
     * @return the internal location
     */
    public CoreLocation getInternal() {
      return mCoreLocation;
    }
  }
}
