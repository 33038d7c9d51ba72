package com.esri.arcgisruntime.mapping.labeling;

import com.esri.arcgisruntime.arcade.ArcadeExpression;
import com.esri.arcgisruntime.internal.jni.CoreLabelAngle;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.Map;

/**
 * An angle definition that can be applied to a label to dynamically determine label angle.
 */
public final class LabelAngle implements JsonSerializable {

  private final CoreLabelAngle mCoreLabelAngle;

  /**
   * Cached wrapper for the angle expression. Set by the public constructors and the setter; for
   * instances built from a core object it stays null until first read.
   */
  private ArcadeExpression mAngleExpression;
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;

  /**
   * Creates a LabelAngle object from a core instance.
   */
  private LabelAngle(CoreLabelAngle coreLabelAngle) {
    // No argument check here; the public constructors and createFromInternal reject null before
    // reaching this constructor.
    mCoreLabelAngle = coreLabelAngle;
  }

  /**
   * Creates a LabelAngle object setting the AngleExpression.
   */
  public LabelAngle(ArcadeExpression arcadeExpression) {
    // Only the expression is given here, so the rotation type is whatever the new core object
    // starts with.
    this(createCore(arcadeExpression));
    mAngleExpression = arcadeExpression;
  }

  /**
   * Creates a new core instance from the given Arcade expression.
   */
  private static CoreLabelAngle createCore(ArcadeExpression arcadeExpression) {
    Check.throwIfNull(arcadeExpression, "arcadeExpression");
    return new CoreLabelAngle(arcadeExpression == null ? null : arcadeExpression.getInternal());
  }

  /**
   * Create a LabelAngle object setting the Arcade expression and rotation type.
   */
  public LabelAngle(ArcadeExpression arcadeExpression, LabelAngleRotationType rotationType) {
    this(createCore(arcadeExpression, rotationType));
    mAngleExpression = arcadeExpression;
  }

  /**
   * Creates a new core instance from the given Arcade expression and rotation type.
   */
  private static CoreLabelAngle createCore(ArcadeExpression arcadeExpression, LabelAngleRotationType rotationType) {
    Check.throwIfNull(arcadeExpression, "arcadeExpression");
    Check.throwIfNull(rotationType, "rotationType");
    return new CoreLabelAngle(arcadeExpression.getInternal(),
        CoreTypeConverterUtil.convertToInternal(rotationType));
  }

  /**
   * Retrieves the Arcade expression used to set the angle of the label.
   */
  public ArcadeExpression getAngleExpression() {
    if (mAngleExpression == null) {
      // If this yields null, the cache stays empty and the core is asked again on the next call.
      mAngleExpression = ArcadeExpression.createFromInternal(mCoreLabelAngle.getAngleExpression());
    }
    return mAngleExpression;
  }

  /**
   * Sets the Arcade expression used to set the angle of the label.
   */
  public void setAngleExpression(ArcadeExpression angleExpression) {
    Check.throwIfNull(angleExpression, "angleExpression");
    // Cache and core are updated together; the getter returns the cache first, so updating only
    // the core would leave it stale.
    mAngleExpression = angleExpression;
    mCoreLabelAngle.setAngleExpression(angleExpression.getInternal());
  }

  /**
   * Returns the rotation type of the label.
   */
  public LabelAngleRotationType getRotationType() {
    // Rotation type is not cached and is always read from the core.
    return CoreTypeConverterUtil.convertToPublic(mCoreLabelAngle.getRotationType());
  }

  /**
   * Sets the rotation type of the label.
   */
  public void setRotationType(LabelAngleRotationType rotationType) {
    Check.throwIfNull(rotationType, "rotationType");
    mCoreLabelAngle.setRotationType(CoreTypeConverterUtil.convertToInternal(rotationType));
  }

  /**
   * Returns the internal core object for this object.
   */
  public CoreLabelAngle getInternal() {
    return mCoreLabelAngle;
  }

  /**
   * Creates a LabelAngle object from a core object.
   */
  public static LabelAngle createFromInternal(CoreLabelAngle coreLabelAngle) {
    return ((coreLabelAngle == null) ? null : new LabelAngle(coreLabelAngle));
  }

  /**
   * Creates a LabelAngle object from a JSON string.
   */
  public static LabelAngle fromJson(String json) {
    Check.throwIfNullOrEmpty(json, "json");
    // Returns null when parsing yields no core object.
    return LabelAngle.createFromInternal(CoreLabelAngle.fromJSON(json));
  }

  /**
   * Returns a JSON representation of this LabelAngle.
   */
  @Override
  public String toJson() {
    return mCoreLabelAngle.toJSON();
  }

  /**
   * Returns the JSON properties in the source JSON that cannot be serialized by our API.
   */
  @Override
  public Map<String, Object> getUnknownJson() {
    // Built on the first call and reused after; callers get a read-only view.
    if (mUnknownJson == null) {
      mUnknownJson =
          Collections.unmodifiableMap(new DictionaryImpl<>(mCoreLabelAngle.getUnknownJSON()));
    }
    return mUnknownJson;
  }

  /**
   * Returns the JSON properties in the source JSON that cannot be serialized to a supported property of the
   * LabelAngle.
   */
  @Override
  public Map<String, Object> getUnsupportedJson() {
    if (mUnsupportedJson == null) {
      mUnsupportedJson =
          Collections.unmodifiableMap(new DictionaryImpl<>(mCoreLabelAngle.getUnsupportedJSON()));
    }
    return mUnsupportedJson;
  }

}
