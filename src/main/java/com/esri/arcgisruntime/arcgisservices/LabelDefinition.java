package com.esri.arcgisruntime.arcgisservices;

import static com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil.convertToInternal;
import static com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil.convertToPublic;

import com.esri.arcgisruntime.internal.jni.CoreLabelDefinition;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.mapping.labeling.LabelAngle;
import com.esri.arcgisruntime.mapping.labeling.LabelDeconflictionStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelExpression;
import com.esri.arcgisruntime.mapping.labeling.LabelGeometryStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelLineConnection;
import com.esri.arcgisruntime.mapping.labeling.LabelLineOrientation;
import com.esri.arcgisruntime.mapping.labeling.LabelMultipartStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelOverlapStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelOverrunStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelRemoveDuplicatesStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelRepeatStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelStackAlignment;
import com.esri.arcgisruntime.mapping.labeling.LabelStackBreakPosition;
import com.esri.arcgisruntime.mapping.labeling.LabelStackSeparator;
import com.esri.arcgisruntime.mapping.labeling.LabelStackStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelTextLayout;
import com.esri.arcgisruntime.mapping.labeling.LabelTextOrientation;
import com.esri.arcgisruntime.symbology.TextSymbol;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javafx.beans.property.ObjectProperty;

/**
 * A class representing how to draw labels and what attributes associated with a map service layer should be used
 * in the label. Additional properties affect how labels are formatted and informs the renderer on how to draw
 * the labels.
 */
public final class LabelDefinition implements JsonSerializable {

  /**
   * The native object holds all label state. Most getters read it on every call, and every setter
   * writes to it, so the JSON from toJson reflects all changes made through this class.
   */
  private final CoreLabelDefinition mCoreLabelDefinition;

  /**
   * These three wrappers are created lazily from the native values on first get. Setters replace
   * them. Once a wrapper is cached, its getter returns that same instance without reading the
   * native object again.
   */
  private LabelAngle mAngle;
  private LabelExpression mExpression;
  private TextSymbol mTextSymbol;

  /**
   * These properties are created only on first request. Once created, the getter and setter for
   * that value go through the property, so listeners see every change.
   */
  private ObjectProperty<LabelGeometryStrategy> mGeometryStrategyProperty;
  private ObjectProperty<LabelLineOrientation> mLineOrientationProperty;

  /**
   * This list is built once and then reused, so repeated calls return the same list instance.
   */
  private List<LabelStackSeparator> mStackSeparators;

  /**
   * These read-only map views are built once on first request and kept for later calls.
   */
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;

  /**
   * Create a specified LabelDefinition json string and output an initialized LabelDefinition.
   *
   * @param json the string representation of deserialized LabelDefinition.
   * @return A new LabelDefinition if deserialization succeeded or null otherwise.
   * @throws IllegalArgumentException if the {@code json} is empty or null.
   */
  public static LabelDefinition fromJson(String json) {
    // A null or empty string is rejected here, before it reaches the native parser.
    Check.throwIfNullOrEmpty(json, "json");
    // If the native parse returns null, createFromInternal passes that null on, which gives the
    // documented null result.
    return createFromInternal(CoreLabelDefinition.fromJSON(json));
  }

  /**
   * Converts an instance of the native object into the corresponding public {@link LabelDefinition}.
   *
   * @param internal An instance of the native object.
   *
   * @return The new LabelDefinition instance built from the internal object, or null if {@code internal} is null.
   */
  public static LabelDefinition createFromInternal(CoreLabelDefinition internal) {
    // A null native object gives null rather than a wrapper around null.
    return internal != null ? new LabelDefinition(internal) : null;
  }

  /**
   * A class which describes how a labels should be drawn. An initial labelExpression defining how labels are derived
   * from the layer attributes is specified in the first argument. Changes to the label color, font, size and other
   * text format properties are specified by passing a TextSymbol to the second argument. The labelExpression is
   * mandatory, the textSymbol may be null. Once constructed, further properties associated with the LabelDefinition
   * object could be set such as isUseCodedValues and whereClause with their getter and setter methods.
   *
   * @param labelExpression is the expression representing labeling fields and their formatting associated with the
   *                        feature table.
   * @param textSymbol is the text symbol to apply to the label, or null
   */
  public LabelDefinition(LabelExpression labelExpression, TextSymbol textSymbol) {
    // createCore is static because the this() call must come first. Validation therefore happens
    // before any native object is built.
    this(createCore(labelExpression, textSymbol));
    // Seeding the caches means the getters return the caller's own instances rather than new
    // wrappers of the native values.
    mExpression = labelExpression;
    mTextSymbol = textSymbol;
  }

  /**
   * Validates the expression and returns a new CoreLabelDefinition instance.
   */
  private static CoreLabelDefinition createCore(LabelExpression labelExpression, TextSymbol textSymbol) {
    // Only the expression is required. A null text symbol is passed to the native constructor as
    // null.
    Check.throwIfNull(labelExpression, "labelExpression");
    return new CoreLabelDefinition(labelExpression.getInternal(), textSymbol == null ? null : textSymbol.getInternal());
  }

  /**
   * Returns the rotation angle the label should be written.
   */
  public LabelAngle getAngle() {
    // After setAngle(null), the cache is empty again, so the next call wraps the native value
    // afresh.
    if (mAngle == null) {
      mAngle = LabelAngle.createFromInternal(mCoreLabelDefinition.getAngle());
    }
    return mAngle;
  }

  /**
   * Sets the rotation angle the label should be written.
   */
  public void setAngle(LabelAngle angle) {
    mAngle = angle;
    // A null angle is allowed and reaches the native object as null.
    mCoreLabelDefinition.setAngle(angle == null ? null : angle.getInternal());
  }

  /**
   * Returns the Deconfliction Strategy used determine the order that labels are placed at each scale when labeling
   * overlap occurs.
   */
  public LabelDeconflictionStrategy getDeconflictionStrategy() {
    return convertToPublic(mCoreLabelDefinition.getDeconflictionStrategy());
  }

  /**
   * Sets the Deconfliction Strategy used determine the order that labels are placed at each scale when labeling
   * overlap occurs.
   */
  public void setDeconflictionStrategy(LabelDeconflictionStrategy deconflictionStrategy) {
    // All of the enum-style setters reject null with IllegalArgumentException. The matching
    // getters do no null handling of their own.
    Check.throwIfNull(deconflictionStrategy, "deconflictionStrategy");
    mCoreLabelDefinition.setDeconflictionStrategy(convertToInternal(deconflictionStrategy));
  }

  /**
   * Returns the expression used to derive the text of the label.
   */
  public LabelExpression getExpression() {
    // The cache is filled from the native expression only if neither the constructor nor
    // setExpression has set it.
    if (mExpression == null) {
      mExpression = convertToPublic(mCoreLabelDefinition.getExpression());
    }
    return mExpression;
  }

  /**
   * Sets the expression used to derive the text of the label.
   *
   * @throws IllegalArgumentException if {@code expression} is null
   */
  public void setExpression(LabelExpression expression) {
    // The expression is mandatory, both here and in the public constructor.
    Check.throwIfNull(expression, "expression");
    mExpression = expression;
    mCoreLabelDefinition.setExpression(expression.getInternal());
  }

  /**
   * Returns the strategy for labels along feature boundaries.
   */
  public LabelOverlapStrategy getFeatureBoundaryOverlapStrategy() {
    return convertToPublic(mCoreLabelDefinition.getFeatureBoundaryOverlapStrategy());
  }

  /**
   * Sets the strategy for labels along feature boundaries.
   */
  public void setFeatureBoundaryOverlapStrategy(LabelOverlapStrategy featureBoundaryOverlapStrategy) {
    Check.throwIfNull(featureBoundaryOverlapStrategy, "featureBoundaryOverlapStrategy");
    mCoreLabelDefinition.setFeatureBoundaryOverlapStrategy(convertToInternal(featureBoundaryOverlapStrategy));
  }

  /**
   * Returns the strategy for labels that can be displayed inside the feature or inside its boundary.
   */
  public LabelOverlapStrategy getFeatureInteriorOverlapStrategy() {
    return convertToPublic(mCoreLabelDefinition.getFeatureInteriorOverlapStrategy());
  }

  /**
   * Sets the strategy for labels that can be displayed inside the feature or inside its boundary.
   */
  public void setFeatureInteriorOverlapStrategy( LabelOverlapStrategy featureInteriorOverlapStrategy) {
    Check.throwIfNull(featureInteriorOverlapStrategy, "featureInteriorOverlapStrategy");
    mCoreLabelDefinition.setFeatureInteriorOverlapStrategy(convertToInternal(featureInteriorOverlapStrategy));
  }

  /**
   * Returns the strategy for labels overlapping other labels.
   */
  public LabelOverlapStrategy getLabelOverlapStrategy() {
    return convertToPublic(mCoreLabelDefinition.getLabelOverlapStrategy());
  }

  /**
   * Sets the strategy for labels overlapping other labels.
   */
  public void setLabelOverlapStrategy(LabelOverlapStrategy labelOverlapStrategy) {
    Check.throwIfNull(labelOverlapStrategy, "labelOverlapStrategy");
    mCoreLabelDefinition.setLabelOverlapStrategy(convertToInternal(labelOverlapStrategy));
  }

  /**
   * Returns how line labels connect to their geometry.
   */
  public LabelLineConnection getLineConnection() {
    return convertToPublic(mCoreLabelDefinition.getLineConnection());
  }

  /**
   * Sets how line labels connect to their geometry.
   */
  public void setLineConnection(LabelLineConnection lineConnection) {
    Check.throwIfNull(lineConnection, "lineConnection");
    mCoreLabelDefinition.setLineConnection(convertToInternal(lineConnection));
  }

  /**
   * Returns the read-write property for the label strategy based on feature geometry. Changes to the property are
   * passed on to the underlying label definition.
   */
  public ObjectProperty<LabelGeometryStrategy> geometryStrategyProperty() {
    // The property starts with the current native value. Each new value is pushed to the native
    // object through the callback.
    if (mGeometryStrategyProperty == null) {
      // getGeometryStrategy runs before the field is assigned, so it still reads the native value.
      mGeometryStrategyProperty = new NonNullableObjectProperty<>(getGeometryStrategy(), "geometryStrategy",
          newValue -> mCoreLabelDefinition.setGeometryStrategy(convertToInternal(newValue)));
    }
    return mGeometryStrategyProperty;
  }

  /**
   * Returns the label strategy based on feature geometry.
   */
  public LabelGeometryStrategy getGeometryStrategy() {
    // Before the property exists, the native value is the source. After it exists, the property is
    // the source. Its callback keeps both in step.
    if (mGeometryStrategyProperty == null) {
      return convertToPublic(mCoreLabelDefinition.getGeometryStrategy());
    } else {
      return mGeometryStrategyProperty.get();
    }
  }

  /**
   * Sets the label strategy based on feature geometry.
   *
   * @throws NullPointerException if {@code geometryStrategy} is null
   */
  public void setGeometryStrategy(LabelGeometryStrategy geometryStrategy) {
    // Unlike the other enum setters, this throws NullPointerException, as the Javadoc states.
    Objects.requireNonNull(geometryStrategy, Check.nullMessage("geometryStrategy"));
    if (mGeometryStrategyProperty == null) {
      mCoreLabelDefinition.setGeometryStrategy(convertToInternal(geometryStrategy));
    } else {
      // Setting through the property notifies its listeners. The native object is updated by the
      // property's callback, not directly.
      mGeometryStrategyProperty.set(geometryStrategy);
    }
  }

  /**
   * Returns the read-write property for the label orientation along a line. Changes to the property are passed on
   * to the underlying label definition.
   */
  public ObjectProperty<LabelLineOrientation> lineOrientationProperty() {
    if (mLineOrientationProperty == null) {
      // getLineOrientation runs before the field is assigned, so the initial value comes from the
      // native object.
      mLineOrientationProperty = new NonNullableObjectProperty<>(getLineOrientation(), "lineOrientation",
          newValue -> mCoreLabelDefinition.setLineOrientation(convertToInternal(newValue)));
    }
    return mLineOrientationProperty;
  }

  /**
   * Returns the label orientation along a line.
   */
  public LabelLineOrientation getLineOrientation() {
    // This uses the same rule as getGeometryStrategy: the native value is the source until the
    // property has been created.
    if (mLineOrientationProperty == null) {
      return convertToPublic(mCoreLabelDefinition.getLineOrientation());
    } else {
      return mLineOrientationProperty.get();
    }
  }

  /**
   * Sets the label orientation along a line.
   *
   * @throws NullPointerException if {@code lineOrientation} is null
   */
  public void setLineOrientation(LabelLineOrientation lineOrientation) {
    // Like setGeometryStrategy, this throws NullPointerException rather than
    // IllegalArgumentException.
    Objects.requireNonNull(lineOrientation, Check.nullMessage("lineOrientation"));
    if (mLineOrientationProperty == null) {
      mCoreLabelDefinition.setLineOrientation(convertToInternal(lineOrientation));
    } else {
      mLineOrientationProperty.set(lineOrientation);
    }
  }

  /**
   * Returns the maximum scale at which the labels should be displayed.
   */
  public double getMaxScale() {
    return mCoreLabelDefinition.getMaxScale();
  }

  /**
   * Sets the maximum scale at which the labels should be displayed.
   *
   * @throws IllegalArgumentException if {@code maxScale} is negative
   */
  public void setMaxScale(double maxScale) {
    // Negative values are rejected. Zero and positive values pass unchanged.
    Check.throwIfNegative(maxScale, "maxScale");
    mCoreLabelDefinition.setMaxScale(maxScale);
  }

  /**
   * Returns the minimum scale at which the labels should be displayed.
   */
  public double getMinScale() {
    return mCoreLabelDefinition.getMinScale();
  }

  /**
   * Sets the minimum scale at which the labels should be displayed.
   *
   * @throws IllegalArgumentException if {@code minScale} is negative
   */
  public void setMinScale(double minScale) {
    // Negative values are rejected. Zero and positive values pass unchanged.
    Check.throwIfNegative(minScale, "minScale");
    mCoreLabelDefinition.setMinScale(minScale);
  }

  /**
   * Returns how the parts of a multipart geometry are labeled.
   */
  public LabelMultipartStrategy getMultipartStrategy() {
    return convertToPublic(mCoreLabelDefinition.getMultipartStrategy());
  }

  /**
   * Sets how the parts of a multipart geometry are labeled.
   */
  public void setMultipartStrategy(LabelMultipartStrategy multipartStrategy) {
    Check.throwIfNull(multipartStrategy, "multipartStrategy");
    mCoreLabelDefinition.setMultipartStrategy(convertToInternal(multipartStrategy));
  }

  /**
   * Returns a user-specified name of the LabelDefinition object.
   */
  public String getName() {
    return mCoreLabelDefinition.getName();
  }

  /**
   * Sets a user-specified name of the LabelDefinition object.
   *
   * @throws IllegalArgumentException if {@code name} is null
   */
  public void setName(String name) {
    // Only null is rejected. An empty name is accepted.
    Check.throwIfNull(name, "name");
    mCoreLabelDefinition.setName(name);
  }

  /**
   * Returns how far the label should be offset from the feature's drawn symbol.
   */
  public double getOffsetDistance() {
    return mCoreLabelDefinition.getOffsetDistance();
  }

  /**
   * Sets how far the label should be offset from the feature's drawn symbol.
   */
  public void setOffsetDistance(double offsetDistance) {
    // There is no range check, so any double, including a negative one, goes straight to the
    // native object.
    mCoreLabelDefinition.setOffsetDistance(offsetDistance);
  }

  /**
   * Returns the overrun strategy for line labels.
   */
  public LabelOverrunStrategy getOverrunStrategy() {
    return convertToPublic(mCoreLabelDefinition.getOverrunStrategy());
  }

  /**
   * Sets the overrun strategy for line labels.
   */
  public void setOverrunStrategy(LabelOverrunStrategy overrunStrategy) {
    Check.throwIfNull(overrunStrategy, "overrunStrategy");
    mCoreLabelDefinition.setOverrunStrategy(convertToInternal(overrunStrategy));
  }

  /**
   * Returns the placement of labels.
   */
  public LabelingPlacement getPlacement() {
    return convertToPublic(mCoreLabelDefinition.getPlacement());
  }

  /**
   * Sets the placement of labels.
   */
  public void setPlacement(LabelingPlacement placement) {
    Check.throwIfNull(placement, "placement");
    mCoreLabelDefinition.setPlacement(convertToInternal(placement));
  }

  /**
   * Returns the label priority.
   */
  public double getPriority() {
    return mCoreLabelDefinition.getPriority();
  }

  /**
   * Sets the label priority.
   */
  public void setPriority(double priority) {
    // There is no range check. The value is passed through as given.
    mCoreLabelDefinition.setPriority(priority);
  }

  /**
   * Returns the distance within which features are considered to be duplicates.
   */
  public double getRemoveDuplicatesDistance() {
    return mCoreLabelDefinition.getRemoveDuplicatesDistance();
  }

  /**
   * Sets the distance within which features are considered to be duplicates.
   */
  public void setRemoveDuplicatesDistance(double removeDuplicatesDistance) {
    // There is no range check. The value is passed through as given.
    mCoreLabelDefinition.setRemoveDuplicatesDistance(removeDuplicatesDistance);
  }

  /**
   * Returns whether the labeling engine will suppress labels for duplicate features.
   */
  public LabelRemoveDuplicatesStrategy getRemoveDuplicatesStrategy() {
    return convertToPublic(mCoreLabelDefinition.getRemoveDuplicatesStrategy());
  }

  /**
   * Sets whether the labeling engine will suppress labels for duplicate features.
   */
  public void setRemoveDuplicatesStrategy(LabelRemoveDuplicatesStrategy removeDuplicatesStrategy) {
    Check.throwIfNull(removeDuplicatesStrategy, "removeDuplicatesStrategy");
    mCoreLabelDefinition.setRemoveDuplicatesStrategy(convertToInternal(removeDuplicatesStrategy));
  }

  /**
   * Returns the distance between repeated labels along lines.
   */
  public double getRepeatDistance() {
    return mCoreLabelDefinition.getRepeatDistance();
  }

  /**
   * Sets the distance between repeated labels along lines.
   */
  public void setRepeatDistance(double repeatDistance) {
    // There is no range check. The value is passed through as given.
    mCoreLabelDefinition.setRepeatDistance(repeatDistance);
  }

  /**
   * Returns the repeat strategy for labels.
   */
  public LabelRepeatStrategy getRepeatStrategy() {
    return convertToPublic(mCoreLabelDefinition.getRepeatStrategy());
  }

  /**
   * Sets the repeat strategy for labels.
   */
  public void setRepeatStrategy(LabelRepeatStrategy repeatStrategy) {
    Check.throwIfNull(repeatStrategy, "repeatStrategy");
    mCoreLabelDefinition.setRepeatStrategy(convertToInternal(repeatStrategy));
  }

  /**
   * Returns the alignment of stacked label text.
   */
  public LabelStackAlignment getStackAlignment() {
    return convertToPublic(mCoreLabelDefinition.getStackAlignment());
  }

  /**
   * Sets the alignment of stacked label text.
   */
  public void setStackAlignment(LabelStackAlignment stackAlignment) {
    Check.throwIfNull(stackAlignment, "stackAlignment");
    mCoreLabelDefinition.setStackAlignment(convertToInternal(stackAlignment));
  }

  /**
   * Returns where stacked labels are broken.
   */
  public LabelStackBreakPosition getStackBreakPosition() {
    return convertToPublic(mCoreLabelDefinition.getStackBreakPosition());
  }

  /**
   * Sets where stacked labels are broken.
   */
  public void setStackBreakPosition(LabelStackBreakPosition stackBreakPosition) {
    Check.throwIfNull(stackBreakPosition, "stackBreakPosition");
    mCoreLabelDefinition.setStackBreakPosition(convertToInternal(stackBreakPosition));
  }

  /**
   * Returns the maximum row length of stacked label text.
   */
  public double getStackRowLength() {
    return mCoreLabelDefinition.getStackRowLength();
  }

  /**
   * Sets the maximum row length of stacked label text.
   */
  public void setStackRowLength(double stackRowLength) {
    // There is no range check. The value is passed through as given.
    mCoreLabelDefinition.setStackRowLength(stackRowLength);
  }

  /**
   * Returns a list of separators that may be used to separate rows when labels are stacked. The list is backed by
   * the underlying label definition.
   */
  public List<LabelStackSeparator> getStackSeparators() {
    if (mStackSeparators == null) {
      // The list wraps the native separator collection, so changes made through it affect the
      // native definition.
      mStackSeparators = new ListImpl<>(mCoreLabelDefinition.getStackSeparators());
    }
    return mStackSeparators;
  }

  /**
   * Returns the strategy that determines how labels are stacked.
   */
  public LabelStackStrategy getStackStrategy() {
    return convertToPublic(mCoreLabelDefinition.getStackStrategy());
  }

  /**
   * Sets the strategy that determines how labels are stacked.
   */
  public void setStackStrategy(LabelStackStrategy stackStrategy) {
    Check.throwIfNull(stackStrategy, "stackStrategy");
    mCoreLabelDefinition.setStackStrategy(convertToInternal(stackStrategy));
  }

  /**
   * Returns the text layout of labels.
   */
  public LabelTextLayout getTextLayout() {
    return convertToPublic(mCoreLabelDefinition.getTextLayout());
  }

  /**
   * Sets the text layout of labels.
   */
  public void setTextLayout(LabelTextLayout textLayout) {
    Check.throwIfNull(textLayout, "textLayout");
    mCoreLabelDefinition.setTextLayout(convertToInternal(textLayout));
  }

  /**
   * Returns the text orientation relative to the geometry of the feature.
   */
  public LabelTextOrientation getTextOrientation() {
    return convertToPublic(mCoreLabelDefinition.getTextOrientation());
  }

  /**
   * Sets the text orientation relative to the geometry of the feature.
   */
  public void setTextOrientation(LabelTextOrientation textOrientation) {
    Check.throwIfNull(textOrientation, "textOrientation");
    mCoreLabelDefinition.setTextOrientation(convertToInternal(textOrientation));
  }

  /**
   * Returns the instance of text symbol specified.
   */
  public TextSymbol getTextSymbol() {
    // After setTextSymbol(null), the cache is cleared, and the next call rewraps the native value.
    if (mTextSymbol == null) {
      mTextSymbol = TextSymbol.createFromInternal(mCoreLabelDefinition.getTextSymbol());
    }
    return mTextSymbol;
  }

  /**
   * Sets the instance of text symbol specified.
   */
  public void setTextSymbol(TextSymbol textSymbol) {
    mTextSymbol = textSymbol;
    // Null is allowed and clears the native text symbol by passing null.
    mCoreLabelDefinition.setTextSymbol(textSymbol == null ? null : textSymbol.getInternal());
  }

  /**
   * Returns whether label expressions can be converted to the coded values in a coded value domain when the where
   * parameter uses coded values.
   */
  public boolean isUseCodedValues() {
    return mCoreLabelDefinition.getUseCodedValues();
  }

  /**
   * Sets whether label expressions can be converted to the coded values in a coded value domain when the where
   * parameter uses coded values.
   */
  public void setUseCodedValues(boolean useCodedValues) {
    mCoreLabelDefinition.setUseCodedValues(useCodedValues);
  }

  /**
   * Returns the SQL which the label needs to qualify.
   */
  public String getWhereClause() {
    return mCoreLabelDefinition.getWhereClause();
  }

  /**
   * Sets the SQL which the label needs to qualify.
   *
   * @throws IllegalArgumentException if {@code whereClause} is null
   */
  public void setWhereClause(String whereClause) {
    // Only null is rejected. An empty where clause is accepted.
    Check.throwIfNull(whereClause, "whereClause");
    mCoreLabelDefinition.setWhereClause(whereClause);
  }

  /**
   * Creates a LabelDefinition wrapping the given native object.
   */
  private LabelDefinition(CoreLabelDefinition coreLabelDefinition) {
    // There is no null check here. The public entry points either build the native object
    // themselves or guard against null in createFromInternal.
    mCoreLabelDefinition = coreLabelDefinition;
  }

  /**
   * Returns a JSON string containing a serialized {@code JsonSerializable} instance. This JSON may be deserialized
   * using the {@code fromJson} method of the class of this instance.
   *
   * @return A JSON containing the serialized {@code JsonSerializable} instance
   */
  @Override
  public String toJson() {
    return mCoreLabelDefinition.toJSON();
  }

  /**
   * Returns an unmodifiable map of name-value pairs consisting of the properties in the incoming JSON that were not
   * known.
   *
   * @return An unmodifiable Map of the unknown JSON properties
   */
  @Override
  public Map<String, Object> getUnknownJson() {
    if (mUnknownJson == null) {
      // The unmodifiable wrapper stops callers from changing the map through this view.
      mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreLabelDefinition.getUnknownJSON()));
    }
    return mUnknownJson;
  }

  /**
   * Returns an unmodifiable map of name-value pairs consisting of the properties from the incoming JSON that are not
   * supported.
   *
   * @return An unmodifiable Map of the unsupported JSON properties
   */
  @Override
  public Map<String, Object> getUnsupportedJson() {
    if (mUnsupportedJson == null) {
      // This is built once, the same way as the unknown JSON map.
      mUnsupportedJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreLabelDefinition.getUnsupportedJSON()));
    }
    return mUnsupportedJson;
  }

  /**
   * Returns an instance of CoreLabelDefinition.
   *
   * @return internal CoreLabelDefinition instance.
   */
  public CoreLabelDefinition getInternal() {
    return mCoreLabelDefinition;
  }

}
