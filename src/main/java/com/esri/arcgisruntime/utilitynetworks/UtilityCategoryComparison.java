package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityCategoryComparison;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.Objects;

/**
 * Filters results based on the comparison between a category and an operation performed with that category.
 * <p>The category is represented by the {@link UtilityCategory} object.
 * <p>Only operations defined in {@link UtilityCategoryComparisonOperator} are supported.
 */
public final class UtilityCategoryComparison extends UtilityTraceConditionalExpression {
  private final CoreUtilityCategoryComparison mCoreUtilityCategoryComparison;

  // set during construction, if this is the constructor used
  private UtilityCategory mUtilityCategory;
  // set during construction
  private UtilityCategoryComparisonOperator mUtilityCategoryComparisonOperator;

  /**
   * Creates a UtilityCategoryComparison from internal (core) type.
   *
   * @param coreUtilityCategoryComparison the core type.
   * @return a new UtilityCategoryComparison.
   */
  public static UtilityCategoryComparison createFromInternal(
          CoreUtilityCategoryComparison coreUtilityCategoryComparison) {
    return null != coreUtilityCategoryComparison ? new UtilityCategoryComparison(
            coreUtilityCategoryComparison) : null;
  }

  /**
   * Constructs the expression for a given category and operator.
   *
   * @param category summary category.
   * @param categoryOperator operation to apply to the comparison.
   */
    public UtilityCategoryComparison(UtilityCategory category, UtilityCategoryComparisonOperator categoryOperator) {
    // The argument checks live in createCore because this(...) must be the first statement. They
    // run before any core object is built.
    this(createCore(category, categoryOperator));

    // Kept so the getters return the caller's own objects instead of converting back from the
    // core.
    mUtilityCategory = category;
    mUtilityCategoryComparisonOperator = categoryOperator;
  }

  /**
   * Constructs the expression for a given category name and operator.
   *
   * @param categoryName summary category string.
   * @param comparisonOperator operation to apply to the comparison.
   */
  public UtilityCategoryComparison(String categoryName,
                                   UtilityCategoryComparisonOperator comparisonOperator) {
    // On this path mUtilityCategory stays null, so getCategory fills it from the core on its first
    // call.
    this(createCore(categoryName, comparisonOperator));

    mUtilityCategoryComparisonOperator = comparisonOperator;
  }

  private static CoreUtilityCategoryComparison createCore(
          UtilityCategory category,
          UtilityCategoryComparisonOperator categoryOperator) {

    // Rejects null before category.getInternal() would dereference it.
    Check.throwIfNull(category, "category");
    Check.throwIfNull(categoryOperator, "categoryOperator");

    return new CoreUtilityCategoryComparison(category.getInternal(), CoreTypeConverterUtil.convertToInternal(categoryOperator));
  }

  private static CoreUtilityCategoryComparison createCore(
          String categoryName,
          UtilityCategoryComparisonOperator comparisonOperator) {
    // Unlike the category overload, a null here raises NullPointerException from
    // Objects.requireNonNull.
    Objects.requireNonNull(categoryName,  Check.nullMessage("categoryName"));
    Objects.requireNonNull(comparisonOperator,  Check.nullMessage("comparisonOperator"));

    return new CoreUtilityCategoryComparison(categoryName, CoreTypeConverterUtil.convertToInternal(comparisonOperator));
  }

  /**
   * The same core object goes to the superclass. The typed field lets getInternal return the
   * narrower core type.
   */
  private UtilityCategoryComparison(CoreUtilityCategoryComparison coreUtilityCategoryComparison) {
    super(coreUtilityCategoryComparison);
    mCoreUtilityCategoryComparison = coreUtilityCategoryComparison;
  }

    /**
     * The category used to define the overall criterion.
     *
     * @return the category.
     */
  public UtilityCategory getCategory() {
    // This is null after the name constructor or createFromInternal. In that case it is filled
    // from the core once and then reused.
    if (null != mUtilityCategory) {
      return mUtilityCategory;
    }

    mUtilityCategory = UtilityCategory
            .createFromInternal(mCoreUtilityCategoryComparison.getCategory());
    return mUtilityCategory;
  }

  /**
   * The operator used in the category comparison.
   *
   * @return the operator.
   */
  public UtilityCategoryComparisonOperator getComparisonOperator() {
    // This is null only for instances from createFromInternal, because both public constructors
    // set the operator.
    if (null != mUtilityCategoryComparisonOperator) {
      return mUtilityCategoryComparisonOperator;
    }

    mUtilityCategoryComparisonOperator = CoreTypeConverterUtil
            .convertToPublic(mCoreUtilityCategoryComparison.getComparisonOperator());
    return mUtilityCategoryComparisonOperator;
  }

  /**
   * Returns the represented core type.
   *
   * @return the core type.
   */
  @Override
  public CoreUtilityCategoryComparison getInternal() {
    return mCoreUtilityCategoryComparison;
  }
}
