package com.esri.arcgisruntime.geoanalysis;

import com.esri.arcgisruntime.internal.jni.CoreGeoElementViewshed;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.mapping.GeoElement;

/**
 * A viewshed analysis emanating from an observer {@link GeoElement}.
 * <p>
 * A viewshed is a collection of line segments drawn from an observer {@code GeoElement} location within a 
 * set angular pattern as well as a minimum and maximum distance threshold. A line segment's visibility (visible or not visible) 
 * is based solely on the geometry of a Viewshed's observer.
 */
public final class GeoElementViewshed extends Viewshed {

  private final GeoElement mGeoElement;
  private final CoreGeoElementViewshed mCoreGeoElementViewshed;

  /**
   * Creates an instance of {@code GeoElementViewshed} at the specified {@code geoElement} location.
   * <p>
   * The shape of the viewshed is similar to a traffic cone with {@code horizontalAngle} specifying the arc of
   * radial vision, and {@code verticalAngle} specifying the arc of vision orthogonal to the line of
   * max distance.<br/>
   * These values may also be changed during runtime to accommodate user requirements.
   *
   * @param geoElement        the location that will be observed
   * @param horizontalAngle   the angular field of view in degrees perpendicular to the vertical plane
   * @param verticalAngle     the angular field of view in degrees parallel to the vertical plane
   * @param minDistance the minimum distance at which the viewshed will begin to update
   * @param maxDistance the maximum distance at which the view of the viewshed will extend
   * @param headingOffset          the heading of this viewshed between 0° and 360°
   * @param pitchOffset            the pitch of this viewshed between 0° and 90°
   */
  public GeoElementViewshed(GeoElement geoElement, double horizontalAngle, double verticalAngle,
                            double minDistance, double maxDistance, double headingOffset, double pitchOffset) {
    // The core is built in an argument expression so the null check on geoElement runs before the
    // superclass constructor.
    this(create(geoElement, horizontalAngle, verticalAngle, minDistance, maxDistance, headingOffset, pitchOffset), geoElement);
  }

  /**
   * Keeps the caller's GeoElement instance, so getGeoElement returns the same object that was
   * passed in.
   */
  private GeoElementViewshed(CoreGeoElementViewshed coreGeoElementViewshed, GeoElement geoElement) {
    super(coreGeoElementViewshed);
    mCoreGeoElementViewshed = coreGeoElementViewshed;
    mGeoElement = geoElement;
  }

  /**
   * Used only by createFromInternal. The element is obtained by converting the core's own element,
   * not from a caller.
   */
  private GeoElementViewshed(CoreGeoElementViewshed coreGeoElementViewshed) {
    super(coreGeoElementViewshed);
    mCoreGeoElementViewshed = coreGeoElementViewshed;
    // The cast assumes the core's element converts to a GeoElement.
    mGeoElement = (GeoElement) CoreCollectionTypeConverterUtil.convertToPublic(mCoreGeoElementViewshed.getGeoElement());
  }

  /**
   * Only geoElement is checked. The angles, distances, heading and pitch are passed to the core
   * unchanged, with no range check in this class.
   */
  private static CoreGeoElementViewshed create(GeoElement geoElement, double horizontalAngle, double verticalAngle,
                                               double minDistance, double maxDistance, double headingOffset, double pitchOffset) {
    Check.throwIfNull(geoElement, "geoElement");
    return new CoreGeoElementViewshed(CoreCollectionTypeConverterUtil.convertToInternal(geoElement),
      horizontalAngle, verticalAngle, minDistance, maxDistance, headingOffset, pitchOffset);
  }

  /**
   * Gets the {@code GeoElement} position of the viewshed center point.
   *
   * @return the location to which this viewshed is attached
   */
  public GeoElement getGeoElement() {
    // Fixed at construction; no setter exists, so the attached element never changes for this
    // instance.
    return mGeoElement;
  }

  /**
   * Gets the viewshed heading (between 0° and 360°).
   *
   * @return the heading of this viewshed between 0° and 360°
   */
  public double getHeadingOffset() {
    // Heading, pitch and the XYZ offsets live only in the core; nothing is cached in this wrapper.
    return mCoreGeoElementViewshed.getHeadingOffset();
  }

  /**
   * Sets the viewshed heading (between 0° and 360°).
   *
   * @param headingOffset the heading of this viewshed between 0° and 360°
   */
  public void setHeadingOffset(double headingOffset) {
    mCoreGeoElementViewshed.setHeadingOffset(headingOffset);
  }

  /**
   * Gets the viewshed pitch (tilt between 0° and 90°). A value of 0° is parallel to the horizon; a value of 90°
   * is pointing straight down.
   *
   * @return the pitch of this viewshed between 0° and 90°
   */
  public double getPitchOffset() {
    return mCoreGeoElementViewshed.getPitchOffset();
  }

  /**
   * Sets the viewshed pitch (tilt between 0° and 90°). A value of 0° is parallel to the horizon; a value of 90°
   * is pointing straight down.
   *
   * @param pitchOffset the pitch of this viewshed between 0° and 90°
   */
  public void setPitchOffset(double pitchOffset) {
    mCoreGeoElementViewshed.setPitchOffset(pitchOffset);
  }

  /**
   * Gets the viewshed location offset on the X axis.
   *
   * @return the offset on the X axis
   */
  public double getOffsetX() {
    return mCoreGeoElementViewshed.getOffsetX();
  }

  /**
   * Sets the viewshed location offset on the X axis.
   *
   * @param offsetX the offset on the X axis
   */
  public void setOffsetX(double offsetX) {
    mCoreGeoElementViewshed.setOffsetX(offsetX);
  }

  /**
   * Gets the viewshed location offset on the Y axis.
   *
   * @return the offset on the Y axis
   */
  public double getOffsetY() {
    return mCoreGeoElementViewshed.getOffsetY();
  }

  /**
   * Sets the viewshed location offset on the Y axis.
   *
   * @param offsetY the offset on the Y axis
   */
  public void setOffsetY(double offsetY) {
    mCoreGeoElementViewshed.setOffsetY(offsetY);
  }

  /**
   * Gets the viewshed location offset on the Z axis.
   *
   * @return the offset on the Z axis
   */
  public double getOffsetZ() {
    return mCoreGeoElementViewshed.getOffsetZ();
  }

  /**
   * Sets the viewshed location offset on the Z axis.
   *
   * @param offsetZ the offset on the Z axis
   */
  public void setOffsetZ(double offsetZ) {
    mCoreGeoElementViewshed.setOffsetZ(offsetZ);
  }

  /**
   * Covariant override returning the same core that the superclasses hold.
   */
  @Override
  public CoreGeoElementViewshed getInternal() {
    return mCoreGeoElementViewshed;
  }

  /**
   * Converts an internal {@code CoreGeoElementViewshed} to its public counterpart.
   *
   * @param coreGeoElementViewshed the internal object to  convert
   * @return the public object
   */
  public static GeoElementViewshed createFromInternal(CoreGeoElementViewshed coreGeoElementViewshed) {
    // A null core gives null. Each call constructs a new wrapper around the same core.
    return coreGeoElementViewshed == null ? null : new GeoElementViewshed(coreGeoElementViewshed);
  }
}
