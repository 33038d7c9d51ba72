package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreFillSymbol;
import com.esri.arcgisruntime.internal.jni.CoreLineSymbol;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.scene.paint.Color;

/**
 * Symbol used to display polygon geometry types.
 * <p>
 * Outline of the symbol is defined by a line symbol. Setting the {@link com.esri.arcgisruntime.symbology.LineSymbol}
 * to null removes the outline of the FillSymbol.
 *
 */
public abstract class FillSymbol extends Symbol {

  private final CoreFillSymbol mCoreFillSymbol;

  /**
   * This is the cached outline wrapper. It is protected, so subclasses can read or set it
   * directly.
   */
  protected LineSymbol mOutline;

  /**
   * This local color is used only until colorProperty() is first called; after that the property
   * holds the value and this field is no longer read.
   */
  private Color mColor;
  private ObjectProperty<Color> mColorProperty;

  /**
   * Constructs a FillSymbol with an internal instance.
   */
  protected FillSymbol(CoreFillSymbol coreFillSymbol) {
    super(coreFillSymbol);

    mCoreFillSymbol = coreFillSymbol;
  }

  /**
   * Returns a property pertaining to the color of this fill symbol.
   *
   * @return color property of fill symbol
   */
  public ObjectProperty<Color> colorProperty() {
    if (mColorProperty == null) {
      // The property is seeded from the local color if one was set or read earlier, otherwise from
      // the core. From then on, property changes reach the core through setCoreColorOperation.
      mColorProperty = new NonNullableObjectProperty<>(
          mColor != null ? mColor : CoreTypeConverterUtil.convertToPublic(mCoreFillSymbol.getColor()), "color",
          this::setCoreColorOperation);
    }

    return mColorProperty;
  }

  /**
   * Returns the color of this fill symbol.
   *
   * @return color of fill symbol
   */
  public Color getColor() {
    if (mColorProperty == null) {
      // The color property hasn't been used so try to use the local color. If null get it from coreFillSymbol.
      if (mColor == null) {
        mColor = CoreTypeConverterUtil.convertToPublic(mCoreFillSymbol.getColor());
      }
      return mColor;
    }
    return mColorProperty.get();
  }

  /**
   * Sets the color of this fill symbol.
   *
   * @param color of this symbol
   * @throws NullPointerException if {@code color} is {@code null}
   */
  public void setColor(Color color) {
    // Null throws NullPointerException with the message "Parameter color must not be null", not
    // the IllegalArgumentException that the Check helpers throw.
    Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));

    if (mColorProperty == null) {
      // The color property has never been used so change the local color and the core color.
      mColor = color;
      mCoreFillSymbol.setColor(CoreTypeConverterUtil.convertToInternal(color));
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
    // This delegates so the int form gets the same null check and property sync as the Color
    // overload.
    setColor(ColorUtil.argbToColor(color));
  }

  /**
   * Returns the symbol that is used to display the outline of the polygon geometry to which this fill symbol is
   * applied.
   *
   * @return symbol for the outline of the fill symbol
   */
  public LineSymbol getOutline() {
    if (mOutline == null) {
      // The cast assumes the core outline converts to a LineSymbol. A null core outline leaves the
      // cache null, so the core is asked again on the next call.
      mOutline = (LineSymbol) CoreTypeConverterUtil.convertToPublic(mCoreFillSymbol.getOutline());
    }
    return mOutline;
  }

  /**
   * Sets the symbol that is used to display the outline of the polygon geometry to which this fill symbol is
   * applied.
   *
   * @param lineSymbol symbol to use for the outline of the symbol.
   */
  public void setOutline(LineSymbol lineSymbol) {
    // Null clears the outline in the core, and the cache is then set to match.
    mCoreFillSymbol.setOutline(lineSymbol != null ? (CoreLineSymbol) lineSymbol.getInternal() : null);

    mOutline = lineSymbol;
  }

  /**
   * The color property runs this callback on each set, keeping the core color in step.
   */
  private void setCoreColorOperation(Color color) {
    mCoreFillSymbol.setColor(CoreTypeConverterUtil.convertToInternal(color));
  }
}
