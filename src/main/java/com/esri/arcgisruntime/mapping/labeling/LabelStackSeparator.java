package com.esri.arcgisruntime.mapping.labeling;

import com.esri.arcgisruntime.internal.jni.CoreLabelStackSeparator;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.Map;

/**
 * A separator definition for a stacked label.
 */
public final class LabelStackSeparator implements JsonSerializable {

  /**
   * All state lives in the core object; this wrapper holds no copy of break position, forced,
   * separator or visible.
   */
  private final CoreLabelStackSeparator mCoreLabelStackSeparator;

  /**
   * Built lazily on first request and then reused for the life of the object.
   */
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;

  /**
   * Private constructor for creating from a core object.
   */
  private LabelStackSeparator(CoreLabelStackSeparator coreLabelStackSeparator) {
    mCoreLabelStackSeparator = coreLabelStackSeparator;
  }

  /**
   * Creates a LabelStackSeparator object.
   */
  public LabelStackSeparator() {
    this(createCore());
  }

  /**
   * Creates a new core instance.
   */
  private static CoreLabelStackSeparator createCore() {
    return new CoreLabelStackSeparator();
  }

  /**
   * Returns the positioning of the line break.
   */
  public LabelStackSeparatorBreakPosition getBreakPosition() {
    return CoreTypeConverterUtil.convertToPublic(mCoreLabelStackSeparator.getBreakPosition());
  }

  /**
   * Sets the positioning of the line break.
   */
  public void setBreakPosition(LabelStackSeparatorBreakPosition breakPosition) {
    // A null break position is rejected before conversion; the boolean setters need no such check.
    Check.throwIfNull(breakPosition, "breakPosition");
    mCoreLabelStackSeparator.setBreakPosition(CoreTypeConverterUtil.convertToInternal(breakPosition));
  }

  /**
   * Returns whether the break must be forced.
   */
  public boolean isForced() {
    return mCoreLabelStackSeparator.getForced();
  }

  /**
   * Sets whether the break must be forced.
   */
  public void setForced(boolean forced) {
    mCoreLabelStackSeparator.setForced(forced);
  }

  /**
   * Returns the text separator where a line break should be given priority.
   */
  public String getSeparator() {
    return mCoreLabelStackSeparator.getSeparator();
  }

  /**
   * Sets the text separator where a line break should be given priority.
   */
  public void setSeparator(String separator) {
    // Null is rejected, but an empty separator string is passed through to the core.
    Check.throwIfNull(separator, "separator");
    mCoreLabelStackSeparator.setSeparator(separator);
  }

  /**
   * Returns whether the separator and/or surrounding whitespace characters will display.
   */
  public boolean isVisible() {
    return mCoreLabelStackSeparator.getVisible();
  }

  /**
   * Sets whether the separator and/or surrounding whitespace characters will display.
   */
  public void setVisible(boolean visible) {
    mCoreLabelStackSeparator.setVisible(visible);
  }

  /**
   * Creates a LabelStackSeparator object from a JSON string.
   */
  public static LabelStackSeparator fromJson(String json) {
    // Null or empty JSON is rejected up front; a null core result from parsing gives a null
    // separator.
    Check.throwIfNullOrEmpty(json, "json");
    return LabelStackSeparator.createFromInternal(CoreLabelStackSeparator.fromJSON(json));
  }

  /**
   * Returns a JSON representation of this LabelStackSeparator.
   */
  @Override
  public String toJson() {
    return mCoreLabelStackSeparator.toJSON();
  }

  /**
   * Returns the JSON properties in the source JSON that cannot be serialized by our API.
   */
  @Override
  public Map<String, Object> getUnknownJson() {
    // Created once and cached; the map is wrapped read-only, so callers cannot change it.
    if (mUnknownJson == null) {
      mUnknownJson =
          Collections.unmodifiableMap(new DictionaryImpl<>(mCoreLabelStackSeparator.getUnknownJSON()));
    }
    return mUnknownJson;
  }

  /**
   * Returns the JSON properties in the source JSON that cannot be serialized to a supported property of the
   * LabelStackSeparator.
   */
  @Override
  public Map<String, Object> getUnsupportedJson() {
    // Same caching as the unknown-JSON map, kept in its own field.
    if (mUnsupportedJson == null) {
      mUnsupportedJson =
          Collections.unmodifiableMap(new DictionaryImpl<>(mCoreLabelStackSeparator.getUnsupportedJSON()));
    }
    return mUnsupportedJson;
  }

  /**
   * Returns the internal core object for this object.
   */
  public CoreLabelStackSeparator getInternal() {
    return mCoreLabelStackSeparator;
  }

  /**
   * Creates a LabelStackSeparator object from internal core instance.
   */
  public static LabelStackSeparator createFromInternal(CoreLabelStackSeparator coreLabelStackSeparator) {
    // A null core gives null; otherwise a fresh wrapper is made on every call.
    return (coreLabelStackSeparator == null)
            ? null
            : new LabelStackSeparator(coreLabelStackSeparator);
  }

}
