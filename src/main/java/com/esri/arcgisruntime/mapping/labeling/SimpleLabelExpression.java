package com.esri.arcgisruntime.mapping.labeling;

import com.esri.arcgisruntime.internal.jni.CoreSimpleLabelExpression;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * A label expression that defines a value per feature using a simple expression string.
 */
public final class SimpleLabelExpression extends LabelExpression {

  /**
   * Same core object the base holds, typed so getInternal can return it without a cast.
   */
  private final CoreSimpleLabelExpression mCoreSimpleLabelExpression;

  /**
   * Private constructor for creating from a core object.
   */
  private SimpleLabelExpression(CoreSimpleLabelExpression coreSimpleLabelExpression) {
    super(coreSimpleLabelExpression);
    mCoreSimpleLabelExpression = coreSimpleLabelExpression;
  }

  /**
   * Creates a SimpleLabelExpression object.
   */
  public SimpleLabelExpression() {
    this(createCore());
  }

  /**
   * Creates a new core instance.
   */
  private static CoreSimpleLabelExpression createCore() {
    return new CoreSimpleLabelExpression();
  }

  /**
   * Creates a SimpleLabelExpression object from the input string.
   */
  public SimpleLabelExpression(String simpleExpression) {
    // A null string fails in the helper before any core object is created; an empty string is
    // accepted.
    this(createCore(simpleExpression));
  }

  /**
   * Creates a new core instance from the given string.
   */
  private static CoreSimpleLabelExpression createCore(String simpleExpression) {
    Check.throwIfNull(simpleExpression, "simpleExpression");
    return new CoreSimpleLabelExpression(simpleExpression);
  }

  /**
   * Gets the internal core object for this object.
   */
  @Override
  public CoreSimpleLabelExpression getInternal() {
    return mCoreSimpleLabelExpression;
  }

  /**
   * Creates a SimpleLabelExpression object from internal core instance.
   */
  public static SimpleLabelExpression createFromInternal(CoreSimpleLabelExpression coreSimpleLabelExpression) {
    // A null core gives null; each call otherwise creates a new wrapper around the same core.
    return (coreSimpleLabelExpression == null)
            ? null
            : new SimpleLabelExpression(coreSimpleLabelExpression);
  }

}
