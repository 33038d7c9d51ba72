package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreAutoPanModeChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreLocation;
import com.esri.arcgisruntime.internal.jni.CoreLocationDisplay;
import com.esri.arcgisruntime.internal.jni.CoreLocationDisplayAutoPanMode;
import com.esri.arcgisruntime.internal.jni.CoreLocationDisplayLocationChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreLocationDisplayStatusChangedCallbackListener;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.mapping.view.LocationDisplayImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.esri.arcgisruntime.symbology.Symbol;

import java.util.EventObject;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javafx.scene.image.Image;

/**
 * Allows displaying the location of the device on the map along with other location data, including
 * the device heading and navigation path.
 * <p>
 * You can transform the map view with a specified zoom scale and auto-pan the map in various modes, including
 * re-center and navigation modes.
 * <p>
 * You can specify the symbols used for the location and heading display, control whether or not to use the course
 * symbol on movement, and update the location display UI as the location and status changes. You can also start and
 * stop location updates, and add ping animation to draw attention to the device's location.
 */
public final class LocationDisplay {

  /**
   * Represents listener for changes to the auto pan mode.
   */
  public interface AutoPanModeChangedListener {
    /**
     * Handles the auto pan mode changed event.
     *
     * @param event parameters associated with the event
     */
    void onAutoPanModeChanged(AutoPanModeChangedEvent event);
  }

  /**
   * All display state (symbols, modes, factors, start/stop) lives in this delegate; this class
   * keeps none of it itself and only adds the listener lists.
   */
  private final LocationDisplayImpl mLocationDisplayImpl;
  /**
   * Copy-on-write lists let the core callbacks below iterate while listeners are added or removed.
   * Each dispatch walks a snapshot, so a listener added during dispatch first hears the next
   * event.
   */
  private final List<ListenerRunner<AutoPanModeChangedListener, AutoPanModeChangedEvent>> mAutoPanModeChangedListenerRunners;
  private final List<ListenerRunner<DataSourceStatusChangedListener, DataSourceStatusChangedEvent>> mDataSourceStatusChangedListenerRunners;
  private final List<ListenerRunner<LocationChangedListener, LocationChangedEvent>> mLocationChangedListenerRunners;

  /**
   * Creates an instance from an internal instance.  This method may return null.
   * 
   * @param coreLocationDisplay object to be converted
   */
  public static LocationDisplay createFromInternal(CoreLocationDisplay coreLocationDisplay) {
    // A null core object gives null rather than a wrapper. Each non-null call builds a new wrapper
    // with its own empty listener lists.
    if (coreLocationDisplay != null) {
      return new LocationDisplay(coreLocationDisplay);
    }
    return null;
  }

  private LocationDisplay(LocationDisplayImpl locationDisplayImpl) {
    // The callback fields declared further down are instance initializers. They have already run
    // when this body starts, so they are non-null when registered below.
    mAutoPanModeChangedListenerRunners = new CopyOnWriteArrayList<>();
    mDataSourceStatusChangedListenerRunners = new CopyOnWriteArrayList<>();
    mLocationChangedListenerRunners = new CopyOnWriteArrayList<>();
    // Fails before any delegate call, so a null implementation never gets half-configured.
    Check.throwIfNull(locationDisplayImpl, "locationDisplayImpl");
    mLocationDisplayImpl = locationDisplayImpl;
    // Installs the bundled picture symbols before anything else touches the delegate. Later calls
    // to the public setters replace them.
    initDefaultPictureMarkerSymbols();

    // Core callbacks are registered last, after the lists and the delegate are assigned, so a
    // callback fired immediately finds a fully built object.
    mLocationDisplayImpl.setAutoPanModeChangedCallback(mCoreAutoPanModeChangedCallbackListener);
    mLocationDisplayImpl.setStatusChangedCallback(mCoreLocationDisplayStatusChangedCallbackListener);
    mLocationDisplayImpl.setLocationChangedCallback(mCoreLocationChangedCallbackListener);
  }

  /**
   * Creates a new instance from the internal implementation.
   * <p>
   * For internal use only.
   *
   * @param coreLocationDisplay object to be converted
   */
  LocationDisplay(CoreLocationDisplay coreLocationDisplay) {
    // Every call wraps the core object in a new implementation; nothing here caches or reuses a
    // wrapper for the same core object.
    this(new LocationDisplayImpl(coreLocationDisplay));
  }

  /**
   * Sets the location data source that provides the locations to display.
   * 
   * @param locationDataSource the location data source
   */
  public void setLocationDataSource(LocationDataSource locationDataSource) {
    mLocationDisplayImpl.setLocationDataSource(locationDataSource);
  }

  /**
   * Gets the location data source that provides the locations to display.
   * 
   * @return the location data source
   */
  public LocationDataSource getLocationDataSource() {
    return mLocationDisplayImpl.getLocationDataSource();
  }

  /**
   * Returns location information from the location data source.
   * 
   * @return location information from the location data source.
   * @see LocationDataSource#getLocation()
   */
  public LocationDataSource.Location getLocation() {
    return mLocationDisplayImpl.getLocation();
  }

  /**
   * Returns the map location.
   * 
   * @return the map location.
   * @see LocationDataSource#getLocation()
   */
  public Point getMapLocation() {
    return mLocationDisplayImpl.getMapLocation();
  }

  /**
   * Returns heading information from the location data source.
   *
   * @return heading information from the location data source.
   */
  public double getHeading() {
    return mLocationDisplayImpl.getHeading();
  }

  /**
   * Sets the default marker symbol used to display the location.
   * 
   * @param symbol default symbol used for the graphic that represents the device on the map
   */
  public void setDefaultSymbol(Symbol symbol) {
    mLocationDisplayImpl.setDefaultSymbol(symbol);
  }

  /**
   * Returns the default marker symbol used to display the location.
   * 
   * @return default marker symbol used to display the location
   */
  public Symbol getDefaultSymbol() {
    return mLocationDisplayImpl.getDefaultSymbol();
  }

  /**
   * Sets the marker symbol to use for the ping animation. NOTE: This symbol should support rotation to display the
   * heading value of the pings.
   * 
   * @param symbol symbol to use for the ping animation
   */
  public void setPingAnimationSymbol(Symbol symbol) {
    mLocationDisplayImpl.setPingAnimationSymbol(symbol);
  }

  /**
   * Gets the marker symbol used for the ping animation.
   * 
   * @return the marker symbol used for the ping animation
   */
  public Symbol getPingAnimationSymbol() {
    return mLocationDisplayImpl.getPingAnimationSymbol();
  }

  /**
   * Sets the opacity level of the device location.
   * <p>
   * NOTE: When you set the opacity, the fill colors of the symbols for the location, course, and heading, as well as
   * the accuracy circle, are updated to reflect the new opacity level. However, the accuracy symbol is not updated.
   * 
   * @param opacity a single precision value in the inclusive range [0.0, 1.0] where 0 is fully transparent
   */
  public void setOpacity(float opacity) {
    mLocationDisplayImpl.setOpacity(opacity);
  }

  /**
   * Gets the opacity level of the location display.
   * <p>
   * This value is inclusive in the range [0.0, 1.0] where 0 is fully transparent.
   * 
   * @return the opacity level
   */
  public float getOpacity() {
    return mLocationDisplayImpl.getOpacity();
  }

  /**
   * Sets whether the accuracy ring is visible.
   * 
   * @param value <code>true</code> if the accuracy ring is visible
   */
  public void setShowAccuracy(boolean value) {
    mLocationDisplayImpl.setShowAccuracy(value);
  }

  /**
   * Returns whether the accuracy ring is visible.
   * 
   * @return whether the accuracy ring is visible
   */
  public boolean isShowAccuracy() {
    return mLocationDisplayImpl.isShowAccuracy();
  }

  /**
   * Sets whether the location display shows ping animation when updating.
   * 
   * @param value when <code>true</code> shows ping animation when updating
   */
  public void setShowPingAnimation(boolean value) {
    mLocationDisplayImpl.setShowPingAnimation(value);
  }

  /**
   * Returns true when the ping animation is showing.
   * 
   * @return true when the ping animation is showing
   */
  public boolean isShowPingAnimation() {
    return mLocationDisplayImpl.isShowPingAnimation();
  }

  /**
   * Sets the accuracy symbol for the location display.
   * <p>
   * NOTE: do not use this symbol to set the fill layer of the accuracy ring. Instead, use opacity to set the
   * fill-layer.
   * 
   * @param symbol accuracy symbol for the location display
   * @see LocationDisplay#setOpacity(float)
   */
  public void setAccuracySymbol(Symbol symbol) {
    mLocationDisplayImpl.setAccuracySymbol(symbol);
  }

  /**
   * Gets the accuracy symbol of the location display.
   * 
   * @return the accuracy symbol of the location display
   */
  public Symbol getAccuracySymbol() {
    return mLocationDisplayImpl.getAccuracySymbol();
  }

  /**
   * Sets the marker symbol used to indicate the data source is acquiring location.
   * 
   * @param symbol marker symbol used to indicate the data source is acquiring location
   */
  public void setAcquiringSymbol(Symbol symbol) {
    mLocationDisplayImpl.setAcquiringSymbol(symbol);
  }

  /**
   * Gets the marker symbol used to indicate the data source is acquiring location.
   * 
   * @return the marker symbol used to indicate the data source is acquiring location
   */
  public Symbol getAcquiringSymbol() {
    return mLocationDisplayImpl.getAcquiringSymbol();
  }

  /**
   * Sets the AutoPanMode.
   * 
   * @param value AutoPanMode
   */
  public void setAutoPanMode(AutoPanMode value) {
    mLocationDisplayImpl.setAutoPanMode(value);
  }

  /**
   * Gets the AutoPanMode.
   * 
   * @return the AutoPan mode
   */
  public AutoPanMode getAutoPanMode() {
    return mLocationDisplayImpl.getAutoPanMode();
  }

  /**
   * Sets the initial zoom scale when auto-panning in a mode that uses a specific scale, or when displayed for the first
   * time without viewpoint.
   * 
   * @param value initial zoom scale when auto-panning in a map that uses a specific scale
   */
  public void setInitialZoomScale(double value) {
    mLocationDisplayImpl.setInitialZoomScale(value);
  }

  /**
   * Gets the initial zoom scale to auto-pan the MapView when auto-panning in a mode that uses a specific scale, or when
   * displayed for the first time.
   *
   * @return initial zoom scale
   */
  public double getInitialZoomScale() {
    return mLocationDisplayImpl.getInitialZoomScale();
  }

  /**
   * Gets the point height factor when in navigation auto-pan mode. It is a fractional distance between the top and
   * bottom of the map view where you want to display the current location symbol. The value 0 means display at top and
   * 1 means display at the bottom of the map view.
   *
   * @return the navigation point height factor
   */
  public float getNavigationPointHeightFactor() {
    return mLocationDisplayImpl.getNavigationPointHeightFactor();
  }

  /**
   * Sets the point height factor when in navigation auto-pan mode.
   *
   * @param value the navigation point height factor
   * @see #getNavigationPointHeightFactor()
   */
  public void setNavigationPointHeightFactor(float value) {
    mLocationDisplayImpl.setNavigationPointHeightFactor(value);
  }

  /**
   * Sets the threshold distance for recentering the location symbol when in auto-pan mode.
   * Used in both recenter and navigation modes.
   *
   * @param value any float between [0-1] where 0 means location symbol will be at the center of device all the time
   *              and 1 means location symbol will recenter when it reaches edge of MapView
   */
  public void setWanderExtentFactor(float value) {
    mLocationDisplayImpl.setWanderExtentFactor(value);
  }

  /**
   * Gets the threshold distance for re-centering the location symbol in auto-pan mode.
   * <p>
   * This value is inclusive in the range [0.0, 1.0].
   * 
   * @return threshold distance for recentering
   */
  public float getWanderExtentFactor() {
    return mLocationDisplayImpl.getWanderExtentFactor();
  }

  /**
   * Sets whether the device location course symbol is used for movement.
   * <p>
   * Since this rotates based on heading, you may want to use a symbol that looks the same for all headings. For
   * example, you could use a blue dot.
   * 
   * @param value <code>true</code> to use the course symbol on movement
   */
  public void setUseCourseSymbolOnMovement(boolean value) {
    mLocationDisplayImpl.setUseCourseSymbolOnMovement(value);
  }

  /**
   * Returns a value indicating whether a course symbol is used when the device moves.
   * 
   * @return <b>true</b> if a course symbol is used when the device moves
   */
  public boolean isUseCourseSymbolOnMovement() {
    return mLocationDisplayImpl.isUseCourseSymbolOnMovement();
  }

  /**
   * Sets the symbol used when the device is moving.
   * <p>
   * Because this symbol rotates based on heading, you may want to use a symbol that looks the same for all headings.
   * For example, you could use a blue dot.
   * 
   * @param symbol symbol used when the device is moving
   */
  public void setCourseSymbol(Symbol symbol) {
    mLocationDisplayImpl.setCourseSymbol(symbol);
  }

  /**
   * Get the symbol used to depict the device course when auto-panning in navigation mode.
   * 
   * @return the symbol used to show the device's course when auto-panning in navigation mode
   */
  public Symbol getCourseSymbol() {
    return mLocationDisplayImpl.getCourseSymbol();
  }

  /**
   * Sets the symbol to use when the device heading is aligned with the current view towards the top of the screen, such
   * as in <i>navigation</i> or <i>compass navigation</i> auto-pan modes.
   * 
   * @param symbol symbol used to show when the device heading is aligned
   */
  public void setHeadingSymbol(Symbol symbol) {
    mLocationDisplayImpl.setHeadingSymbol(symbol);
  }

  /**
   * Returns the symbol when the device heading is aligned with the current view upwards toward the top of the screen,
   * such as in <i>navigation</i> or <i>compass navigation</i> auto-pan modes.
   * 
   * @return the symbol that was set on the location display
   */
  public Symbol getHeadingSymbol() {
    return mLocationDisplayImpl.getHeadingSymbol();
  }

  /**
   * Sets whether the location is displayed on map.
   * 
   * @param value <code>true</code> to show the location on the map
   */
  public void setShowLocation(boolean value) {
    mLocationDisplayImpl.setShowLocation(value);
  }

  /**
   * Returns a value indicating whether the location is displayed on the map.
   *
   * @return <b>true</b> if the location is displayed on the map
   */
  public boolean isShowLocation() {
    return mLocationDisplayImpl.isShowLocation();
  }

  /**
   * Adds a listener for changes to the AutoPanMode.
   * 
   * @param listener for changes to the AutoPanMode
   */
  public void addAutoPanModeChangedListener(AutoPanModeChangedListener listener) {
    // Null is rejected up front. Each call adds a new runner, so registering the same listener
    // twice delivers every event to it twice.
    Check.throwIfNull(listener, "autoPanModeChangedListener");
    // The runner keeps the listener it wraps. Removal finds runners through that listener, so pass
    // the same instance to remove it.
    mAutoPanModeChangedListenerRunners.add(new ListenerRunner<AutoPanModeChangedListener, AutoPanModeChangedEvent>(listener) {
      @Override
      protected void onRun(AutoPanModeChangedEvent event) {
        listener.onAutoPanModeChanged(event);
      }
    });
  }

  /**
   * Removes the specified listener.
   * 
   * @param listener to be removed.
   * @return <code>true</code> if the listener was found and removed.
   */
  public boolean removeAutoPanModeChangedListener(AutoPanModeChangedListener listener) {
    // A null listener throws here rather than returning false.
    Check.throwIfNull(listener, "autoPanModeChangedListener");
    return ListenerRunner.removeListener(mAutoPanModeChangedListenerRunners, listener);
  }

  /**
   * Adds a listener for changes to the location.
   * 
   * @param listener for changes to the location
   */
  public void addLocationChangedListener(LocationChangedListener listener) {
    Check.throwIfNull(listener, "locationChangedListener");
    mLocationChangedListenerRunners.add(new ListenerRunner<LocationChangedListener, LocationChangedEvent>(listener) {
      @Override
      protected void onRun(LocationChangedEvent event) {
        listener.onLocationChanged(event);
      }
    });
  }

  /**
   * Removes the specified listener.
   * 
   * @param listener to be removed.
   * @return <code>true</code> if the listener was found and removed.
   */
  public boolean removeLocationChangedListener(LocationChangedListener listener) {
    Check.throwIfNull(listener, "locationChangedListener");
    return ListenerRunner.removeListener(mLocationChangedListenerRunners, listener);
  }

  /**
   * Adds a listener for notification of data source status.
   * 
   * @param listener the status changed listener that has been notified of data source status
   */
  public void addDataSourceStatusChangedListener(DataSourceStatusChangedListener listener) {
    Check.throwIfNull(listener, "dataSourceStatusChangedListener");
    mDataSourceStatusChangedListenerRunners
        .add(new ListenerRunner<DataSourceStatusChangedListener, DataSourceStatusChangedEvent>(listener) {
          @Override
          protected void onRun(DataSourceStatusChangedEvent event) {
            listener.onStatusChanged(event);
          }
        });
  }

  /**
   * Removes the specified listener.
   * 
   * @param listener {@link DataSourceStatusChangedEvent} listener to be removed.
   * @return <code>true</code> if the listener was found and removed.
   */
  public boolean removeDataSourceStatusChangedListener(DataSourceStatusChangedListener listener) {
    Check.throwIfNull(listener, "dataSourceStatusChangedListener");
    return ListenerRunner.removeListener(mDataSourceStatusChangedListenerRunners, listener);
  }

  /**
   * Start location updates.
   */
  public final void startAsync() {
    mLocationDisplayImpl.startAsync();
  }

  /**
   * Stop location updates.
   */
  public final void stop() {
    mLocationDisplayImpl.stop();
  }
  
  /**
   * Returns a value indicating whether location updates have started.
   * 
   * @return <b>true</b> if location updates have started
   */
  public final boolean isStarted() {
    return mLocationDisplayImpl.isStarted();
  }

  /**
   * Sets default marker symbols. These may be overridden by calling the corresponding setters.
   */
  private void initDefaultPictureMarkerSymbols() {
    // Resources resolve relative to this class's package. A missing file makes getResource return
    // null, and toExternalForm then throws, so construction fails.
    Image image = new Image(LocationDisplay.class.getResource("arcgisruntime_location_display_acquiring_symbol.png").toExternalForm());
    mLocationDisplayImpl.setAcquiringSymbol(new PictureMarkerSymbol(image));

    image = new Image(LocationDisplay.class.getResource("arcgisruntime_location_display_default_symbol.png").toExternalForm());
    mLocationDisplayImpl.setDefaultSymbol(new PictureMarkerSymbol(image));

    image = new Image(LocationDisplay.class.getResource("arcgisruntime_location_display_course_symbol.png").toExternalForm());
    mLocationDisplayImpl.setCourseSymbol(new PictureMarkerSymbol(image));

    image = new Image(LocationDisplay.class.getResource("arcgisruntime_location_display_compass_symbol.png").toExternalForm());
    mLocationDisplayImpl.setHeadingSymbol(new PictureMarkerSymbol(image));
  }

  /**
   * Runs when the core reports a new auto-pan mode. One event object is built and shared by every
   * listener.
   */
  private CoreAutoPanModeChangedCallbackListener mCoreAutoPanModeChangedCallbackListener = new CoreAutoPanModeChangedCallbackListener() {

    @Override
    public void autoPanModeChanged(CoreLocationDisplayAutoPanMode autoPanMode) {
      // With no listeners, the core mode is never converted and no event is allocated.
      if(!mAutoPanModeChangedListenerRunners.isEmpty()) {
        AutoPanModeChangedEvent event = new AutoPanModeChangedEvent(LocationDisplay.this, 
            CoreTypeConverterUtil.convertToPublic(autoPanMode));
        for(ListenerRunner<AutoPanModeChangedListener,  AutoPanModeChangedEvent> listenerRunner : mAutoPanModeChangedListenerRunners) {
          listenerRunner.run(event);
        }
      }
    }
  };

  private CoreLocationDisplayStatusChangedCallbackListener mCoreLocationDisplayStatusChangedCallbackListener = new CoreLocationDisplayStatusChangedCallbackListener() {

    @Override
    public void statusChanged(boolean status) {
      // The flag passes straight through as the event's started state; true means the data source
      // is started.
      if(!mDataSourceStatusChangedListenerRunners.isEmpty()) {
        DataSourceStatusChangedEvent event = new DataSourceStatusChangedEvent(LocationDisplay.this, status);
        for(ListenerRunner<DataSourceStatusChangedListener, DataSourceStatusChangedEvent> listenerRunner : mDataSourceStatusChangedListenerRunners) {
          listenerRunner.run(event);
        }
      }
    }
  };

  private CoreLocationDisplayLocationChangedCallbackListener mCoreLocationChangedCallbackListener = new CoreLocationDisplayLocationChangedCallbackListener() {

    @Override
    public void locationChanged(CoreLocation coreLocation) {
      // Conversion happens only when someone listens. All listeners receive the same converted
      // Location instance.
      if(!mLocationChangedListenerRunners.isEmpty()) {
        final LocationDataSource.Location location = CoreTypeConverterUtil.convertToPublic(coreLocation);
        LocationChangedEvent event = new LocationChangedEvent(LocationDisplay.this, location);
        for(ListenerRunner<LocationChangedListener, LocationChangedEvent> listenerRunner : mLocationChangedListenerRunners) {
          listenerRunner.run(event);
        }
      }
    }
  };

  /**
   * The LocationDisplay auto pan mode.
   */
  public enum AutoPanMode {
    /** No auto pan mode. */
    OFF,
    /** Re-center mode. */
    RECENTER,
    /**
     * Navigation mode. In this mode the map rotates according to the location data source heading, or the
     * orientation of the device, if there are no location data source headings.
     */
    NAVIGATION,
    /** Compass navigation mode. */
    COMPASS_NAVIGATION,
  }

  /**
  * Represents an AutoPanModeChanged event.
  */
  public final static class AutoPanModeChangedEvent extends EventObject {

    private static final long serialVersionUID = 1L;
    /**
     * Despite its name, this holds the public LocationDisplay, not the delegate. It backs the
     * narrowed getSource return type.
     */
    private final LocationDisplay mLocationDisplayImpl;
    private final AutoPanMode mAutoPanMode;

    /**
     * Creates an instance.
     * 
     * @param source object containing the event.
     * @param autoPanMode the new auto pan mode
     */
    public AutoPanModeChangedEvent(LocationDisplay source, AutoPanMode autoPanMode) {
      super(source);
      mLocationDisplayImpl = source;
      mAutoPanMode = autoPanMode;
    }

    /**
     * The covariant return lets callers use the source without casting from Object.
     */
    @Override
    public LocationDisplay getSource() {
      return mLocationDisplayImpl;
    }

    /**
     * Returns the auto pan mode.
     *
     * @return the auto pan mode
     */
    public AutoPanMode getAutoPanMode() {
      return mAutoPanMode;
    }
  }

  /**
   * Represents listener for changes to the location.
   */
  public interface LocationChangedListener {
    /**
     * Handles the location changed event.
     *
     * @param event parameters associated with the event
     */
    void onLocationChanged(LocationChangedEvent event);
  }

  /**
  * Represents an LocationChanged event.
  */
  public final static class LocationChangedEvent extends EventObject {

    private static final long serialVersionUID = 1L;
    private final LocationDisplay mLocationDisplay;
    private final LocationDataSource.Location mLocation;

    /**
     * Creates an instance.
     * 
     * @param source object containing the event.
     * @param location the new location
     */
    public LocationChangedEvent(LocationDisplay source, LocationDataSource.Location location) {
      super(source);
      mLocationDisplay = source;
      mLocation = location;
    }

    @Override
    public LocationDisplay getSource() {
      return mLocationDisplay;
    }

    /**
     * Returns the location.
     *
     * @return location
     */
    public LocationDataSource.Location getLocation() {
      return mLocation;
    }
  }

  /**
   * Represents a listener for when the {@link LocationDisplay} data source changes.
   */
  public interface DataSourceStatusChangedListener {

    /**
     * Handles the data source status changed event.
     * 
     * @param event parameters associated with the event
     */
    void onStatusChanged(LocationDisplay.DataSourceStatusChangedEvent event);
  }

  /**
   * Represents an {@link LocationDisplay} data source status changed event.
   */
  public final static class DataSourceStatusChangedEvent extends EventObject {

    private static final long serialVersionUID = 1L;
    private final LocationDisplay mLocationDisplay;
    /**
     * Captured when the core fires. It does not follow later start or stop calls.
     */
    private final boolean mStarted;

    /**
     * Creates an instance.
     * 
     * @param source object containing the event
     * @param isStarted true data source is started
     */
    public DataSourceStatusChangedEvent(LocationDisplay source, boolean isStarted) {
      super(source);
      mLocationDisplay = source;
      mStarted = isStarted;
    }

    @Override
    public LocationDisplay getSource() {
      return mLocationDisplay;
    }

    /**
     * Returns true if the data source started.
     *
     * @return true if the data source started
     */
    public boolean isStarted() {
      return mStarted;
    }

    /**
     * Returns the error of the location data source of the location display.
     *
     * @return error
     */
    public Throwable getError() {
      // Reads the data source that is set when this is called, not when the event fired. A data
      // source must be set, because the result is dereferenced without a null check.
      LocationDataSource dataSource = mLocationDisplay.getLocationDataSource();
      return dataSource.getError();
    }
  }

}
