package com.esri.arcgisruntime.arcgisservices;

import static com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil.convertToPublic;

import com.esri.arcgisruntime.internal.jni.CoreLabelingInfo;
import com.esri.arcgisruntime.symbology.TextSymbol;

/**
 * LabelingInfo defines how a dynamic map layer or feature layer is labeled or annotated, including the label
 * expression and how the label should be placed.
 */
public final class LabelingInfo {

  /**
   * This is a read-only wrapper with no setters. Every getter reads the native object on each
   * call.
   */
  private final CoreLabelingInfo mCoreLabelingInfo;

  /**
   * Converts an instance of the native object into the corresponding public LabelingInfo.
   *
   * @param internal An instance of the a native object.
   * @return The new LabelingInfo instance built from the native object, or null if {@code internal} is null.
   */
  public static LabelingInfo createFromInternal(CoreLabelingInfo internal) {
    // A null native object gives null rather than a wrapper around null.
    return internal != null ? new LabelingInfo(internal) : null;
  }

  /**
   * Creates a LabelingInfo wrapping the given native object.
   */
  private LabelingInfo(CoreLabelingInfo coreLabelingInfo) {
    // There is no null check. Instances are only created by createFromInternal, which has already
    // rejected null.
    mCoreLabelingInfo = coreLabelingInfo;
  }

  /**
   * Returns the string representation of the label expression.
   *
   * @return The string representation of the label expression.
   */
  public String getLabelExpression() {
    return mCoreLabelingInfo.getLabelExpression();
  }

  /**
   * Returns the read-only position of the label in relation to the point or line geometry.
   *
   * @return The position of the label in relation to the point or line geometry.
   */
  public LabelingPlacement getLabelPlacement() {
    // The value is converted on every call and not cached.
    return convertToPublic(mCoreLabelingInfo.getLabelPlacement());
  }

  /**
   * Indicates the minimum scale at which the labels should be displayed.
   *
   * @return The minimum scale for which the labels should be displayed.
   */
  public double getMinScale() {
    return mCoreLabelingInfo.getMinScale();
  }

  /**
   * Indicates the maximum scale at which the labels should be displayed.
   *
   * @return The maximum scale for which the labels should be displayed.
   */
  public double getMaxScale() {
    return mCoreLabelingInfo.getMaxScale();
  }

  /**
   * Returns the TextSymbol used for the labels.
   *
   * @return The text symbol.
   */
  public TextSymbol getSymbol() {
    // A new TextSymbol wrapper is created on every call. Unlike LabelDefinition, nothing is
    // cached, so two calls may return different instances.
    return TextSymbol.createFromInternal(mCoreLabelingInfo.getSymbol());
  }

  /**
   * Returns the SQL defined in this object's label definition.
   *
   * @return The SQL of this object's label definition.
   */
  public String getWhere() {
    return mCoreLabelingInfo.getWhere();
  }

  /**
   * Returns whether label expressions can be converted to the coded values in a coded value domain when the where
   * parameter uses coded values.
   *
   * @return <code>true</code> if the label expressions can be converted to the coded values in a coded value domain
   * when the where parameter uses coded values.
   */
  public boolean isUseCodedValues() {
    return mCoreLabelingInfo.getUseCodedValues();
  }

  /**
   * Returns an instance of CoreLabelingInfo.
   *
   * @return internal CoreLabelingInfo instance.
   */
  public CoreLabelingInfo getInternal() {
    return mCoreLabelingInfo;
  }
}
