package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.Callout;

import javafx.geometry.Bounds;
import javafx.geometry.Insets;
import javafx.geometry.NodeOrientation;
import javafx.geometry.Point2D;
import javafx.scene.layout.StackPane;
import javafx.scene.shape.Polygon;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.Shape;
import javafx.scene.transform.Rotate;
import javafx.util.Pair;

/**
 * Base class for different Callout leader types distinguished by anchor position.
 */
public abstract class CalloutLeader {

  protected final Callout mCallout;
  protected final Callout.LeaderPosition mLeaderPosition;

  public CalloutLeader(Callout callout, Callout.LeaderPosition leaderPosition) {
    mCallout = callout;
    mLeaderPosition = leaderPosition;
  }

  /**
   * Create a new CalloutLeader if currentLeader is null.
   * In the case that the existing leader stays within the bounds of the GeoView, return the currentLeader unchanged.
   * In the case that the existing leader does not stay within GeoView bounds, find and return a new CalloutLeader that
   * will stay within bounds.
   * In the case of a Callout that is configured to always be a certain orientation (leader position other than ANY),
   * regenerate and return a new CalloutLeader in that orientation
   */
  public static CalloutLeader getEffectiveLeader(CalloutLeader currentLeader, Callout callout) {

    if (currentLeader == null ) {
      // For ANY this returns a good-fit leader, since create delegates ANY to getGoodFitLeader.
      return create(callout, callout.getLeaderPosition());
    }
    CalloutLeader calloutLeader = currentLeader;

    if (callout.getLeaderPosition() == Callout.LeaderPosition.ANY) {
      // Check whether the callout still fits within the GeoView's bounds with insets
      Bounds calloutBounds = callout.getBoundsInParent();
      Bounds geoViewBoundsWithInsets = callout.getGeoViewBoundsWithInsets();

      // With ANY the current leader is kept while the whole callout stays inside the inset bounds;
      // a new side is chosen only on overflow.
      if (!geoViewBoundsWithInsets.contains(calloutBounds)){
        calloutLeader = getGoodFitLeader(callout);
      }
    } else {
      // A fixed position always yields a new leader object, even when the position has not
      // changed.
      calloutLeader = create(callout, callout.getLeaderPosition());
    }
    return calloutLeader;
  }

  private static CalloutLeader create(Callout callout, Callout.LeaderPosition leaderPosition) {
    switch (leaderPosition) {
      case TOP:
        return new TopLeader(callout);
      case RIGHT:
        return new RightLeader(callout);
      case BOTTOM:
        return new BottomLeader(callout);
      case LEFT:
        return new LeftLeader(callout);
      case ANY:
        return getGoodFitLeader(callout);
      // Only reached for a position not listed above; treated like ANY.
      default:
        return getGoodFitLeader(callout);
    }
  }

  /**
   * Determines the best orientation of leader fitting in the available space (screen pixels) around the callout anchor.
   * The leader is placed on the side with the least available space, so the callout body extends towards the
   * sides with more room. Sides are compared in the order left, right, top, bottom.
   *
   * @param callout to fit in the available space around anchor
   * @return CalloutLeader with the orientation determined to fit best in the current surroundings of the anchor
   */
  private static CalloutLeader getGoodFitLeader(Callout callout) {
    // Cannot determine the best fit leader until the Callout knows where it wants to be on-screen.
    Point2D locationOnScreen = callout.getLocationOnScreen();
    // Top is only a placeholder; getEffectiveLeader replaces it later only when the position is
    // ANY and the callout overflows.
    if (locationOnScreen == null) return new TopLeader(callout);

    // Get padding around the edges of the GeoView, these are not available space for the callout and must be excluded
    // from the total space available
    Insets padding = callout.getGeoView().getInsets();
    double contentWidth = callout.getGeoView().getWidth() - (padding.getLeft() + padding.getRight());
    double contentHeight = callout.getGeoView().getHeight() - (padding.getTop() + padding.getBottom());

    // Compute the number of pixels available for the callout in four directions from the anchor point
    double leftSpace = locationOnScreen.getX();
    // E.g. 800 px of content width with the anchor at x = 600 gives 600 px to the left and 200 px
    // to the right.
    double rightSpace = contentWidth - locationOnScreen.getX();
    double topSpace = locationOnScreen.getY();
    double bottomSpace = contentHeight - locationOnScreen.getY();


    Insets viewInsets = callout.getGeoView().viewInsetsProperty().get();
    // View insets reduce the room on each side only when they are valid and not empty.
    if (callout.getGeoView().isViewInsetsValid() && !viewInsets.equals(Insets.EMPTY)){
      leftSpace = leftSpace - viewInsets.getLeft();
      rightSpace = rightSpace - viewInsets.getRight();
      topSpace = topSpace - viewInsets.getTop();
      bottomSpace = bottomSpace - viewInsets.getBottom();
    }

    // Math.min returns one of its arguments unchanged, so the == checks below match exactly; on a
    // tie the first side in the order left, right, top, bottom wins.
    double minSpace = Math.min(leftSpace, Math.min(rightSpace, Math.min(topSpace, bottomSpace)));

    if (minSpace == leftSpace) {
      // In right-to-left orientation the view is mirrored, so left and right leaders swap.
      return callout.getEffectiveNodeOrientation() == NodeOrientation.LEFT_TO_RIGHT ? new LeftLeader(callout) : new RightLeader(callout);
    } else if (minSpace == rightSpace) {
      return callout.getEffectiveNodeOrientation() == NodeOrientation.LEFT_TO_RIGHT ? new RightLeader(callout) : new LeftLeader(callout);
    } else if (minSpace == topSpace) {
      return new TopLeader(callout);
    } else {
      return new BottomLeader(callout);
    }
  }

  // Subclasses determine where to position the top-left corner
  // of the rectangle that is the core outline of the Shape before
  // adding it as the base for each subclass outline type.
  public abstract double getOutlineOffsetX();

  public abstract double getOutlineOffsetY();

  // Subclasses determine where to position the top-left corner of the container
  // StackPane that will hold the outline.
  public abstract double getCalloutOffsetX();

  public abstract double getCalloutOffsetY();

  public Pair<StackPane,Bounds> getShape(){
    // First pass uses the custom view's natural width; if bounding changes the outline width, the
    // custom view is widened or narrowed by the difference, e.g. an outline of 150 with min width
    // 200 adds 50.
    Pair<StackPane,Bounds> result = computeShape(mCallout.getCustomView().getWidth(),mCallout.getCustomView().getHeight());
    double differenceWidth = (getBoundedWidth(result.getValue().getWidth())-result.getValue().getWidth());
    double targetCustomViewWidth = mCallout.getCustomView().getWidth() + differenceWidth;

    // Do this to get the correct layout measurements of the outline after the appropriate padding has been filled in.
    if(Double.compare(targetCustomViewWidth,mCallout.getCustomView().getWidth()) != 0) {
      result = computeShape(targetCustomViewWidth, mCallout.getCustomView().getHeight());
    }
    // Update the clip to reflect the updated custom view's geometry
    Rectangle customViewClip =  new Rectangle(targetCustomViewWidth, mCallout.getCustomView().getHeight());
    // A clip that is bound elsewhere is left alone, since setting a bound property throws.
    if(!mCallout.getCustomView().clipProperty().isBound()) {
      mCallout.getCustomView().setClip(customViewClip);
    }
    return result;
  }

  /**
   * Order matters: the preferred width applies only when auto adjust is off, then max caps it,
   * then min raises it, so min wins if it exceeds max; -1 means unset. E.g. pref 300, max 250, min
   * 100 gives 250.
   */
  private double getBoundedWidth(double calculatedWidth){
    double boundedWidth = calculatedWidth;

    if (!mCallout.getAutoAdjustWidth() && mCallout.getPrefWidth() > -1){
      boundedWidth = mCallout.getPrefWidth();
    }

    if (boundedWidth > mCallout.getMaxWidth() && mCallout.getMaxWidth() > -1){
      boundedWidth = mCallout.getMaxWidth();
    }

    if (boundedWidth < mCallout.getMinWidth() && mCallout.getMinWidth() > -1){
      boundedWidth = mCallout.getMinWidth();
    }
    return boundedWidth;
  }

  private Pair<StackPane, Bounds> computeShape(double contentWidth, double contentHeight){
    // The margin is added on both sides: 100 x 40 content with margin 10 gives a 120 x 60 body.
    double w = contentWidth + 2 * mCallout.getMargin();
    double h = contentHeight + 2 * mCallout.getMargin();
    StackPane outline = new StackPane();
    Shape innerOutline = getInnerOutline(w, h);
    innerOutline.fillProperty().bind(mCallout.backgroundColorProperty());
    Bounds outlineSize;

    // Any border width below 1, including fractions, draws no border.
    if (mCallout.getBorderWidth() < 1) {
      // draw just the inner shape
      outline.getChildren().add(innerOutline);
      outlineSize = innerOutline.getLayoutBounds();
    } else {
      // Callout with a border consists of the inner shape and a border shape. The border is the difference
      // between inner and outer boundary so we subtract the inner from the outer boundary to get border shape.
      w += 2 * mCallout.getBorderWidth();
      // Only the outer outline grows; with border 2 a 120 x 60 body gets a 124 x 64 outer shape.
      h += 2 * mCallout.getBorderWidth();
      Shape outerOutline = getOuterOutline(w, h);
      Shape border = Shape.subtract(outerOutline, innerOutline);
      // Unmanaged so the StackPane does not re-centre the border; its own translations place it.
      border.setManaged(false);
      border.fillProperty().bind(mCallout.borderColorProperty());
      outline.getChildren().addAll(innerOutline, border);
      // With a border the reported size is that of the outer shape, which encloses the body.
      outlineSize = outerOutline.getLayoutBounds();
    }
    return new Pair<>(outline, outlineSize);
  }

  abstract Shape getInnerOutline(double w, double h);

  abstract Shape getOuterOutline(double w, double h);

  // Return a triangle with its tip at (0,0) and its base h units away, rotated by r degrees around the tip,
  // then translated to position specified by tx, ty.
  private static Polygon getTriangle(double w, double h, double r, double tx, double ty) {
    Polygon leader = new Polygon();
    // Tip at (0,0) and base h above it, so unrotated the tip points down (+y); rotation turns it
    // about the tip.
    leader.getPoints().addAll(0.0, 0.0, -w / 2, -h, w / 2, -h);
    leader.getTransforms().add(new Rotate(r, 0, 0));
    leader.setTranslateX(tx);
    leader.setTranslateY(ty);
    leader.setManaged(false);
    return leader;
  }

  // Return a triangle of length and width matching the fields in Callout
  Polygon getInnerTriangle(double r, double tx, double ty) {
    return getTriangle(mCallout.getLeaderWidth(), mCallout.getLeaderLength(), r, tx, ty);
  }

  // Triangle that extends beyond the inner triangle's tip by the distance between the leader tips.
  // The border is spaced from the callout body a distance proportional to the distance between the tips
  // but the border's leader needs to reach visually the same place as the callout body's leader.
  Polygon getOuterTriangle(double r, double tx, double ty) {
    // re-solve for congruent triangle with the border on its hypotenuse
    double heightBY = getDistanceBetweenTips();
    // The outer triangle is similar to the inner one but longer by the tip distance; with length
    // 20, width 20 and border 2 the distance is about 4.47, giving about 24.47 for both length and
    // width.
    double heightMY = mCallout.getLeaderLength() + heightBY;
    heightBY = heightBY == 0.0 ? mCallout.getLeaderLength() : heightBY;
    double widthXZ = mCallout.getLeaderWidth() + heightBY / mCallout.getLeaderLength() * mCallout.getLeaderWidth();

    return getTriangle(widthXZ, heightMY, r, tx, ty);
  }

  // distance between the tips of the inner and outer leader for the current border width
  double getDistanceBetweenTips(){
    double baseBC = Math.sqrt(Math.pow(mCallout.getLeaderLength(), 2) + Math.pow(mCallout.getLeaderWidth() / 2.0, 2));
    double angleMYZ = Math.acos(mCallout.getLeaderLength() / baseBC);
    // The tip distance is the border width over the sine of half the tip angle; for length 20 and
    // width 20 the half angle is about 26.6 degrees, so border 2 gives about 4.47.
    return  mCallout.getBorderWidth() / Math.sin(angleMYZ);
  }

  // the outer leader needs to extend further and be set off from the inner leader by the border width
  double getOuterLeaderLength() {
    // E.g. 20 + 4.47 - 2 gives about 22.47 for leader length 20 and border 2.
    return mCallout.getLeaderLength() + getDistanceBetweenTips() - mCallout.getBorderWidth();
  }

  // create rounded rectangle of the given size at tx, ty, then create the union of that and
  // the leader triangle
  Shape getOutline(double w, double h, double tx, double ty, Shape leader){
    Rectangle rect = new Rectangle(w, h);
    // JavaFX treats arcWidth and arcHeight as the corner's diameters, so the visible corner radius
    // is half this value.
    rect.setArcWidth(mCallout.getCornerRadius());
    rect.setArcHeight(mCallout.getCornerRadius());
    rect.setTranslateX(tx);
    rect.setTranslateY(ty);
    // The union is a new shape; the rectangle and leader themselves are not added to the scene.
    Shape shape =  Shape.union(rect, leader);
    shape.setManaged(false);
    return shape;
  }

  // Get the leaderPosition value from CalloutLeader.
  public Callout.LeaderPosition getLeaderPosition(){
    return mLeaderPosition;
  }
}
