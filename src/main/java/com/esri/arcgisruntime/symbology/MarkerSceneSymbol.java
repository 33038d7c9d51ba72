package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreMarkerSceneSymbol;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.scene.paint.Color;

/**
 * A symbol for styling point and multipoint features rendered as marker symbols in a scene.
 * It has a size, orientation, anchor position and color.
 *
 */
public abstract class MarkerSceneSymbol extends SceneSymbol {

  private final CoreMarkerSceneSymbol mCoreMarkerSceneSymbol;

  /**
   * The field is protected and static, so subclasses share one value; this class itself never
   * applies it.
   */
  protected static final AnchorPosition DEFAULT_ANCHOR_POSITION = AnchorPosition.BOTTOM;

  /**
   * This local color is used only until colorProperty() is first called; after that the property
   * holds the value.
   */
  private Color mColor;
  private ObjectProperty<Color> mColorProperty;

  protected MarkerSceneSymbol(CoreMarkerSceneSymbol coreMarkerSceneSymbol) {
    super(coreMarkerSceneSymbol);

    mCoreMarkerSceneSymbol = coreMarkerSceneSymbol;
  }

  /**
   * Returns the anchor position of the symbol.
   *
   * @return anchor position
   */
  public AnchorPosition getAnchorPosition() {
    // The anchor position is converted on each call rather than cached, so it always reflects the
    // core.
    return  CoreTypeConverterUtil.convertToPublic(mCoreMarkerSceneSymbol.getAnchorPosition());
  }

  /**
   * Specifies the anchor position of the symbol.
   *
   * @param anchorPosition anchor position to set
   */
  public void setAnchorPosition(SceneSymbol.AnchorPosition anchorPosition) {
    // Null throws IllegalArgumentException before any conversion, unlike setColor, which throws
    // NullPointerException.
    Check.throwIfNull(anchorPosition, "anchorPosition");

    mCoreMarkerSceneSymbol.setAnchorPosition(CoreTypeConverterUtil.convertToInternal(anchorPosition));
  }

  /**
   * Returns a property pertaining to the color of the symbol.
   *
   * @return color property of symbol
   */
  public ObjectProperty<Color> colorProperty() {
    if (mColorProperty == null) {
      // The property is seeded from mColor if it was set or read earlier, otherwise from the core.
      // Later sets reach the core through setCoreColorOperation.
      mColorProperty = new NonNullableObjectProperty<>(
          mColor != null ? mColor : CoreTypeConverterUtil.convertToPublic(mCoreMarkerSceneSymbol.getColor()), "color",
          this::setCoreColorOperation);
    }

    return mColorProperty;
  }

  /**
   * Returns the color of the symbol.
   *
   * @return color of symbol
   */
  public Color getColor() {
    if (mColorProperty == null) {
      // The color property hasn't been used so try to use the local color. If null get it from coreMarkerSceneSymbol.
      if (mColor == null) {
        mColor = CoreTypeConverterUtil.convertToPublic(mCoreMarkerSceneSymbol.getColor());
      }
      return mColor;
    }
    return mColorProperty.get();
  }

  /**
   * Sets the color of the symbol.
   *
   * @param color of symbol
   * @throws NullPointerException if {@code color} is {@code null}
   */
  public void setColor(Color color) {
    Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));

    if (mColorProperty == null) {
      // The color property has never been used so change the local color and the core color.
      mColor = color;
      mCoreMarkerSceneSymbol.setColor(CoreTypeConverterUtil.convertToInternal(color));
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
    // This gets the same null check and property sync as the Color overload.
    setColor(ColorUtil.argbToColor(color));
  }

  /**
   * Returns the symbol depth.
   *
   * @return depth
   */
  public double getDepth() {
    return mCoreMarkerSceneSymbol.getDepth();
  }

  /**
   * Sets the symbol depth.
   *
   * @param depth depth of the symbol
   * @throws IllegalArgumentException if {@code depth} is zero or negative
   */
  public void setDepth(double depth) {
    // Zero is rejected as well as negatives, before anything reaches the core.
    Check.throwIfZeroOrNegative(depth, "depth");

    // Narrowing to float keeps about 7 significant digits: 0.1 is stored as 0.100000001490116...,
    // and doubles beyond the float range become infinity.
    mCoreMarkerSceneSymbol.setDepth((float) depth);
  }

  /**
   * Returns the heading in degrees of this marker scene symbol.
   *
   * @return heading of marker
   */
  public double getHeading() {
    return mCoreMarkerSceneSymbol.getHeading();
  }

  /**
   * Sets the heading in degrees of this marker scene symbol.
   *
   * @param heading of the marker scene symbol
   */
  public void setHeading(double heading) {
    // There is no range check. The value is narrowed to float, so e.g. 123.456789012 loses digits
    // beyond about the seventh.
    mCoreMarkerSceneSymbol.setHeading((float) heading);
  }

  /**
   * Returns the height of this marker symbol.
   *
   * @return height
   */
  public double getHeight() {
    return mCoreMarkerSceneSymbol.getHeight();
  }

  /**
   * Sets the height of this marker symbol.
   *
   * @param height height of the symbol
   * @throws IllegalArgumentException if {@code height} is zero or negative
   */
  public void setHeight(double height) {
    // A zero or negative height throws before anything reaches the core.
    Check.throwIfZeroOrNegative(height, "height");

    mCoreMarkerSceneSymbol.setHeight((float) height);
  }

  /**
   * Returns the pitch in degrees of this marker scene symbol.
   *
   * @return pitch of marker
   */
  public double getPitch() {
    return mCoreMarkerSceneSymbol.getPitch();
  }

  /**
   * Sets the pitch in degrees of this marker scene symbol.
   *
   * @param pitch of the marker scene symbol
   */
  public void setPitch(double pitch) {
    // Any pitch is accepted and narrowed to float.
    mCoreMarkerSceneSymbol.setPitch((float) pitch);
  }

  /**
   * Returns the roll in degrees of this marker scene symbol.
   *
   * @return roll of marker
   */
  public double getRoll() {
    return mCoreMarkerSceneSymbol.getRoll();
  }

  /**
   * Sets the roll in degrees of this marker scene symbol.
   *
   * @param roll of the marker scene symbol
   */
  public void setRoll(double roll) {
    // Any roll is accepted and narrowed to float.
    mCoreMarkerSceneSymbol.setRoll((float) roll);
  }

  /**
   * Returns the width of this marker symbol.
   *
   * @return width
   */
  public double getWidth() {
    return mCoreMarkerSceneSymbol.getWidth();
  }

  /**
   * Sets the width of this marker symbol.
   *
   * @param width width of the symbol
   * @throws IllegalArgumentException if {@code width} is zero or negative
   */
  public void setWidth(double width) {
    // A zero or negative width throws; a valid width is narrowed to float.
    Check.throwIfZeroOrNegative(width, "width");

    mCoreMarkerSceneSymbol.setWidth((float) width);
  }

  /**
   * The color property runs this callback on each set so the core color follows it.
   */
  private void setCoreColorOperation(Color color) {
    mCoreMarkerSceneSymbol.setColor(CoreTypeConverterUtil.convertToInternal(color));
  }
}
