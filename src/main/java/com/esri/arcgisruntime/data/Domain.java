package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreDomain;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.Map;

/**
 * Defines a superclass for the domain of a field. The domain specifies what values a field can have.
 */
public abstract class Domain implements JsonSerializable {

  /**
   * Both maps are filled lazily on first request and then reused as read-only views.
   */
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;

  private final CoreDomain mCoreDomain;

  /**
   * Protected because Domain is abstract. Only concrete subclasses construct it, each passing its
   * own core domain.
   */
  protected Domain(CoreDomain coreDomain) {
    mCoreDomain = coreDomain;
  }

  /**
   * Gets the type that this domain applies.
   *
   * @return the type that this domain applies
   */
  public Field.Type getFieldType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreDomain.getFieldType());
  }

  /**
   * Gets the name that identifies the domain.
   *
   * @return the name that identifies the domain
   */
  public String getName() {
    return mCoreDomain.getName();
  }

  @Override
  public String toJson() {
    return mCoreDomain.toJSON();
  }

  @Override
  public Map<String, Object> getUnknownJson() {
    if (mUnknownJson == null) {
      mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreDomain.getUnknownJSON()));
    }
    return mUnknownJson;
  }

  @Override
  public Map<String, Object> getUnsupportedJson() {
    if (mUnsupportedJson == null) {
      mUnsupportedJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreDomain.getUnsupportedJSON()));
    }
    return mUnsupportedJson;
  }

  /**
   * Creates a Domain from the provided JSON.
   *
   * @param json the json string.
   * @return the Domain objects retrieved from the json string.
   */
  public static Domain fromJson(String json) {
    // Null or empty input is rejected before it reaches the core parser.
    Check.throwIfNullOrEmpty(json, "json");
    CoreDomain coreDomain = CoreDomain.fromJSON(json);
    // Domain is abstract, so the converter must return a concrete subclass matching the JSON's
    // domain type.
    return CoreTypeConverterUtil.convertToPublic(coreDomain);
  }

  public CoreDomain getInternal() {
    return mCoreDomain;
  }
}
