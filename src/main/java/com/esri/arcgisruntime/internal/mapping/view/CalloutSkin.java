package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.Callout;

import javafx.application.Platform;
import javafx.beans.InvalidationListener;
import javafx.geometry.Bounds;
import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.geometry.NodeOrientation;
import javafx.geometry.Point2D;
import javafx.geometry.VPos;
import javafx.scene.Group;
import javafx.scene.control.SkinBase;
import javafx.scene.layout.Pane;
import javafx.scene.layout.StackPane;
import javafx.util.Pair;

/**
 * Skin that draws the callout's outline from its leader and holds the custom view on top. Any
 * property that affects the outline rebuilds the shape, resizes the callout to fit it and requests
 * a new layout.
 */
public final class CalloutSkin extends SkinBase<Callout> {

	private final Callout mCallout;
	private final Group mContents;
	private final Pane mCustomViewContainer;

	private Pane mShape;
	private CalloutLeader mLeader;

	public CalloutSkin(Callout callout) {
		super(callout);

		mContents = new Group();
		mCustomViewContainer = new Pane();

		mCallout = callout;
		// Every property that changes the outline size or leader placement leads to invalidate(),
		// which rebuilds the shape before layout runs.
		mCallout.marginProperty().addListener(__ -> invalidate());
		mCallout.borderWidthProperty().addListener(__ -> invalidate());
		mCallout.cornerRadiusProperty().addListener(__ -> invalidate());
		mCallout.leaderLengthProperty().addListener(__ -> invalidate());
		mCallout.leaderWidthProperty().addListener(__ -> invalidate());
		mCallout.leaderPositionProperty().addListener(__ -> invalidate());
		mCallout.effectiveNodeOrientationProperty().addListener( __ -> invalidate());
		mCallout.customViewProperty().addListener(__ -> updateContentContainer());
		mCallout.autoAdjustWidthProperty().addListener((InvalidationListener) __ -> invalidate());
		mCallout.minWidthProperty().addListener(__ -> invalidate());
		mCallout.maxWidthProperty().addListener(__ -> invalidate());
		mCallout.prefWidthProperty().addListener(__ -> invalidate());
		mCallout.widthProperty().addListener(__ -> invalidate());
		mCallout.heightProperty().addListener(__ -> invalidate());
		mCallout.titleProperty().addListener( __ -> invalidate());
		mCallout.detailProperty().addListener( __ -> invalidate());

		// Unmanaged, so the parent does not size or place this container; layoutChildren positions
		// it by hand.
		mCustomViewContainer.setManaged(false);
		updateContentContainer();

		mContents.setManaged(false);
		getChildren().add(mContents);
	}

	private void updateContentContainer() {
		mCustomViewContainer.getChildren().clear();
		// The container only ever holds the current custom view; the previous one is removed
		// first.
		mCustomViewContainer.getChildren().add(mCallout.getCustomView());

		// possibility of layout size changing without a property value changing,
		// so listen for platform layout event
		mCallout.getCustomView().widthProperty().addListener(__ -> {
			// Deferred so the shape is rebuilt after the current layout pass has settled the
			// view's new size.
			Platform.runLater(() -> invalidate());
		});
		mCallout.getCustomView().heightProperty().addListener(__ -> {
			Platform.runLater(() -> invalidate());
		});
		invalidate();
	}

	/**
	 * For internal use only. Invalidates the callout's contents. This results in the callout and layout being
	 * recomputed.
	 */
	public void invalidate() {
		update();
		getSkinnable().requestLayout();
	}

	/**
	 * Update the callout shape.
	 */
	private void update() {

		// determine the effective leader to update
		mLeader = CalloutLeader.getEffectiveLeader(mLeader, mCallout);

		// update the shape so we can resize the callout
		final Pair<StackPane, Bounds> outline = mLeader.getShape();
		mShape = outline.getKey();
		// The callout takes its size from the shape's bounds, so callers cannot size it
		// independently.
		mCallout.resize(outline.getValue().getWidth(), outline.getValue().getHeight());

		// update the contents so we can layout in the end
		mContents.getChildren().clear();
		// The shape goes in before the container, so the custom view is drawn over the outline.
		mContents.getChildren().addAll(mShape, mCustomViewContainer);
	}

	@Override
	protected void layoutChildren(double contentX, double contentY, double contentWidth, double contentHeight) {
		// Content is inset by margin, border and the leader's outline offset. For example, margin
		// 10, border 2 and offset 0 gives 12.
		mCustomViewContainer.setLayoutX(mCallout.getMargin() + mCallout.getBorderWidth() + mLeader.getOutlineOffsetX());
		mCustomViewContainer.setLayoutY(mCallout.getMargin() + mCallout.getBorderWidth() + mLeader.getOutlineOffsetY());

		layoutInArea(mContents, contentX, contentY, contentWidth, contentHeight, -1, HPos.CENTER, VPos.CENTER);

		layoutCalloutInArea();
	}

	private void layoutCalloutInArea() {

	  // get location in geoview
		final Point2D location = mCallout.getLocationOnScreen();
		// Without a screen location the callout is hidden and not moved.
		if (location == null) {
			mContents.setVisible(false);
			return;
		}
		mContents.setVisible(true);
		double x = location.getX();
		double y = location.getY();

    // if geoview is RTL...
    if ( mCallout.getGeoView().getEffectiveNodeOrientation() == NodeOrientation.RIGHT_TO_LEFT) {

			// get the width of the geoview without its horizontal padding
			final Bounds boundsInLocal = mCallout.getGeoView().getLayoutBounds();
			final Insets insets = mCallout.getGeoView().getInsets();
			// Usable width excludes horizontal padding. For example, a width of 800 with insets of
			// 10 on each side gives 780, so x 100 flips to 680.
			final double areaWidth = boundsInLocal.getMaxX() - boundsInLocal.getMinX()
					- (insets.getLeft() + insets.getRight());

			// flip location to RTL
			x = areaWidth - x;
		} else {
      // else if the callout is RTL...
      if (mCallout.getEffectiveNodeOrientation() == NodeOrientation.RIGHT_TO_LEFT) {

        // if leader on left, push callout to left by it's width
        if (mLeader.getLeaderPosition() == Callout.LeaderPosition.LEFT) {
          x -= mCallout.getWidth();
        } else if (mLeader.getLeaderPosition() == Callout.LeaderPosition.RIGHT) {
          // if leader on right, pull callout to right by it's width
          x += mCallout.getWidth();
        }
      }
		}
		// The leader offset is applied after any right-to-left adjustment.
		x += mLeader.getCalloutOffsetX();
		y += mLeader.getCalloutOffsetY();
		mCallout.relocate(x, y);
	}
}
