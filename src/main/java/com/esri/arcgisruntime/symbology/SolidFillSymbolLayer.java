package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSolidFillSymbolLayer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.scene.paint.Color;

/**
 * A symbol layer that draws a solid color fill.
 */
public final class SolidFillSymbolLayer extends FillSymbolLayer {

  private final CoreSolidFillSymbolLayer mCoreSolidFillSymbolLayer;
  /**
   * mColor caches the color until colorProperty is first called; after that the property holds the
   * color.
   */
  private Color mColor;
  private ObjectProperty<Color> mColorProperty;

  /**
   * Instantiate a new {@code SolidFillSymbolLayer} object by providing a
   * {@code CoreSolidFillSymbolLayer} object that stores the properties of
   * the new instance.
   *
   * @param coreSolidFillSymbolLayer a {@code CoreSolidFillSymbolLayer} object
   */
  private SolidFillSymbolLayer(CoreSolidFillSymbolLayer coreSolidFillSymbolLayer) {
    super(coreSolidFillSymbolLayer);
    mCoreSolidFillSymbolLayer = coreSolidFillSymbolLayer;
  }

  /**
   * Instantiate a new {@code SolidFillSymbolLayer} object by providing a
   * {@code CoreSolidFillSymbolLayer} object that stores the properties of
   * the new instance.
   *
   * @param coreSolidFillSymbolLayer a {@code CoreSolidFillSymbolLayer} object
   * @return the new instance, or null if coreSolidFillSymbolLayer is null
   */
  public static SolidFillSymbolLayer createFromInternal(CoreSolidFillSymbolLayer coreSolidFillSymbolLayer) {
    return coreSolidFillSymbolLayer != null ? new SolidFillSymbolLayer(coreSolidFillSymbolLayer) : null;
  }

  /**
   * Constructs a solid fill symbol layer with default properties.
   */
  public SolidFillSymbolLayer() {
    this(new CoreSolidFillSymbolLayer());
  }

  /**
   * Constructs a solid fill symbol layer with the specified color.
   *
   * @param color to set
   *
   * @deprecated Since 200.0.0. Use {@link #SolidFillSymbolLayer(Color)} instead.
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public SolidFillSymbolLayer(int color) {
    // The ARGB int is converted to a Color first, then gets the same null check as the Color
    // constructor.
    this(createCoreSolidFillSymbolLayer(ColorUtil.argbToColor(color)));
  }

  /**
   * Constructs a solid fill symbol layer with the specified color.
   *
   * @param color to set
   */
  public SolidFillSymbolLayer(Color color) {
    this(createCoreSolidFillSymbolLayer(color));
  }

  private static CoreSolidFillSymbolLayer createCoreSolidFillSymbolLayer(Color color) {
    // The color is checked here because this runs inside this(...), before any instance state
    // exists.
    Check.throwIfNull(color, "color");
    return new CoreSolidFillSymbolLayer(CoreTypeConverterUtil.convertToInternal(color));
  }

  /**
   * The color property of this symbol.
   *
   * @return color of property
   */
  public ObjectProperty<Color> colorProperty() {
    if (mColorProperty == null) {
      // Seeded from the cached color if one was set, otherwise from the core; property changes
      // reach the core through setCoreColorOperation.
      mColorProperty = new NonNullableObjectProperty<>(mColor != null ? mColor :
          CoreTypeConverterUtil.convertToPublic(mCoreSolidFillSymbolLayer.getColor()), "color", this::setCoreColorOperation);
    }
    return mColorProperty;
  }

  /**
   * Get the color of the solid fill symbol layer
   *
   * @return a color
   */
  public Color getColor() {
    if (mColorProperty == null) {
      // Read from the core only once; later calls return the cached value until the property is
      // created.
      if (mColor == null) {
        mColor = CoreTypeConverterUtil.convertToPublic(mCoreSolidFillSymbolLayer.getColor());
      }
      return mColor;
    } else {
      return mColorProperty.get();
    }
  }

  /**
   * Sets the color for the solid fill symbol layer.
   *
   * @param color to set
   */
  public void setColor(Color color) {
    // A null color raises NullPointerException rather than going on to the core.
    Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));
    if (mColorProperty == null) {
      mColor = color;
      mCoreSolidFillSymbolLayer.setColor(CoreTypeConverterUtil.convertToInternal(color));
    } else {
      // Setting the property updates the core through its callback; mColor is not updated from
      // here on.
      mColorProperty.set(color);
    }
  }

  /**
   * Sets the color for the solid fill symbol layer.
   *
   * @param color to set
   * @deprecated Since 200.0.0. Use {@link #setColor(Color)} instead.
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public void setColor(int color) {
    setColor(ColorUtil.argbToColor(color));
  }

  /**
   * Run by the color property on each change to copy the new value into the core.
   */
  private void setCoreColorOperation(Color value) {
    mCoreSolidFillSymbolLayer.setColor(CoreTypeConverterUtil.convertToInternal(value));
  }
}
