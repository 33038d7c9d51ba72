package com.esri.arcgisruntime.internal.symbology;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreSymbol;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;

import java.util.Collections;
import java.util.Map;

import javafx.scene.paint.Color;

/**
 * Java-side helper around a CoreSymbol that validates swatch arguments and caches the JSON maps.
 */
public final class SymbolImpl {

  private final CoreSymbol mCoreSymbol;
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;

  public static CoreSymbol fromJson(String value) {
    return CoreSymbol.fromJSON(value);
  }

  public SymbolImpl(CoreSymbol coreSymbol) {
    mCoreSymbol = coreSymbol;
  }

  public String toJson() {
    return mCoreSymbol.toJSON();
  }

  /**
   * Returns the unknown JSON of the symbol. The map is created on first access and cannot be modified.
   *
   * @return a {@link Map&lt;String,Object&gt;} representation of the JSON.
   */
  public Map<String, Object> getUnknownJson() {
    // The map is built on the first call and then reused. Later calls return the same unmodifiable
    // instance and do not read the core again.
    if (mUnknownJson == null) {
      mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreSymbol.getUnknownJSON()));
    }
    return mUnknownJson;
  }

  /**
   * Returns the unsupported JSON of the symbol. The map is created on first access and cannot be modified.
   *
   * @return a {@link Map&lt;String,Object&gt;} representation of the JSON.
   */
  public Map<String, Object> getUnsupportedJson() {
    // The map is built on the first call and then reused. Later calls return the same unmodifiable
    // instance and do not read the core again.
    if (mUnsupportedJson == null) {
      mUnsupportedJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreSymbol.getUnsupportedJSON()));
    }
    return mUnsupportedJson;
  }

  /**
   * Generates a symbol swatch preview asynchronously.
   *
   * @param width           The width.
   * @param height          The height.
   * @param screenScale     The screen scale.
   * @param backgroundColor ARGB color to be used as the swatch background.
   * @param geometry        The geometry to which the symbol is applied.
   */
  @Deprecated(forRemoval = true, since = "200.0.0")
  public CoreTask createSwatchAsync(int width, int height, float screenScale, int backgroundColor,
      Geometry geometry) {
    // Checks run in order: width, height, screenScale, then geometry. The first bad argument
    // decides the exception.
    checkDimension(width, "width");
    checkDimension(height, "height");
    // screenScale must be greater than zero, so 0 is rejected as well as negatives.
    Check.throwIfZeroOrNegative(screenScale, "screenScale");
    Check.throwIfNull(geometry, "geometry");
    // The deprecated overloads take a packed ARGB int, which is converted here. The newer
    // overloads take a JavaFX Color that may be null.
    return mCoreSymbol.createSwatchWithGeometryAsync(width, height, screenScale, CoreTypeConverterUtil.argbToColor(backgroundColor),
        geometry.getInternal());
  }

  /**
   * Generates a symbol swatch preview.
   *
   * @param width           The width.
   * @param height          The height.
   * @param screenScale     The screen scale.
   * @param backgroundColor color to be used as the swatch background, may be null.
   * @param geometry        geometry to which the symbol is applied.
   */
  public CoreTask createSwatchAsync(int width, int height, float screenScale, Color backgroundColor,
      Geometry geometry) {
    checkDimension(width, "width");
    checkDimension(height, "height");
    Check.throwIfZeroOrNegative(screenScale, "screenScale");
    Check.throwIfNull(geometry, "geometry");
    // A null background is passed to the core as null instead of being converted.
    return mCoreSymbol.createSwatchWithGeometryAsync(width, height, screenScale,
        backgroundColor == null ? null : CoreTypeConverterUtil.convertToInternal(backgroundColor), geometry.getInternal());
  }

  /**
   * Generates a symbol swatch preview asynchronously.
   *
   * @param backgroundColor ARGB color to be used as the swatch background.
   * @param screenScale     The screen scale.
   */
  @Deprecated(forRemoval = true, since = "200.0.0")
  public CoreTask createSwatchAsync(int backgroundColor, float screenScale) {
    // Only screenScale is checked. Any int is taken as an ARGB background.
    Check.throwIfZeroOrNegative(screenScale, "screenScale");
    return mCoreSymbol.createSwatchAsync(CoreTypeConverterUtil.argbToColor(backgroundColor), screenScale);
  }

  /**
   * Generates a symbol swatch asynchronously.
   *
   * @param backgroundColor color to be used as the swatch background, may be null.
   * @param screenScale     The screen scale.
   */
  public CoreTask createSwatchAsync(Color backgroundColor, float screenScale) {
    Check.throwIfZeroOrNegative(screenScale, "screenScale");
    // A null background is passed to the core as null instead of being converted.
    return mCoreSymbol.createSwatchAsync(
        backgroundColor == null ? null : CoreTypeConverterUtil.convertToInternal(backgroundColor),
        screenScale);
  }

  /**
   * Generates a symbol swatch asynchronously.
   *
   * @param width           The desired image width.
   * @param height          The desired image height.
   * @param screenScale     The screen scale.
   * @param backgroundColor ARGB color to be used as the swatch background.
   */
  @Deprecated(forRemoval = true, since = "200.0.0")
  public CoreTask createSwatchAsync(int width, int height, float screenScale, int backgroundColor) {
    checkDimension(width, "width");
    checkDimension(height, "height");
    Check.throwIfZeroOrNegative(screenScale, "screenScale");
    // The size is taken in whole pixels, and width and height must each be at least 1.
    return mCoreSymbol.createSwatchWithImageSizeAsync(width, height, screenScale,
        CoreTypeConverterUtil.argbToColor(backgroundColor));
  }

  /**
   * Generates a symbol swatch asynchronously.
   *
   * @param width           The desired image width.
   * @param height          The desired image height.
   * @param screenScale     The screen scale.
   * @param backgroundColor color to be used as the swatch background, may be null.
   */
  public CoreTask createSwatchAsync(int width, int height, float screenScale, Color backgroundColor) {
    checkDimension(width, "width");
    checkDimension(height, "height");
    Check.throwIfZeroOrNegative(screenScale, "screenScale");
    return mCoreSymbol.createSwatchWithImageSizeAsync(width, height, screenScale,
        backgroundColor == null ? null : CoreTypeConverterUtil.convertToInternal(backgroundColor));
  }

  /**
   * Validates the opacity.
   */
  private static void checkOpacity(float opacity, String paramName) {
    if (opacity < 0 || opacity > 1) {
      throw new IllegalArgumentException(String.format("Parameter %s is out of range", paramName));
    }
  }

  /**
   * Ensures that the given dimension is positive integer.
   *
   * @param dimension     The dimension.
   * @param parameterName The name of the parameter that this dimension is for. This will be used in the exception message.
   */
  private static void checkDimension(int dimension, String parameterName) {
    // The smallest accepted value is 1, so 0 and negatives throw with the parameter name in the
    // message.
    if (dimension < 1) {
      throw new IllegalArgumentException(String.format("Parameter %s can't be less than 1.", parameterName));
    }
  }

  /**
   * Returns the wrapped core symbol itself, so callers share it with this helper.
   */
  public CoreSymbol getInternal() {
    return mCoreSymbol;
  }
}
