package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreHorizontalVerticalTransformationStep;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * A specific horizontal-vertical transformation operation.
 */
public final class HorizontalVerticalTransformationStep{

  private final CoreHorizontalVerticalTransformationStep mCoreHorizontalVerticalTransformationStep;
  /**
   * Cached inverse wrapper, created on the first getInverse call.
   */
  private HorizontalVerticalTransformationStep mInverse;
  private List<String> mProjectionEngineFilenames;
  
  private HorizontalVerticalTransformationStep(CoreHorizontalVerticalTransformationStep coreHorizontalVerticalTransformationStep) {
    mCoreHorizontalVerticalTransformationStep = coreHorizontalVerticalTransformationStep;
  }
  
  /**
   * Creates a horizontal-vertical transformation step for the specified authority-scoped (WKID)
   * coordinate system transformation.
   * @param wkid  The WKID of the transformation.
   * @return The new instance.
   */
  public static HorizontalVerticalTransformationStep create(int wkid){
    // The WKID is not checked here; the core object decides whether it is usable.
    return  createFromInternal( new CoreHorizontalVerticalTransformationStep(wkid));
  }

  /**
   * Creates a horizontal-vertical transformation step from a specified WKText
   * transformation.
   * @param wkText  WKText describing the step.
   * @return The new instance.
   * @throws NullPointerException if wkText is null
   */
  public static HorizontalVerticalTransformationStep create(String wkText){
    // Rejects an empty string as well as null, although the Javadoc mentions only null.
    Check.throwIfNullOrEmpty(wkText, "wkText");
    return  createFromInternal( new CoreHorizontalVerticalTransformationStep(wkText));
  }

  /**
   * Returns a step that inverts this step.
   * 
   * @return Inverted step.
   */
  public HorizontalVerticalTransformationStep getInverse() {
    // Wrapped once and reused; it stays null if the core returns no inverse.
    if (mInverse == null) {
      mInverse = createFromInternal(mCoreHorizontalVerticalTransformationStep.getInverse());
    }
    return mInverse;
  }

  /**
   * Gets the Well Known Text that represents this horizontal-vertical datum transformation step.
   * @return WKText of the step.
   */
  public String getWkText(){
    return mCoreHorizontalVerticalTransformationStep.getWKText();
  }
  
  /**
   * Gets the WKID of the authority-defined transformation, if any.
   * @return  WKID.
   */
  public int getWkid(){
    return mCoreHorizontalVerticalTransformationStep.getWKID();
  }

  /**
   * Gets a value that indicates whether the step is implemented in a forward or inverse direction.
   * @return False if forward, true if inverse.
   */
  public boolean isInverse(){
    return mCoreHorizontalVerticalTransformationStep.getIsInverse();
  }
  
  /**
   * Checks if this HorizontalVerticalTransformationStep contains missing projection engine file(s).
   * @return True if there are missing projection engine file(s).
   */
  public boolean isMissingProjectionEngineFiles(){
    return mCoreHorizontalVerticalTransformationStep.getIsMissingProjectionEngineFiles();
  }
  
  /**
   * Returns the projection engine filenames used by this step.
   * @return Unmodifiable list of filenames.
   */
  public List<String> getProjectionEngineFilenames(){
    // Built once and returned as the same unmodifiable list on later calls.
    if (mProjectionEngineFilenames == null) {
      mProjectionEngineFilenames =  UnmodifiableListImpl
          .createFromInternal(mCoreHorizontalVerticalTransformationStep.getProjectionEngineFilenames());
    }
    return mProjectionEngineFilenames;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
    {
      return true;
    }
    boolean ret = false;
    // instanceof is false for null, so equals(null) returns false.
    if (obj instanceof HorizontalVerticalTransformationStep) {
      HorizontalVerticalTransformationStep other = (HorizontalVerticalTransformationStep)obj;
      CoreHorizontalVerticalTransformationStep coreOther = other.mCoreHorizontalVerticalTransformationStep; 
      // Equality is decided by the core objects, so two wrappers around equivalent steps compare
      // equal.
      ret = mCoreHorizontalVerticalTransformationStep.equals(coreOther);
    } 
    return ret;
  }


  @Override
  public int hashCode() {
    // The hash also comes from the core, keeping it on the same basis as equals.
    return (int) mCoreHorizontalVerticalTransformationStep.getHash();
  }

  public CoreHorizontalVerticalTransformationStep getInternal() {
    return mCoreHorizontalVerticalTransformationStep; 
  }

  public static HorizontalVerticalTransformationStep createFromInternal(CoreHorizontalVerticalTransformationStep coreHorizontalVerticalTransformationStep){
    // A null core step maps to null, not to an empty wrapper.
    return coreHorizontalVerticalTransformationStep != null? new HorizontalVerticalTransformationStep(coreHorizontalVerticalTransformationStep): null;
  }


}
