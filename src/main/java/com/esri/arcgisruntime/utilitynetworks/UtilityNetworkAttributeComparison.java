package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkAttributeComparison;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Defines the condition for a trace by comparing a UtilityNetworkAttribute to a value or to
 * another UtilityNetworkAttribute.
 */
public final class UtilityNetworkAttributeComparison extends UtilityTraceConditionalExpression {

  /**
   * Typed reference to the same core object handed to the superclass constructor.
   */
  private final CoreUtilityNetworkAttributeComparison mCoreUtilityNetworkAttributeComparison;
  /**
   * Converted comparison value, filled on first getValue call and null until then.
   */
  private Object mObject;
  private UtilityNetworkAttribute mUtilityNetworkAttribute;
  private UtilityNetworkAttribute mOtherUtilityNetworkAttribute;

  /**
   * Constructs a UtilityNetworkAttributeComparison with the given network attribute, comparison
   * operator and value.
   *
   * @param networkAttribute    A UtilityNetworkAttribute that is the
   *                            first operand in the comparison expression. Must not be null.
   * @param comparisonOperator  A UtilityAttributeComparisonOperator that is to be applied to the
   *                            attribute comparison. Must not be null.
   * @param value               A value of a type supported as a network attribute value. This is
   *                            the second operand in the comparison expression. Must not be null.
   */
  public UtilityNetworkAttributeComparison(UtilityNetworkAttribute networkAttribute,
      UtilityAttributeComparisonOperator comparisonOperator, Object value) {
    // Validation happens in a static helper because this(...) must be the first statement of a
    // constructor.
    this(createCoreWithValue(networkAttribute, comparisonOperator, value));
  }

  /**
   * Constructs a UtilityNetworkAttributeComparison with the given network attribute, comparison
   * operator and another network attribute.
   *
   * @param networkAttribute    A UtilityNetworkAttribute that is the first operand in the comparison expression.
   *                            Must not be null.
   * @param comparisonOperator  A UtilityAttributeComparisonOperator that is to be applied to the attribute comparison.
   *                            Must not be null.
   * @param otherNetworkAttribute A UtilityNetworkAttribute that is the second operand in the
   *                            comparison expression. Must not be null.
   */
  public UtilityNetworkAttributeComparison(UtilityNetworkAttribute networkAttribute,
      UtilityAttributeComparisonOperator comparisonOperator,
      UtilityNetworkAttribute otherNetworkAttribute) {
    // Builds the form that compares two attributes, with no constant value.
    this(createCoreWithAttribute(networkAttribute, comparisonOperator, otherNetworkAttribute));
  }

  private static CoreUtilityNetworkAttributeComparison createCoreWithValue(UtilityNetworkAttribute networkAttribute,
       UtilityAttributeComparisonOperator comparisonOperator, Object value) {
    Check.throwIfNull(networkAttribute, "networkAttribute");
    Check.throwIfNull(comparisonOperator, "comparisonOperator");
    Check.throwIfNull(value, "value");
    // The type check follows the null check, so a null value reports as null rather than as an
    // unsupported type.
    Check.throwIfNotValidUtilityNetworkAttributeDataType(value, "value");

    // The value goes through the collection converter, which produces the core form of the
    // supported value types.
    return new CoreUtilityNetworkAttributeComparison(networkAttribute.getInternal(),
        CoreTypeConverterUtil.convertToInternal(comparisonOperator),
        CoreCollectionTypeConverterUtil.convertToInternal(value));
  }

  private static CoreUtilityNetworkAttributeComparison createCoreWithAttribute(UtilityNetworkAttribute networkAttribute,
      UtilityAttributeComparisonOperator comparisonOperator,
      UtilityNetworkAttribute otherNetworkAttribute) {
    Check.throwIfNull(networkAttribute, "networkAttribute");
    Check.throwIfNull(comparisonOperator, "comparisonOperator");
    // All three operands are checked before the core comparison is created.
    Check.throwIfNull(otherNetworkAttribute, "otherNetworkAttribute");

    return new CoreUtilityNetworkAttributeComparison(networkAttribute.getInternal(),
        CoreTypeConverterUtil.convertToInternal(comparisonOperator),
        otherNetworkAttribute.getInternal());
  }

  /**
   * Constructs a UtilityNetworkAttributeComparison using a CoreUtilityNetworkAttributeComparison to wrap
   * around.
   *
   * @param coreUtilityNetworkAttributeComparison to be used
   */
  private UtilityNetworkAttributeComparison(CoreUtilityNetworkAttributeComparison coreUtilityNetworkAttributeComparison) {
    // The superclass gets the same core object, so getInternal from either type refers to one
    // native comparison.
    super(coreUtilityNetworkAttributeComparison);
    mCoreUtilityNetworkAttributeComparison = coreUtilityNetworkAttributeComparison;
  }

  /**
   * Gets the comparison operator used by the condition expression.
   *
   * @return a UtilityAttributeComparisonOperator enum
   */
  public UtilityAttributeComparisonOperator getComparisonOperator() {
    return CoreTypeConverterUtil.convertToPublic(
        mCoreUtilityNetworkAttributeComparison.getComparisonOperator());
  }

  /**
   * Returns the network attribute of the condition expression.
   *
   * @return a UtilityNetworkAttribute object
   */
  public UtilityNetworkAttribute getNetworkAttribute() {
    // Cached on first use. The wrapper comes from the attribute cache, so it is the same instance
    // other lookups return.
    if (mUtilityNetworkAttribute == null) {
      mUtilityNetworkAttribute = UtilityNetworkAttribute
          .createFromInternal(mCoreUtilityNetworkAttributeComparison.getNetworkAttribute());
    }

    return mUtilityNetworkAttribute;
  }

  /**
   * Returns the second network attribute as the second operand of condition expression.
   *
   * @return a UtilityNetworkAttribute object
   */
  public UtilityNetworkAttribute getOtherNetworkAttribute() {
    // Null for a value comparison. A null result is not cached, so the core is asked again on each
    // call.
    if (mOtherUtilityNetworkAttribute == null) {
      mOtherUtilityNetworkAttribute = UtilityNetworkAttribute
          .createFromInternal(mCoreUtilityNetworkAttributeComparison.getOtherNetworkAttribute());
    }

    return mOtherUtilityNetworkAttribute;
  }

  /**
   * Gets the comparison value used by the condition expression. Returns {@code null} when the value is
   * not set.
   *
   * @return the comparison value as an Object object
   */
  public Object getValue() {
    // A comparison built against another attribute has no value. The core is then asked again on
    // each call because the field stays null.
    if (mObject == null) {
      CoreElement element = mCoreUtilityNetworkAttributeComparison.getValue();

      if (element != null) {
        mObject = CoreCollectionTypeConverterUtil.convertToPublic(element);
        // The core element is disposed once converted; only the converted Java object is kept.
        element.dispose();
      }
    }

    return mObject;
  }

  /**
   * Gets the core utility network attribute comparison wrapped by this object.
   *
   * @return CoreUtilityNetworkAttributeComparison internal object
   */
  @Override
  public CoreUtilityNetworkAttributeComparison getInternal() {
    // Narrows the superclass return type to the comparison's core type.
    return mCoreUtilityNetworkAttributeComparison;
  }

  /**
   * Returns a UtilityNetworkAttributeComparison that is wrapped around a CoreUtilityNetworkAttributeComparison,
   * or {@code null} if the given object is {@code null}.
   *
   * @param coreUtilityNetworkAttributeComparison to be used
   * @return a UtilityNetworkAttributeComparison or {@code null}
   */
  public static UtilityNetworkAttributeComparison createFromInternal(
      CoreUtilityNetworkAttributeComparison coreUtilityNetworkAttributeComparison) {
    // Not cached: each call builds a new wrapper, so two calls for one core object give distinct
    // instances with separate lazy fields.
    return (coreUtilityNetworkAttributeComparison != null) ?
        new UtilityNetworkAttributeComparison(coreUtilityNetworkAttributeComparison) : null;
  }
}
