package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSolidStrokeSymbolLayer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;

import java.util.List;
import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.scene.paint.Color;

/**
 * A symbol layer drawing a solid line for stroke symbols.
 */
public final class SolidStrokeSymbolLayer extends StrokeSymbolLayer {

  /**
   * The core object holds the layer's real state. The Java fields below only cache wrappers of it,
   * so every setter must also reach this object.
   */
  private final CoreSolidStrokeSymbolLayer mCoreSolidStrokeSymbolLayer;
  private List<GeometricEffect> mGeometricEffects;
  /**
   * Cached color, used only until colorProperty() is first called. After that the property holds
   * the value and this field is neither read nor updated.
   */
  private Color mColor;
  /**
   * Null until colorProperty() is first called. Once it is set, getColor and setColor go through
   * it so that bindings see every change.
   */
  private ObjectProperty<Color> mColorProperty;

  /**
   * Creates a new solid stroke symbol layer with default settings
   */
  public SolidStrokeSymbolLayer() {

    this(new CoreSolidStrokeSymbolLayer());
  }

  /**
   * Creates a new solid stroke symbol layer with the given properties.
   *
   * @param width            the width of the stroke in device independent pixels
   * @param color            the color of the stroke as an ARGB 32-bit int
   * @param geometricEffects the iterable of geometric effects
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public SolidStrokeSymbolLayer(double width, int color, Iterable<GeometricEffect> geometricEffects) {

    // Deprecated ARGB overload. It converts the int with ColorUtil and then takes the same
    // validated path as the Color constructor.
    this(createCoreSolidStrokeSymbolLayer(width, ColorUtil.argbToColor(color), geometricEffects));
  }

  /**
   * Creates a new solid stroke symbol layer with the given properties.
   *
   * @param width            the width of the stroke in device independent pixels
   * @param color            the color of the stroke
   * @param geometricEffects the iterable of geometric effects
   */
  public SolidStrokeSymbolLayer(double width, Color color, Iterable<GeometricEffect> geometricEffects) {

    this(createCoreSolidStrokeSymbolLayer(width, color, geometricEffects));
  }

  /**
   * Creates a new solid stroke symbol layer with the given properties.
   *
   * @param width            the width of the stroke in device independent pixels
   * @param color            the color of the stroke as an ARGB 32-bit int
   * @param geometricEffects the iterable of geometric effects
   * @param lineStyle3D      the line style of the layer
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public SolidStrokeSymbolLayer(double width, int color, Iterable<GeometricEffect> geometricEffects, LineStyle3D
      lineStyle3D) {

    this(createCoreSolidStrokeSymbolLayerWithLineStyle(width, ColorUtil.argbToColor(color), geometricEffects,
        lineStyle3D));
  }

  /**
   * Creates a new solid stroke symbol layer with the given properties.
   *
   * @param width            the width of the stroke in device independent pixels
   * @param color            the color of the stroke
   * @param geometricEffects the iterable of geometric effects
   * @param lineStyle3D      the line style of the layer
   */
  public SolidStrokeSymbolLayer(double width, Color color, Iterable<GeometricEffect> geometricEffects,
      LineStyle3D lineStyle3D) {

    this(createCoreSolidStrokeSymbolLayerWithLineStyle(width, color, geometricEffects, lineStyle3D));
  }

  /**
   * Constructs an instance of this class using a Core object.
   *
   * @param coreSolidStrokeSymbolLayer internal Core object
   */
  private SolidStrokeSymbolLayer(CoreSolidStrokeSymbolLayer coreSolidStrokeSymbolLayer) {

    super(coreSolidStrokeSymbolLayer);
    mCoreSolidStrokeSymbolLayer = coreSolidStrokeSymbolLayer;
  }

  /**
   * Creates a public instance of the SolidStrokeSymbolLayer class wrapping a Core SolidStrokeSymbolLayer object.
   * This method should not be called directly by client code. It is public only to support
   * functionality in other packages which require a mapping from the Core API to the
   * corresponding interfaces in this namespace.
   *
   * @param coreSolidStrokeSymbolLayer Core API object
   */
  public static SolidStrokeSymbolLayer createFromInternal(CoreSolidStrokeSymbolLayer coreSolidStrokeSymbolLayer) {

    // A null core object gives null. Each call builds a new wrapper, so two calls for the same
    // core object return distinct instances.
    return (coreSolidStrokeSymbolLayer != null) ? new SolidStrokeSymbolLayer(coreSolidStrokeSymbolLayer) : null;
  }

  private static CoreSolidStrokeSymbolLayer createCoreSolidStrokeSymbolLayer(double width, Color color,
      Iterable<GeometricEffect> geometricEffects) {

    // Null color or effects are rejected before any core object is created. A failed constructor
    // therefore leaves nothing behind.
    Check.throwIfNull(color, "color");
    Check.throwIfNull(geometricEffects, "geometricEffects");

    return new CoreSolidStrokeSymbolLayer(width,
        CoreTypeConverterUtil.convertToInternal(color),
        CoreCollectionTypeConverterUtil.convertToInternal(geometricEffects, GeometricEffect.class));
  }

  private static CoreSolidStrokeSymbolLayer createCoreSolidStrokeSymbolLayerWithLineStyle(double width, Color color,
      Iterable<GeometricEffect> geometricEffects, LineStyle3D lineStyle3D) {

    Check.throwIfNull(color, "color");
    Check.throwIfNull(geometricEffects, "geometricEffects");
    // The line-style variant also requires a non-null lineStyle3D.
    Check.throwIfNull(lineStyle3D, "lineStyle3D");

    return new CoreSolidStrokeSymbolLayer(width,
        CoreTypeConverterUtil.convertToInternal(color),
        CoreCollectionTypeConverterUtil.convertToInternal(geometricEffects, GeometricEffect.class),
        CoreTypeConverterUtil.convertToInternal(lineStyle3D));
  }

  // NOTE: colorProperty is uninitialized (null) until this method is called.
  // Subsequent calls to getter/setter will delegate to this property wrapper.

  /**
   * Gets the binding property for this class's color property.
   *
   * @return color property wrapper
   * @see #setColor(Color)
   * @see #getColor()
   */
  public ObjectProperty<Color> colorProperty() {

    // The property starts from the cached color if one exists, otherwise from the core object. Its
    // change callback writes to the core object, so a value set through the property or a binding
    // still reaches the layer.
    if (mColorProperty == null) {
      mColorProperty = new NonNullableObjectProperty<>(
          mColor != null ? mColor : CoreTypeConverterUtil.convertToPublic(mCoreSolidStrokeSymbolLayer.getColor()),
          "color",
          this::setCoreColorOperation);
    }
    return mColorProperty;
  }

  /**
   * Gets the color of the layer.
   *
   * @return the color of the layer
   */
  public Color getColor() {

    // Without the property, the core color is read only once. Later calls return the cached value
    // and do not read the core object again.
    if (mColorProperty == null) {
      // lazy-load color
      if (mColor == null) {
        mColor = CoreTypeConverterUtil.convertToPublic(mCoreSolidStrokeSymbolLayer.getColor());
      }
      return mColor;
    }

    return mColorProperty.get();
  }

  /**
   * Sets the color of the layer.
   *
   * @param color the color of the layer
   */
  public void setColor(Color color) {

    // Null is rejected whether or not the property exists, because the property does not accept
    // null either.
    Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));

    // Without the property, both the cache and the core object must be updated here. With it,
    // setting the property triggers setCoreColorOperation instead.
    if (mColorProperty == null) {
      mColor = color;
      mCoreSolidStrokeSymbolLayer.setColor(CoreTypeConverterUtil.convertToInternal(color));
    } else {
      mColorProperty.set(color);
    }
  }

  /**
   * Sets the color of the layer with the given ARGB 32-bit int.
   *
   * @deprecated Use {@link #setColor(Color)} instead.
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public void setColor(int color) {

    setColor(ColorUtil.argbToColor(color));
  }

  /**
   * Gets the geometric effects of the layer.
   *
   * @return the geometric effects of the layer
   */
  public List<GeometricEffect> getGeometricEffects() {

    if (mGeometricEffects == null) {
      // The list wrapper is created once and reused. Every call returns the same instance over the
      // core collection.
      mGeometricEffects = new ListImpl<>(mCoreSolidStrokeSymbolLayer.getGeometricEffects());
    }
    return mGeometricEffects;
  }

  /**
   * Change callback for the color property. It keeps the core object in step with the property
   * value.
   */
  private void setCoreColorOperation(Color color) {

    mCoreSolidStrokeSymbolLayer.setColor(CoreTypeConverterUtil.convertToInternal(color));
  }
}
