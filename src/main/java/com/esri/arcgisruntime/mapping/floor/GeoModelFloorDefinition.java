package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.internal.jni.CoreGeoModelFloorDefinition;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.Map;

/**
 * Defines the floor definition of facility layer, level layer and site layer.
 */
public final class GeoModelFloorDefinition implements JsonSerializable {

  /**
   * The wrapped {@code CoreGeoModelFloorDefinition} instance
   */
  private final CoreGeoModelFloorDefinition mCoreGeoModelFloorDefinition;
  /**
   * These caches hold the wrappers handed to the public constructor, so the getters return the
   * same instances the caller passed in. Instances built by createFromInternal start with them
   * null and fill them on first access.
   */
  private FacilityLayerDefinition mFacilityLayerDefinition;
  private LevelLayerDefinition mLevelLayerDefinition;
  private SiteLayerDefinition mSiteLayerDefinition;

  /**
   * Internal constructor for use by {@link #createFromInternal(CoreGeoModelFloorDefinition)}
   */
  private GeoModelFloorDefinition(CoreGeoModelFloorDefinition coreGeoModelFloorDefinition) {
    mCoreGeoModelFloorDefinition = coreGeoModelFloorDefinition;
  }

  /**
   * Creates a GeoModel floor definition.
   *
   * @param facilityLayerDefinition facility layer definition
   * @param levelLayerDefinition    level layer definition
   * @param siteLayerDefinition     site layer definition
   */
  public GeoModelFloorDefinition(FacilityLayerDefinition facilityLayerDefinition, LevelLayerDefinition levelLayerDefinition,
      SiteLayerDefinition siteLayerDefinition) {
    // The core object has to exist before the fields are set, so validation and native
    // construction run in a static helper inside this delegating call.
    this(createCore(facilityLayerDefinition, levelLayerDefinition, siteLayerDefinition));
    mFacilityLayerDefinition = facilityLayerDefinition;
    mLevelLayerDefinition = levelLayerDefinition;
    mSiteLayerDefinition = siteLayerDefinition;
  }

  /**
   * Facility and level definitions are required and a null one throws. A null site definition is
   * allowed and reaches the core object as null.
   */
  private static CoreGeoModelFloorDefinition createCore(FacilityLayerDefinition facilityLayerDefinition,
      LevelLayerDefinition levelLayerDefinition,
      SiteLayerDefinition siteLayerDefinition) {
    Check.throwIfNull(facilityLayerDefinition,"facilityLayerDefinition");
    Check.throwIfNull(levelLayerDefinition,"levelLayerDefinition");
    return new CoreGeoModelFloorDefinition(facilityLayerDefinition.getInternal(),
        levelLayerDefinition.getInternal(),
        siteLayerDefinition == null ? null : siteLayerDefinition.getInternal());
  }

  /**
   * Gets the floor definition of facility layer.
   *
   * @return Floor definition of facility layer.
   */
  public FacilityLayerDefinition getFacilityLayerDefinition() {
    if (mFacilityLayerDefinition == null) {
      mFacilityLayerDefinition = FacilityLayerDefinition.createFromInternal(mCoreGeoModelFloorDefinition.getFacilityLayerDefinition());
    }
    return mFacilityLayerDefinition;
  }

  /**
   * Gets the floor definition of level layer.
   *
   * @return Floor definition of level layer.
   */
  public LevelLayerDefinition getLevelLayerDefinition() {
    if (mLevelLayerDefinition == null) {
      mLevelLayerDefinition = LevelLayerDefinition.createFromInternal(mCoreGeoModelFloorDefinition.getLevelLayerDefinition());
    }
    return mLevelLayerDefinition;
  }

  /**
   * Gets the site definition of the floor aware GeoModel.
   *
   * @return Site definition of the floor aware GeoModel.
   */
  public SiteLayerDefinition getSiteLayerDefinition() {
    // A null site definition is never cached, so while the core object holds none, each call asks
    // it again and returns null.
    if (mSiteLayerDefinition == null) {
      mSiteLayerDefinition = SiteLayerDefinition.createFromInternal(mCoreGeoModelFloorDefinition.getSiteLayerDefinition());
    }
    return mSiteLayerDefinition;
  }

  /**
   * Gets the internal {@code CoreGeoModelFloorDefinition} object.
   *
   * @return the wrapped {@code CoreGeoModelFloorDefinition} object.
   */
  public CoreGeoModelFloorDefinition getInternal() {
    return mCoreGeoModelFloorDefinition;
  }

  /**
   * Constructs a {@code GeoModelFloorDefinition} with the given {@link CoreGeoModelFloorDefinition}.
   *
   * @param coreGeoModelFloorDefinition CoreGeoModelFloorDefinition used to create a {@code GeoModelFloorDefinition}
   * @return a GeoModelFloorDefinition
   */
  public static GeoModelFloorDefinition createFromInternal(CoreGeoModelFloorDefinition coreGeoModelFloorDefinition) {
    // A null core object gives null rather than a wrapper around null, so fromJson and the getters
    // can return null.
    return coreGeoModelFloorDefinition == null ? null : new GeoModelFloorDefinition(coreGeoModelFloorDefinition);
  }

  private Map<String, Object> mUnknownJson;

  @Override
  public Map<String, Object> getUnknownJson() {
    // Built on the first call and reused afterwards; the returned map cannot be modified by the
    // caller.
    if (null == mUnknownJson) {
      mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl<String, Object>(
          mCoreGeoModelFloorDefinition.getUnknownJSON()));
    }
    return mUnknownJson;
  }

  private Map<String, Object> mUnsupportedJson;

  @Override
  public Map<String, Object> getUnsupportedJson() {
    if (null == mUnsupportedJson) {
      mUnsupportedJson = Collections.unmodifiableMap(new DictionaryImpl<String, Object>(
          mCoreGeoModelFloorDefinition.getUnsupportedJSON()));
    }
    return mUnsupportedJson;
  }

  /**
   * Creates a {@code GeoModelFloorDefinition} object from the definition's JSON string.
   *
   * @param json the definition's JSON string.
   * @return GeoModelFloorDefinition
   */
  public static GeoModelFloorDefinition fromJson(String json) {
    // Null or empty text is rejected here before it reaches the native parser. If the parse yields
    // no core object, this returns null.
    Check.throwIfNullOrEmpty(json,"json");
    return GeoModelFloorDefinition.createFromInternal(CoreGeoModelFloorDefinition.fromJSON(json));
  }

  /**
   * Returns the GeoModel floor definition as a JSON string.
   *
   * @return Returns the definition as a JSON string. However, the
   * getUnknownJson() keys and getUnsupportedJson() keys aren't serialized.
   */
  @Override
  public String toJson() {
    return mCoreGeoModelFloorDefinition.toJSON();
  }
}
