package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.Callout;

import javafx.scene.shape.Shape;

final class BottomLeader extends CalloutLeader {

  BottomLeader(Callout callout) {
    super(callout, Callout.LeaderPosition.BOTTOM);
  }

  @Override Shape getOuterOutline(double w, double h) {
    // The border shares its origin with the callout body, but its leader extends further out so it stays
    // visible around the body's leader.
    return getOutline(w, h, getOutlineOffsetX(), getOutlineOffsetY(),
        getOuterTriangle(getOutlineOffsetX(), w / 2, h + getOuterLeaderLength()));
  }

  Shape getInnerOutline(double w, double h) {
    // With rotation 0 the triangle's base lies on the body's bottom edge at y = h and its tip sits
    // leaderLength below, centred at x = w / 2.
    Shape innerOutline = getOutline(w, h, getOutlineOffsetX(), getOutlineOffsetY(), getInnerTriangle(getOutlineOffsetX(), w / 2, h + mCallout.getLeaderLength()));
    // shift the body inside the border
    if(mCallout.getBorderWidth() > 0) {
      // computeShape makes the outer outline twice the border width larger on each axis, so a
      // shift of one border width centres the body in it.
      innerOutline.setTranslateX(mCallout.getBorderWidth());
      innerOutline.setTranslateY(mCallout.getBorderWidth());
    }
    return innerOutline;
  }

  // Position the callout body on top of the leader triangle, then translate by half its width so
  // that the tip of the leader is at the center rather than the left of the callout.
  @Override public double getOutlineOffsetX() {
    return 0;
  }

  @Override public double getOutlineOffsetY() {
    return 0;
  }

  @Override public double getCalloutOffsetX(){
    // Moving left by half the width and up by the full height puts the leader tip, at bottom
    // centre, on the anchor; a 200 x 80 callout moves by (-100, -80).
    return -mCallout.getWidth() / 2;
  }

  @Override public double getCalloutOffsetY(){
    return -mCallout.getHeight();
  }
}
