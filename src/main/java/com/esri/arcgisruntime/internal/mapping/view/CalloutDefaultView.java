/*
 * Shows a callout's image to the left of a vertical title and detail box, centred in an HBox. Each
 * child is bound to the matching Callout property, so the view follows later changes to the
 * callout.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.mapping.view.Callout;

import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.image.ImageView;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;

public final class CalloutDefaultView extends HBox {

  private final Label mTitle = new Label();
  private final Label mDetail = new Label();
  private final VBox mTitleDetailBox = new VBox();
  private final ImageView mImageView = new ImageView();

  public CalloutDefaultView(Callout callout) {

    // A null callout throws here, before any binding is made.
    Check.throwIfNull(callout, "callout");

    setAlignment(Pos.CENTER);

    // Construct callout view
    mTitle.getStyleClass().add("title");
    mTitle.textProperty().bind(callout.titleProperty());
    mTitle.textFillProperty().bind(callout.titleColorProperty());

    mDetail.getStyleClass().add("detail");
    mDetail.textProperty().bind(callout.detailProperty());
    mDetail.textFillProperty().bind(callout.detailColorProperty());

    mTitleDetailBox.getChildren().addAll(mTitle, mDetail);

    // mImageView keeps the image's aspect ratio
    mImageView.imageProperty().bind(callout.imageProperty());
    // With the ratio kept, fitting the image to a width or height scales the other side to match.
    mImageView.setPreserveRatio(true);

    // Image to the left of the title and detail
    getChildren().addAll(mImageView, mTitleDetailBox);
  }
}
