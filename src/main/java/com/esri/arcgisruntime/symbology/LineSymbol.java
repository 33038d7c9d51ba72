package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreLineSymbol;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.scene.paint.Color;

/**
 * Symbol used to display polyline geometry types.
 *
 */
public abstract class LineSymbol extends Symbol {

  private final CoreLineSymbol mCoreLineSymbol;

  /**
   * This local color is used only until colorProperty() is first called; after that the property
   * is the single holder of the value.
   */
  private Color mColor;
  private ObjectProperty<Color> mColorProperty;

  /**
   * Constructs a LineSymbol wrapper for a CoreLineSymbol.
   */
  protected LineSymbol(CoreLineSymbol coreLineSymbol) {
    super(coreLineSymbol);

    mCoreLineSymbol = coreLineSymbol;
  }

  /**
   * Returns a property pertaining to the color for features associated with this symbol.
   *
   * @return color property of line symbol
   */
  public ObjectProperty<Color> colorProperty() {
    if (mColorProperty == null) {
      // The property is seeded from mColor if it was set or read earlier, otherwise from the core.
      // Later property sets reach the core through setCoreColorOperation.
      mColorProperty = new NonNullableObjectProperty<>(
          mColor != null ? mColor : CoreTypeConverterUtil.convertToPublic(mCoreLineSymbol.getColor()), "color",
          this::setCoreColorOperation);
    }

    return mColorProperty;
  }

  /**
   * Returns the color for features associated with this symbol.
   *
   * @return color of line symbol
   */
  public Color getColor() {
    if (mColorProperty == null) {
      // The color property hasn't been used so try to use the local color. If null get it from coreLineSymbol.
      if (mColor == null) {
        mColor = CoreTypeConverterUtil.convertToPublic(mCoreLineSymbol.getColor());
      }
      return mColor;
    }
    return mColorProperty.get();
  }

  /**
   * Sets the color for features associated with this symbol.
   *
   * @param color of polyline symbol
   * @throws NullPointerException if {@code color} is {@code null}
   */
  public void setColor(Color color) {
    // Null throws NullPointerException, not IllegalArgumentException.
    Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));

    if (mColorProperty == null) {
      // The color property has never been used so change the local color and the core color.
      mColor = color;
      mCoreLineSymbol.setColor(CoreTypeConverterUtil.convertToInternal(color));
    } else {
      // If the property has been created then update the property directly.
      // This also updates the core symbol's color.
      mColorProperty.set(color);
    }
  }

  /**
   * Always use {@link #setColor(Color)} instead!
   *
   * @exclude
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public void setColor(int color) {
    // This routes through the Color overload to get the same null check and property sync.
    setColor(ColorUtil.argbToColor(color));
  }

  /**
   * Returns the width of the line symbol.
   *
   * @return width of line symbol
   */
  public float getWidth() {
    return mCoreLineSymbol.getWidth();
  }

  /**
   * Sets the width of the line symbol.
   *
   * @param width of the line symbol
   */
  public void setWidth(float width) {
    // There is no validation here; any float, including zero or negative, goes to the core.
    mCoreLineSymbol.setWidth(width);
  }

  /**
   * Checks whether anti-aliasing is enabled during rendering.
   *
   * @return value indicating if anti-aliasing is enabled during rendering
   */
  public boolean isAntiAlias() {
    return mCoreLineSymbol.getAntiAlias();
  }

  /**
   * Controls whether anti-aliasing is used on this symbol when rendered.
   *
   * @param antiAlias value
   */
  public void setAntiAlias(boolean antiAlias) {
    mCoreLineSymbol.setAntiAlias(antiAlias);
  }

  /**
   * The property runs this callback on each set so the core color follows it.
   */
  private void setCoreColorOperation(Color color) {
    mCoreLineSymbol.setColor(CoreTypeConverterUtil.convertToInternal(color));
  }
}
