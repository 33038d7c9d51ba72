package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreKMLGeometry;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * A KmlGeometry helper class that contains an ArcGIS Geometry and a reference to
 * a {@link KmlAltitudeMode KML altitude mode}.
 *
 * @see Geometry
 */
public final class KmlGeometry {

  /**
   * An enum for the geometry types of a {@link KmlGeometry KML geometry}.
   *
   * <p>See also: {@link KmlAltitudeMode}</p>
   */
  public static enum Type {
    /**
     * A point. {@link Type#POINT Type.POINT}
     */
    POINT,

    /**
     * A polyline. {@link Type#POLYLINE Type.POLYLINE}
     */
    POLYLINE,

    /**
     * A polygon. {@link Type#POLYGON Type.POLYGON}
     */
    POLYGON,

    /**
     * A model. {@link Type#MODEL Type.MODEL}
     */
    MODEL,

    /**
     * The geometry is not recognized {@link Type#UNKNOWN}
     */
    UNKNOWN;

  }

  /**
   * Internal object KmlGeometry.
   */
  private final CoreKMLGeometry mCoreKMLGeometry;

  /**
   * Lazily constructed ArcGIS geometry.
   */
  private Geometry mGeometry;

  /**
   * Wraps an internal KmlGeometry. Used by {@link #createFromInternal(CoreKMLGeometry)}.
   *
   * @param coreKMLGeometry the internal object KmlGeometry to create a JavaFX compatible KmlGeometry from.
   */
  private KmlGeometry(CoreKMLGeometry coreKMLGeometry) {
    // mGeometry stays null here. getGeometry converts it from the internal object on first use.
    mCoreKMLGeometry = coreKMLGeometry;
  }

  /**
   * Constructs a KmlGeometry from an ArcGIS geometry and altitude mode, with
   * 'isExtruded' and 'isTessellated' both assigned to false.
   *
   * @param geometry The ArcGIS geometry.
   * @param kmlAltitudeMode the KmlAltitudeMode.
   */
  public KmlGeometry(Geometry geometry, KmlAltitudeMode kmlAltitudeMode) {
    this(geometry, kmlAltitudeMode, false, false);
  }

  /**
   * Constructs a KmlGeometry from an ArcGIS geometry, altitude mode, and configuration for 'isExtruded',
   * with 'isTessellated' assigned to false.
   *
   * @param geometry The ArcGIS geometry.
   * @param kmlAltitudeMode The KML altitude mode.
   * @param isExtruded whether the geometry is extruded.
   */
  public KmlGeometry(Geometry geometry, KmlAltitudeMode kmlAltitudeMode, boolean isExtruded) {
    this(geometry, kmlAltitudeMode, isExtruded, false);
  }

  /**
   * Constructs a KmlGeometry from an ArcGIS geometry, altitude mode, and configuration for 'isExtruded' and
   * 'isTessellated'.
   *
   * @param geometry The ArcGIS geometry.
   * @param kmlAltitudeMode The KML altitude mode.
   * @param isExtruded whether the geometry is extruded.
   * @param isTessellated whether the geometry is tessellated.
   */
  public KmlGeometry(Geometry geometry, KmlAltitudeMode kmlAltitudeMode, boolean isExtruded, boolean isTessellated) {
    // Both arguments are checked before the internal object is built, so a null never reaches it.
    Check.throwIfNull(geometry, "geometry");
    Check.throwIfNull(kmlAltitudeMode, "kmlAltitudeMode");
    mCoreKMLGeometry = new CoreKMLGeometry(geometry.getInternal(),
            CoreTypeConverterUtil.convertToInternal(kmlAltitudeMode), isExtruded, isTessellated);
    // The caller's geometry is kept, so getGeometry returns that same instance without converting
    // it back from the internal object.
    mGeometry = geometry;
  }

  /**
   * Returns this KmlGeometry's KmlAltitudeMode.
   *
   * @return the KmlGeometry's {@link KmlAltitudeMode}.
   */
  public KmlAltitudeMode getAltitudeMode() {
    // Altitude mode, extrusion and tessellation are not stored in fields. Each getter reads the
    // internal object on every call.
    return CoreTypeConverterUtil.convertToPublic(mCoreKMLGeometry.getAltitudeMode());
  }

  /**
   * Returns the geometry contained in this KmlGeometry.
   *
   * @return the {@link Geometry ArcGIS geometry}.
   */
  public Geometry getGeometry() {
    // The conversion is done at most once per wrapper. Since createFromInternal makes a new
    // wrapper on every call, each wrapper of the same internal geometry converts it separately.
    if (mGeometry == null) {
      mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreKMLGeometry.getGeometry());
    }
    return mGeometry;
  }

  /**
   * Returns whether the geometry is extruded.
   *
   * @return the geometry is extruded.
   */
  public boolean isExtruded() {
    return mCoreKMLGeometry.getIsExtruded();
  }

  /**
   * Returns whether the geometry is tessellated.
   *
   * @return the geometry is tessellated.
   */
  public boolean isTessellated() {
    return mCoreKMLGeometry.getIsTessellated();
  }

  /**
   * Returns the geometry type contained in the KML geometry (a point/polyline/polygon/model, or unknown if the
   * geometry is not recognized).
   *
   * @return the geometry {@link Type type}.
   */
  public Type getType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreKMLGeometry.getType());
  }

  /**
   * Returns a new JavaFX compatible KmlGeometry wrapping the given internal object. A new wrapper is created on
   * every call.
   *
   * @param coreKMLGeometry internal object KmlGeometry to create the JavaFX compatible KmlGeometry from.
   * @return a new JavaFX compatible KmlGeometry, or null if {@code coreKMLGeometry} is null.
   */
  public static KmlGeometry createFromInternal(CoreKMLGeometry coreKMLGeometry) {
    // Unlike KmlDataset, KmlDocument and KmlFolder, this class has no wrapper cache. Two calls
    // with the same internal object return distinct instances, so they should not be compared by
    // identity.
    return coreKMLGeometry != null ? new KmlGeometry(coreKMLGeometry) : null;
  }

  /**
   * Returns the internal CoreKMLGeometry object.
   *
   * @return the internal CoreKMLGeometry object.
   */
  public CoreKMLGeometry getInternal() {
    return mCoreKMLGeometry;
  }
}
