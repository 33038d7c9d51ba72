package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreGeometry;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents geometry.
 */
public abstract class Geometry implements JsonSerializable {


  /**
   * Set by subclasses and may be null. In that case the queries below return UNKNOWN, false,
   * empty, or "{}" rather than reading from it.
   */
  protected CoreGeometry mCoreGeometry;
  /**
   * Cached spatial reference wrapper, filled from the core geometry on first request.
   */
  protected SpatialReference mSpatialReference;
  /**
   * Cached extent. getExtent returns the same Envelope instance on every call once it is built.
   */
  private Envelope mEnvelope;

  /**
   * These maps are always empty here. Each is created on first request.
   */
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;

  /**
   * Creates a geometry from JSON text.
   *
   * @param json  the JSON-encoded geometry
   */
  public static Geometry fromJson(String json) {
    // Rejects null or empty JSON before it is parsed.
    Check.throwIfNullOrEmpty(json, "json");

    return CoreTypeConverterUtil.convertToPublic(CoreGeometry.fromJSON(json));
  }

  /**
   * Creates a geometry from JSON text, and the optional default spatial reference when JSON string does not contain
   * that information.
   *
   * @param json             the JSON-encoded geometry
   * @param spatialReference optional spatial reference to be used in case input JSON string is missing the SR
   *                         information. If the JSON string has SR info, this value is ignored
   */
  public static Geometry fromJson(String json, SpatialReference spatialReference) {
    Check.throwIfNullOrEmpty(json, "json");

    // A null spatial reference reaches the core parser as null. It is only used when the JSON
    // carries none of its own.
    return CoreTypeConverterUtil.convertToPublic(CoreGeometry.fromJSONWithSpatialReference(json,
        spatialReference != null ? spatialReference.getInternal() : null));
  }

  /**
   * Returns the spatial reference of the geometry.
   *
   * @return the geometry spatial reference
   */
  public SpatialReference getSpatialReference() {
    // The cache is filled only when a core geometry exists. Without one, this returns whatever is
    // already stored, which may be null.
    if (mSpatialReference == null && mCoreGeometry != null) {
      mSpatialReference = SpatialReference.createFromInternal(mCoreGeometry.getSpatialReference());
    }

    return mSpatialReference;
  }

  /**
   * Returns the dimension of the geometry.
   *
   * @return the dimension of the geometry, or UNKNOWN if there is no internal geometry
   */
  public GeometryDimension getDimension() {
    CoreGeometry impl = getInternal();
    return impl != null ? CoreTypeConverterUtil.convertToPublic(impl.getDimension()) : GeometryDimension.UNKNOWN;
  }

  /**
   * Returns the geometry's extent, the minimum rectangular envelope whose edges are parallel to the Cartesian
   * coordinate axes that completely contains the geometry. Repeat queries to this method will return the same instance.
   *
   * @return the geometry extent
   */
  public Envelope getExtent() {
    if (mEnvelope == null) {
      // The result is discarded. The call matters only if a subclass override of getInternal
      // assigns mCoreGeometry before it is read below.
      getInternal();
      if (mCoreGeometry != null) {
        mEnvelope = new Envelope(mCoreGeometry.getExtent());
      }
    }
    return mEnvelope;
  }

  /**
   * Returns the geometry type.
   *
   * @return the geometry type, or UNKNOWN if there is no internal geometry
   */
  public GeometryType getGeometryType() {
    CoreGeometry impl = getInternal();
    return impl != null ? CoreTypeConverterUtil.convertToPublic(impl.getObjectType()) : GeometryType.UNKNOWN;
  }

  /**
   * Returning true indicates that the geometry contains M values. A value of 0 is still indicative of an M value.
   *
   * @return true if the geometry contains M values
   */
  public boolean hasM() {
    CoreGeometry impl = getInternal();
    return impl != null && impl.getHasM();
  }

  /**
   * Returning true indicates that the geometry contains Z values. A value of 0 is still indicative of a Z value.
   *
   * @return true if the geometry contains Z values
   */
  public boolean hasZ() {
    CoreGeometry impl = getInternal();
    return impl != null && impl.getHasZ();
  }

  /**
   * Returning true indicates that the geometry contains curves.
   *
   * @return true if the geometry contains curves
   */
  public boolean hasCurves() {
    CoreGeometry impl = getInternal();
    return impl != null && impl.getHasCurves();
  }

  /**
   * Returns whether the geometry is empty; a geometry without an internal implementation counts as empty.
   *
   * @return true if the geometry is empty
   */
  public boolean isEmpty() {
    CoreGeometry impl = getInternal();
    return impl == null || impl.getIsEmpty();
  }

  @Override
  public String toJson() {
    CoreGeometry impl = getInternal();
    // With no core geometry the output is an empty JSON object rather than null.
    return impl != null ? impl.toJSON() : "{}";
  }

  @Override
  public Map<String, Object> getUnknownJson() {
    if (mUnknownJson == null) {
      // One empty unmodifiable map is created on first call and then reused. Callers cannot add
      // entries to it.
      mUnknownJson = Collections.unmodifiableMap(new HashMap<String, Object>(0));
    }
    return mUnknownJson;
  }

  @Override
  public Map<String, Object> getUnsupportedJson() {
    if (mUnsupportedJson == null) {
      mUnsupportedJson = Collections.unmodifiableMap(new HashMap<String, Object>(0));
    }
    return mUnsupportedJson;
  }

  @Override
  public int hashCode() {
    // Uses the core hash narrowed to int. Without a core geometry it falls back to the spatial
    // reference hash, or 0 when that is null too.
    return mCoreGeometry == null ? mSpatialReference != null ? mSpatialReference.hashCode() : 0 : (int)mCoreGeometry
        .getHash();
  }

  /**
   * Compares whether the other object is equivalent to this Geometry without taking into account any geodesic
   * parameters.
   *
   * @param obj the object to be compared for equality with this
   * @return whether the other instance is equal
   */
  @Override
  public boolean equals(Object obj) {
    if (obj instanceof Geometry) {
      // Equality is left to the core geometries. Spatial reference and other Java-side fields are
      // compared only when this geometry has no core geometry.
      Geometry other = (Geometry) obj;
      if (mCoreGeometry == null) {
        // Without core geometries, fall back to the spatial reference, matching hashCode.
        return other.getInternal() == null && (mSpatialReference == null ? other.mSpatialReference == null
            : mSpatialReference.equals(other.mSpatialReference));
      }
      return mCoreGeometry.equals(other.mCoreGeometry);
    } else {
      return false;
    }
  }

  /**
   * Compares whether the other geometry is equivalent to this Geometry without taking into account any geodesic
   * parameters, and with a specified tolerance value.
   *
   * @param geometry the Geometry to be compared for equality with this
   * @param tolerance value used to determine equality
   */
  public boolean equals(Geometry geometry, double tolerance) {
    if (geometry != null) {
      // The tolerance is passed through unchanged. A null geometry compares as unequal.
      if (mCoreGeometry == null) {
        return equals((Object) geometry);
      }
      return mCoreGeometry.equalsWithTolerance(geometry.mCoreGeometry, tolerance);
    }
    return false;
  }

  /**
   * Returns the internal geometry implementation associated with this Geometry.
   *
   * @return the geometry implementation object
   */
  public CoreGeometry getInternal() {
    return mCoreGeometry;
  }
}
