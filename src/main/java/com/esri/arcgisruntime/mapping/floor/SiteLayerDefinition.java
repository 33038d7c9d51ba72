package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.internal.jni.CoreSiteLayerDefinition;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.Map;

/**
 * Defines a layer floor definition which contains layer id, name field, etc.
 */
public final class SiteLayerDefinition implements JsonSerializable {

  /**
   * The wrapped {@code CoreSiteLayerDefinition} instance
   */
  private final CoreSiteLayerDefinition mCoreSiteLayerDefinition;

  /**
   * Internal constructor for use by {@link #createFromInternal(CoreSiteLayerDefinition)}
   */
  private SiteLayerDefinition(CoreSiteLayerDefinition coreSiteLayerDefinition) {
    // Every getter reads through to this core object; the wrapper keeps no field values of its
    // own.
    mCoreSiteLayerDefinition = coreSiteLayerDefinition;
  }

  /**
   * Create a layer floor definition.
   *
   * @param layerId     layer id
   * @param nameField   name of name field
   * @param siteIdField name of site id field
   */
  public SiteLayerDefinition(String layerId, String nameField, String siteIdField) {
    this(createCore(layerId, nameField, siteIdField));
  }

  /**
   * Static so validation can run inside the delegating constructor call. All three names are
   * required, but only null is rejected; empty strings pass to the core object.
   */
  private static CoreSiteLayerDefinition createCore(String layerId, String nameField, String siteIdField) {
    Check.throwIfNull(layerId,"layerId");
    Check.throwIfNull(nameField,"nameField");
    Check.throwIfNull(siteIdField,"siteIdField");
    // Argument order must match the core constructor. All three are strings, so a swap still
    // compiles but stores the names in the wrong fields.
    return new CoreSiteLayerDefinition(layerId, nameField, siteIdField);
  }

  /**
   * Gets the layer id of the floor aware site layer.
   *
   * @return The layer id of the floor aware site layer.
   */
  public String getLayerId() {
    return mCoreSiteLayerDefinition.getLayerId();
  }

  /**
   * Gets the name of site name field.
   *
   * @return Name of site name field.
   */
  public String getNameField() {
    return mCoreSiteLayerDefinition.getNameField();
  }

  /**
   * Gets the name of site id field.
   *
   * @return Name of site id field.
   */
  public String getSiteIdField() {
    return mCoreSiteLayerDefinition.getSiteIdField();
  }

  /**
   * Gets the internal {@code CoreSiteLayerDefinition} object.
   *
   * @return the wrapped {@code CoreSiteLayerDefinition} object.
   */
  public CoreSiteLayerDefinition getInternal() {
    return mCoreSiteLayerDefinition;
  }

  /**
   * Constructs a {@code SiteLayerDefinition} with the given {@link CoreSiteLayerDefinition}.
   *
   * @param coreSiteLayerDefinition CoreSiteLayerDefinition used to create a {@code SiteLayerDefinition}
   * @return a SiteLayerDefinition
   */
  public static SiteLayerDefinition createFromInternal(CoreSiteLayerDefinition coreSiteLayerDefinition) {
    // Null in gives null out, so GeoModelFloorDefinition can report a missing site layer as null.
    return coreSiteLayerDefinition == null ? null : new SiteLayerDefinition(coreSiteLayerDefinition);
  }

  private Map<String, Object> mUnknownJson;

  @Override
  public Map<String, Object> getUnknownJson() {
    // Created on the first call and reused afterwards; callers get a read-only view.
    if (null == mUnknownJson) {
      mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl<String, Object>(
          mCoreSiteLayerDefinition.getUnknownJSON()));
    }
    return mUnknownJson;
  }

  private Map<String, Object> mUnsupportedJson;

  @Override
  public Map<String, Object> getUnsupportedJson() {
    if (null == mUnsupportedJson) {
      mUnsupportedJson = Collections.unmodifiableMap(new DictionaryImpl<String, Object>(
          mCoreSiteLayerDefinition.getUnsupportedJSON()));
    }
    return mUnsupportedJson;
  }

  /**
   * Creates a {@code SiteLayerDefinition} object from the definition's JSON string.
   *
   * @param json the definition's JSON string.
   * @return SiteLayerDefinition
   */
  public static SiteLayerDefinition fromJson(String json) {
    // Null or empty JSON fails here instead of in the native parser.
    Check.throwIfNullOrEmpty(json,"json");
    return SiteLayerDefinition.createFromInternal(CoreSiteLayerDefinition.fromJSON(json));
  }

  /**
   * Returns the layer floor definition as a JSON string.
   *
   * @return Returns the definition as a JSON string. However, the
   * getUnknownJson() keys and getUnsupportedJson() keys aren't serialized.
   */
  @Override
  public String toJson() {
    return mCoreSiteLayerDefinition.toJSON();
  }
}
