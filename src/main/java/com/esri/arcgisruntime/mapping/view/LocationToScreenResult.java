package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreLocationToScreenResult;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.function.DoubleFunction;

import javafx.geometry.Point2D;

/**
 * Represents the result of converting a location to a screen point.
 */
public final class LocationToScreenResult {

  /**
   * Kept so that visibility is converted from the core value on every getVisibility call.
   */
  private final CoreLocationToScreenResult mCoreLocationToScreenResult;
  /**
   * Computed once in the constructor. It stays null when the core gives no usable point.
   */
  private final Point2D mScreenPoint;

  /**
   * Visibility of a rendered location.
   */
  public enum SceneLocationVisibility {

    /** The location is visible in the scene. */
    VISIBLE,
    /** The location is hidden by the base surface. */
    HIDDEN_BY_BASE_SURFACE,
    /** The location is hidden by the Earth. */
    HIDDEN_BY_EARTH,
    /** The location is hidden by elevation. */
    HIDDEN_BY_ELEVATION,
    /** The location is not currently on screen. */
    NOT_ON_SCREEN;
  }

  /**
   * Constructs an instance, applying the provided x and y adjustments to the screen point.
   *
   * @param coreLocationToScreenResult the core location to screen result to adapt
   * @param xAdjust a function to adjust the screen x-coordinate
   * @param yAdjust a function to adjust the screen y-coordinate
   */
  private LocationToScreenResult(CoreLocationToScreenResult coreLocationToScreenResult, DoubleFunction<Double> xAdjust, DoubleFunction<Double> yAdjust) {
    mCoreLocationToScreenResult = coreLocationToScreenResult;

    // The adjust functions run only here, once per instance. For example, core [120.0, 40.0] with
    // x->x+10 and identity y gives (130.0, 40.0).
    double[] coords = mCoreLocationToScreenResult.getScreenPoint();
    // Only an array of exactly two values becomes a point. Null, empty or longer arrays leave the
    // point null, and the adjust functions are not called.
    if (coords != null && coords.length == 2) {
      // adjust the screen coordinates
      mScreenPoint = new Point2D(xAdjust.apply(coords[0]), yAdjust.apply(coords[1]));
    }
    else {
      mScreenPoint = null;
    }
  }

  /**
   * Returns the screen point.
   * 
   * @return screen point, or {@code null} if unable to compute screen point
   */
  public Point2D getScreenPoint() {
    return mScreenPoint;
  }

  /**
   * Returns the {@link SceneLocationVisibility} of the scene.
   * 
   * @return location visibility
   */
  public SceneLocationVisibility getVisibility() {
    // Not cached; each call converts the core visibility again.
    return CoreTypeConverterUtil.convertToPublic(mCoreLocationToScreenResult.getVisibility());
  }

  /**
   * Creates an instance from an internal instance with no screen coordinate adjustments. This method may return
   * {@code null}.
   * 
   * @param coreLocationToScreenResult Internal {@link CoreLocationToScreenResult}
   * @return LocationToScreenResult created from the provided internal instance
   */
  public static LocationToScreenResult createFromInternal(CoreLocationToScreenResult coreLocationToScreenResult) {
    if (coreLocationToScreenResult != null) {
      // Identity adjustments keep the coordinates exactly as the core reports them.
      return new LocationToScreenResult(coreLocationToScreenResult, x->x, y->y);
    }
    return null;
  }

  /**
   * Creates an instance from an internal instance with the provided screen coordinate adjustments. This method may
   * return {@code null}.
   * 
   * @param coreLocationToScreenResult Internal {@link CoreLocationToScreenResult}
   * @param xAdjust a function to adjust the screen x-coordinate
   * @param yAdjust a function to adjust the screen y-coordinate
   * @return LocationToScreenResult created from the provided internal instance
   */
  public static LocationToScreenResult createFromInternal(CoreLocationToScreenResult coreLocationToScreenResult, DoubleFunction<Double> xAdjust, DoubleFunction<Double> yAdjust) {
    if (coreLocationToScreenResult != null) {
      // The adjust functions are passed on unchecked. They are invoked only if the core supplies a
      // two-value point.
      return new LocationToScreenResult(coreLocationToScreenResult, xAdjust, yAdjust);
    }
    return null;
  }
}
