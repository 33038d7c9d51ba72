package com.esri.arcgisruntime.internal.mapping.view;

import java.util.ResourceBundle;

import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.geometry.VPos;
import javafx.scene.control.Label;
import javafx.scene.control.OverrunStyle;
import javafx.scene.control.SkinBase;
import javafx.scene.layout.StackPane;

/**
 * Draws a bar with a few responsive properties attached to provide attribution data for a GeoView
 * anchored to the bottom of the view.
 */
public final class AttributionControlSkin extends SkinBase<AttributionControl> {

  private final StackPane mStackPane = new StackPane();

  /**
   * Class constructor.
   *
   * @param control Actual control instance on which we will draw the skin.
   */
  AttributionControlSkin(AttributionControl control) {
    super(control);

    //Initialization
    ResourceBundle resourceBundle = ResourceBundle.getBundle(getClass().getPackageName()+".Attribution");
    String vendor;
    // Module.getDescriptor() returns null for a class in the unnamed module, which is what makes
    // the chain below throw NullPointerException.
    try{
      // the raw version of this module tells whether it was built for Esri or GeoScene
      vendor = AttributionControlSkin.class.getModule().getDescriptor().rawVersion()
          .filter(s -> s.endsWith("geoscene"))
          .map(t -> "GeoScene")
          .orElse("Esri");
    } catch (NullPointerException e){
      // without a module descriptor, fall back to the package's implementation vendor
      vendor = AttributionControlSkin.class.getPackage().getImplementationVendor();
    }
    // The vendor name itself is a bundle key, so the bundle needs an entry for "Esri", "GeoScene"
    // and any implementation vendor found, or getString throws MissingResourceException.
    vendor = resourceBundle.getString(vendor != null ? vendor : "Esri");
    Label powerBy = new Label(resourceBundle.getString("poweredBy") + " " + vendor);
    Label attributionLabel = new Label();
    powerBy.setPadding(new Insets(0, 2, 0, 0));
    attributionLabel.setPadding(new Insets(0, 0, 0, 2));
    // Collapsed, the text stays on one line and is cut at a word boundary with an ellipsis.
    attributionLabel.setTextOverrun(OverrunStyle.WORD_ELLIPSIS);

    // Bind attributionText property in Control to text property of Attribution Label
    attributionLabel.textProperty().bind(control.attributionTextProperty());
    // Expanding turns on wrapping, so the full text shows on several lines and the preferred
    // height grows.
    attributionLabel.wrapTextProperty().bind(control.expandedProperty());

    // Set Attribution Label width to span control width minus powerBy width
    attributionLabel.prefWidthProperty().bind(control.widthProperty().subtract(powerBy.widthProperty()));
    // The label is added first so powerBy is drawn above it; the label's width leaves room for
    // powerBy, e.g. a 400 px control with a 90 px powerBy gives the label 310 px.
    mStackPane.getChildren().addAll(attributionLabel, powerBy);

    // Sets style class after child nodes have been added
    mStackPane.getChildren().filtered(child -> child.getStyleClass().add("geoview-attribution-label"));

    // Sets default alignment of StackPane children
    StackPane.setAlignment(powerBy, Pos.BOTTOM_RIGHT);
    StackPane.setAlignment(attributionLabel, Pos.BOTTOM_LEFT);

    // Adds StackPane to this Skin
    getChildren().addAll(mStackPane);

    //Lastly, bind the effective height to the height of the powerBy label.
    control.effectiveHeightProperty().bind(powerBy.heightProperty());
  }

  /**
   * Sets alignment of contents in this Skin
   * @param contentX x-coordinate for position of contents
   * @param contentY y-coordinate for position of contents
   * @param contentWidth width of contents
   * @param contentHeight height of contents
   */
  @Override protected void layoutChildren(double contentX, double contentY, double contentWidth, double contentHeight) {
    // The baseline offset of -1 is not used because vertical alignment is BOTTOM, not BASELINE.
    layoutInArea(mStackPane, contentX, contentY, contentWidth, contentHeight, -1, HPos.CENTER, VPos.BOTTOM);
  }

  //Keep the control's minimum height fixed at its preferred height
  @Override protected double computeMinHeight(double width, double topInset,
      double rightInset,
      double bottomInset, double leftInset) {
    return super.computePrefHeight(width, topInset, rightInset, bottomInset, leftInset);
  }

  @Override protected double computeMaxHeight(double width, double topInset,
      double rightInset,
      double bottomInset, double leftInset) {
    // Min and max both equal the preferred height, so a parent can neither stretch nor squash the
    // bar; its height changes only when the preferred height does, such as when wrapped text
    // expands it.
    return super.computePrefHeight(width, topInset, rightInset, bottomInset, leftInset);
  }
}
