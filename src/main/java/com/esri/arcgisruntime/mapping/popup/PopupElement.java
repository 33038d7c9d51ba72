package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CorePopupElement;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.Map;

import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyBooleanWrapper;

/**
 * An abstract base class representing a group of related properties that define the display of
 * Popup.
 */
public abstract class PopupElement implements JsonSerializable {

  /**
   * Concrete subclasses supply their core object through the protected constructor.
   */
  private final CorePopupElement mCorePopupElement;
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;
  private ReadOnlyBooleanWrapper mIsEvaluatedProperty;

  /**
   * Gets the IsEvaluated property. This property indicates if the Arcade expression (if any)
   * associated with this PopupElement has been evaluated.
   */
  public ReadOnlyBooleanProperty evaluatedProperty() {
    // The property is seeded with the core value when it is first created, and is refreshed from
    // core whenever this method or isEvaluated is called.
    if (mIsEvaluatedProperty == null) {
      mIsEvaluatedProperty = new ReadOnlyBooleanWrapper(isEvaluated());
    } else {
      isEvaluated();
    }
    return mIsEvaluatedProperty.getReadOnlyProperty();
  }

  /**
   * Gets the IsEvaluated property. This property indicates if the Arcade expression (if any)
   * associated with this PopupElement has been evaluated.
   */
  public boolean isEvaluated() {
    // Always read core, and keep the property (if it exists) in step with it.
    boolean evaluated = mCorePopupElement.getIsEvaluated();
    if (mIsEvaluatedProperty != null) {
      mIsEvaluatedProperty.set(evaluated);
    }
    return evaluated;
  }

  /**
   * Internal use only.
   *
   * Creates a public ESRI wrapper for the specified internal core object.
   *
   * @param corePopupElement the internal core
   */
  protected PopupElement(CorePopupElement corePopupElement) {
    this.mCorePopupElement = corePopupElement;
  }

  // Returns this element's internal core.
  @SuppressWarnings("WeakerAccess")
  public CorePopupElement getInternal() {
    return mCorePopupElement;
  }

  // Creates a public esri wrapper for the core.
  public static PopupElement createFromInternal(CorePopupElement corePopupElement) {
    // The converter picks the concrete PopupElement subclass that matches the core object.
    return CoreTypeConverterUtil.convertToPublic(corePopupElement);
  }

  /**
   * Gets a Map of the property data for this object that is not yet supported in the SDK.
   */
  @Override
  public Map<String, Object> getUnknownJson() {
    if (mUnknownJson == null) {
      // Built once on first access and wrapped as unmodifiable, so callers cannot change the
      // returned map.
      mUnknownJson = Collections
          .unmodifiableMap(new DictionaryImpl<>(mCorePopupElement.getUnknownJSON()));
    }
    return mUnknownJson;
  }

  /**
   * Gets a Map of the property data for this object that is not supported by the SDK.
   */
  @Override
  public Map<String, Object> getUnsupportedJson() {
    if (mUnsupportedJson == null) {
      // Same lazy, read-only handling as getUnknownJson.
      mUnsupportedJson = Collections
          .unmodifiableMap(new DictionaryImpl<>(mCorePopupElement.getUnsupportedJSON()));
    }
    return mUnsupportedJson;
  }

  /**
   * Creates an instance of this element from a JSON string.
   *
   * @param json the JSON string to deserialize. The string should not be null or empty.
   * @return a new instance of the object described in the JSON string
   */
  public static PopupElement fromJson(String json) {
    // Null or empty input is rejected here, before it reaches core parsing.
    Check.throwIfNullOrEmpty(json, "json");

    return CoreTypeConverterUtil.convertToPublic(CorePopupElement.fromJSON(json));
  }

  /**
   * Encodes this PopupElement as a JSON string.
   *
   * @return a string in the JSON format
   */
  @Override
  public String toJson() {
    return mCorePopupElement.toJSON();
  }

}
