package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreHorizontalVerticalTransformation;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * A datum transformation combining horizontal and vertical transformation
 * steps.
 */
public final class HorizontalVerticalTransformation extends DatumTransformation{

  /**
   * The same core object is handed to the superclass; it is kept here with its specific type so no
   * cast is needed.
   */
  private final CoreHorizontalVerticalTransformation mCoreHorizontalVerticalTransformation;
  private HorizontalVerticalTransformation mInverse;
  /**
   * Cached wrapper list, built on the first getSteps call.
   */
  private List<HorizontalVerticalTransformationStep> mHorizontalVerticalTransformationSteps;
  

  private HorizontalVerticalTransformation(CoreHorizontalVerticalTransformation coreHorizontalVerticalTransformation) {
    super(coreHorizontalVerticalTransformation);
    mCoreHorizontalVerticalTransformation = coreHorizontalVerticalTransformation;
  }
  
  /**
   * Creates a horizontal-vertical datum transformation composed of the specified 
   * steps.
   * @param horizontalVerticalTransformationSteps  Ordered collection of individual 
   * transformation steps to apply.
   * @return The new instance.
   */
  public static HorizontalVerticalTransformation create(Iterable<HorizontalVerticalTransformationStep> horizontalVerticalTransformationSteps){
    // A null or empty step collection throws before any core object is created.
    CoreHorizontalVerticalTransformation coreHorizontalVerticalTransformation = checkAndCreate( horizontalVerticalTransformationSteps);
    return createFromInternal(coreHorizontalVerticalTransformation);
  }
  
  /**
   * Creates a one-step horizontal-vertical datum transformation.
   * @param horizontalVerticalTransformationStep  The single step defining the transformation.
   * @return The new instance.
   */
  public static HorizontalVerticalTransformation create(HorizontalVerticalTransformationStep horizontalVerticalTransformationStep){
    Check.throwIfNull(horizontalVerticalTransformationStep, "horizontalVerticalTransformationStep");
    // A single step is wrapped directly, with no intermediate array.
    return  createFromInternal( new CoreHorizontalVerticalTransformation(horizontalVerticalTransformationStep.getInternal()));
  }
  
  /**
   * Returns an ordered collection of steps that comprise this transformation.
   * @return The collection.
   */
  public List<HorizontalVerticalTransformationStep> getSteps(){
    // Built once from the core steps and returned as an unmodifiable list; later calls return the
    // same instance.
    if (mHorizontalVerticalTransformationSteps == null) {
      mHorizontalVerticalTransformationSteps = UnmodifiableListImpl
          .createFromInternal(mCoreHorizontalVerticalTransformation.getSteps());
    }
    return mHorizontalVerticalTransformationSteps;
  }

  /**
   * Returns a transformation that inverts this transformation.
   * @return Inverted transformation.
   */
  @Override
  public HorizontalVerticalTransformation getInverse() {
    if (mInverse == null) {
      // Cached after the first call. The cast relies on the core returning the same transformation
      // type.
      mInverse = createFromInternal(
          (CoreHorizontalVerticalTransformation) mCoreHorizontalVerticalTransformation.getInverse());
    }
    return mInverse;
  }

  private static CoreHorizontalVerticalTransformation checkAndCreate(Iterable<HorizontalVerticalTransformationStep> horizontalVerticalTransformationSteps) {
    // Rejects both a null and an empty collection.
    Check.throwIfNullOrEmpty(horizontalVerticalTransformationSteps, "horizontalVerticalTransformationSteps");
    final CoreArray coreArray = CoreCollectionTypeConverterUtil.convertToInternalArray(horizontalVerticalTransformationSteps,
        HorizontalVerticalTransformationStep.class);
   return  new CoreHorizontalVerticalTransformation(coreArray);
  }
  
  public static HorizontalVerticalTransformation createFromInternal(
      CoreHorizontalVerticalTransformation coreHorizontalVerticalTransformation) {
    // A null core object maps to null, so getInverse can return null.
    return coreHorizontalVerticalTransformation != null? new HorizontalVerticalTransformation(coreHorizontalVerticalTransformation): null;
  }

  @Override
  public CoreHorizontalVerticalTransformation getInternal() {
    return mCoreHorizontalVerticalTransformation; 
  }

}
