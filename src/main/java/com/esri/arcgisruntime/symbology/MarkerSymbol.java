package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreMarkerSymbol;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * A marker symbol draws the points in a map.
 */
public abstract class MarkerSymbol extends Symbol {

  /**
   * The same core object is passed to the Symbol superclass. Every accessor below reads or writes
   * it directly, so this wrapper caches no marker state of its own.
   */
  private final CoreMarkerSymbol mCoreMarkerSymbol;

  /**
   * Subclasses pass their own core instance. It is kept typed as CoreMarkerSymbol so marker
   * properties are reachable without a cast.
   */
  protected MarkerSymbol(CoreMarkerSymbol coreMarkerSymbol) {

    super(coreMarkerSymbol);
    mCoreMarkerSymbol = coreMarkerSymbol;
  }

  /**
   * The angle in degrees for rotating the symbol where zero points right, 90 points up, 180 points left, and 270
   * points down. This rotation is counterclockwise or radial.
   *
   * @return rotation angle
   */
  public float getAngle() {
    return mCoreMarkerSymbol.getAngle();
  }

  /**
   * Sets the angle of the symbol in degrees for rotating the symbol where zero points right, 90 points up, 180 points
   * left, and 270 points down. This rotation is counterclockwise or radial.
   *
   * @param angle angle
   */
  public void setAngle(float angle) {
    // The angle is passed through unchanged. No wrapping into 0 to 360 happens here, so 450
    // reaches the core as 450.
    mCoreMarkerSymbol.setAngle(angle);
  }

  /**
   * Returns the reference for the rotation angle, in other words whether or not this is computed relative to the
   * screen or the map.
   *
   * @return angle alignment
   */
  public AngleAlignment getAngleAlignment() {
    // The core value is converted to the public enum on every call. No converted value is cached.
    return CoreTypeConverterUtil.convertToPublic(mCoreMarkerSymbol.getAngleAlignment());
  }

  /**
   * Sets the reference for the rotation angle, in other words whether or not this is computed relative to the screen
   * or the map.
   *
   * @param angleAlignment angle alignment
   */
  public void setAngleAlignment(AngleAlignment angleAlignment) {
    // The public enum is converted to the core enum before it is stored. Reading it back converts
    // again through getAngleAlignment.
    mCoreMarkerSymbol.setAngleAlignment(CoreTypeConverterUtil.convertToInternal(angleAlignment));
  }

  /**
   * If set, draw an indication from the displayed symbol to the corresponding Point. If the point corresponded to by
   * the symbol is not near the symbol, then the symbol can be overlooked reducing cartographic clarity.
   *
   * @return leader offset X value in points
   */
  public float getLeaderOffsetX() {
    return mCoreMarkerSymbol.getLeaderOffsetX();
  }

  /**
   * Set the leader offset x value.
   *
   * @param offsetX offsetX value in points
   */
  public void setLeaderOffsetX(float offsetX) {
    // Leader offsets are in points and pass through without a range check. Negative values reach
    // the core as given.
    mCoreMarkerSymbol.setLeaderOffsetX(offsetX);
  }

  /**
   * If set, draw an indication from the displayed symbol to the corresponding Point. If the point corresponded to by
   * the symbol is not near the symbol, then the symbol can be overlooked reducing cartographic clarity.
   *
   * @return leader offset Y value in points
   */
  public float getLeaderOffsetY() {
    return mCoreMarkerSymbol.getLeaderOffsetY();
  }

  /**
   * Set the leader offset Y value.
   *
   * @param offsetY offsetY value in points
   */
  public void setLeaderOffsetY(float offsetY) {
    mCoreMarkerSymbol.setLeaderOffsetY(offsetY);
  }

  /**
   * The screen X offset of the symbol when drawn, this will move the symbol the specified number of points from its
   * actual location.
   *
   * @return offset X value
   */
  public float getOffsetX() {
    return mCoreMarkerSymbol.getOffsetX();
  }

  /**
   * Set the offsetX value.
   *
   * @param offsetX offset X value in screen points
   */
  public void setOffsetX(float offsetX) {
    // Offsets move only where the symbol is drawn, in screen points. The geometry is untouched,
    // and no range is enforced here.
    mCoreMarkerSymbol.setOffsetX(offsetX);
  }

  /**
   * The screen Y offset of the symbol when drawn, this will move the symbol the specified number of points from its
   * actual location.
   *
   * @return offset Y value
   */
  public float getOffsetY() {
    return mCoreMarkerSymbol.getOffsetY();
  }

  /**
   * Set the offsetY value.
   *
   * @param offsetY offset Y value in screen points
   */
  public void setOffsetY(float offsetY) {
    mCoreMarkerSymbol.setOffsetY(offsetY);
  }

  /**
   * The angle alignment for the symbol, whether the rotation angle will be relative to the screen or relative to the
   * map.
   */
  public enum AngleAlignment {

    /**
     * The rotation will be relative to the map, the rotation angle will vary as the map rotates.
     */
    MAP,

    /**
     * The rotation will be relative to the screen, the rotation will remain constant even as the map rotates.
     */
    SCREEN
  }
}
