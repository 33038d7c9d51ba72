package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreSelectionProperties;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;
import com.esri.arcgisruntime.symbology.ColorUtil;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.scene.paint.Color;

/**
 * A set of properties used to control display of selected features in a FeatureLayer.
 */
public final class SelectionProperties {

  /**
   * Until colorProperty() is first called, mColor caches the color. After that the property holds
   * the current value, and mColor is no longer updated.
   */
  private final CoreSelectionProperties mCoreSelectionProperties;
  private ObjectProperty<Color> mColorProperty;
  private Color mColor;

  /**
   * Creates SelectionProperties.
   *
   * @param selectionProperties Core selectionProperties
   */
  private SelectionProperties(CoreSelectionProperties selectionProperties) {
    mCoreSelectionProperties = selectionProperties;
  }

  /**
   * <p>The ObjectProperty holding the selection color of features.</p>
   *
   * <p><b>NOTE:</b> The object property, once initialized, is synchronized with the corresponding color. Use either 
   * the <code>color</code> ObjectProperty, or the <code>setColor/getColor</code> methods.</p>
   *
   * @return ObjectProperty representing the selection color of features
   */
  public ObjectProperty<Color> colorProperty() {
    // Created on first use. It is seeded with the cached color if one was set, otherwise with the
    // core's color. Its change callback writes every new value through to the core.
    if (mColorProperty == null) {
      mColorProperty =
          new NonNullableObjectProperty<>(mColor == null ?
              CoreTypeConverterUtil.convertToPublic(mCoreSelectionProperties.getColor()) : mColor,
              "color", this::setCoreColorOperation);
    }
    return mColorProperty;
  }

  /**
   * The selection color of features.
   *
   * @return selection color
   */
  public Color getColor() {
    // if the color property is initialized, ask it for the color
    if (mColorProperty != null) {
      // Once the property exists, mColor can be stale, so the property is the only value read.
      return mColorProperty.get();
    } else {
      if (mColor == null) {
        mColor = CoreTypeConverterUtil.convertToPublic(mCoreSelectionProperties.getColor());
      }
      return mColor;
    }
  }

  /**
   * Sets the selection color of features.
   *
   * @param color selection color
   */
  public void setColor(Color color) {
    // Null is rejected on both paths, matching the non-nullable property.
    Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));

    // Setting through the property keeps its value and listeners in step. Its callback updates the
    // core, so no direct core write is needed here.
    if (mColorProperty != null) {
      // if the color property is initialised, ask it to set the color
      mColorProperty.set(color);
    } else {
      // Without a property, the cache and the core are updated together so getColor stays
      // consistent.
      mColor = color;
      mCoreSelectionProperties.setColor(CoreTypeConverterUtil.convertToInternal(mColor));
    }
  }

  /**
   * Sets the selection color of features.
   *
   * @param color ARGB integer
   * @deprecated since 200.0.0. Use {@link #setColor(Color)} instead.
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public void setColor(int color) {
    // The packed ARGB integer is turned into a Color, and then the same rules as setColor(Color)
    // apply.
    setColor(ColorUtil.argbToColor(color));
  }

  /**
   * Returns an instance of Java API Object given a Core API Object
   *
   * @param coreSelectionProperties for java API Object creation
   * @return SelectionProperties new instance of Java API Object
   */
  public static SelectionProperties createFromInternal(CoreSelectionProperties coreSelectionProperties) {
    return (coreSelectionProperties != null) ? new SelectionProperties(coreSelectionProperties) : null;
  }

  /**
   * Returns an instance of Core API given a Java API Object
   *
   * @return CoreSelectionProperties Core API object
   */
  public CoreSelectionProperties getInternal() {
    return mCoreSelectionProperties;
  }

  /**
   * Internal helper function that updates the native side whenever the color object property is changed.
   * 
   * @param color the new color
   */
  private void setCoreColorOperation(Color color) {
    // Called by the property on every change, including changes made by bindings rather than
    // setColor.
    mCoreSelectionProperties.setColor(CoreTypeConverterUtil.convertToInternal(color));
  }

}
