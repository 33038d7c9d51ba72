/*
 * Gives the placement offsets and outline shapes for a callout whose leader is on the top edge.
 * The callout is shifted left by half its width. The outline is shifted down by the outer leader
 * length, and the leader triangle sits at x = width / 2 on the top edge.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.Callout;

import javafx.scene.shape.Shape;

final class TopLeader extends CalloutLeader {

  TopLeader(Callout callout) {
    super(callout, Callout.LeaderPosition.TOP);
  }

  @Override
  public double getOutlineOffsetX() {
    return 0.0;
  }

  @Override
  public double getOutlineOffsetY() {
    return getOuterLeaderLength();
  }

  @Override
  public double getCalloutOffsetX() {
    // Example: a callout 200 wide gets an x offset of -100.
    return -mCallout.getWidth() / 2.0;
  }

  @Override
  public double getCalloutOffsetY() {
    return 0.0;
  }

  @Override
  Shape getOuterOutline(double width, double height) {
    return getOutline(width, height, 0.0, getOuterLeaderLength(), getOuterTriangle(180.0, width / 2.0, 0.0));
  }

  @Override
  Shape getInnerOutline(double width, double height) {
    Shape shape =
        getOutline(width, height, 0.0, mCallout.getLeaderLength(), getInnerTriangle(180.0, width / 2.0, 0.0));
    // With a border, the inner shape is shifted right by the border width and down by the distance
    // between the tips.
    if (mCallout.getBorderWidth() > 0) {
      shape.setTranslateX(mCallout.getBorderWidth());
      shape.setTranslateY(getDistanceBetweenTips());
    }
    return shape;
  }
}
