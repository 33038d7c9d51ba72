package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSymbol;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.scene.paint.Color;

/**
 * A MarkerSymbol drawn with simple geometry, such as a circle or a square.
 */
public final class SimpleMarkerSymbol extends MarkerSymbol {

  /**
   * Java-side caches sit next to the core. mStyle and mOutline keep the wrapper last set or read.
   */
  private final CoreSimpleMarkerSymbol mCoreSimpleMarkerSymbol;
  private SimpleLineSymbol mOutline;
  private Style mStyle;
  private Color mColor;
  /**
   * Once created, the color property becomes the only holder of the color, and mColor is no longer
   * read.
   */
  private ObjectProperty<Color> mColorProperty;

  /**
   * Instantiate a new {@code SimpleMarkerSymbol} object by providing a
   * {@code CoreSimpleMarkerSymbol} object that stores the properties of
   * the new instance.
   *
   * @param coreSimpleMarkerSymbol a {@code CoreSimpleMarkerSymbol} object
   * @return the new instance, or null if coreSimpleMarkerSymbol is null
   */
  public static SimpleMarkerSymbol createFromInternal(CoreSimpleMarkerSymbol coreSimpleMarkerSymbol) {
    return coreSimpleMarkerSymbol != null ? new SimpleMarkerSymbol(coreSimpleMarkerSymbol) : null;
  }

  /**
   * Constructs a SimpleMarkerSymbol with default properties.
   */
  public SimpleMarkerSymbol() {
    this(new CoreSimpleMarkerSymbol());
  }

  /**
   * Constructs a SimpleMarkerSymbol.
   *
   * @param style to set on the symbol
   * @param color to set on the symbol
   * @param size to set on the symbol
   * @deprecated Since 200.0.0. Use {@link #SimpleMarkerSymbol(Style, Color, float)} instead.
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public SimpleMarkerSymbol(Style style, int color, float size) {
    this(createCoreSimpleMarkerSymbol(style, ColorUtil.argbToColor(color), size));
    // Caches the style just validated, so getStyle does not have to ask the core for it.
    mStyle = style;
  }

  /**
   * Constructs a SimpleMarkerSymbol.
   *
   * @param style to set on the symbol
   * @param color to set on the symbol
   * @param size to set on the symbol
   */
  public SimpleMarkerSymbol(Style style, Color color, float size) {
    this(createCoreSimpleMarkerSymbol(style, color, size));
    mStyle = style;
  }

  private static CoreSimpleMarkerSymbol createCoreSimpleMarkerSymbol(Style style, Color color, float size) {
    Check.throwIfNull(style, "style");
    Check.throwIfNull(color, "color");
    // Only negative sizes are rejected; a size of zero is accepted.
    Check.throwIfNegative(size, "size");
    return new CoreSimpleMarkerSymbol(CoreTypeConverterUtil.convertToInternal(style), CoreTypeConverterUtil.convertToInternal(color), size);
  }

  /**
   * Instantiate a new {@code SimpleMarkerSymbol} object by providing a
   * {@code CoreSimpleMarkerSymbol} object that stores the properties of
   * the new instance.
   *
   * @param coreSimpleMarkerSymbol a {@code CoreSimpleMarkerSymbol} object
   */
  private SimpleMarkerSymbol(CoreSimpleMarkerSymbol coreSimpleMarkerSymbol) {
    super(coreSimpleMarkerSymbol);
    mCoreSimpleMarkerSymbol = coreSimpleMarkerSymbol;
  }

  /**
   * Return a new MultilayerPointSymbol embodying the graphical attributes of this simple marker symbol.
   *
   * @return a new MultilayerPointSymbol embodying the graphical attributes of this simple marker symbol
   */
  public MultilayerPointSymbol toMultilayerSymbol() {
    return MultilayerPointSymbol.createFromInternal(mCoreSimpleMarkerSymbol.toMultilayerSymbol());
  }

  /**
   * Gets the style for the marker symbol.
   *
   * @return the marker symbol style
   */
  public Style getStyle() {
    if (mStyle == null) {
      // Filled on first read only; later reads return this cached style.
      mStyle =  CoreTypeConverterUtil.convertToPublic(mCoreSimpleMarkerSymbol.getStyle());
    }
    return mStyle;
  }

  /**
   * Sets the style for the marker symbol.
   *
   * @param style to set
   */
  public void setStyle(Style style) {
    if (style == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "style"));
    }
    mCoreSimpleMarkerSymbol.setStyle(CoreTypeConverterUtil.convertToInternal(style));
    mStyle = style;
  }

  /**
   * Gets the outline of the marker symbol.
   *
   * @return the outline as a SimpleLineSymbol
   */
  public SimpleLineSymbol getOutline() {
    if (mOutline == null) {
      // Caching keeps the same wrapper instance across calls, including any wrapper passed to
      // setOutline.
      mOutline = CoreTypeConverterUtil.convertToPublic(mCoreSimpleMarkerSymbol.getOutline());
    }
    return mOutline;
  }

  /**
   * Sets the outline of the marker symbol.
   *
   * @param outline to set as the outline of the marker symbol, must not be null
   */
  public void setOutline(SimpleLineSymbol outline) {
    if (outline == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "outline"));
    }
    // The core is updated before the cache, so if the core call throws, the cached outline is
    // unchanged.
    mCoreSimpleMarkerSymbol.setOutline(outline.getInternal());
    mOutline = outline;
  }

  /**
   * Gets the size of the marker symbol.
   *
   * @return the size of the marker symbol
   */
  public float getSize() {
    return mCoreSimpleMarkerSymbol.getSize();
  }

  /**
   * Sets the size of the marker symbol.
   *
   * @param size to set
   */
  public void setSize(float size) {
    mCoreSimpleMarkerSymbol.setSize(size);
  }

  /**
   * The color property of this marker symbol.
   *
   * @return color of property
   */
  public ObjectProperty<Color> colorProperty() {
    if (mColorProperty == null) {
      // Seeded from mColor when a color was already set, otherwise from the core; later changes
      // reach the core through setCoreColorOperation.
      mColorProperty = new NonNullableObjectProperty<>(mColor != null ? mColor :
          CoreTypeConverterUtil.convertToPublic(mCoreSimpleMarkerSymbol.getColor()), "color", this::setCoreColorOperation);
    }
    return mColorProperty;
  }

  /**
   * Gets the color of the marker symbol.
   *
   * @return the color of the marker symbol
   */
  public Color getColor() {
    if (mColorProperty == null) {
      // Before the property exists, mColor is a lazy cache of the core color.
      if (mColor == null) {
        mColor = CoreTypeConverterUtil.convertToPublic(mCoreSimpleMarkerSymbol.getColor());
      }
      return mColor;
    } else {
      return mColorProperty.get();
    }
  }

  /**
   * Sets the color for the marker symbol.
   *
   * @param color to set
   */
  public void setColor(Color color) {
    // A null color raises NullPointerException here, whereas setStyle and setOutline raise
    // IllegalArgumentException.
    Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));
    if (mColorProperty == null) {
      mColor = color;
      mCoreSimpleMarkerSymbol.setColor(CoreTypeConverterUtil.convertToInternal(color));
    } else {
      // Setting the property pushes the value to the core through its callback; mColor is left
      // untouched from here on.
      mColorProperty.set(color);
    }
  }

  /**
   * Sets the color for the marker symbol.
   *
   * @deprecated Since 200.0.0. Use {@link #setColor(Color)} instead.
   * @param color to set
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public void setColor(int color) {
    setColor(ColorUtil.argbToColor(color));
  }

  /**
   * Marker styles.
   */
  public enum Style {
    /**
     * Circle style marker symbol.
     */
    CIRCLE,

    /**
     * Cross style marker symbol.
     */
    CROSS,

    /**
     * Diamond style marker symbol.
     */
    DIAMOND,

    /**
     * Square style marker symbol
     */
    SQUARE,

    /**
     * Triangle style marker symbol.
     */
    TRIANGLE,

    /**
     * X style marker symbol.
     */
    X

  }

  /**
   * Callback for the color property; it runs on every property change and keeps the core in step.
   */
  private void setCoreColorOperation(Color value) {
    mCoreSimpleMarkerSymbol.setColor(CoreTypeConverterUtil.convertToInternal(value));
  }

}
