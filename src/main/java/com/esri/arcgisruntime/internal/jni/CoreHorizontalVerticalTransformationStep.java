package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The horizontal and vertical transformations used for datum transformations.
 * Transformations can be supplied as well known text (WKT) or a well known ID
 * (WKID). If two different datums attempt to project to each other with
 * out a transformation, an error will occur. Two transformations are often
 * required for building a compound step that uses both horizontal and vertical
 * transformations.
 */
public class CoreHorizontalVerticalTransformationStep
{


  /**
   * Storage for handle to underlying Core object
   */
  protected long mHandle;

  /**
   * Guards disposal so nativeDestroy runs at most once, even if dispose() and the finalizer both
   * reach disposeInner.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Runs once when the class is loaded, so the runtime environment is initialized before any
   * native method below is invoked.
   */
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Creates and returns a Java CoreHorizontalVerticalTransformationStep which
   * may be a subclass of CoreHorizontalVerticalTransformationStep. The returned
   * Java object will own the Core object represented by the handle and will
   * dispose the underlying Core object during finalization.
   * 
   * @param handle
   *          Pointer to underlying Core library object.
   * @return CoreHorizontalVerticalTransformationStep owning the underlying Core
   *         library object.
   */
  public static CoreHorizontalVerticalTransformationStep createCoreHorizontalVerticalTransformationStepFromHandle(
      final long handle)
  {
    CoreHorizontalVerticalTransformationStep result = null;
    if (handle != 0)
    {
      result = new CoreHorizontalVerticalTransformationStep();

      // The protected constructor sets no handle, so this is false unless a subclass constructor
      // allocated one. Any such object is destroyed before the passed handle is adopted.
      if (result.mHandle != 0)
        nativeDestroy(result.mHandle);

      result.setHandle(handle);
    }

    return result;
  }

  /**
   * Leaves mHandle at 0; the factory and subclasses set the handle afterwards.
   */
  protected CoreHorizontalVerticalTransformationStep()
  {
  }

  /**
   * Creates a CoreHorizontalVerticalTransformationStep with a WKID
   * 
   * @param WKID
   *          Supply the well known ID
   */
  public CoreHorizontalVerticalTransformationStep(int WKID)
  {
    setHandle(nativeCreateWithWKID(WKID));
  }

  /**
   * Creates a CoreHorizontalVerticalTransformationStep with a WKText
   * 
   * @param WKText
   *          Supply well known text
   */
  public CoreHorizontalVerticalTransformationStep(String WKText)
  {
    // The text goes to native as a Java String, while getWKText reads it back as UTF-8 bytes.
    setHandle(nativeCreateWithWKText(WKText));
  }

  /**
   * Returns the internal handle to the underlying Core object
   * 
   * @return internal handle
   */
  public long getHandle()
  {
    return mHandle;
  }

   /**
   * Returns specific id if it exists, 0 otherwise. The supplied WKID will return a match if it is found in the database.
   *
  * @return The well known id of the transformation.
   */
  public int getWKID()
  {
    return nativeGetWKID(getHandle());
  }

  /**
   * Returns well known text that the transformation was created with.
   *
  * @return Well known text that the transformation was created with.
   */
  public String getWKText()
  {
    String retVal = null;

    // Native returns the text as UTF-8 bytes. A null array gives a null result, not an empty
    // string.
    byte[] byteArray = nativeGetWKText(getHandle());
    if (byteArray != null)
    {
      try
      {
        // Each multi-byte sequence decodes to one character; for example, the bytes 0xC2 0xB0
        // become the single character U+00B0.
        retVal = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e)
      {
        // Every Java platform must support UTF-8, so this branch is not expected to run. It still
        // maps the checked exception to an ArcGISRuntimeException with COMMONUSERDEFINEDFAILURE.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  /**
   *  Returns true if direction is reversed.
   *
  * @return Value indicating transformation is in reverse order or not.
   */
  public boolean getIsInverse()
  {
    return nativeGetIsInverse(getHandle());
  }

  /**
   * Checks if projection engine files for this step are missing.
   *
   * @return True if projection engine files for this step are missing.
   */
  public boolean getIsMissingProjectionEngineFiles()
  {
    return nativeGetIsMissingProjectionEngineFiles(getHandle());
  }

  /**
   * Gets a list of projection engine files for this step that are missing.
   * When a projection does not supply a transformation, a default transformation is used.
   * If a default transformation is selected, the returned value will be the projection step.
   *
   * @return The list of projection engine files for this step that are missing
   */
  public CoreArray getProjectionEngineFilenames()
  {
    return CoreArray.createFromHandle(nativeGetProjectionEngineFilenames(getHandle()));
  }

  /**
   * This method evaluates whether two CoreHorizontalVerticalTransformationSteps
   * are equal based on the values of their contained objects.
   * 
   * @param right_horizontal_vertical_transformation_step
   *          One of the CoreHorizontalVerticalTransformationSteps being
   *          compared.
   * @return True if CoreHorizontalVerticalTransformationSteps are equal and
   *         false if not.
   */
  public boolean equals(CoreHorizontalVerticalTransformationStep right_horizontal_vertical_transformation_step)
  {
    // This overloads rather than overrides Object.equals(Object), so collections do not use it. A
    // null argument is compared as handle 0.
    return nativeEquals(getHandle(),
        right_horizontal_vertical_transformation_step != null ? right_horizontal_vertical_transformation_step
            .getHandle() : 0);
  }

  /**
   * This method returns a computed hash code for the associated
   * CoreHorizontalVerticalTransformationStep object.
   *
  * If the CoreHorizontalVerticalTransformationStep is disposed, this method
   * returns zero.
   * 
   * @return long Hash code for CoreHorizontalVerticalTransformationStep.
   */
  public long getHash()
  {
    return nativeGetHash(getHandle());
  }

  /**
   * Creates a CoreHorizontalVerticalTransformationStep that is the inverse of this transformation.
   *
  * @return A pointer to the inverse CoreHorizontalVerticalTransformationStep.
   */
  public CoreHorizontalVerticalTransformationStep getInverse()
  {
    // Native allocates a new step, and the factory wraps it so the returned object owns and later
    // destroys it. A 0 handle from native yields null.
    return createCoreHorizontalVerticalTransformationStepFromHandle(nativeGetInverse(getHandle()));
  }

  /**
   * Finalizes the object and cleans up any memory if necessary.
   */
  @Override
  protected void finalize() throws Throwable
  {
    // Exceptions from disposal are printed, not rethrown, and super.finalize() runs in every case.
    try
    {
      disposeInner();
    }
    catch (Exception e)
    {
      System.err.println("Error - exception thrown in finalizer of CoreHorizontalVerticalTransformationStep." + "\n"
          + e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }

  /**
   * Sets the internal handle to the pointer of a valid Core object
   */
  protected void setHandle(long handle)
  {
    mHandle = handle;
  }

  /**
   * Forces the release of any resources and disposal of any native objects
   * associated with this object.
   */
  public void dispose()
  {
    disposeInner();
  }

  private void disposeInner()
  {
    // Only the first caller to flip the flag destroys the native object. The handle is then
    // zeroed, so getHandle() returns 0 from then on.
    if (mDisposed.compareAndSet(false, true))
    {
      if (getHandle() != 0)
        nativeDestroy(getHandle());
      setHandle(0);
    }
  }

  private static native long nativeCreateWithWKID(int WKID);
  private static native long nativeCreateWithWKText(String WKText);
  protected static native void nativeDestroy(long handle);
  private static native boolean nativeEquals(long handle, long right_horizontal_vertical_transformation_step);
  private static native long nativeGetHash(long handle);
  private static native long nativeGetInverse(long handle);
  private static native boolean nativeGetIsInverse(long handle);
  private static native boolean nativeGetIsMissingProjectionEngineFiles(long handle);
  private static native long nativeGetProjectionEngineFilenames(long handle);
  private static native int nativeGetWKID(long handle);
  private static native byte[] nativeGetWKText(long handle);
  
  
}
