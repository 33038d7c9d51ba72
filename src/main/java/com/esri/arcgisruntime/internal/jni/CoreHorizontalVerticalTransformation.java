package com.esri.arcgisruntime.internal.jni;

/**
 * Contains a collection of horizontal and vertical transformations.
 * 
 */
public class CoreHorizontalVerticalTransformation extends CoreDatumTransformation
{

  /**
   * Creates and returns a Java CoreHorizontalVerticalTransformation which may be a subclass of
   * CoreHorizontalVerticalTransformation. The returned Java object will own the Core object represented by the
   * handle and will dispose the underlying Core object during finalization.
   * @param handle Pointer to underlying Core library object.
   * @return CoreHorizontalVerticalTransformation owning the underlying Core library object.
   */
  public static CoreHorizontalVerticalTransformation createCoreHorizontalVerticalTransformationFromHandle(final long handle)
  {
    CoreHorizontalVerticalTransformation result = null;
    if(handle != 0)
    {
      result = new CoreHorizontalVerticalTransformation();
      
      // Releases any native object set during construction before adopting the passed handle.
      if(result.mHandle != 0)
        nativeDestroy(result.mHandle);
      
      result.setHandle(handle);
    }
    
    return result;
  }
  /**
   * This constructor is private and allocates nothing itself; only the factory above uses it.
   */
  private CoreHorizontalVerticalTransformation()
  {
    super();
  }

  /**
   * Creates a CoreHorizontalVerticalTransformation object from a single step
   * @param step A CoreHorizontalVerticalTransformationStep object
   */
  public CoreHorizontalVerticalTransformation(CoreHorizontalVerticalTransformationStep step) 
  {
    super();
    // A null step is passed as handle 0. The array constructor below does the same for a null
    // array.
    setHandle(nativeCreateWithStep(step != null ? step.getHandle() : 0));
  }
  
  /**
   * Creates a CoreHorizontalVerticalTransformation object from a list of CoreHorizontalVerticalTransformationSteps
   * @param steps An array of CoreHorizontalVerticalTransformationSteps
   */
  public CoreHorizontalVerticalTransformation(CoreArray steps)
  {
    super();
    setHandle(nativeCreateWithSteps(steps != null ? steps.getHandle() : 0));
  }
  
  /**
   * A list of horizontal vertical transformation steps
   * @return An array of CoreHorizontalVerticalTransformationSteps.
   */
  public CoreArray getSteps()
  {
    // Wraps the native array in a new CoreArray on each call.
    return CoreArray.createFromHandle(nativeGetSteps(getHandle()));
  }
  
  private static native long nativeCreateWithStep(long step);
  private static native long nativeCreateWithSteps(long steps);
  private static native long nativeGetSteps(long handle);

}
