/*
 * A JavaFX control holding observable attribution text, an expanded flag and an effective height.
 * It draws itself with AttributionControlSkin and styles itself from geoview-attribution.css,
 * found next to this class. Mouse clicks and touch presses set expanded to true, and mouse exit
 * and touch release set it back to false.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.control.Control;
import javafx.scene.control.Skin;

/**
 * Custom control that draws a custom skin.
 */
public final class AttributionControl extends Control {

  private final SimpleStringProperty mAttributionTextProperty = new SimpleStringProperty("");
  private final SimpleDoubleProperty mEffectiveHeightProperty = new SimpleDoubleProperty(0);
  private final SimpleBooleanProperty mExpandedProperty = new SimpleBooleanProperty(false);
  private static final String ATTRIBUTION_STYLE_CLASS = "geoview-attribution";
  private boolean mIsTouched = false;

  public AttributionControl() {
    getStyleClass().add(ATTRIBUTION_STYLE_CLASS);

    // Clicks synthesized from touch are ignored, so touch input changes the expanded state only
    // through the touch handlers.
    setOnMouseClicked(e -> {
      if(!e.isSynthesized())
        expandedProperty().set(true);
    });
    setOnMouseExited(e -> {
      // mIsTouched stops a mouse-exit from collapsing the control while a touch is still held
      // down.
      if(!mIsTouched)
        expandedProperty().set(false);
    });
    setOnTouchPressed(e -> {
      mIsTouched = true;
      expandedProperty().set(true);
    });
    setOnTouchReleased(e -> {
      mIsTouched = false;
      expandedProperty().set(false);
    });

    setFocusTraversable(false);
  }

  public StringProperty attributionTextProperty() {
    return mAttributionTextProperty;
  }

  public BooleanProperty expandedProperty() {
    return mExpandedProperty;
  }

  /**
   * The skin binds this to its powered-by label's height, so it must not be set directly.
   */
  public DoubleProperty effectiveHeightProperty() {
    return mEffectiveHeightProperty;
  }

  @Override
  protected Skin<?> createDefaultSkin() {
    return new AttributionControlSkin(this);
  }

  @Override public String getUserAgentStylesheet() {
    return AttributionControl.class.getResource("geoview-attribution.css").toExternalForm();
  }
}
