package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.internal.jni.CoreLevelLayerDefinition;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.Map;

/**
 * Defines a layer floor definition which contains level id field, level number field, etc.
 */
public final class LevelLayerDefinition implements JsonSerializable {

  /**
   * The wrapped {@code CoreLevelLayerDefinition} instance
   */
  private final CoreLevelLayerDefinition mCoreLevelLayerDefinition;

  /**
   * Internal constructor for use by {@link #createFromInternal(CoreLevelLayerDefinition)}
   */
  private LevelLayerDefinition(CoreLevelLayerDefinition coreLevelLayerDefinition) {
    // Unlike GeoModelFloorDefinition, this wrapper caches no values. Each getter returns whatever
    // the core object currently holds.
    mCoreLevelLayerDefinition = coreLevelLayerDefinition;
  }

  /**
   * Create a layer floor definition.
   *
   * @param layerId            layer id
   * @param levelIdField       name of level id field
   * @param levelNumberField   name of level number field
   * @param shortNameField     name of short name field
   * @param longNameField      name of long name field
   * @param verticalOrderField name of vertical order field
   * @param facilityIdField    name of facility id field
   */
  public LevelLayerDefinition(String layerId, String levelIdField, String levelNumberField, String shortNameField,
      String longNameField, String verticalOrderField, String facilityIdField) {
    // createCore is static so the null checks can run inside this delegating call, before the core
    // object is stored.
    this(createCore(layerId, levelIdField, levelNumberField, shortNameField, longNameField, verticalOrderField,
        facilityIdField));
  }

  private static CoreLevelLayerDefinition createCore(String layerId, String levelIdField, String levelNumberField,
      String shortNameField, String longNameField, String verticalOrderField, String facilityIdField) {
    // All seven names are required. The checks run in parameter order, so when several arguments
    // are null, the error names the first one. Empty strings pass and reach the core object
    // unchanged.
    Check.throwIfNull(layerId,"layerId");
    Check.throwIfNull(levelIdField,"levelIdField");
    Check.throwIfNull(levelNumberField,"levelNumberField");
    Check.throwIfNull(shortNameField,"shortNameField");
    Check.throwIfNull(longNameField,"longNameField");
    Check.throwIfNull(verticalOrderField,"verticalOrderField");
    Check.throwIfNull(facilityIdField,"facilityIdField");
    // Argument order must match the core constructor. All seven are strings, so swapping two still
    // compiles but stores names in the wrong fields.
    return new CoreLevelLayerDefinition(layerId, levelIdField, levelNumberField, shortNameField, longNameField,
        verticalOrderField, facilityIdField);
  }

  /**
   * Gets the name of facility id field.
   *
   * @return Name of facility id field.
   */
  public String getFacilityIdField() {
    return mCoreLevelLayerDefinition.getFacilityIdField();
  }

  /**
   * Gets the layer id of the floor aware level layer.
   *
   * @return The layer id of the floor aware level layer.
   */
  public String getLayerId() {
    return mCoreLevelLayerDefinition.getLayerId();
  }

  /**
   * Gets the name of level id field.
   *
   * @return Name of level id field.
   */
  public String getLevelIdField() {
    return mCoreLevelLayerDefinition.getLevelIdField();
  }

  /**
   * Gets the name of level number field.
   *
   * @return Name of level number field.
   */
  public String getLevelNumberField() {
    return mCoreLevelLayerDefinition.getLevelNumberField();
  }

  /**
   * Gets the name of level long name field.
   *
   * @return Name of level long name field.
   */
  public String getLongNameField() {
    return mCoreLevelLayerDefinition.getLongNameField();
  }

  /**
   * Gets the name of level short name field.
   *
   * @return Name of level short name field.
   */
  public String getShortNameField() {
    return mCoreLevelLayerDefinition.getShortNameField();
  }

  /**
   * Gets the name of level vertical order field.
   *
   * @return Name of level vertical order field.
   */
  public String getVerticalOrderField() {
    return mCoreLevelLayerDefinition.getVerticalOrderField();
  }

  /**
   * Gets the internal {@code CoreLevelLayerDefinition} object.
   *
   * @return the wrapped {@code CoreLevelLayerDefinition} object.
   */
  public CoreLevelLayerDefinition getInternal() {
    return mCoreLevelLayerDefinition;
  }

  /**
   * Constructs a {@code LevelLayerDefinition} with the given {@link CoreLevelLayerDefinition}.
   *
   * @param coreLevelLayerDefinition CoreLevelLayerDefinition used to create a {@code LevelLayerDefinition}
   * @return a LevelLayerDefinition
   */
  public static LevelLayerDefinition createFromInternal(CoreLevelLayerDefinition coreLevelLayerDefinition) {
    // A null core object yields null, which lets GeoModelFloorDefinition return null from its
    // level getter.
    return coreLevelLayerDefinition == null ? null : new LevelLayerDefinition(coreLevelLayerDefinition);
  }

  private Map<String, Object> mUnknownJson;

  @Override
  public Map<String, Object> getUnknownJson() {
    // Built on the first call and reused afterwards; the returned map is read-only.
    if (null == mUnknownJson) {
      mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl<String, Object>(
          mCoreLevelLayerDefinition.getUnknownJSON()));
    }
    return mUnknownJson;
  }

  private Map<String, Object> mUnsupportedJson;

  @Override
  public Map<String, Object> getUnsupportedJson() {
    if (null == mUnsupportedJson) {
      mUnsupportedJson = Collections.unmodifiableMap(new DictionaryImpl<String, Object>(
          mCoreLevelLayerDefinition.getUnsupportedJSON()));
    }
    return mUnsupportedJson;
  }

  /**
   * Creates a {@code LevelLayerDefinition} object from the definition's JSON string.
   *
   * @param json the definition's JSON string.
   * @return LevelLayerDefinition
   */
  public static LevelLayerDefinition fromJson(String json) {
    // Null and empty text are rejected before parsing. A failed parse that yields no core object
    // returns null.
    Check.throwIfNullOrEmpty(json,"json");
    return LevelLayerDefinition.createFromInternal(CoreLevelLayerDefinition.fromJSON(json));
  }

  /**
   * Returns the layer floor definition as a JSON string.
   *
   * @return Returns the definition as a JSON string. However, the
   * getUnknownJson() keys and getUnsupportedJson() keys aren't serialized.
   */
  @Override
  public String toJson() {
    return mCoreLevelLayerDefinition.toJSON();
  }
}
