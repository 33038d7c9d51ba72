package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreTextSymbol;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.scene.paint.Color;

/**
 * Symbol used to draw text.
 */
public final class TextSymbol extends MarkerSymbol {

  /**
   * Wrapped native symbol. Text, size, font, alignment and widths are read and written through it
   * on every call; only the four colours are cached on this side.
   */
  private final CoreTextSymbol mCoreTextSymbol;

  /**
   * Each colour has two modes. Until its property is requested, the plain field caches the value
   * and setters write the core directly. Once the property exists, it holds the value and the
   * field is no longer read.
   */
  private Color mColor;
  private ObjectProperty<Color> mColorProperty;
  private Color mBackgroundColor;
  private ObjectProperty<Color> mBackgroundColorProperty;
  private Color mHaloColor;
  private ObjectProperty<Color> mHaloColorProperty;
  private Color mOutlineColor;
  private ObjectProperty<Color> mOutlineColorProperty;

  /**
   * A null core symbol gives null rather than a wrapper around nothing.
   */
  public static TextSymbol createFromInternal(CoreTextSymbol coreTextSymbol) {
    return coreTextSymbol != null ? new TextSymbol(coreTextSymbol) : null;
  }

  public TextSymbol() {
    this(new CoreTextSymbol());
  }

  /**
   * Creates a TextSymbol object with the elements defined in the parameters.
   *
   * @param size the text size
   * @param text the text string for this symbol
   * @param color the ARGB color to draw the symbol
   * @param horizontalAlignment the align position within the rectangle
   * @param verticalAlignment the justify position within the rectangle
   *
   * @deprecated As of 200.0.0
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public TextSymbol(float size, String text, int color, HorizontalAlignment horizontalAlignment,
      VerticalAlignment verticalAlignment) {
    // The int colour is treated as ARGB and converted before it reaches the core constructor.
    this(new CoreTextSymbol(text, CoreTypeConverterUtil.argbToColor(color), size,
        CoreTypeConverterUtil.convertToInternal(horizontalAlignment),
        CoreTypeConverterUtil.convertToInternal(verticalAlignment)));
  }

  /**
   * Creates a TextSymbol object with the elements defined in the parameters.
   *
   * @param size the text size
   * @param text the text string for this symbol
   * @param color the color to draw the symbol
   * @param horizontalAlignment the align position within the rectangle
   * @param verticalAlignment the justify position within the rectangle
   */
  public TextSymbol(float size, String text, Color color, HorizontalAlignment horizontalAlignment,
      VerticalAlignment verticalAlignment) {
    this(
        new CoreTextSymbol(text, CoreTypeConverterUtil.convertToInternal(color), size, CoreTypeConverterUtil.convertToInternal(horizontalAlignment),
            CoreTypeConverterUtil.convertToInternal(verticalAlignment)));
  }

  /**
   * All constructors end here, so mCoreTextSymbol is never null and is the same object handed to
   * the superclass.
   */
  private TextSymbol(CoreTextSymbol coreTextSymbol) {
    super(coreTextSymbol);
    mCoreTextSymbol = coreTextSymbol;
  }

  /**
   * Returns the backgroundColorProperty for this Symbol. The backgroundColorProperty can be
   * observed to be notified when the Symbol's background color changes.
   *
   * @return the background color property
   */
  public ObjectProperty<Color> backgroundColorProperty() {
    // Created lazily on the first call and reused after. The start value prefers a colour already
    // cached by the plain setter or getter, and falls back to reading the core symbol, so no
    // earlier value is lost.
    if (mBackgroundColorProperty == null) {
      mBackgroundColorProperty = new NonNullableObjectProperty<>(mBackgroundColor != null ? mBackgroundColor :
          CoreTypeConverterUtil.convertToPublic(mCoreTextSymbol.getBackgroundColor()), "backgroundColor",
          this::setCoreBackgroundColorOperation);
    }
    return mBackgroundColorProperty;
  }

  /**
   * Returns the background color for this symbol.
   *
   * @return color the background color of the symbol
   */
  public Color getBackgroundColor() {
    // Without a property, the first read converts the core colour and caches it. Later reads
    // return the cache and do not re-read the core.
    if (mBackgroundColorProperty == null) {
      if (mBackgroundColor == null) {
        mBackgroundColor = CoreTypeConverterUtil.convertToPublic(mCoreTextSymbol.getBackgroundColor());
      }
      return mBackgroundColor;
    } else {
      // Once the property exists it is the only source, since setters then update only the
      // property.
      return mBackgroundColorProperty.get();
    }
  }

  /**
   * Sets the background color for this symbol.
   *
   * @param color the background color for this Symbol. The background color cannot be null
   */
  public void setBackgroundColor(Color color) {
    // A null colour throws here, before any state changes, in both modes.
    Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));
    if (mBackgroundColorProperty == null) {
      mBackgroundColor = color;
      mCoreTextSymbol.setBackgroundColor(CoreTypeConverterUtil.convertToInternal(color));
    } else {
      // The core is not written here. The core update relies on the callback given to the property
      // when it was created.
      mBackgroundColorProperty.set(color);
    }
  }

  /**
   * Sets the background color for this symbol.
   *
   * @param color the background color for this Symbol
   * @deprecated As of 200.0.0, instead use {@link #setBackgroundColor(Color)}.
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public void setBackgroundColor(int color) {
    // Goes through the Color overload so the null check and the property or field choice stay in
    // one place.
    setBackgroundColor(ColorUtil.argbToColor(color));
  }

  /**
   * Returns the color property for this Symbol. The colorProperty can be
   * observed to be notified when the Symbol's color changes.
   *
   * @return the color property
   */
  public ObjectProperty<Color> colorProperty() {
    // Same lazy pattern as backgroundColorProperty: the start value is the cached colour if any,
    // else the core colour.
    if (mColorProperty == null) {
      mColorProperty = new NonNullableObjectProperty<>(mColor != null ? mColor :
          CoreTypeConverterUtil.convertToPublic(mCoreTextSymbol.getColor()), "color", this::setCoreColorOperation);
    }
    return mColorProperty;
  }

  /**
   * Returns the color of this symbol.
   *
   * @return color the color to draw the symbol
   */
  public Color getColor() {
    // The first read caches the converted core colour. Later reads skip the core until a property
    // takes over.
    if (mColorProperty == null) {
      if (mColor == null) {
        mColor = CoreTypeConverterUtil.convertToPublic(mCoreTextSymbol.getColor());
      }
      return mColor;
    } else {
      return mColorProperty.get();
    }
  }

  /**
   * Sets the color for this symbol.
   *
   * @param color the color to draw the symbol. The color cannot be null
   */
  public void setColor(Color color) {
    // Rejects null before touching the field, the core or the property.
    Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));
    if (mColorProperty == null) {
      mColor = color;
      mCoreTextSymbol.setColor(CoreTypeConverterUtil.convertToInternal(color));
    } else {
      // The core update comes from setCoreColorOperation through the property, not from this
      // method.
      mColorProperty.set(color);
    }
  }

  /**
   * Sets the color for this symbol.
   *
   * @param color the ARGB color to draw the symbol
   * @deprecated As of 200.0.0, instead use {@link #setColor(Color)}.
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public void setColor(int color) {
    // Converts the ARGB int and reuses the Color setter's checks and path.
    setColor(ColorUtil.argbToColor(color));
  }

  /**
   * Returns the text font decoration for this symbol.
   *
   * @return the text font decoration
   */
  public FontDecoration getFontDecoration() {
    return CoreTypeConverterUtil.convertToPublic(mCoreTextSymbol.getFontDecoration());
  }

  /**
   * Text font decoration for this symbol.
   *
   * @param fontDecoration the text font decoration to set
   */
  public void setFontDecoration(FontDecoration fontDecoration) {
    mCoreTextSymbol.setFontDecoration(CoreTypeConverterUtil.convertToInternal(fontDecoration));
  }

  /**
   * Returns the font family name for this symbol.
   *
   * @return the text font family name
   */
  public String getFontFamily() {
    return mCoreTextSymbol.getFontFamily();
  }

  /**
   * Font family name for this symbol.
   *
   * @param fontFamily the font family name to set
   */
  public void setFontFamily(String fontFamily) {
    mCoreTextSymbol.setFontFamily(fontFamily);
  }

  /**
   * Returns the text font style for this symbol.
   *
   * @return the text font style
   */
  public FontStyle getFontStyle() {
    return CoreTypeConverterUtil.convertToPublic(mCoreTextSymbol.getFontStyle());
  }

  /**
   * Text font style for this symbol.
   *
   * @param fontStyle the text font style to set
   */
  public void setFontStyle(FontStyle fontStyle) {
    mCoreTextSymbol.setFontStyle(CoreTypeConverterUtil.convertToInternal(fontStyle));
  }

  /**
   * Returns the text font weight for this symbol.
   *
   * @return the text font weight
   */
  public FontWeight getFontWeight() {
    return CoreTypeConverterUtil.convertToPublic(mCoreTextSymbol.getFontWeight());
  }

  /**
   * Text font weight for this symbol.
   *
   * @param fontWeight the text font weight to set
   */
  public void setFontWeight(FontWeight fontWeight) {
    mCoreTextSymbol.setFontWeight(CoreTypeConverterUtil.convertToInternal(fontWeight));
  }

  /**
   * Returns the size for this symbol.
   *
   * @return size the text size
   */
  public float getSize() {
    return mCoreTextSymbol.getSize();
  }

  /**
   * Sets the text size.
   *
   * @param size the text size to set
   */
  public void setSize(float size) {
    mCoreTextSymbol.setSize(size);
  }

  /**
   * Returns the text string for this symbol.
   *
   * @return text the text string for this Symbol
   */
  public String getText() {
    return mCoreTextSymbol.getText();
  }

  /**
   * Sets the text string for this symbol.
   *
   * @param text the text string for this symbol
   */
  public void setText(String text) {
    mCoreTextSymbol.setText(text);
  }

  /**
   * Returns the vertical alignment for this symbol.
   *
   * @return the vertical alignment
   */
  public VerticalAlignment getVerticalAlignment() {
    return CoreTypeConverterUtil.convertToPublic(mCoreTextSymbol.getVerticalAlignment());
  }

  /**
   * Sets the vertical alignment for this symbol.
   *
   * @param verticalAlignment the vertical alignment to set
   */
  public void setVerticalAlignment(VerticalAlignment verticalAlignment) {
    mCoreTextSymbol.setVerticalAlignment(CoreTypeConverterUtil.convertToInternal(verticalAlignment));
  }

  /**
   * Returns the horizontal alignment for this symbol.
   *
   * @return the horizontal alignment
   */
  public HorizontalAlignment getHorizontalAlignment() {
    return CoreTypeConverterUtil.convertToPublic(mCoreTextSymbol.getHorizontalAlignment());
  }

  /**
   * Sets the horizontal alignment for this symbol.
   *
   * @param horizontalAlignment the horizontal alignment to set
   */
  public void setHorizontalAlignment(HorizontalAlignment horizontalAlignment) {
    mCoreTextSymbol.setHorizontalAlignment(CoreTypeConverterUtil.convertToInternal(horizontalAlignment));
  }

  /**
   * Returns the haloColorProperty for this Symbol. The haloColorProperty can be
   * observed to be notified when the Symbol's halo color changes.
   *
   * @return the halo color property
   * @see #getHaloColor()
   */
  public ObjectProperty<Color> haloColorProperty() {
    if (mHaloColorProperty == null) {
      // Same lazy pattern as the other colour properties, with the halo callback.
      mHaloColorProperty = new NonNullableObjectProperty<>(mHaloColor != null ? mHaloColor :
          CoreTypeConverterUtil.convertToPublic(mCoreTextSymbol.getHaloColor()), "haloColor",
          this::setCoreHaloColorOperation);
    }
    return mHaloColorProperty;
  }

  /**
   * Returns the halo color for this symbol.
   *
   * @return haloColor the color used for the halo of the Symbol
   */
  public Color getHaloColor() {
    // Cached after the first read from the core while no property exists.
    if (mHaloColorProperty == null) {
      if (mHaloColor == null) {
        mHaloColor = CoreTypeConverterUtil.convertToPublic(mCoreTextSymbol.getHaloColor());
      }
      return mHaloColor;
    } else {
      return mHaloColorProperty.get();
    }
  }

  /**
   * Sets the halo color for this symbol.
   *
   * @param color the color used for the halo of the Symbol
   */
  public void setHaloColor(Color color) {
    // Null is rejected for halo colour as for the other colours.
    Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));
    if (mHaloColorProperty == null) {
      mHaloColor = color;
      mCoreTextSymbol.setHaloColor(CoreTypeConverterUtil.convertToInternal(color));
    } else {
      // The core halo colour is updated only through the property callback in this mode.
      mHaloColorProperty.set(color);
    }
  }

  /**
   * Sets the halo color for this symbol.
   *
   * @param haloColor the color used for the halo of the Symbol
   * @deprecated As of 200.0.0, instead use {@link #setHaloColor(Color)}.
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public void setHaloColor(int haloColor) {
    // Converts the ARGB int and delegates to the Color overload.
    setHaloColor(ColorUtil.argbToColor(haloColor));
  }

  /**
   * Returns the width of the halo that will surround the text.
   *
   * @return haloWidth the width of the halo that will surround the text
   */
  public float getHaloWidth() {
    return mCoreTextSymbol.getHaloWidth();
  }

  /**
   * Specifies the width of the halo that will surround the text.
   *
   * @param haloWidth the width of the halo that will surround the text
   */
  public void setHaloWidth(float haloWidth) {
    mCoreTextSymbol.setHaloWidth(haloWidth);
  }

  /**
   * Returns the outlineColorProperty for this Symbol. The outlineColorProperty can be
   * observed to be notified when the Symbol's outline color changes.
   *
   * @return the outline color property
   * @see #getOutlineColor()
   */
  public ObjectProperty<Color> outlineColorProperty() {
    if (mOutlineColorProperty == null) {
      // Same lazy pattern as the other colour properties, with the outline callback.
      mOutlineColorProperty = new NonNullableObjectProperty<>(mOutlineColor != null ? mOutlineColor :
          CoreTypeConverterUtil.convertToPublic(mCoreTextSymbol.getOutlineColor()), "outlineColor",
          this::setCoreOutlineColorOperation);
    }
    return mOutlineColorProperty;
  }

  /**
   * Returns the outline color for this symbol.
   *
   * @return outlineColor the color of the outline around each character
   */
  public Color getOutlineColor() {
    // Cached after the first read from the core while no property exists.
    if (mOutlineColorProperty == null) {
      if (mOutlineColor == null) {
        mOutlineColor = CoreTypeConverterUtil.convertToPublic(mCoreTextSymbol.getOutlineColor());
      }
      return mOutlineColor;
    } else {
      return mOutlineColorProperty.get();
    }
  }

  /**
   * Sets the outline color for this symbol.
   *
   * @param color the color of the outline around each text character
   */
  public void setOutlineColor(Color color) {
    // Null is rejected for outline colour as for the other colours.
    Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));
    if (mOutlineColorProperty == null) {
      mOutlineColor = color;
      mCoreTextSymbol.setOutlineColor(CoreTypeConverterUtil.convertToInternal(color));
    } else {
      // The core outline colour is updated only through the property callback in this mode.
      mOutlineColorProperty.set(color);
    }
  }

  /**
   * Sets the outline color for this symbol.
   *
   * @param outlineColor the color of the outline around each text character
   * @deprecated As of 200.0.0, instead use {@link #setOutlineColor(Color)}.
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public void setOutlineColor(int outlineColor) {
    // Converts the ARGB int and delegates to the Color overload.
    setOutlineColor(ColorUtil.argbToColor(outlineColor));
  }

  /**
   * Returns the width of the outline around each character.
   *
   * @return outlineWidth the width of the outline around each character
   */
  public float getOutlineWidth() {
    return mCoreTextSymbol.getOutlineWidth();
  }

  /**
   * Specifies the width of the outline around each character.
   *
   * @param outlineWidth the width of the outline around each character
   */
  public void setOutlineWidth(float outlineWidth) {
    mCoreTextSymbol.setOutlineWidth(outlineWidth);
  }

  /**
   * Defines the font decoration for a Symbol's text.
   */
  public enum FontDecoration {

    LINE_THROUGH, NONE, UNDERLINE

  }

  /**
   * Defines the font style for a Symbol's text.
   */
  public enum FontStyle {

    NORMAL, ITALIC, OBLIQUE,

  }

  /**
   * Defines the font weight for a Symbol's text.
   */
  public enum FontWeight {

    BOLD, NORMAL

  }

  /**
   * Defines the available options for horizontal text alignment.
   */
  public enum HorizontalAlignment {

    CENTER, LEFT, RIGHT

  }

  /**
   * Defines the available options for vertical text alignment.
   */
  public enum VerticalAlignment {

    MIDDLE, BOTTOM, TOP

  }

  @Override
  public CoreTextSymbol getInternal() {
    return mCoreTextSymbol;
  }

  /**
   * Callback given to colorProperty. It writes a colour to the core without touching mColor, so
   * property mode keeps its single source.
   */
  private void setCoreColorOperation(final Color color) {
    mCoreTextSymbol.setColor(CoreTypeConverterUtil.convertToInternal(color));
  }

  /**
   * Callback given to backgroundColorProperty; it writes only to the core.
   */
  private void setCoreBackgroundColorOperation(final Color color) {
    mCoreTextSymbol.setBackgroundColor(CoreTypeConverterUtil.convertToInternal(color));
  }

  /**
   * Callback given to haloColorProperty; it writes only to the core.
   */
  private void setCoreHaloColorOperation(final Color color) {
    mCoreTextSymbol.setHaloColor(CoreTypeConverterUtil.convertToInternal(color));
  }

  /**
   * Callback given to outlineColorProperty; it writes only to the core.
   */
  private void setCoreOutlineColorOperation(final Color color) {
    mCoreTextSymbol.setOutlineColor(CoreTypeConverterUtil.convertToInternal(color));
  }
}
