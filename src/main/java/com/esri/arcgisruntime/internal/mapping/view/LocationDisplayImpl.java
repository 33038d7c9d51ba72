package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreAutoPanModeChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreLocationDisplay;
import com.esri.arcgisruntime.internal.jni.CoreLocationDisplayLocationChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreLocationDisplayStatusChangedCallbackListener;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.symbology.Symbol;

/**
 * A public implementation of the LocationDisplay. The source location information for the LocatoinDisplayImpl
 * is set using its dataSource property. A LocationDataSourceImpl receives location
 * information and notifies the LocationDisplayImpl.
 */
public final class LocationDisplayImpl {

  /**
   * Every property below except the data source and the symbol caches is read from and written to
   * this core object. Nothing else is stored here.
   */
  private final CoreLocationDisplay mCoreLocationDisplay;
  /**
   * This is the Java-side reference to the public data source. It stays null until
   * setLocationDataSource is called, because the core only receives the internal object.
   */
  private LocationDataSource mLocationDataSource;
  /**
   * These six fields cache the public symbol wrappers. A setter stores the instance it was given.
   * A getter that finds its field null converts the core symbol once and keeps it, so later gets
   * return the same wrapper.
   */
  private Symbol mDefaultSymbol;
  private Symbol mAcquiringSymbol;
  private Symbol mCourseSymbol;
  private Symbol mHeadingSymbol;
  private Symbol mPingAnimationSymbol;
  private Symbol mAccuracySymbol;

  /**
   * Creates a new Location Display Implementation.
   *
   * @param coreLocationDisplay location display from Core
   */
  public LocationDisplayImpl(CoreLocationDisplay coreLocationDisplay) {
    Check.throwIfNull(coreLocationDisplay, "coreLocationDisplay");
    this.mCoreLocationDisplay = coreLocationDisplay;
    // Course-symbol use is turned on at construction, so every new instance starts with it enabled
    // whatever the core object held before.
    this.setUseCourseSymbolOnMovement(true);
  }

    /**
     * Sets the data source for location updates.
     * <p>Set this property to specify the object which provides location and velocity updates.
     *
     * @param locationDataSource instance of the LocationDataSourceImpl
     */
    public void setLocationDataSource(LocationDataSource locationDataSource) {
      Check.throwIfNull(locationDataSource, "locationDataSource");
      // The field is assigned before the core call. If getting the internal object or the core
      // call throws, getLocationDataSource still returns the new source.
      mLocationDataSource = locationDataSource;
      mCoreLocationDisplay.setDataSource(mLocationDataSource.getInternal());
    }

    /**
     * Gets the data source for location updates.
     * <p>This property returns the object which provides location and velocity updates.
     *
     * @return returns the set data source
     */
    public LocationDataSource getLocationDataSource() {
      return mLocationDataSource;
    }

  /**
   * Gets the location of the location data source.
   * <p>This property returns the latest location, or null if not available.
   *
   * @return the location of the location data source
   */
  public LocationDataSource.Location getLocation() {
    // The core location is converted on every call and nothing is cached, so each call reflects
    // the core's latest value.
    return CoreTypeConverterUtil.convertToPublic(mCoreLocationDisplay.getLocation());
  }

  /**
   * Set the value of the AutoPan Mode. In the given mode the user has the ability to pan and zoom but the center
   * of the map will reset to the location after a specified amount of time.
   *
   * @param autoPanMode the mode of AutoPan
   */
  public void setAutoPanMode(LocationDisplay.AutoPanMode autoPanMode) {
    Check.throwIfNull(autoPanMode, "autoPanMode");
    // Null is rejected first, so the public-to-core enum conversion never sees it.
    mCoreLocationDisplay.setAutoPanMode(CoreTypeConverterUtil.convertToInternal(autoPanMode));
  }

  /**
   * Gets the current AutoPan Mode.
   *
   * @return the current mode
   */
  public LocationDisplay.AutoPanMode getAutoPanMode() {
    return CoreTypeConverterUtil.convertToPublic(mCoreLocationDisplay.getAutoPanMode());
  }

  /**
   * Set the initial zoom scale.
   *
   * @param initialZoomScale scale value
   */
  public void setInitialZoomScale(double initialZoomScale) {
    // Only negative scales are rejected. Zero passes through to the core.
    Check.throwIfNegative(initialZoomScale, "initialZoomScale");
    mCoreLocationDisplay.setInitialZoomScale(initialZoomScale);
  }

  /**
   * Gets initial zoom scale.
   *
   * @return scale value
   */
  public double getInitialZoomScale() {
    return mCoreLocationDisplay.getInitialZoomScale();
  }

  /**
   * Gets the height factor for the navigation point when using LocationDisplayImpl in 3D.
   *
   * @return height factor
   */
  public float getNavigationPointHeightFactor() {
    return mCoreLocationDisplay.getNavigationPointHeightFactor();
  }

  /**
   * Set the height factor for the navigation point when using LocationDisplayImpl in 3D.
   *
   * @param navigationPointHeightFactor height factor, between 0 and 1
   */
  public void setNavigationPointHeightFactor(float navigationPointHeightFactor) {
    // The float is checked against the double bounds 0.0 and 1.0. A value outside them throws
    // before the core is changed.
    Check.throwIfNotInRange(navigationPointHeightFactor, "navigationPointHeightFactor",
        0.0,
        1.0);
    mCoreLocationDisplay.setNavigationPointHeightFactor(navigationPointHeightFactor);
  }

  /**
   * Set the wanderExtentFactor value that controls the map extent when
   * the AutoPanMode is Navigation and the symbol is near the boundary of the screen.
   * <p>A value of 0 indicates that the symbol will not wander off the screen, whereas a value of 1 will
   * allow symbol to be "at the edge" of the screen.
   *
   * @param wanderExtentFactor Valid values are between 0 and 1.
   */
  public void setWanderExtentFactor(float wanderExtentFactor) {
    // This uses the same 0 to 1 check as the height factor. Per the doc above, 0 keeps the symbol
    // from wandering off screen and 1 lets it reach the edge.
    Check.throwIfNotInRange(wanderExtentFactor, "wanderExtentFactor", 0.0, 1.0);
    mCoreLocationDisplay.setWanderExtentFactor(wanderExtentFactor);
  }

  /**
   * Gets the wander factor value which controls how much the location symbol can wander inside the
   * view when Navigation AutoPan mode is active.
   *
   * @return wandered factor
   */
  public float getWanderExtentFactor() {
    return mCoreLocationDisplay.getWanderExtentFactor();
  }

  /**
   * Return Current projected map location.
   *
   * @return the point
   */
  public Point getMapLocation() {
    // A new public Point is built from the core geometry on each call, so two calls do not return
    // the same instance.
    return Point.createFromInternal(mCoreLocationDisplay.getMapLocation());
  }

  /**
   * Return the Heading calculated from the projected position values.
   * <p>the value is in degrees starting at true north and continuing clockwise.
   * Values can range from 0 inclusive to 360 exclusive.
   * <p>If a valid heading cannot be determined, the value
   * {@link java.lang.Double#NaN} will be returned.
   * Note that reliable headings cannot be calculated when the speed is zero
   * or very low and so NaN may be reported in these cases.
   *
   * @return the heading
   */
  public double getHeading() {
    return mCoreLocationDisplay.getHeading();
  }

  /**
   * Enable using the course symbol when in Navigation mode using the projected position values to determine the
   * course. If enabled, which is the default, the course symbol is used when the calculated course is valid
   * and the projected position velocity is at least 1 meter per second.
   * <p>If this property is disabled, the symbol will only be
   * rotated to reflect the heading value returned from {@link #getHeading()}.
   *
   * @param useCourseSymbolOnMovement if true, the course symbol will be used if the course and velocity are valid
   */
  public void setUseCourseSymbolOnMovement(boolean useCourseSymbolOnMovement) {
    // The constructor also calls this method with true, so later calls only override that starting
    // state.
    mCoreLocationDisplay.setUseCourseSymbolOnMovement(useCourseSymbolOnMovement);
  }

  /**
   * Returns whether the course symbol will be used if the course and velocity are valid.
   *
   * @return boolean
   */
  public boolean isUseCourseSymbolOnMovement() {
    return mCoreLocationDisplay.getUseCourseSymbolOnMovement();
  }

  /**
   * Set the opacity for lla Symbols.
   *
   * @param opacity opacity value
   */
  public void setOpacity(float opacity) {
    // Opacity outside 0 to 1 throws here, before the core's value is touched.
    Check.throwIfNotInRange(opacity, "opacity", 0.0, 1.0);
    mCoreLocationDisplay.setOpacity(opacity);
  }

  /**
   * Gets the opacity of all symbols. Opacity value can be between 0 (transparent) and 1 (opaque).
   *
   * @return opacity value
   */
  public float getOpacity() {
    return mCoreLocationDisplay.getOpacity();
  }

  /**
   * A flag to set whether the position accuracy symbol is visible.
   *
   * @param enable true if the accuracy symbol is visible
   */
  public void setShowAccuracy(boolean enable) {
    mCoreLocationDisplay.setShowAccuracy(enable);
  }

  /**
   * Gets whether the accuracy symbol is visible.
   *
   * @return true if visible
   */
  public boolean isShowAccuracy() {
    return mCoreLocationDisplay.getShowAccuracy();
  }

  /**
   * A flag to set whether the ping animation symbol is visible.
   *
   * @param enable true if the ping animation symbol is visible
   */
  public void setShowPingAnimation(boolean enable) {
    mCoreLocationDisplay.setShowPingAnimationSymbol(enable);
  }

  /**
   * Gets whether the ping animation symbol is visible.
   *
   * @return true if visible
   */
  public boolean isShowPingAnimation() {
    return mCoreLocationDisplay.getShowPingAnimationSymbol();
  }

  /**
   * Sets the symbol used for the AccuracySymbol.
   * The Accuracy symbol is used along with the Default or Course symbol as a layer to
   * visualize the accuracy of the current location relative to the extents of the screen.
   * <p>
   * <p>This symbol is is overlaid by the default symbol or course symbol.
   *
   * @param accuracySymbol symbol to use
   */
  public void setAccuracySymbol(Symbol accuracySymbol) {
    // Null is rejected before the core is touched, so a null symbol never replaces the current
    // core symbol.
    Check.throwIfNull(accuracySymbol, "accuracySymbol");
    mCoreLocationDisplay.setAccuracySymbol(accuracySymbol.getInternal());
    // The cache is written only after the core call returns. If that call throws, the previously
    // cached wrapper stays in place.
    mAccuracySymbol = accuracySymbol;
  }

  /**
   * Gets the symbol used for the Accuracy symbol.
   * <p>
   * The Accuracy symbol is used along with the Default or Course symbol as a layer to
   * visualize the accuracy of the current location relative to the extents of the screen.
   * <p>
   * This symbol is is overlaid by the default symbol or course symbol.
   *
   * @return the symbol
   */
  public Symbol getAccuracySymbol() {
    // The cache is filled from the core only when no symbol was set or read before. If the
    // conversion yields null, nothing is cached and the next call converts again.
    if (this.mAccuracySymbol == null) {
      this.mAccuracySymbol = CoreTypeConverterUtil.convertToPublic(mCoreLocationDisplay.getAccuracySymbol());
    }
    return this.mAccuracySymbol;
  }

  /**
   * Set the Acquisition Symbol which is used as the default symbol until an accurate location has been found.
   * Set the default symbol if desired.
   * <p>
   * The Acquiring symbol is the default symbol that is used until a location is received and
   * an initial location fix is achieved. Once the initial fix is received the default
   * symbol is used. When located accuracy is greater than 50 meters the acquiring symbol
   * will be overlaid on top of the default symbol with a null fill.
   * <p>
   * The map position symbols may have their
   * {@link com.esri.arcgisruntime.symbology.SimpleMarkerSymbol#setAngle(float)}
   * adjusted to compensate for location heading so symbols with asymmetrical marker graphics
   * should be avoided.
   *
   * @param acquiringSymbol the symbol to use
   */
  public void setAcquiringSymbol(Symbol acquiringSymbol) {
    Check.throwIfNull(acquiringSymbol, "acquiringSymbol");
    mCoreLocationDisplay.setAcquiringSymbol(acquiringSymbol.getInternal());
    // This follows the same order as setAccuracySymbol: core first, then cache.
    mAcquiringSymbol = acquiringSymbol;
  }

  /**
   * Gets the Acquisition symbol which is used as the default symbol until an accurate location has been found.
   * <p>
   * The Acquiring symbol is the default symbol that is used until a location is received and
   * an initial location fix is achieved. Once the initial fix is received the default
   * symbol is used. When located accuracy is greater than 50 meters the acquiring symbol
   * will be overlaid on top of the default symbol with a null fill.
   * <p>
   * The map position symbols may have their
   * {@link com.esri.arcgisruntime.symbology.SimpleMarkerSymbol#setAngle(float)}
   * adjusted to compensate for location heading so symbols with asymmetrical marker graphics
   * should be avoided.
   *
   * @return the symbol
   */
  public Symbol getAcquiringSymbol() {
    // This uses the same lazy fill as getAccuracySymbol, and a null conversion is retried on the
    // next call.
    if (this.mAcquiringSymbol == null) {
      this.mAcquiringSymbol = CoreTypeConverterUtil.convertToPublic(mCoreLocationDisplay.getAcquiringSymbol());
    }
    return this.mAcquiringSymbol;
  }

  /**
   * Set a Symbol to show the location and route traveled as a Polyline on a map.
   * <p>
   * The Default symbol is used to track a GPS location. The default symbol is used
   * only if the location has an invalid or low accuracy.
   * <p>
   * The map position symbols may have their
   * {@link com.esri.arcgisruntime.symbology.SimpleMarkerSymbol#setAngle(float)}
   * adjusted to compensate for location heading so symbols with asymmetrical marker graphics
   * should be avoided.
   *
   * @param defaultSymbol symbol used to show the position
   */
  public void setDefaultSymbol(Symbol defaultSymbol) {
    Check.throwIfNull(defaultSymbol, "defaultSymbol");
    mCoreLocationDisplay.setDefaultSymbol(defaultSymbol.getInternal());
    // The cache is updated after the core, so the getter returns this instance rather than a fresh
    // conversion.
    mDefaultSymbol = defaultSymbol;
  }

  /**
   * Gets the symbol used to show the location and route traveled as a Polyline on a map.
   * <p>The Default symbol is used to track a GPS location. The default symbol is used
   * only if the location has an invalid or low accuracy.
   * <p>
   * The map position symbols may have their
   * {@link com.esri.arcgisruntime.symbology.SimpleMarkerSymbol#setAngle(float)}
   * adjusted to compensate for location heading so symbols with asymmetrical marker graphics
   * should be avoided.
   *
   * @return the symbol
   */
  public Symbol getDefaultSymbol() {
    // This uses the same lazy fill as getAccuracySymbol.
    if (mDefaultSymbol == null) {
      mDefaultSymbol = CoreTypeConverterUtil.convertToPublic(mCoreLocationDisplay.getDefaultSymbol());
    }
    return mDefaultSymbol;
  }

  /**
   * Set the symbol used to animate the display when a satellite gets a new fix.
   * <p>The PingAnimationSymbol is overlaid on top of the {@link #getDefaultSymbol()} or
   * {@link #getCourseSymbol()} when the position source reports a new location. It is used to
   * briefly highlight the location of the incoming fix and then is disabled.
   * <p>
   * The map position symbols may have their
   * {@link com.esri.arcgisruntime.symbology.SimpleMarkerSymbol#setAngle(float)}
   * adjusted to compensate for location heading so symbols with asymmetrical marker graphics
   * should be avoided.
   *
   * @param pingAnimationSymbol symbol
   */
  public void setPingAnimationSymbol(Symbol pingAnimationSymbol) {
    Check.throwIfNull(pingAnimationSymbol, "pingAnimationSymbol");
    mCoreLocationDisplay.setPingAnimationSymbol(pingAnimationSymbol.getInternal());
    // The cache is updated only after the core call returns.
    mPingAnimationSymbol = pingAnimationSymbol;
  }

  /**
   * Gets the symbol used to animate the display when a satellite gets a new fix.
   * <p>The PingAnimationSymbol is overlaid on top of the {@link #getDefaultSymbol()} or
   * {@link #getCourseSymbol()} when the position source reports a new location. It is used to
   * briefly highlight the location of the incoming fix and then is disabled.
   * <p>
   * The map position symbols may have their
   * {@link com.esri.arcgisruntime.symbology.SimpleMarkerSymbol#setAngle(float)}
   * adjusted to compensate for location heading so symbols with asymmetrical marker graphics
   * should be avoided.
   *
   * @return the symbol
   */
  public Symbol getPingAnimationSymbol() {
    // This uses the same lazy fill as getAccuracySymbol.
    if (mPingAnimationSymbol == null) {
      mPingAnimationSymbol = CoreTypeConverterUtil.convertToPublic(mCoreLocationDisplay.getPingAnimationSymbol());
    }
    return this.mPingAnimationSymbol;
  }

  /**
   * Sets the optional course symbol which will be visible when in the Navigation AutoPanMode if
   * the following conditions are met:
   * - The location tracking is in Navigation AutoPanMode and is showing the default symbol.
   * - The speed reported by position causes the calculated course to be valid.
   * - UseCourseSymbolOnMovement is true which is its default
   * The purpose of using the course symbol when appropriate is to show an arrow instead of
   * the default symbol that can actually demonstrate the calculated direction of travel.
   * <p>
   * The Default symbol is used to track a GPS location. The default symbol is used
   * only if the location has an invalid or low accuracy.
   * <p>
   * The map position symbols may have their
   * {@link com.esri.arcgisruntime.symbology.SimpleMarkerSymbol#setAngle(float)}
   * adjusted to compensate for location heading so symbols with asymmetrical marker graphics
   * should be avoided.
   *
   * @param courseSymbol symbol used to show the course
   */
  public void setCourseSymbol(Symbol courseSymbol) {
    Check.throwIfNull(courseSymbol, "courseSymbol");
    mCoreLocationDisplay.setCourseSymbol(courseSymbol.getInternal());
    // The cache is updated only after the core call returns.
    mCourseSymbol = courseSymbol;
  }

  /**
   * Gets the optional course symbol which will be visible when in the Navigation AutoPanMode if
   * the following conditions are met:
   * - The location tracking is in Navigation AutoPanMode and is showing the default symbol.
   * - The speed reported by position causes the calculated course to be valid.
   * - UseCourseSymbolOnMovement is true which is its default
   * The purpose of using the course symbol when appropriate is to show an arrow instead of
   * the default symbol that can actually demonstrate the calculated direction of travel.
   * <p>The Default symbol is used to track a GPS location. The default symbol is used
   * only if the location has an invalid or low accuracy.
   * <p>
   * The map position symbols may have their
   * {@link com.esri.arcgisruntime.symbology.SimpleMarkerSymbol#setAngle(float)}
   * adjusted to compensate for location heading so symbols with asymmetrical marker graphics
   * should be avoided.
   *
   * @return the symbol
   */
  public Symbol getCourseSymbol() {
    // This uses the same lazy fill as getAccuracySymbol.
    if (mCourseSymbol == null) {
      mCourseSymbol = CoreTypeConverterUtil.convertToPublic(mCoreLocationDisplay.getCourseSymbol());
    }
    return mCourseSymbol;
  }

  /**
   * Sets the symbol used for the Heading.
   * <p>The Default symbol is used to track a GPS location. The Heading symbol is used
   * when the location has an invalid or low accuracy. In the current version the returned
   * Symbol must be a MarkerSymbol type Symbol and currently only supports SimpleMarkerSymbols.
   * The Symbol needs to point up and should avoid symbology that has an asymmetric style
   * especially when using LocationDisplayAutoPanMode.Navigation.
   * <p>
   * The map position symbols may have their
   * {@link com.esri.arcgisruntime.symbology.SimpleMarkerSymbol#setAngle(float)}
   * adjusted to compensate for location heading so symbols with asymmetrical marker graphics
   * should be avoided.
   *
   * @param headingSymbol symbol to use
   */
  public void setHeadingSymbol(Symbol headingSymbol) {
    Check.throwIfNull(headingSymbol, "headingSymbol");
    mCoreLocationDisplay.setHeadingSymbol(headingSymbol.getInternal());
    // The cache is updated only after the core call returns.
    mHeadingSymbol = headingSymbol;
  }

  /**
   * Gets the symbol used for the Heading.
   * <p>The Default symbol is used to track a GPS location. The Heading symbol is used
   * when the location has an invalid or low accuracy. In the current version the returned
   * Symbol must be a MarkerSymbol type Symbol and currently only supports SimpleMarkerSymbols.
   * The Symbol needs to point up and should avoid symbology that has an asymmetric style
   * especially when using LocationDisplayAutoPanMode.Navigation.
   * <p>
   * The map position symbols may have their
   * {@link com.esri.arcgisruntime.symbology.SimpleMarkerSymbol#setAngle(float)}
   * adjusted to compensate for location heading so symbols with asymmetrical marker graphics
   * should be avoided.
   *
   * @return the symbol
   */
  public Symbol getHeadingSymbol() {
    // This uses the same lazy fill as getAccuracySymbol.
    if (mHeadingSymbol == null) {
      mHeadingSymbol = CoreTypeConverterUtil.convertToPublic(mCoreLocationDisplay.getHeadingSymbol());
    }
    return mHeadingSymbol;
  }

  /**
   * Set the flag to show the location.
   * <p>Displays and updates the device's current location on the map with either the
   * default symbol or navigation arrow depending on speed. The first call to
   * this displays the current location to the center of the map.
   *
   * @param enable the flag to show the location.
   */
  public void setShowLocation(boolean enable) {
    mCoreLocationDisplay.setShowLocation(enable);
  }

  /**
   * Returns the flag to show the location.
   * <p>Displays and updates the device's current location on the map with either the
   * default symbol or navigation arrow depending on speed. The first call to
   * this displays the current location to the center of the map.
   *
   * @return the flag to show the location
   */
  public boolean isShowLocation() {
    return mCoreLocationDisplay.getShowLocation();
  }

  /**
   * Starts the LocationDisplayImpl receiving and displaying location updates. These values are accessible via
   * the LocationDisplay's {@link #getLocation() location} property. If both the {@link #setShowLocation(boolean) showLocation}
   * and {@link #setAutoPanMode(com.esri.arcgisruntime.mapping.view.LocationDisplay.AutoPanMode) autoPanMode} properties
   * are enabled, the MapView will automatically render and pan to the location as it changes. Refer to
   * {@link com.esri.arcgisruntime.location.LocationDataSource} to see how to setup different data sources.
   */
  public final void startAsync() {
    // Only the core is started here. The Java-side data source and symbol caches are left
    // unchanged.
    mCoreLocationDisplay.start();
  }

  /**
   * Suspends the LocationDisplayImpl receiving and displaying location updates. The current location is retained.
   */
  public final void stop() {
    // Only the core's started state changes. The cached symbols and data source stay as they are.
    mCoreLocationDisplay.stop();
  }

  /**
   * Returns whether there is a started LocationDisplayImpl, false otherwise.
   *
   * @return boolean flag to indicate whether it is started
   */
  public final boolean isStarted() {
    return mCoreLocationDisplay.getStarted();
  }

  /**
   * Sets status changed callback.
   *
   * @param coreLocationDisplayStatusChangedCallbackListener with coreLocationDisplay
   */
  public void setStatusChangedCallback(CoreLocationDisplayStatusChangedCallbackListener
      coreLocationDisplayStatusChangedCallbackListener) {
    // A null listener is rejected. The listener goes to the core as given, with no wrapper or
    // thread switch added here.
    Check.throwIfNull(coreLocationDisplayStatusChangedCallbackListener,
        "coreLocationDisplayStatusChangedCallbackListener");
    this.mCoreLocationDisplay.setStatusChangedCallback(coreLocationDisplayStatusChangedCallbackListener);
  }

  /**
   * Set location changed callback.
   *
   * @param coreLocationChangedCallbackListener with coreLocationDisplay
   */
  public void setLocationChangedCallback(CoreLocationDisplayLocationChangedCallbackListener
      coreLocationChangedCallbackListener) {
    // A null listener is rejected before the core sees it.
    Check.throwIfNull(coreLocationChangedCallbackListener, "coreLocationChangedCallbackListener");
    this.mCoreLocationDisplay.setLocationChangedCallback(coreLocationChangedCallbackListener);
  }

  /**
   * Sets auto pan mode changed callback.
   *
   * @param coreAutoPanModeChangedCallbackListener with coreLocationDisplay
   */
  public void setAutoPanModeChangedCallback(CoreAutoPanModeChangedCallbackListener
      coreAutoPanModeChangedCallbackListener) {
    // A null listener is rejected before the core sees it.
    Check.throwIfNull(coreAutoPanModeChangedCallbackListener, "coreAutoPanModeChangedCallbackListener");
    this.mCoreLocationDisplay.setAutoPanModeChangedCallback(coreAutoPanModeChangedCallbackListener);
  }
}
