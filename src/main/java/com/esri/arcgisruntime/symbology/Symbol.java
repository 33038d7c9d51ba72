package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreSymbol;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.symbology.SymbolImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Map;

import javafx.application.Platform;
import javafx.scene.image.Image;
import javafx.scene.paint.Color;
import javafx.stage.Screen;

/**
 * The base symbol class for the SDK that defines the interface for accessing
 * symbol properties.
 */
public class Symbol implements JsonSerializable {

  /**
   * All symbol state and operations are delegated to this object. The class itself holds no other
   * instance state.
   */
  private final SymbolImpl mSymbolImpl;

  /**
   * On a cache miss, wrappers are built with the protected constructor. Symbols obtained through
   * the cache are therefore plain Symbol instances, not subclasses.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreSymbol, Symbol> WRAPPER_CALLBACK =
      Symbol::new;
  private static final WeakRefWrapperCache<CoreSymbol, Symbol> WRAPPER_CACHE =
      new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  /**
   * Creates a public instance of the Symbol class wrapping a Core Symbol object.
   * This method should not be called directly by client code. It is public only to support
   * functionality in other packages which require a mapping from the Core API to the
   * corresponding interfaces in this namespace.
   */
  public static Symbol createFromInternal(CoreSymbol coreSymbol) {

    // A null core symbol gives null. Otherwise the wrapper comes from the shared cache, so
    // repeated calls for the same core symbol can return the same wrapper.
    return (coreSymbol != null) ? WRAPPER_CACHE.getWrapper(coreSymbol) : null;
  }

  /**
   * Constructs an instance of this class using a Core object.  This constructor
   * should not be called directly by client code.
   *
   * @param coreSymbol Core API object
   */
  protected Symbol(CoreSymbol coreSymbol) {

    mSymbolImpl = new SymbolImpl(coreSymbol);
  }

  /**
   * Loads a symbol from a given JSON description.
   *
   * @param json correctly-formatted JSON describing the Symbol to be loaded
   */
  public static Symbol fromJson(String json) {
    // Null or empty JSON is rejected before parsing starts.
    Check.throwIfNullOrEmpty(json, "json");

    // The parsed result goes through the type converter and not through WRAPPER_CACHE.
    return CoreTypeConverterUtil.convertToPublic(SymbolImpl.fromJson(json));
  }

  /**
   * Gets a JSON description of this Symbol.
   *
   * @return a string containing JSON describing this Symbol.
   */
  @Override
  public String toJson() {
    return mSymbolImpl.toJson();
  }

  /**
   * Gets any unknown JSON properties of the Symbol after fromJson() has called.
   *
   * @return A Map with string keys of unknown JSON properties
   */
  @Override
  public Map<String, Object> getUnknownJson() {

    return mSymbolImpl.getUnknownJson();
  }

  /**
   * Gets any unsupported JSON properties of the Symbol after fromJson() has called.
   *
   * @return A Map with string keys of unsupported JSON properties
   */
  @Override
  public Map<String, Object> getUnsupportedJson() {

    return mSymbolImpl.getUnsupportedJson();
  }

  /**
   * Creates a preview image of the symbol. The operation is performed asynchronously and completes once the image
   * has been successfully created or the operation has failed.
   *
   * @param width           the width for the new swatch
   * @param height          the height for the new swatch
   * @param screenScale     the screen resolution
   * @param backgroundColor the background color as an ARGB 32-bit int
   * @param geometry        the geometry containing spatial reference information
   * @return a future image object
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public ListenableFuture<Image> createSwatchAsync(
      int width, int height, float screenScale, int backgroundColor, Geometry geometry) {

    // Deprecated ARGB overload. It converts the int with ColorUtil and then delegates, so the int
    // and Color forms end at the same SymbolImpl call.
    return createSwatchAsync(width, height, screenScale, ColorUtil.argbToColor(backgroundColor), geometry);
  }

  /**
   * Creates a preview image of the symbol. The operation is performed asynchronously and completes once the image
   * has been successfully created or the operation has failed.
   *
   * @param width           the width for the new swatch
   * @param height          the height for the new swatch
   * @param screenScale     the screen resolution
   * @param backgroundColor the background color
   * @param geometry        the geometry containing spatial reference information
   * @return a future image object
   */
  public ListenableFuture<Image> createSwatchAsync(
      int width, int height, float screenScale, Color backgroundColor, Geometry geometry) {

    // The core task runs asynchronously. The returned future converts its result into a JavaFX
    // Image only when it completes.
    CoreTask swatchTask = mSymbolImpl.createSwatchAsync(width, height, screenScale, backgroundColor, geometry);
    return new CoreTaskListenableFuture<Image>(swatchTask) {
      @Override
      protected Image convertElement(CoreElement coreElement) {

        return CoreTypeConverterUtil.convertToPublic(coreElement.getValueAsImage());
      }
    };
  }

  /**
   * Creates a preview image of the symbol using the scale of the primary screen. The operation is performed
   * asynchronously and completes once the image has been successfully created or the operation has failed.
   *
   * @param width           the width for the new swatch
   * @param height          the height for the new swatch
   * @param backgroundColor the background color as an ARGB 32-bit int
   * @param geometry        the geometry containing spatial reference information
   * @return a future image object
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public ListenableFuture<Image> createSwatchAsync(int width, int height, int backgroundColor,
      Geometry geometry) {

    // backgroundColor is an int here, so this call goes to the deprecated int overload with an
    // explicit scale, which then converts the color.
    return createSwatchAsync(
        width,
        height,
        (float) screenScale(),
        backgroundColor,
        geometry);
  }

  /**
   * Creates a preview image of the symbol using the scale of the primary screen. The operation is performed
   * asynchronously and completes once the image has been successfully created or the operation has failed.
   *
   * @param width           the width for the new swatch
   * @param height          the height for the new swatch
   * @param backgroundColor the background color
   * @param geometry        the geometry containing spatial reference information
   * @return a future image object
   */
  public ListenableFuture<Image> createSwatchAsync(int width, int height, Color backgroundColor, Geometry geometry) {

    return createSwatchAsync(
        width,
        height,
        (float) screenScale(),
        backgroundColor,
        geometry);
  }

  /**
   * Creates a preview image of the symbol using the scale of the primary screen. The operation is performed
   * asynchronously and completes once the image has been successfully created or the operation has failed.
   *
   * @param backgroundColor the background color for the new swatch as an ARGB 32-bit int
   * @return a future image object
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public ListenableFuture<Image> createSwatchAsync(int backgroundColor) {

    // This delegates to the (int, float) overload. That overload is deprecated but not marked for
    // removal.
    return createSwatchAsync(backgroundColor, (float) screenScale());
  }

  /**
   * Creates a preview image of the symbol using the scale of the primary screen. The operation is performed
   * asynchronously and completes once the image has been successfully created or the operation has failed.
   *
   * @param backgroundColor the background color
   * @return a future image object
   */
  public ListenableFuture<Image> createSwatchAsync(Color backgroundColor) {

    return createSwatchAsync(backgroundColor, (float) screenScale());
  }

  /**
   * Creates a preview image of the symbol. The operation is performed asynchronously and completes once the image
   * has been successfully created or the operation has failed.
   *
   * @param backgroundColor the background color for the new swatch as an ARGB 32-bit int
   * @param screenScale     screen resolution
   * @return a future image object
   */
  @Deprecated(since = "200.0.0", forRemoval = false)
  public ListenableFuture<Image> createSwatchAsync(int backgroundColor, float screenScale) {

    // This is the only int overload not marked for removal. The other no-size int overload depends
    // on it.
    return createSwatchAsync(ColorUtil.argbToColor(backgroundColor), screenScale);
  }

  /**
   * Creates a preview image of the symbol. The operation is performed asynchronously and completes once the image
   * has been successfully created or the operation has failed.
   *
   * @param backgroundColor the background color
   * @param screenScale     screen resolution
   * @return a future image object
   */
  public ListenableFuture<Image> createSwatchAsync(Color backgroundColor, float screenScale) {

    // This variant passes no width, height or geometry, so the swatch size is left to SymbolImpl.
    CoreTask swatchTask = mSymbolImpl.createSwatchAsync(backgroundColor, screenScale);

    return new CoreTaskListenableFuture<Image>(swatchTask) {
      @Override
      protected Image convertElement(CoreElement coreElement) {

        return CoreTypeConverterUtil.convertToPublic(coreElement.getValueAsImage());
      }
    };
  }

  /**
   * Creates a preview image of the symbol. The operation is performed asynchronously and completes once the image
   * has been successfully created or the operation has failed.
   *
   * @param width           the width for the new swatch
   * @param height          the height for the new swatch
   * @param screenScale     the screen resolution
   * @param backgroundColor the background color as an ARGB 32-bit int
   * @return a future image object
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public ListenableFuture<Image> createSwatchAsync(
      int width, int height, float screenScale, int backgroundColor) {

    return createSwatchAsync(width, height, screenScale, ColorUtil.argbToColor(backgroundColor));
  }

  /**
   * Creates a preview image of the symbol. The operation is performed asynchronously and completes once the image
   * has been successfully created or the operation has failed.
   *
   * @param width           the width for the new swatch
   * @param height          the height for the new swatch
   * @param screenScale     the screen resolution
   * @param backgroundColor the background color
   * @return a future image object
   */
  public ListenableFuture<Image> createSwatchAsync(
      int width, int height, float screenScale, Color backgroundColor) {

    CoreTask swatchTask = mSymbolImpl.createSwatchAsync(width, height, screenScale, backgroundColor);

    return new CoreTaskListenableFuture<Image>(swatchTask) {
      @Override
      protected Image convertElement(CoreElement coreElement) {

        return CoreTypeConverterUtil.convertToPublic(coreElement.getValueAsImage());
      }
    };
  }

  // Uses the primary screen's output scale on the FX thread, otherwise 1.
  private double screenScale() {

    // The screen is queried only on the FX application thread. On any other thread the scale is 1.
    if (Platform.isFxApplicationThread()) {
      Screen primary = Screen.getPrimary();

      // The larger of the two axis scales is used. For example, X 1.25 and Y 1.5 gives 1.5.
      // Callers narrow the result to float.
      return Math.max(primary.getOutputScaleX(), primary.getOutputScaleY());
    }
    return 1;
  }

  /**
   * Returns the Core implementation of this object.
   *
   * @return the Core implementation
   */
  public CoreSymbol getInternal() {

    return mSymbolImpl.getInternal();
  }
}
