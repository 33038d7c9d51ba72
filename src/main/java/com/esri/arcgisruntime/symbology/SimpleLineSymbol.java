package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSimpleLineSymbol;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import javafx.scene.paint.Color;

/**
 * Simple function symbol for line formatting.
 */
public final class SimpleLineSymbol extends LineSymbol {

  /**
   * Same core object the superclass holds, kept with its concrete type for line-specific calls.
   */
  private final CoreSimpleLineSymbol mCoreSimpleLineSymbol;
  /**
   * Style cache. The five-argument constructors leave it null, so getStyle loads it from core.
   */
  private Style mStyle;

  /**
   * Marker style for SimpleLineSymbol.
   */
  public enum MarkerStyle {
    /**
     * Lines will have no markers rendered.
     */
    NONE,
    /**
     * Lines starting and/or ending will have arrow markers rendered.
     */
    ARROW,
  }

  /**
   * Marker type for where to render the marker symbol along the SimpleLineSymbol.
   */
  public enum MarkerPlacement {
    /**
     * Such markers would be placed at the line's starting point.
     */
    BEGIN,
    /**
     * Such markers would be placed at the line's end point.
     */
    END,
    /**
     * Such markers would be placed both at the line's starting and end point.
     */
    BEGIN_AND_END,
  }

  /**
   * Create an instance using our internal implementation object.
   *
   * @param coreSimpleLineSymbol internal implementation
   * @return simple line symbol
   */
  public static SimpleLineSymbol createFromInternal(CoreSimpleLineSymbol coreSimpleLineSymbol) {
    // Null core input maps to null instead of a wrapper around null.
    return coreSimpleLineSymbol != null ? new SimpleLineSymbol(coreSimpleLineSymbol) : null;
  }

  /**
   * Constructor for SimpleLineSymbol using default style and color.
   */
  public SimpleLineSymbol() {
    this(new CoreSimpleLineSymbol());
  }

  /**
   * Constructor for SimpleLineSymbol.
   *
   * @param style Line style
   * @param color Line color in format 0xAARRGGBB
   * @param width Width of the symbol
   * @deprecated as of 200.0.0
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  @SuppressWarnings("unused")
  public SimpleLineSymbol(Style style, int color, float width) {
    // colors in ints are in AARRGGBB order and are converted to a Color
    this(createCoreSimpleLineSymbol(style, ColorUtil.argbToColor(color), width));
    // The style is cached straight away so getStyle needs no core round trip.
    mStyle = style;
  }

  /**
   * Constructor for SimpleLineSymbol.
   *
   * @param style Line style
   * @param color Line color
   * @param width Width of the symbol
   */
  public SimpleLineSymbol(Style style, Color color, float width) {
    this(createCoreSimpleLineSymbol(style, color, width));
    // The style is cached straight away so getStyle needs no core round trip.
    mStyle = style;
  }

  /**
   * Constructor for SimpleLineSymbol.
   *
   * @param style           Line style
   * @param color           Line color in format 0xAARRGGBB
   * @param width           Width of the symbol
   * @param markerStyle     Type of line marker style to display. Valid types include NONE and ARROW
   * @param markerPlacement Type of line placement.Valid types include BEGIN, END, and BEGIN_AND_END
   * @deprecated as of 200.0.0
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  @SuppressWarnings("unused")
  public SimpleLineSymbol(
      Style style, int color, float width, MarkerStyle markerStyle, MarkerPlacement markerPlacement) {
    // colors in ints are in AARRGGBB order and are converted to a Color
    this(createCoreSimpleLineSymbol(style, ColorUtil.argbToColor(color), width, markerStyle, markerPlacement));
  }

  /**
   * Constructor for SimpleLineSymbol.
   *
   * @param style           Line style
   * @param color           Line color
   * @param width           Width of the symbol
   * @param markerStyle     Type of line marker style to display. Valid types include NONE and ARROW
   * @param markerPlacement Type of line placement.Valid types include BEGIN, END, and BEGIN_AND_END
   */
  public SimpleLineSymbol(Style style, Color color, float width, MarkerStyle markerStyle, MarkerPlacement markerPlacement) {
    // mStyle is not set here; the first getStyle call reads it from core.
    this(createCoreSimpleLineSymbol(style, color, width, markerStyle, markerPlacement));
  }

  /** Check input, and create core instance. */
  private static CoreSimpleLineSymbol createCoreSimpleLineSymbol(
      Style style, Color color, float width, MarkerStyle markerStyle, MarkerPlacement markerPlacement) {
    // argument checks
    Check.throwIfNull(style, "style");
    // All four enum and color arguments must be non-null. Width is not range-checked here.
    Check.throwIfNull(color, "color");
    // Marker style has no null mapping to a core value, so it is checked first.
    Check.throwIfNull(markerStyle, "markerStyle");
    // Marker placement is checked for the same reason as marker style.
    Check.throwIfNull(markerPlacement, "markerPlacement");

    // Width is passed to core as given, including zero or negative values.
    return new CoreSimpleLineSymbol(
        // line style
        CoreTypeConverterUtil.convertToInternal(style),
        // line color
        CoreTypeConverterUtil.convertToInternal(color),
        // line width
        width,
        // marker style
        CoreTypeConverterUtil.convertToInternal(markerStyle),
        // marker placement
        CoreTypeConverterUtil.convertToInternal(markerPlacement)
    );
  }

  /**
   * Creates a multilayer polyline symbol from the simple line symbol.
   *
   * @return a multilayer polyline symbol
   */
  public MultilayerPolylineSymbol toMultilayerSymbol() {
    // Each call makes a new multilayer symbol from core; nothing is cached here.
    return MultilayerPolylineSymbol.createFromInternal(mCoreSimpleLineSymbol.toMultilayerSymbol());
  }

  /** Check input, and create core instance. */
  private static CoreSimpleLineSymbol createCoreSimpleLineSymbol(Style style, Color color, float width) {
    // check required parameters
    Check.throwIfNull(color, "color");
    // A null style fails with IllegalArgumentException. No marker arguments are passed, so core
    // decides them.
    if (style == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "style"));
    }

    return new CoreSimpleLineSymbol(
        // line style
        CoreTypeConverterUtil.convertToInternal(style),
        // line color
        CoreTypeConverterUtil.convertToInternal(color),
        // line width
        width
    );
  }

  /**
   * Constructor that accepts the internal implementation object.
   *
   * @param coreSimpleLineSymbol internal simple line symbol
   */
  private SimpleLineSymbol(CoreSimpleLineSymbol coreSimpleLineSymbol) {
    // The superclass stores the same core object kept below.
    super(coreSimpleLineSymbol);

    mCoreSimpleLineSymbol = coreSimpleLineSymbol;
  }

  /**
   * Gets the line style of the symbol.
   *
   * @return line style
   */
  public Style getStyle() {
    // Loaded from core only when no style was given at construction or set since.
    if (mStyle == null) {
      // get public type from internal
      mStyle = CoreTypeConverterUtil.convertToPublic(mCoreSimpleLineSymbol.getStyle());
    }
    return mStyle;
  }

  /**
   * Sets the line style of the symbol.
   *
   * @param style line style
   */
  public void setStyle(Style style) {
    if (style == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "style"));
    }
    // Core is set before the cache, so if the core call throws the cache keeps the old style.
    mCoreSimpleLineSymbol.setStyle(CoreTypeConverterUtil.convertToInternal(style));
    mStyle = style;
  }

  /**
   * Set the SimpleLineSymbol line placement property indicates at which position the marker symbol is rendered.
   *
   * @param markerPlacement Position at which the marker is to be placed along the SimpleLineSymbol
   */
  @SuppressWarnings("unused")
  public void setMarkerPlacement(MarkerPlacement markerPlacement) {
    // Marker placement is not cached; the getter always reads core.
    Check.throwIfNull(markerPlacement, "markerPlacement");
    mCoreSimpleLineSymbol.setMarkerPlacement(CoreTypeConverterUtil.convertToInternal(markerPlacement));
  }

  /**
   * Get the SimpleLineSymbol line placement property indicates at which position the marker symbol is rendered.
   *
   * @return current marker placement property value.
   */
  @SuppressWarnings("unused")
  public MarkerPlacement getMarkerPlacement() {
    // Read from core on every call, since no public-side cache exists for it.
    return CoreTypeConverterUtil.convertToPublic(mCoreSimpleLineSymbol.getMarkerPlacement());
  }

  /**
   * Sets the SimpleLineSymbol line marker style.
   *
   * @param markerStyle Line marker style
   */
  @SuppressWarnings("unused")
  public void setMarkerStyle(MarkerStyle markerStyle) {
    // Marker style is not cached; the getter always reads core.
    Check.throwIfNull(markerStyle, "markerStyle");
    mCoreSimpleLineSymbol.setMarkerStyle(CoreTypeConverterUtil.convertToInternal(markerStyle));
  }

  /**
   * Get the SimpleLineSymbol line marker style.
   *
   * @return current marker style property value
   */
  @SuppressWarnings("unused")
  public MarkerStyle getMarkerStyle() {
    // Read from core on every call, since no public-side cache exists for it.
    return CoreTypeConverterUtil.convertToPublic(mCoreSimpleLineSymbol.getMarkerStyle());
  }

  /**
   * Gets the internal implementation.
   *
   * @return The internal implementation
   */
  @Override
  public CoreSimpleLineSymbol getInternal() {
    return mCoreSimpleLineSymbol;
  }

  /**
   * The line style of the symbol.
   */
  public enum Style {

    /**
     * Represents a style that draws lines with dashes.
     */
    DASH,

    /**
     * Represents a style that draws lines with alternating dots and dashes.
     */
    DASH_DOT,

    /**
     * Represents a style that draws lines with alternating dashes and double dots.
     */
    DASH_DOT_DOT,

    /**
     * Represents a style that draws dotted lines.
     */
    DOT,

    /**
     * Represents no style.
     */
    NULL,

    /**
     * Represents a solid style.
     */
    SOLID,

    /**
     * Represents a style that draws lines with long dashes.
     */
    LONG_DASH,

    /**
     * Represents a style that draws lines with alternating long dashes and dots.
     */
    LONG_DASH_DOT,

    /**
     * Represents a style that draws lines with short dashes.
     */
    SHORT_DASH,

    /**
     * Represents a style that draws lines with alternating short dashes and dots.
     */
    SHORT_DASH_DOT,

    /**
     * Represents a style that draws lines with alternating short dashes and double dots.
     */
    SHORT_DASH_DOT_DOT,

    /**
     * Represents a style that draws lines with short dots.
     */
    SHORT_DOT
  }
}
