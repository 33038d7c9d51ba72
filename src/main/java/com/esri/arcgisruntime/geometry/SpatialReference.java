package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreSpatialReference;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Defines the coordinate system used in a given geometry and provides services for coordinate system comparison.
 * <p>For example, entering WKID='4326' for WGS84 will also populate the Well-known Text (WKT) with the other properties.
 */
public final class SpatialReference implements JsonSerializable {

  // a static map of wkid's to avoid multiple SR objects being created for the same wkid
  private static final Map<Long, SpatialReference> sWkidCache = new HashMap<>();

  // empty, unmodifiable map of unknown JSON properties, created on first access
  private Map<String, Object> mUnknownJson;
  // empty, unmodifiable map of unsupported JSON properties, created on first access
  private Map<String, Object> mUnsupportedJson;

  private final CoreSpatialReference mCoreSpatialReference;
  private LinearUnit mVerticalUnit = null;

  /**
   * Creates a SpatialReference from the specified well-known integer identifier.
   * <p>
   * Prefer this factory method over calling the constructor, as multiple object
   * instances of the same type - which have identical values - point to one
   * instance, saving the creation of unnecessary objects.
   * <p>
   * The assigned wellknown integer identifier is also known as well-known ID or
   * WKID, and is an identifier number used by standards bodies to identify a
   * coordinate system.
   * 
   * @param wkid well-known integer identifier for the spatial reference.
   * @return a flyweight spatial reference
   * @see #create(int, int)
   */
  public static synchronized SpatialReference create(int wkid) {
    // Repeated calls with the same wkid return the same shared instance, so callers must not
    // expect a private copy. The first call for a wkid builds the instance and stores it, and
    // every later call returns that one.
    SpatialReference retVal = sWkidCache.get((long) wkid);

    if (retVal == null) {
      retVal = new SpatialReference(wkid);
      // Single wkids are keyed by the wkid widened to long, so they share one map with the keys
      // built for wkid pairs.
      sWkidCache.put((long) wkid, retVal);
    }

    return retVal;
  }

  /**
   * Creates a SpatialReference from a valid well-known text definition of a spatial reference representation.
   *
   * @param wkText a valid well-known text definition of a spatial reference representation
   * @return a spatial reference object
   */
  public static SpatialReference create(String wkText) {
    // Well-known text is never cached, so each call builds a separate instance even for identical
    // text. Compare such instances with equals, not ==.
    return new SpatialReference(wkText);
  }

  /**
   * Creates a SpatialReference, using the specified well-known integer identifier (WKID) for the horizontal
   * coordinate system as well as the one for the vertical coordinate system.
   * <p>
   * Prefer this factory method over calling the constructor, as multiple object
   * instances of the same type - which have identical values - point to one
   * instance, saving the creation of unnecessary objects.
   * <p>
   * The WKID is also known as well-known ID, coordinate system ID, or SRID, 
   * and is an identifier number used by standards bodies to identify a coordinate system.
   *
   * @param wkid The well-known integer identifier for the horizontal
   *             coordinate system.
   * @param verticalWkid The well-known integer identifier for the vertical
   *                     coordinate system.
   * @return a spatial reference object.
   * @see #create(int)
   */
  public static synchronized SpatialReference create(int wkid, int verticalWkid) {
    // Packs the horizontal wkid into the upper 32 bits and the vertical wkid into the lower 32
    // bits. For example, wkid 2 with verticalWkid 5 gives 2 << 32 | 5 = 8589934597.
    long key = ((long)  wkid << 32) | verticalWkid;

    // The pair is looked up in the same cache as single wkids, so a pair also returns one shared
    // instance per key.
    SpatialReference retVal = sWkidCache.get(key);
    if (retVal == null) {
      retVal = new SpatialReference(wkid, verticalWkid);
      sWkidCache.put(key, retVal);
    }

    return retVal;
  }

  /**
   * Gets a public instance from an internal spatial reference.
   *
   * @param coreSpatialReference The internal spatial reference object.
   * @return instance of the public spatial reference object, or null if the internal object is null.
   */
  public static SpatialReference createFromInternal(CoreSpatialReference coreSpatialReference) {
    // This bypasses the wkid cache, so every call wraps the internal object in a new instance. A
    // null internal object gives null rather than an instance with no internal object.
    return coreSpatialReference != null ? new SpatialReference(coreSpatialReference) : null;
  }

  /**
   * Creates a public instance from an internal spatial reference.
   *
   * @param coreSpatialReference The internal spatial reference object.
   * @see #create(int)
   */
  private SpatialReference(CoreSpatialReference coreSpatialReference) {
    mCoreSpatialReference = coreSpatialReference;
  }

  /**
   * Creates a SpatialReference, using the specified well-known integer identifier (WKID) for the horizontal
   * coordinate system.
   * <p>
   * The WKID is also known as well-known ID, coordinate system ID, or SRID,
   * and is an identifier number used by standards bodies to identify a coordinate system.
   *
   * @param wkid The well-known integer identifier for the horizontal
   *             coordinate system.
   * @see #create(int)
   */
  private SpatialReference(int wkid) {
    mCoreSpatialReference = new CoreSpatialReference(wkid);
  }

  /**
   * Creates a SpatialReference from a valid well-known text definition of a spatial reference representation.
   *
   * @param wkText a valid well-known text definition of a spatial reference representation
   */
  private SpatialReference(String wkText) {
    mCoreSpatialReference = new CoreSpatialReference(wkText);
  }

  /**
   * Creates a SpatialReference, using the specified well-known integer identifier (WKID) for the horizontal
   * coordinate system as well as the one for the vertical coordinate system.
   * <p>
   * The WKID is also known as well-known ID, coordinate system ID, or SRID,
   * and is an identifier number used by standards bodies to identify a coordinate system.
   *
   * @param wkid The well-known integer identifier for the horizontal
   *             coordinate system.
   * @param verticalWkid The well-known integer identifier for the vertical
   *                     coordinate system.
   * @see #create(int, int)
   */
  private SpatialReference(int wkid, int verticalWkid) {
    mCoreSpatialReference = new CoreSpatialReference(wkid, verticalWkid);
  }
  
  /**
   * Creates a SpatialReference from a valid JSON string.
   * <p>
   * The JSON string can contain properties like the well-known ID or the well-known text used to define the 
   * spatial reference.
   *
   * @param json JSON representation of a spatial reference
   * @return a spatial reference object
   */
  public static SpatialReference fromJson(String json) {
    // Null or empty JSON is rejected here, before it reaches the core parser.
    Check.throwIfNullOrEmpty(json, "json");
    // If the core parse yields no object, createFromInternal turns that into a null return.
    return SpatialReference.createFromInternal(CoreSpatialReference.fromJSON(json));
  }

  /**
   * Gets a JSON representation of SpatialReference.
   *
   * @return JSON representation of the SpatialReference
   */
  @Override
  public String toJson() {
    return mCoreSpatialReference.toJSON();
	}
  
  /*
  ---------------------------------------------------------------
    JsonSerializable interface methods
  ---------------------------------------------------------------
  */

  /**
   * Gets any JSON properties associated with this <code>SpatialReference</code>
   * that have not mapped to an object property.
   *
   * @return an empty, unmodifiable map.
   */
  @Override
  public Map<String, Object> getUnknownJson() {
    // initialize unknown JSON
    if (mUnknownJson == null) {
      // Nothing ever adds entries to this map. Only the first call allocates it, and later calls
      // return the same empty map.
      mUnknownJson = Collections.unmodifiableMap(new HashMap<>(0));
    }
    return mUnknownJson;
  }

  /**
   * Gets any JSON properties associated with this <code>SpatialReference</code> that have
   * not been understood by the ArcGIS Runtime.
   *
   * @return an empty, unmodifiable map.
   */
  @Override
  public Map<String, Object> getUnsupportedJson() {
    // initialize unsupported JSON
    if (mUnsupportedJson == null) {
      // Nothing ever adds entries to this map. Only the first call allocates it, and later calls
      // return the same empty map.
      mUnsupportedJson = Collections.unmodifiableMap(new HashMap<>(0));
    }
    return mUnsupportedJson;
  }
  
  /*
  ---------------------------------------------------------------
    SpatialReference properties
  ---------------------------------------------------------------
  */

  /**
   * Gets the well-known integer identifier that defines this coordinate system.
   *
   * @return The well-known integer identifier that defines this coordinate
   *         system, or -1 if there is no internal spatial reference.
   */
  public int getWkid() {
	// When no internal object is held, -1 is returned instead of throwing.
	return mCoreSpatialReference != null ? mCoreSpatialReference.getWKID() : -1;
  }
  
  /**
   * Gets the LinearUnit that is used for vertical measurements.
   *
   * @return vertical unit
   */
  public LinearUnit getVerticalUnit() {
    // The vertical unit is converted once and then reused. If the conversion yields null, it is
    // repeated on every call.
    if (mVerticalUnit == null) {
      mVerticalUnit = LinearUnit.createFromInternal(mCoreSpatialReference.getVerticalUnit());
    }
	return mVerticalUnit;
  }

  /**
   * Gets the well-known integer identifier that defines the vertical coordinate system.
   *
   * @return The well-known integer identifier that defines this vertical
   *         coordinate system, or -1 if there is no internal spatial reference.
   */
  public int getVerticalWkid() {
	return mCoreSpatialReference != null ? mCoreSpatialReference.getVerticalWKID() : -1;
  }

  /**
   * Gets the geographic coordinate system for the SpatialReference. For example, the
   * GeographicSpatialReference of the projected coordinate system "Pseudo-Mercator" is "WGS 84".
   * @return base geographic spatial reference, or null if there is no internal spatial reference
   */
  public SpatialReference getBaseGeographic() {
	// This builds a new, uncached instance each time, so the result is never the shared instance
	// that create(int) returns.
	return mCoreSpatialReference != null ? new SpatialReference(mCoreSpatialReference.getBaseGeographic()) : null;
  }

  /**
   * Gets a value indicating whether the SpatialReference has a definition of a vertical
   * coordinate system and units.
   *
   * @return True if the SpatialReference has a vertical coordinate system.
   */
  public boolean hasVertical() {
    return mCoreSpatialReference.getHasVertical();
  }

  /**
   * Returns a value indicating whether this coordinate system is geographic based.
   * <p>
   * Geographic coordinate systems use non-linear measures like latitude and longitude on an ellipsoid.
   * A projected coordinate system uses linear units such as feet or meters.
   * 
   * @return true for geographic coordinate system, false otherwise
   * @see #isProjected()
   */
  public boolean isGeographic(){
	// With no internal object this reports false rather than throwing.
	return mCoreSpatialReference != null ? mCoreSpatialReference.getIsGeographic() : false;
  }

  /**
   * Returns a value indicating whether this coordinate system is projected.
   * <p>
   * Projected coordinate systems use linear units such as <code>feet</code> or <code>meters</code>.
   * Geographic coordinate systems use non-linear measures like latitude and longitude on an ellipsoid.
   *
   * @return true if projected, false otherwise.
   * @see #isGeographic()
   */
  public boolean isProjected() {
    return mCoreSpatialReference != null ? mCoreSpatialReference.getIsProjected() : false;
  }
  
  /**
   * Returns a value indicating whether this coordinate system is pannable.
   *
   * @return true if pannable, false otherwise.
   */
  public boolean isPannable() {
	return mCoreSpatialReference != null ? mCoreSpatialReference.getIsPannable() : false;
  }

  /**
   * Gets the well-known text definition of a spatial reference representation.
   *
   * @return the well-known text defining the spatial reference, or "" if there is
   * no internal spatial reference.
   */
  public String getWKText() {
	// With no internal object this returns an empty string rather than null.
	return mCoreSpatialReference != null ? mCoreSpatialReference.getWKText() : "";
  }

  /**
   * Gets the unit of the coordinate system. The unit is either linear for
   * projected coordinate systems, or angular for geographic coordinate systems.
   *
   * @return unit of the coordinate system, or null if there is no internal spatial reference
   */
  public Unit getUnit() {
	// The converter decides the public unit type. It is linear for projected systems and angular
	// for geographic ones.
	return mCoreSpatialReference != null ? CoreTypeConverterUtil.convertToPublic(mCoreSpatialReference.getUnit()) : null;
  }

  /**
   * Gets the angle between north at the given point and grid north, i.e. the convergence angle.
   *
   * @param point the point for which you want to compute the convergence angle
   * @return the convergence angle
   */
  public double getConvergenceAngle(Point point) {
    // A null point throws here instead of reaching the core computation.
    Check.throwIfNull(point, "point");
    return mCoreSpatialReference.getConvergenceAngle(point.getInternal());
  }
  
  /*
  ---------------------------------------------------------------
    Object overrides
  ---------------------------------------------------------------
  */

  /**
   * Gets a hash code based on the core library SpatialReference object hash.
   *
   * @return hash code from the core library SpatialReference object, or -1 if there is none.
   */
  @Override
  public int hashCode() {
    // The cast keeps only the low 32 bits of the core hash. For example, a core hash of
    // 0x100000005 becomes 5.
    return mCoreSpatialReference != null ? (int) mCoreSpatialReference.getHash() : -1;
  }

  /**
   * Compares this SpatialReference with another SpatialReference by comparing their
   * internal spatial reference objects.
   *
   * @return Boolean indicator if both SpatialReference objects are equal.
   */
  @Override
  public boolean equals(Object obj) {
    boolean retVal = false;
    // An instance with no internal object equals nothing. A null or non-SpatialReference argument
    // also gives false.
    if (mCoreSpatialReference != null && obj instanceof SpatialReference) {
      CoreSpatialReference rhs = ((SpatialReference)obj).mCoreSpatialReference;
      // Equality is decided entirely by the internal objects, so two distinct wrappers, such as
      // one cached and one from well-known text, can be equal.
      retVal = mCoreSpatialReference.equals(rhs);
    }
    return retVal;
  }

  /**
   * Gets the internal Spatial Reference object.
   *
   * @return the internal Spatial Reference object
   */
  public CoreSpatialReference getInternal() {
    return mCoreSpatialReference;
  }
}
