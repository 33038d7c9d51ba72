package com.esri.arcgisruntime.geoanalysis;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.geometry.Distance;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreDistance;
import com.esri.arcgisruntime.internal.jni.CoreLocationDistanceMeasurement;
import com.esri.arcgisruntime.internal.jni.CoreMeasurementChangedCallbackListener;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.EventListener;
import java.util.EventObject;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A distance measurement analysis based on location.
 */
public final class LocationDistanceMeasurement extends Analysis {

  private final CoreLocationDistanceMeasurement mCoreLocationDistanceMeasurement;
  /**
   * Set by the public constructor and the setters. Instances from createFromInternal read these
   * from the core when first requested.
   */
  private Point mStartLocation;
  private Point mEndLocation;
  private final List<ListenerRunner<MeasurementChangedListener, MeasurementChangedEvent>> mMeasurementChangedRunners = new CopyOnWriteArrayList<>();

  /**
   * A new event with three freshly converted distances is built for each core callback.
   */
  private final CoreMeasurementChangedCallbackListener mCoreMeasurementChangedCallback = new CoreMeasurementChangedCallbackListener() {

    @Override
    public void measurementChanged(CoreDistance directDistance, CoreDistance horizontalDistance, CoreDistance verticalDistance) {
      // Skips converting distances and building the event when nothing is listening.
      if (!mMeasurementChangedRunners.isEmpty()) {
        MeasurementChangedEvent event = new MeasurementChangedEvent(LocationDistanceMeasurement.this,
          Distance.createFromInternal(directDistance),
          Distance.createFromInternal(horizontalDistance),
          Distance.createFromInternal(verticalDistance));
        for (ListenerRunner<MeasurementChangedListener, MeasurementChangedEvent> runner : mMeasurementChangedRunners) {
          runner.run(event);
        }
      }
    }
  };

  /**
   * Creates an instance of {@code LocationDistanceMeasurement}.
   *
   * @param startLocation the location at which the measurement calculation will start
   * @param endLocation   the location at which the measurement calculation will end
   */
  public LocationDistanceMeasurement(Point startLocation, Point endLocation) {
    // The core is built and both points are null-checked before the fields are assigned. The
    // fields are set after this(...) returns.
    this(createCore(startLocation, endLocation));
    mStartLocation = startLocation;
    mEndLocation = endLocation;
  }

  /**
   * Throws if either point is null, before any core object is created.
   */
  private static CoreLocationDistanceMeasurement createCore(Point startLocation, Point endLocation) {
    Check.throwIfNull(startLocation, "startLocation");
    Check.throwIfNull(endLocation, "endLocation");
    return new CoreLocationDistanceMeasurement(startLocation.getInternal(), endLocation.getInternal());
  }

  private LocationDistanceMeasurement(CoreLocationDistanceMeasurement coreLocationDistanceMeasurement) {
    super(coreLocationDistanceMeasurement);
    mCoreLocationDistanceMeasurement = coreLocationDistanceMeasurement;
    // Registered in the private constructor, so instances from both the public constructor and
    // createFromInternal report measurement changes.
    mCoreLocationDistanceMeasurement.setMeasurementChangedCallback(mCoreMeasurementChangedCallback);
  }

  /**
   * Gets the start location of the measurement.
   *
   * @return the start location of the measurement
   */
  public Point getStartLocation() {
    if (mStartLocation == null) {
      mStartLocation = Point.createFromInternal(mCoreLocationDistanceMeasurement.getStartLocation());
    }
    return mStartLocation;
  }

  /**
   * Sets the start location of the measurement.
   *
   * @param startLocation the start location of the measurement
   */
  public void setStartLocation(Point startLocation) {
    // The null check runs before either write, so a null argument leaves both the cached point and
    // the core unchanged.
    Check.throwIfNull(startLocation, "startLocation");
    mStartLocation = startLocation;
    mCoreLocationDistanceMeasurement.setStartLocation(startLocation.getInternal());
  }

  /**
   * Gets the end location of the measurement.
   *
   * @return the end location of the measurement
   */
  public Point getEndLocation() {
    if (mEndLocation == null) {
      mEndLocation = Point.createFromInternal(mCoreLocationDistanceMeasurement.getEndLocation());
    }
    return mEndLocation;
  }

  /**
   * Sets the end location of the measurement.
   *
   * @param endLocation the end location of the measurement
   */
  public void setEndLocation(Point endLocation) {
    Check.throwIfNull(endLocation, "endLocation");
    mEndLocation = endLocation;
    mCoreLocationDistanceMeasurement.setEndLocation(endLocation.getInternal());
  }

  /**
   * Gets the direct distance measurement(hypotenuse) which includes a horizontal and vertical component.
   *
   * @return the direct distance measurement.
   */
  public Distance getDirectDistance() {
    // Each call builds a new Distance from the core's current value; nothing is cached here.
    return Distance.createFromInternal(mCoreLocationDistanceMeasurement.getDirectDistance());
  }

  /**
   * Gets the horizontal distance measurement of the direct distance.
   *
   * @return the horizontal distance measurement
   */
  public Distance getHorizontalDistance() {
    return Distance.createFromInternal(mCoreLocationDistanceMeasurement.getHorizontalDistance());
  }

  /**
   * Gets the vertical distance measurement of the direct distance.
   *
   * @return the vertical distance measurement
   */
  public Distance getVerticalDistance() {
    return Distance.createFromInternal(mCoreLocationDistanceMeasurement.getVerticalDistance());
  }

  /**
   * Sets the {@link com.esri.arcgisruntime.UnitSystem} for this measurement.
   *
   * @param unitSystem a valid {@link com.esri.arcgisruntime.UnitSystem}
   */
  public void setUnitSystem(UnitSystem unitSystem) {
    // A null unit system throws before the core is touched.
    Check.throwIfNull(unitSystem, "unitSystem");
    mCoreLocationDistanceMeasurement.setUnitSystem(CoreTypeConverterUtil.convertToInternal(unitSystem));
  }

  /**
   * Gets the {@link com.esri.arcgisruntime.UnitSystem} for this measurement.
   *
   * @return the {@link com.esri.arcgisruntime.UnitSystem} for this measurement
   */
  public UnitSystem getUnitSystem() {
    return CoreTypeConverterUtil.convertToPublic(mCoreLocationDistanceMeasurement.getUnitSystem());
  }

  /**
   * Add a listener that will be called when the measurement changes.
   *
   * @param listener the listener
   */
  public void addMeasurementChangedListener(MeasurementChangedListener listener) {
    // Unlike LineOfSight, a null listener is rejected here.
    Check.throwIfNull(listener, "listener");
    // Each call adds a new runner, so adding the same listener twice notifies it twice.
    mMeasurementChangedRunners.add(new ListenerRunner<MeasurementChangedListener, MeasurementChangedEvent>(listener) {
      @Override
      protected void onRun(MeasurementChangedEvent event) {
        listener.measurementChanged(event);
      }
    });
  }

  /**
   * Remove a previously added listener.
   *
   * @param listener the listener to remove
   * @return true if the listener was successfully removed. Otherwise false.
   */
  public boolean removeMeasurementChangedListener(MeasurementChangedListener listener) {
    return ListenerRunner.removeListener(mMeasurementChangedRunners, listener);
  }

  /**
   * Interface that defines the <code>measurementChanged</code> method. The listener can be attached/removed from
   * a <code>LocationDistanceMeasurement</code> instance.
   */
  public interface MeasurementChangedListener extends EventListener {
    /**
     * <p>
     * Called when the measurement changes.
     * </p>
     *
     * @param event EventObject
     */
    public void measurementChanged(MeasurementChangedEvent event);
  }

  /**
   * LocationDistanceMeasurement changed event.
   */
  public static final class MeasurementChangedEvent extends EventObject {
    private static final long serialVersionUID = 1L;
    private final Distance mDirectDistance;
    private final Distance mHorizontalDistance;
    private final Distance mVerticalDistance;

    /**
     * Private, so only the core callback creates these events.
     */
    private MeasurementChangedEvent(LocationDistanceMeasurement source, Distance directDistance, Distance horizontalDistance,
      Distance verticalDistance) {
      super(source);
      mDirectDistance = directDistance;
      mHorizontalDistance = horizontalDistance;
      mVerticalDistance = verticalDistance;
    }

    /**
     * @return the source {@code LocationDistanceMeasurement}
     */
    @Override
    public LocationDistanceMeasurement getSource() {
      return (LocationDistanceMeasurement) super.getSource();
    }

    /**
     * @return the direct distance measurement
     */
    public Distance getDirectDistance() {
      return mDirectDistance;
    }

    /**
     * @return the horizontal distance measurement
     */
    public Distance getHorizontalDistance() {
      return mHorizontalDistance;
    }

    /**
     * @return the vertical distance measurement
     */
    public Distance getVerticalDistance() {
      return mVerticalDistance;
    }
  }

  @Override
  public CoreLocationDistanceMeasurement getInternal() {
    return mCoreLocationDistanceMeasurement;
  }

  /**
   * Converts an internal {@code CoreLocationDistanceMeasurement} to its public counterpart.
   *
   * @param coreLocationDistanceMeasurement the internal object to  convert
   * @return the public object
   */
  public static LocationDistanceMeasurement createFromInternal(
    CoreLocationDistanceMeasurement coreLocationDistanceMeasurement) {
    // A null core gives null. Otherwise a new wrapper is built, with its start and end locations
    // read from the core when first requested.
    return coreLocationDistanceMeasurement != null ? new LocationDistanceMeasurement(
      coreLocationDistanceMeasurement) : null;
  }
}
