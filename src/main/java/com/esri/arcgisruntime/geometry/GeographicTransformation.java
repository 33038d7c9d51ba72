package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreGeographicTransformation;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Geographic transformation describes the steps necessary to transform data from
 * one geographic coordinate system to another.
 */
public final class GeographicTransformation extends DatumTransformation {

  /**
   * This is the same object handed to the superclass, kept here with its specific type so step and
   * inverse calls need no cast.
   */
  private final CoreGeographicTransformation mCoreGeographicTransformation;
  /**
   * Cached inverse, built on the first getInverse call.
   */
  private GeographicTransformation mInverse;
  /**
   * Cached step list, built on the first getSteps call.
   */
  private List<GeographicTransformationStep> mGeographicTransformationSteps;

  private GeographicTransformation(CoreGeographicTransformation coreGeographicTransformation) {
    super(coreGeographicTransformation);
    mCoreGeographicTransformation = coreGeographicTransformation;
  }

  /**
   * Constructor for a geographic transformation with transformation steps.
   *
   * @param geographicTransformationSteps Composite steps for the transformation
   *
   * @throws IllegalArgumentException if the input argument is null or empty
   */
  public static GeographicTransformation create(Iterable<GeographicTransformationStep>
                                                   geographicTransformationSteps) {
    // Throws before any core object is created if the steps are null or empty.
    CoreGeographicTransformation coreGeographicTransformation = checkAndCreate(geographicTransformationSteps);

    return createFromInternal(coreGeographicTransformation);
  }

  /**
   * Constructor for a geographic transformation with single transformation steps.
   *
   * @param geographicTransformationStep Single steps for the transformation
   *
   * @throws IllegalArgumentException if the input argument is null
   */
  public static GeographicTransformation create(GeographicTransformationStep geographicTransformationStep) {
    Check.throwIfNull(geographicTransformationStep, "geographicTransformationStep");

    CoreGeographicTransformation coreGeographicTransformation = new
        CoreGeographicTransformation(geographicTransformationStep.getInternal());

    return createFromInternal(coreGeographicTransformation);
  }

  public List<GeographicTransformationStep> getSteps() {
    if (mGeographicTransformationSteps == null) {
      // Built once. Later calls return the same unmodifiable list.
      mGeographicTransformationSteps = UnmodifiableListImpl.createFromInternal(mCoreGeographicTransformation
          .getSteps());
    }
    return mGeographicTransformationSteps;
  }

  @Override
  public GeographicTransformation getInverse() {
    if (mInverse == null) {
      // The core inverse is cast to the geographic type so this override can return a
      // GeographicTransformation. It is cached after the first call.
      mInverse = GeographicTransformation.createFromInternal(
          (CoreGeographicTransformation) mCoreGeographicTransformation.getInverse());
    }
    return mInverse;
  }

  private static CoreGeographicTransformation checkAndCreate(Iterable<GeographicTransformationStep>
                                                               geographicTransformationSteps) {
    // The array conversion is only reached with at least one step.
    Check.throwIfNullOrEmpty(geographicTransformationSteps, "geographicTransformationSteps");

    CoreArray coreArray = CoreCollectionTypeConverterUtil.convertToInternalArray(geographicTransformationSteps,
        GeographicTransformationStep.class);

    return new CoreGeographicTransformation(coreArray);
  }

  //
  // INTERNAL-TO-PUBLIC TYPE CONVERSION
  //

  public static GeographicTransformation createFromInternal(CoreGeographicTransformation
      coreGeographicTransformation) {
    return (coreGeographicTransformation != null) ?
        new GeographicTransformation(coreGeographicTransformation) : null;
  }

  @Override
  public CoreGeographicTransformation getInternal() {
    return mCoreGeographicTransformation;
  }
}
