package com.esri.arcgisruntime.arcade;

import com.esri.arcgisruntime.internal.jni.CoreArcadeEvaluationResult;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Represents the result of evaluating an Arcade expression.
 */
public class ArcadeEvaluationResult {

  private final CoreArcadeEvaluationResult mCoreArcadeEvaluationResult;

  /**
   * Cached converted result. Null means not yet converted, so a conversion that yields null is
   * redone on each call.
   */
  private Object mResult; // cached result

  /**
   * @param coreArcadeEvaluationResult internal representation of ArcadeEvaluationResult
   */
  private ArcadeEvaluationResult(CoreArcadeEvaluationResult coreArcadeEvaluationResult) {
    mCoreArcadeEvaluationResult = coreArcadeEvaluationResult;
  }

  /**
   * Returns the result of the evaluated {@link ArcadeExpression}. The type returned determines the type of the result expression as specified in the Arcade
   * specification.
   *
   * <ul>
   * <li>A number expression results in: <code>{@link Double}</code>
   * <li>A string expression results in: <code>{@link String}</code>
   * <li>A bool expression results in <code>{@link Boolean}</code>
   * <li>Array and dictionary expressions result in java.util collections.
   * <li>An immutable expression results in <code>{@link ArcadeImmutableWrapper}</code>
   * <li>A feature expression results in <code>{@link ArcadeFeature}</code>
   * <li>Geometry expressions result in java Lists/Arrays representation of the the actual Geometry.  See {@link ArcadeExpressionReturnType#GEOMETRY}
   * </ul>
   * <p>
   * The converted result is cached by this object after the first call.
   *
   * @return the result of the evaluated ArcadeExpression. The type depends on the evaluated expression, but it may be a
   * {@link ArcadeImmutableWrapper}, {@link ArcadeFeatureSet}, or {@link ArcadeFeature}.
   * <p>
   */
  public Object getResult() {
    if (mResult == null) {
      // Converted on the first call only; later calls return the same object.
      mResult = CoreCollectionTypeConverterUtil.convertToPublic(mCoreArcadeEvaluationResult.getResult());
    }
    return mResult;
  }

  /**
   * Returns the internal ArcadeEvaluationResult wrapped by this object.
   *
   * @return internal ArcadeEvaluationResult
   */
  public CoreArcadeEvaluationResult getInternal() {
    return mCoreArcadeEvaluationResult;
  }

  /**
   * Convert this object to another Arcade expression return type. The Arcade expression return types themselves have a set of rules for conversion, which
   * this object respects.
   *
   * Some basic rules to be aware of when converting between Arcade types: conversion from strings to numbers uses standard parsing rules (i.e.
   * leading/trailing whitespace characters are ignored, "1.5e7" is valid, etc), any Arcade type can be converted from a string, and certain types can never
   * be converted to a different type.
   *
   * Some specific examples: a geometry expression can never be converted into another type and a bool requires a string in one of the following formats
   * (excluding the quotes) "true", "True", "TRUE", "false", "False", or "FALSE".
   *
   * Given this result of 1.5f, if you attempt to cast it to a string instance you will find a result of "1.5". If given x = true, y = false, and z =
   * "TrUe", you will also get both x and z converted to boolean expressions equalling true.
   * @return result
   * @param toType is the desired hint for the Arcade expression return type
   * @throws IllegalArgumentException if toType is null
   */
  public Object castTo(ArcadeExpressionReturnType toType) {
    Check.throwIfNull(toType, "toType");
    // Not cached: each call asks the internal result to cast and converts anew. A null toType
    // throws before any internal call.
    return CoreCollectionTypeConverterUtil.convertToPublic(mCoreArcadeEvaluationResult.castTo(CoreTypeConverterUtil.convertToInternal(toType)));
  }

  /**
   * This overloads rather than overrides equals(Object), so it is reached only when the argument's
   * static type is ArcadeEvaluationResult. Collections and equals(Object) still compare identity,
   * and hashCode is unchanged.
   */
  public boolean equals(ArcadeEvaluationResult other) {
    return (other != null) && mCoreArcadeEvaluationResult.equals(other.mCoreArcadeEvaluationResult);
  }

  /**
   * Construct a public ArcadeEvaluationResult from an internal ArcadeEvaluationResult.
   *
   * @param coreArcadeEvaluationResult internal ArcadeEvaluationResult
   * @return public ArcadeEvaluationResult
   */
  public static ArcadeEvaluationResult createFromInternal(CoreArcadeEvaluationResult coreArcadeEvaluationResult) {
    // A null internal result maps to null.
    return coreArcadeEvaluationResult == null ? null : new ArcadeEvaluationResult(coreArcadeEvaluationResult);
  }
}
