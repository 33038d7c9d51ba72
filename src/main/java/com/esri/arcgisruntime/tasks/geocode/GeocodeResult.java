package com.esri.arcgisruntime.tasks.geocode;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreGeocodeResult;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;

import java.util.Collections;
import java.util.Map;

/**
 * Represents a result from a geocode operation. A geocode result consists of a map of attributes, an extent,
 * locations, a score and a label that can be used for display.
 */
public final class GeocodeResult {

  private final CoreGeocodeResult mCoreGeocodeResult;
  private Map<String, Object> mAttributes;
  private Envelope mExtent;
  private Point mDisplayLocation;
  private Point mInputLocation;
  private Point mRouteLocation;

  /**
   * Results are only made through `createFromInternal`. There are no setters, so cached wrappers
   * cannot drift from the core through this class.
   */
  private GeocodeResult(CoreGeocodeResult geocodeResult) {
    mCoreGeocodeResult = geocodeResult;
  }

  /**
   * Gets the information fields from the geocode service.
   *
   * @return an unmodifiable map of key-value pairs, where the key is the attribute name
   */
  public Map<String, Object> getAttributes() {
    if (mAttributes == null) {
      // The map is wrapped unmodifiable so callers cannot alter the result's attributes. The same
      // view is returned on every call.
      mAttributes = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreGeocodeResult.getAttributes()));
    }
    return mAttributes;
  }

  /**
   * Gets the extent surrounding the matched location on a map for the result.
   *
   * @return the extent surrounding the matched location on a map for the result.
   */
  public Envelope getExtent() {
    if (mExtent == null) {
      // Only a non-null envelope stays cached. A null extent is requested from the core again on
      // each call.
      mExtent = Envelope.createFromInternal(mCoreGeocodeResult.getExtent());
    }
    return mExtent;
  }

  /**
   * Gets a string representing the matched address or place name for a GeocodeResult.
   *
   * @return a string representing the matched address or place name for a GeocodeResult
   */
  public String getLabel() {
    // The label is not cached and is read from the core each time.
    return mCoreGeocodeResult.getLabel();
  }

  /**
   * Gets the point location of the geocode result for displaying on a map.
   *
   * @return the point location of the geocode result for displaying on a map
   */
  public Point getDisplayLocation() {
    if (mDisplayLocation == null) {
      mDisplayLocation = Point.createFromInternal(mCoreGeocodeResult.getDisplayLocation());
    }
    return mDisplayLocation;
  }

  /**
   * Gets the point location of the geocode result query for displaying the input query location.
   *
   * @return the point location of the geocode result query for displaying the input query location
   */
  public Point getInputLocation() {
    if (mInputLocation == null) {
      mInputLocation = Point.createFromInternal(mCoreGeocodeResult.getInputLocation());
    }
    return mInputLocation;
  }

  /**
   * Gets the point location on the edge of a street network for routing to the geocode result location.
   *
   * @return the point location on the edge of a street network for routing to the geocode result location
   */
  public Point getRouteLocation() {
    // The route location is cached like the other points. A null value is re-read on the next
    // call.
    if (mRouteLocation == null) {
      mRouteLocation = Point.createFromInternal(mCoreGeocodeResult.getRouteLocation());
    }
    return mRouteLocation;
  }

  /**
   * Gets the score for the match quality.
   *
   * @return the score for the match quality
   */
  public double getScore() {
    // The score is read from the core on each call, not cached.
    return mCoreGeocodeResult.getScore();
  }

  public CoreGeocodeResult getInternal() {
    return mCoreGeocodeResult;
  }

  public static GeocodeResult createFromInternal(CoreGeocodeResult geocodeResult) {
    // Null in gives null out, matching the other `createFromInternal` factories.
    return geocodeResult != null ? new GeocodeResult(geocodeResult) : null;
  }

}
