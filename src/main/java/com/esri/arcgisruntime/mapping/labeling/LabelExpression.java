package com.esri.arcgisruntime.mapping.labeling;

import com.esri.arcgisruntime.internal.jni.CoreLabelExpression;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * An abstract base class that can be extended with multiple types of label expressions.
 */
public abstract class LabelExpression {

  /**
   * Subclasses pass the same core object up and also keep their own typed reference to it.
   */
  private final CoreLabelExpression mCoreLabelExpression;

  /**
   * Creates a LabelExpression object.
   */
  protected LabelExpression(CoreLabelExpression coreLabelExpression) {
    mCoreLabelExpression = coreLabelExpression;
  }

  /**
   * Gets the expression.
   */
  public String getExpression() {
    return mCoreLabelExpression.getExpression();
  }

  /**
   * Sets the expression.
   */
  public void setExpression(String expression) {
    Check.throwIfNull(expression, "expression");
    mCoreLabelExpression.setExpression(expression);
  }

  /**
   * Gets the internal core object for this object.
   */
  public CoreLabelExpression getInternal() {
    return mCoreLabelExpression;
  }

  /**
   * Creates a LabelExpression object from internal core instance.
   */
  public static LabelExpression createFromInternal(CoreLabelExpression coreLabelExpression) {
    // Unlike the subclass factories, there is no null check here; what a null core gives depends
    // on the converter.
    return CoreTypeConverterUtil.convertToPublic(coreLabelExpression);
  }

}
