/*
 * Right-pointing callout leader: supplies offsets that place the callout left of its anchor and
 * centred on it, and builds outer and inner outlines whose triangle, at angle 270, sits at the
 * right edge at mid height.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.Callout;

import javafx.scene.shape.Shape;

/**
 * An implementation of the {@link CalloutLeader} class that draws the leader to the right.
 *
 * @see Callout.LeaderPosition
 */
final class RightLeader extends CalloutLeader {

  RightLeader(Callout callout) {
    super(callout, Callout.LeaderPosition.RIGHT);
  }

  @Override
  public double getOutlineOffsetX() {
    // The leader extends past the right edge of the body, so the body stays at the origin.
    return 0;
  }

  @Override
  public double getOutlineOffsetY() {
    return 0;
  }

  @Override
  public double getCalloutOffsetX() {
    // Moves the callout left by its full width so the leader tip, at the right edge, meets the anchor point.
    return -mCallout.getWidth();
  }

  @Override
  public double getCalloutOffsetY() {
    // Lifts the callout by half its height so the leader, placed at height / 2, meets the anchor point.
    return -mCallout.getHeight() / 2;
  }

  @Override
  Shape getOuterOutline(double width, double height) {
    // Triangle placed at x = width + outer leader length, y = height / 2; e.g. width 200, height
    // 80 and length 10 give (210, 40).
    return getOutline(width, height, 0, 0, getOuterTriangle(270, width + getOuterLeaderLength(), height / 2));
  }

  @Override
  Shape getInnerOutline(double width, double height) {
    // The inner outline uses the callout's own leader length rather than the outer one.
    Shape outline = getOutline(width, height, 0, 0,
        getInnerTriangle(270, width + mCallout.getLeaderLength(), height / 2));

    // With a border, the body is shifted inside it by the border width on both axes.
    if (mCallout.getBorderWidth() > 0) {
      outline.setTranslateX(mCallout.getBorderWidth());
      outline.setTranslateY(mCallout.getBorderWidth());
    }

    return outline;
  }
}
