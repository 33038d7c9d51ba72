package com.esri.arcgisruntime.geoanalysis;

import com.esri.arcgisruntime.internal.jni.CoreGeoElementLineOfSight;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.mapping.GeoElement;

/**
 * A line of sight analysis between two {@link GeoElement}s.
 * <p>
 * A line of sight is a collection of line segments drawn between an observer {@link GeoElement} and a target {@code GeoElement}.
 * A line segment will be highlighted and associated with a target {@code GeoElement} visibility of visible or not
 * visible, based solely on the geometry of the observer and target. An obstacle geometry {@link GeoElement} does
 * not block the line between an observer and a target.
 */
public final class GeoElementLineOfSight extends LineOfSight {

  private final GeoElement mObserverGeoElement;
  private final GeoElement mTargetGeoElement;
  private final CoreGeoElementLineOfSight mCoreGeoElementLineOfSight;

  /**
   * Creates an instance of {@code GeoElementLineOfSight}.
   * <p>
   * The results of this analysis will be determined from the line drawn between the observer location and the target
   * location.<br/>
   * If the line of sight between the observer and the target is obstructed, the target will be marked as
   * obstructed and highlighted with the {@code getObstructedColor}. Otherwise, the target
   * will be marked as visible and highlighted with the {@code getVisibleColor}.
   * These values may also be changed during runtime to accommodate color theme changes.
   *
   * @param observerGeoElement the location from which the line of sight will observe
   * @param targetGeoElement   the location to observe
   */
  public GeoElementLineOfSight(GeoElement observerGeoElement, GeoElement targetGeoElement) {
    // The core is built in an argument expression because Java allows no statements before
    // this(...); this way the null checks run before any superclass constructor.
    this(createCore(observerGeoElement, targetGeoElement), observerGeoElement, targetGeoElement);
  }

  /**
   * Throws if either element is null, before any core object is created.
   */
  private static CoreGeoElementLineOfSight createCore(GeoElement observerGeoElement, GeoElement targetGeoElement) {
    Check.throwIfNull(observerGeoElement, "observerGeoElement");
    Check.throwIfNull(targetGeoElement, "targetGeoElement");
    return new CoreGeoElementLineOfSight(CoreCollectionTypeConverterUtil.convertToInternal(observerGeoElement),
      CoreCollectionTypeConverterUtil.convertToInternal(targetGeoElement));
  }

  /**
   * Keeps the caller's own GeoElement instances, so the getters return exactly the objects passed
   * in.
   */
  private GeoElementLineOfSight(CoreGeoElementLineOfSight coreGeoElementLineOfSight, GeoElement observerGeoElement, GeoElement targetGeoElement) {
    super(coreGeoElementLineOfSight);
    mCoreGeoElementLineOfSight = coreGeoElementLineOfSight;
    mObserverGeoElement = observerGeoElement;
    mTargetGeoElement = targetGeoElement;
  }

  /**
   * Used only by createFromInternal. Observer and target come from converting the core's elements,
   * not from caller-supplied objects.
   */
  private GeoElementLineOfSight(CoreGeoElementLineOfSight coreGeoElementLineOfSight) {
    super(coreGeoElementLineOfSight);
    mCoreGeoElementLineOfSight = coreGeoElementLineOfSight;
    // The cast assumes the core's observer converts to a GeoElement.
    mObserverGeoElement = (GeoElement) CoreCollectionTypeConverterUtil.convertToPublic(mCoreGeoElementLineOfSight.getObserverGeoElement());
    mTargetGeoElement = (GeoElement) CoreCollectionTypeConverterUtil.convertToPublic(mCoreGeoElementLineOfSight.getTargetGeoElement());
  }

  /**
   * Returns the geometry where the line of sight will start.
   *
   * @return the location of the start
   */
  public GeoElement getObserverGeoElement() {
    // Set once at construction; there is no setter, so the observer never changes for this
    // instance.
    return mObserverGeoElement;
  }

  /**
   * Returns the x offset of the observer.
   *
   * @return the x offset
   */
  public double getObserverOffsetX() {
    // Offsets are never cached here; every getter reads the core and every setter writes straight
    // to it.
    return mCoreGeoElementLineOfSight.getObserverOffsetX();
  }

  /**
   * Sets the x offset of the observer.
   *
   * @param observerOffsetX the x offset
   */
  public void setObserverOffsetX(double observerOffsetX) {
    mCoreGeoElementLineOfSight.setObserverOffsetX(observerOffsetX);
  }

  /**
   * Returns the y offset of the observer.
   *
   * @return the y offset
   */
  public double getObserverOffsetY() {
    return mCoreGeoElementLineOfSight.getObserverOffsetY();
  }

  /**
   * Sets the y offset of the observer.
   *
   * @param observerOffsetY the y offset
   */
  public void setObserverOffsetY(double observerOffsetY) {
    mCoreGeoElementLineOfSight.setObserverOffsetY(observerOffsetY);
  }

  /**
   * Returns the z offset of the observer.
   *
   * @return the z offset
   */
  public double getObserverOffsetZ() {
    return mCoreGeoElementLineOfSight.getObserverOffsetZ();
  }

  /**
   * Sets the z offset of the observer.
   *
   * @param observerOffsetZ the z offset
   */
  public void setObserverOffsetZ(double observerOffsetZ) {
    mCoreGeoElementLineOfSight.setObserverOffsetZ(observerOffsetZ);
  }

  /**
   * Returns the geometry where the line of sight will end.
   *
   * @return the location of the end
   */
  public GeoElement getTargetGeoElement() {
    return mTargetGeoElement;
  }

  /**
   * Returns the x offset of the target.
   *
   * @return the x offset
   */
  public double getTargetOffsetX() {
    return mCoreGeoElementLineOfSight.getTargetOffsetX();
  }

  /**
   * Sets the x offset of the target.
   *
   * @param targetOffsetX the x offset
   */
  public void setTargetOffsetX(double targetOffsetX) {
    mCoreGeoElementLineOfSight.setTargetOffsetX(targetOffsetX);
  }

  /**
   * Returns the y offset of the target.
   *
   * @return the y offset
   */
  public double getTargetOffsetY() {
    return mCoreGeoElementLineOfSight.getTargetOffsetY();
  }

  /**
   * Sets the y offset of the target.
   *
   * @param targetOffsetY the y offset
   */
  public void setTargetOffsetY(double targetOffsetY) {
    mCoreGeoElementLineOfSight.setTargetOffsetY(targetOffsetY);
  }

  /**
   * Returns the z offset of the target.
   *
   * @return the z offset
   */
  public double getTargetOffsetZ() {
    return mCoreGeoElementLineOfSight.getTargetOffsetZ();
  }

  /**
   * Sets the z offset of the target.
   *
   * @param targetOffsetZ the z offset
   */
  public void setTargetOffsetZ(double targetOffsetZ) {
    mCoreGeoElementLineOfSight.setTargetOffsetZ(targetOffsetZ);
  }

  /**
   * Covariant override returning the same core that the superclasses hold.
   */
  @Override
  public CoreGeoElementLineOfSight getInternal() {
    return mCoreGeoElementLineOfSight;
  }

  /**
   * Converts an internal {@code CoreGeoElementLineOfSight} to its public counterpart.
   *
   * @param coreGeoElementLineOfSight the internal object to  convert
   * @return the public object
   */
  public static GeoElementLineOfSight createFromInternal(CoreGeoElementLineOfSight coreGeoElementLineOfSight) {
    // A null core gives null. Each call constructs a new wrapper, so two calls with the same core
    // give two distinct objects.
    return coreGeoElementLineOfSight == null ? null : new GeoElementLineOfSight(coreGeoElementLineOfSight);
  }
}
