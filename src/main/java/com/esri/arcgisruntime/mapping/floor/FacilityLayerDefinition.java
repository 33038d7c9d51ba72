package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.internal.jni.CoreFacilityLayerDefinition;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.Map;

/**
 * A layer definition for facilities. It is a collection of field names used to query facilities.
 */
public final class FacilityLayerDefinition implements JsonSerializable {

  /**
   * All definition values live in the core object, and every getter reads from it on each call.
   */
  private final CoreFacilityLayerDefinition mCoreFacilityLayerDefinition;

  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;

  private FacilityLayerDefinition(CoreFacilityLayerDefinition coreFacilityLayerDefinition) {
    mCoreFacilityLayerDefinition = coreFacilityLayerDefinition;
  }

  /**
   * Creates a FacilityLayerDefinition using the provided layer ID, facility ID field name, name
   * field name and site ID field name.
   *
   * @param layerId         the layer ID
   * @param facilityIdField the ID field used to identify the facility
   * @param nameField       the name field used to identify the facility
   * @param siteIdField     the site ID field used to match the site layer
   */
  public FacilityLayerDefinition(String layerId, String facilityIdField, String nameField, String siteIdField) {
    // Validation sits in a static helper so it can run inside the this(...) call, before any core
    // object exists.
    this(createCore(layerId, facilityIdField, nameField, siteIdField));
  }

  /**
   * layerId, facilityIdField and nameField must be non-null. siteIdField is optional, and a null
   * value is passed to the core as null.
   */
  private static CoreFacilityLayerDefinition createCore(String layerId, String facilityIdField, String nameField,
      String siteIdField) {
    Check.throwIfNull(layerId, "layerId");
    Check.throwIfNull(facilityIdField, "facilityIdField");
    Check.throwIfNull(nameField, "nameField");
    return new CoreFacilityLayerDefinition(layerId, facilityIdField, nameField, siteIdField == null ? null :
        siteIdField);
  }

  /**
   * Returns the ID field used to identify a facility.
   *
   * @return the ID field
   */
  public String getFacilityIdField() {
    return mCoreFacilityLayerDefinition.getFacilityIdField();
  }

  /**
   * Returns the facility's layer ID.
   *
   * @return the layer ID
   */
  public String getLayerId() {
    return mCoreFacilityLayerDefinition.getLayerId();
  }

  /**
   * Returns the facility's name field name.
   *
   * @return the name field
   */
  public String getNameField() {
    return mCoreFacilityLayerDefinition.getNameField();
  }

  /**
   * Returns the value of the site ID field name, which identifies the matching site.
   *
   * @return the site ID field name
   */
  public String getSiteIdField() {
    return mCoreFacilityLayerDefinition.getSiteIdField();
  }

  /**
   * Returns this wrapper's internal counterpart.
   *
   * @return the internal counterpart
   */
  public CoreFacilityLayerDefinition getInternal() {
    return mCoreFacilityLayerDefinition;
  }

  /**
   * Creates a wrapper for the given internal counterpart.
   *
   * @param coreFacilityLayerDefinition the value of the internal counterpart
   * @return a wrapper whose internal counterpart has the given value, or null if the given value is null
   */
  public static FacilityLayerDefinition createFromInternal(CoreFacilityLayerDefinition coreFacilityLayerDefinition) {
    // Each call creates a new wrapper. There is no wrapper cache for this type.
    return coreFacilityLayerDefinition == null ? null : new FacilityLayerDefinition(coreFacilityLayerDefinition);
  }

  @Override
  public Map<String, Object> getUnknownJson() {
    // Built once on first call and exposed as a read-only view.
    if (mUnknownJson == null) {
      mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreFacilityLayerDefinition.getUnknownJSON()));
    }

    return mUnknownJson;
  }

  @Override
  public Map<String, Object> getUnsupportedJson() {
    if (mUnsupportedJson == null) {
      // Same one-time, read-only wrapping as getUnknownJson.
      mUnsupportedJson =
          Collections.unmodifiableMap(new DictionaryImpl<>(mCoreFacilityLayerDefinition.getUnsupportedJSON()));
    }

    return mUnsupportedJson;
  }

  /**
   * Creates a <code>FacilityLayerDefinition</code> from the provided JSON string.
   *
   * @param json the JSON string
   * @return a new <code>FacilityLayerDefinition</code>
   * @throws NullPointerException if {@code json} is {@code null} or empty
   */
  public static FacilityLayerDefinition fromJson(String json) {
    // Null and empty strings are rejected before the core parser runs. A null core result gives a
    // null return.
    Check.throwIfNullOrEmpty(json, "json");
    return createFromInternal(CoreFacilityLayerDefinition.fromJSON(json));
  }

  @Override
  public String toJson() {
    return mCoreFacilityLayerDefinition.toJSON();
  }
}
