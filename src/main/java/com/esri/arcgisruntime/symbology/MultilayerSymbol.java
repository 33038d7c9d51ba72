package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreMultilayerSymbol;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;

import java.util.List;
import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.scene.paint.Color;

/**
 * A symbol for the display of point, polyline, or polygon geometry data. The symbol allows for the combination of
 * multiple SymbolLayers.
 * <p>
 * MultilayerSymbol is the base for {@link MultilayerPointSymbol}, {@link MultilayerPolygonSymbol} and
 * {@link MultilayerPolylineSymbol}.
 */
public class MultilayerSymbol extends Symbol {
  private final CoreMultilayerSymbol mCoreMultiLayerSymbol;
  private List<SymbolLayer> mSymbolLayers;
  private SymbolReferenceProperties mReferenceProperties;
  /**
   * mColor is used only until colorProperty is first called. After that the property is the sole
   * source of the color, and mColor is no longer updated.
   */
  private Color mColor;
  private ObjectProperty<Color> mColorProperty;

  protected MultilayerSymbol(CoreMultilayerSymbol coreMultilayerSymbol) {
    super(coreMultilayerSymbol);
    mCoreMultiLayerSymbol = coreMultilayerSymbol;
  }

  /**
   * Returns the color property.
   *
   * @return the color property
   */
  public ObjectProperty<Color> colorProperty() {
    // The property is created lazily and seeded from mColor if it was already read or set,
    // otherwise from the core. Its setter callback is setCoreColorOperation.
    if (mColorProperty == null) {
      mColorProperty = new NonNullableObjectProperty<>(
          mColor != null ? mColor : CoreTypeConverterUtil.convertToPublic(mCoreMultiLayerSymbol.getColor()),
          "color", this::setCoreColorOperation);
    }
    return mColorProperty;
  }

  /**
   * Returns the color.
   *
   * @return the color
   */
  public Color getColor() {
    if (mColorProperty == null) {
      // The core color is read once and cached. Later core-side changes are not seen until the
      // property is created.
      if (mColor == null) {
        mColor = CoreTypeConverterUtil.convertToPublic(mCoreMultiLayerSymbol.getColor());
      }
      return mColor;
    }
    return mColorProperty.get();
  }

  /**
   * Sets the color.
   *
   * @param color the color to set
   * @throws NullPointerException if {@code color} is null
   */
  public void setColor(Color color) {
    Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));

    // Without a property, both the cache and the core are written here. With a property, setting
    // it lets setCoreColorOperation write the core.
    if (mColorProperty == null) {
      mColor = color;
      mCoreMultiLayerSymbol.setColor(CoreTypeConverterUtil.convertToInternal(color));
    } else {
      mColorProperty.set(color);
    }
  }

  /**
   * Sets the color as an integer in ARGB format.
   *
   * @param color integer value for the color
   * @see #setColor(Color)
   * @deprecated {@literal As of 200.0.0, replaced by {@link #setColor(Color)}}
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public void setColor(int color) {
    // The ARGB integer is converted first, so 0xFFFF0000 becomes opaque red.
    setColor(ColorUtil.argbToColor(color));
  }

  /**
   * Returns the list of symbol layers.
   *
   * @return the symbol layers
   * @see MultilayerPointSymbol
   * @see MultilayerPolygonSymbol
   * @see MultilayerPolylineSymbol
   */
  public List<SymbolLayer> getSymbolLayers() {
    // The list wrapper is built once. Every later call returns the same list instance.
    if (mSymbolLayers == null) {
      mSymbolLayers = new ListImpl<>(mCoreMultiLayerSymbol.getSymbolLayers());
    }
    return mSymbolLayers;
  }

  /**
   * Returns the reference properties, or null if not defined.
   *
   * @return the reference properties, null if not defined.
   */
  public SymbolReferenceProperties getReferenceProperties() {
    // Only a non-null result stays cached. When the core has none, each call queries the core
    // again.
    if (mReferenceProperties == null) {
      mReferenceProperties = SymbolReferenceProperties
          .createFromInternal(mCoreMultiLayerSymbol.getReferenceProperties());
    }
    return mReferenceProperties;
  }

  /**
   * Sets the reference properties.
   *
   * @param referenceProperties the reference properties to set. Set to null to clear the reference properties.
   */
  public void setReferenceProperties(SymbolReferenceProperties referenceProperties) {

    // The cache holds the passed object itself, so getReferenceProperties returns it without
    // asking the core.
    mReferenceProperties = referenceProperties;
    mCoreMultiLayerSymbol
        .setReferenceProperties(referenceProperties == null ? null : referenceProperties.getInternal());
  }

  @Override
  public CoreMultilayerSymbol getInternal() {
    return mCoreMultiLayerSymbol;
  }

  /**
   * This writes only the core, and mColor is left unchanged.
   */
  private void setCoreColorOperation(Color color) {
    mCoreMultiLayerSymbol.setColor(CoreTypeConverterUtil.convertToInternal(color));
  }
}
