package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.internal.jni.CoreLayerFloorDefinition;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.Map;

/**
 * Defines a floor definition which contains the name of floor field.
 */
public final class LayerFloorDefinition implements JsonSerializable {

  /**
   * The wrapped {@code CoreLayerFloorDefinition} instance
   */
  private final CoreLayerFloorDefinition mCoreLayerFloorDefinition;

  /**
   * Internal constructor for use by {@link #createFromInternal(CoreLayerFloorDefinition)}
   */
  private LayerFloorDefinition(CoreLayerFloorDefinition coreLayerFloorDefinition) {
    // Every getter reads through to this core object, so the wrapper keeps no copy of the field
    // name.
    mCoreLayerFloorDefinition = coreLayerFloorDefinition;
  }

  /**
   * Creates a layer floor definition.
   *
   * @param floorField name of floor field
   */
  public LayerFloorDefinition(String floorField) {
    // Validation runs in a static helper because it has to finish within the delegating
    // constructor call.
    this(createCore(floorField));
  }

  private static CoreLayerFloorDefinition createCore(String floorField) {
    // Only null is rejected; an empty field name is passed to the core object as is.
    Check.throwIfNull(floorField,"floorField");
    return new CoreLayerFloorDefinition(floorField);
  }

  /**
   * Gets the name of floor field.
   *
   * @return Name of floor field.
   */
  public String getFloorField() {
    return mCoreLayerFloorDefinition.getFloorField();
  }

  /**
   * Gets the internal {@code CoreLayerFloorDefinition} object.
   *
   * @return the wrapped {@code CoreLayerFloorDefinition} object.
   */
  public CoreLayerFloorDefinition getInternal() {
    return mCoreLayerFloorDefinition;
  }

  /**
   * Constructs a {@code LayerFloorDefinition} with the given {@link CoreLayerFloorDefinition}.
   *
   * @param coreLayerFloorDefinition CoreLayerFloorDefinition used to create a {@code LayerFloorDefinition}
   * @return a LayerFloorDefinition
   */
  public static LayerFloorDefinition createFromInternal(CoreLayerFloorDefinition coreLayerFloorDefinition) {
    // Returns null for a null core object instead of a wrapper around null.
    return coreLayerFloorDefinition == null ? null : new LayerFloorDefinition(coreLayerFloorDefinition);
  }

  private Map<String, Object> mUnknownJson;

  @Override
  public Map<String, Object> getUnknownJson() {
    // Created once and then reused; the map handed out is read-only.
    if (null == mUnknownJson) {
      mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl<String, Object>(
          mCoreLayerFloorDefinition.getUnknownJSON()));
    }
    return mUnknownJson;
  }

  private Map<String, Object> mUnsupportedJson;

  @Override
  public Map<String, Object> getUnsupportedJson() {
    if (null == mUnsupportedJson) {
      mUnsupportedJson = Collections.unmodifiableMap(new DictionaryImpl<String, Object>(
          mCoreLayerFloorDefinition.getUnsupportedJSON()));
    }
    return mUnsupportedJson;
  }

  /**
   * Creates a {@code LayerFloorDefinition} object from the definition's JSON string.
   *
   * @param json the definition's JSON string.
   * @return LayerFloorDefinition
   */
  public static LayerFloorDefinition fromJson(String json) {
    // Null or empty JSON fails here, before the native parser sees it.
    Check.throwIfNullOrEmpty(json,"json");
    return LayerFloorDefinition.createFromInternal(CoreLayerFloorDefinition.fromJSON(json));
  }

  /**
   * Returns the layer floor definition as a JSON string.
   *
   * @return Returns the definition as a JSON string. However, the
   * getUnknownJson() keys and getUnsupportedJson() keys aren't serialized.
   */
  @Override
  public String toJson() {
    return mCoreLayerFloorDefinition.toJSON();
  }
}
