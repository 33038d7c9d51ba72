/*
 * Sets the offsets and outlines for a callout whose leader points left.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.Callout;

import javafx.scene.shape.Shape;

/**
 * An implementation of the {@link CalloutLeader} class that draws the leader to the left.
 *
 * @see Callout.LeaderPosition
 */
final class LeftLeader extends CalloutLeader {

  LeftLeader(Callout callout) {
    super(callout, Callout.LeaderPosition.LEFT);
  }

  @Override
  public double getOutlineOffsetX() {
    // The outline is shifted right by the outer leader length, which leaves room for the leader
    // left of the box.
    return getOuterLeaderLength();
  }

  @Override
  public double getOutlineOffsetY() {
    return 0;
  }

  @Override
  public double getCalloutOffsetX() {
    return 0;
  }

  @Override
  public double getCalloutOffsetY() {
    // Lifts the callout by half its height to centre it vertically on the anchor; a height of 80
    // gives -40.
    return -mCallout.getHeight() / 2;
  }

  @Override
  Shape getOuterOutline(double width, double height) {
    return getOutline(width, height, getOuterLeaderLength(), 0, getOuterTriangle(90, 0, height / 2));
  }

  @Override
  Shape getInnerOutline(double width, double height) {
    Shape outline = getOutline(width, height, mCallout.getLeaderLength(), 0, getInnerTriangle(90, 0, height / 2));

    // With a border, the inner shape is moved right by the gap between the two tips and down by
    // the border width, so it sits inside the outer outline.
    if (mCallout.getBorderWidth() > 0) {
      outline.setTranslateX(getDistanceBetweenTips());
      outline.setTranslateY(mCallout.getBorderWidth());
    }

    return outline;
  }
}
