package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreLineSymbol;
import com.esri.arcgisruntime.internal.jni.CoreSimpleFillSymbol;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import javafx.scene.paint.Color;

/**
 * Fill symbol used in 2D maps.
 */
public final class SimpleFillSymbol extends FillSymbol {

  /**
   * Same core object the superclass holds, kept with its concrete type to reach fill-specific
   * calls.
   */
  private final CoreSimpleFillSymbol mSimpleFillSymbol;
  /**
   * Style cache, set by the public constructors and by setStyle. Otherwise it is loaded from core
   * on first getStyle.
   */
  private Style mStyle;

  /**
   * Create an instance using our internal implementation object.
   *
   * @param coreSimpleFillSymbol internal implementation
   * @return simple fill symbol
   */
  public static SimpleFillSymbol createFromInternal(CoreSimpleFillSymbol coreSimpleFillSymbol) {
    // Null core input maps to null instead of a wrapper around null.
    return coreSimpleFillSymbol != null ? new SimpleFillSymbol(coreSimpleFillSymbol) : null;
  }

  /**
   * Constructor for SimpleFillSymbol using default values.
   */
  public SimpleFillSymbol() {
    this(new CoreSimpleFillSymbol());
  }

  /**
   * Constructor for SimpleFillSymbol.
   *
   * @param style   Fill style
   * @param color   Fill color in format 0xAARRGGBB
   * @param outline Symbol outline
   * @deprecated as of 200.0.0
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  @SuppressWarnings("unused")
  public SimpleFillSymbol(Style style, int color, LineSymbol outline) {
    // colors in ints are in AARRGGBB order and are converted to a Color
    this(createCoreSimpleFillSymbol(style, ColorUtil.argbToColor(color), outline));
    // The style is cached straight away so getStyle needs no core round trip.
    mStyle = style;
    // mOutline is inherited. It is set after this(...) because no field can be assigned before the
    // delegated constructor runs.
    mOutline = outline;
  }

  /**
   * Constructor for SimpleFillSymbol.
   *
   * @param style   Fill style
   * @param color   Fill color
   * @param outline Symbol outline
   */
  public SimpleFillSymbol(Style style, Color color, LineSymbol outline) {
    this(createCoreSimpleFillSymbol(style, color, outline));
    mStyle = style;
    mOutline = outline;
  }

  /** Check input, and create core instance. */
  private static CoreSimpleFillSymbol createCoreSimpleFillSymbol(Style style, Color color, LineSymbol outline) {
    // check required parameters
    Check.throwIfNull(color, "color");
    // Color is checked first. A null style then fails with IllegalArgumentException, not through
    // Check.
    if (style == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "style"));
    }

    // The outline is optional; when present only its core object is passed, as a CoreLineSymbol.
    return new CoreSimpleFillSymbol(
      // fill style
        CoreTypeConverterUtil.convertToInternal(style),
        // fill color
        CoreTypeConverterUtil.convertToInternal(color),
        // outline
        outline != null ? (CoreLineSymbol) outline.getInternal() : null
    );
  }

  /**
   * Constructor that accepts the internal implementation object.
   *
   * @param coreSimpleFillSymbol internal simple fill symbol
   */
  private SimpleFillSymbol(CoreSimpleFillSymbol coreSimpleFillSymbol) {
    super(coreSimpleFillSymbol);

    // Keeps the concrete core type; the superclass stores the same object.
    mSimpleFillSymbol = coreSimpleFillSymbol;
  }

  /**
   * Converts a simple fill symbol to an instance of a multilayer polygon symbol.
   *
   * @return a multilayer polygon symbol
   */
  @SuppressWarnings("unused")
  public MultilayerPolygonSymbol toMultilayerSymbol() {
    // Each call makes a new multilayer symbol from core; nothing is cached here.
    return MultilayerPolygonSymbol.createFromInternal(mSimpleFillSymbol.toMultilayerSymbol());
  }

  /**
   * Gets the fill style of the symbol.
   *
   * @return fill style
   */
  public Style getStyle() {
    // Loaded from core only when no style was given at construction or set since.
    if (mStyle == null) {
      // get public type from internal
      mStyle = CoreTypeConverterUtil.convertToPublic(mSimpleFillSymbol.getStyle());
    }
    return mStyle;
  }

  /**
   * Sets the fill style of the symbol.
   *
   * @param style fill style
   */
  public void setStyle(Style style) {
    if (style == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "style"));
    }
    // Core is set before the cache, so if the core call throws the cache keeps the old style.
    mSimpleFillSymbol.setStyle(CoreTypeConverterUtil.convertToInternal(style));
    mStyle = style;
  }

  /**
   * Gets the internal implementation.
   *
   * @return The internal implementation
   */
  @Override
  public CoreSimpleFillSymbol getInternal() {
    return mSimpleFillSymbol;
  }

  /**
   * The fill style of the symbol.
   */
  public enum Style {

    /**
     * Represents a style that draws diagonal lines from northeast to the southwest.
     */
    BACKWARD_DIAGONAL,

    /**
     * Represents a style that draws diagonal lines from northwest to the southeast.
     */
    FORWARD_DIAGONAL,

    /**
     * Represents a style that draws diagonal cross hatching.
     */
    DIAGONAL_CROSS,

    /**
     * Represents a style that draws horizontal lines.
     */
    HORIZONTAL,

    /**
     * Represents a style that draws vertical lines.
     */
    VERTICAL,

    /**
     * Represents a style that draws horizontal and vertical cross hatching.
     */
    CROSS,

    /**
     * Represents a solid fill style.
     */
    SOLID,

    /**
     * Represents a transparent fill style.
     */
    NULL
  }
}
