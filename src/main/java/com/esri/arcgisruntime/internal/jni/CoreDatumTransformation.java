package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over a native datum transformation handle. A handle of 0 means there is no native
 * object, or that it has already been disposed.
 */
public class CoreDatumTransformation{

  static {
    // Runs once when the class is loaded, so the runtime is initialized before any native method
    // of this class can be called.
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long mHandle;

  /**
   * Makes nativeDestroy run at most once, even if dispose() and the finalizer both reach
   * disposeInner().
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Construct a Java object from a previously created \c CoreDatumTransformation handle.
   */
  public static CoreDatumTransformation createFromHandle(long handle) {
    CoreDatumTransformation result = null;

    if (handle != 0)
    {
      // Dispatches on the native type so the returned wrapper is the concrete subclass. A 0 handle
      // skips the native call and yields null.
      CoreDatumTransformationType type = CoreDatumTransformationType.fromValue(nativeGetObjectType(handle));

      switch (type) {

        case GEOGRAPHICTRANSFORMATION: result = CoreGeographicTransformation.createCoreGeographicTransformationFromHandle(handle); break;
        case HORIZONTALVERTICALTRANSFORMATION: result = CoreHorizontalVerticalTransformation.createCoreHorizontalVerticalTransformationFromHandle(handle); break;

        // Both current type values have a case, so this is reached only if a type constant is
        // added without a case here. An unknown integer already throws in fromValue.
        default:
          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
      }
    }

    return result;
  }

  /**
   * Factory function.
   * <p>
   * Ordinarily not used by user code. Instead, Java wrapper objects are normally obtained from Controllers and/or Model objects.
   */
  public static CoreDatumTransformation createCoreDatumTransformationFromHandle(long handle) {
    CoreDatumTransformation result = null;
    if (handle != 0L) {
      result = new CoreDatumTransformation();
      // The protected constructor leaves mHandle at 0, so this branch does not run. The wrapper
      // then adopts the given handle as its own.
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  /**
   * Constructor is hidden; instances should be obtained using the factory methods.
   */
  protected CoreDatumTransformation() {

  }

  /**
   * Returns the native object. The lifetime of the native object is often managed automatically by the Java
   * object that wraps it.
   */
  public long getHandle() { return mHandle; }

  /**
   * Returns the input spatial reference.
   *
   * @return The input spatial reference.
   */
  public CoreSpatialReference getInputSpatialReference() { 
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetInputSpatialReference(getHandle())); 
  }

  /**
   * Determines if any required projection engine files are missing.
   *
   * @return if all the required files are not found, true otherwise false.
   */
  public boolean getIsMissingProjectionEngineFiles() { return nativeGetIsMissingProjectionEngineFiles(getHandle()); }

  /**
   * The datum transformation name.
   *
   * @return Datum transformation name.
   */
  public String getName() {
    String retVal = null;
    byte[] byteArray = nativeGetName(getHandle());
    if (byteArray != null) {
      try {
        // The JVM always supports UTF-8, so the catch is not expected to run. A null array from
        // native code gives a null name, not an empty string.
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return retVal;
  }

  /**
   * Returns the object type.
   *
   * @return A transformation type.
   */
  public CoreDatumTransformationType getObjectType() { return CoreDatumTransformationType.fromValue(nativeGetObjectType(getHandle())); }

  /**
   * Returns the output spatial reference.
   *
   * @return The output spatial reference.
   */
  public CoreSpatialReference getOutputSpatialReference() { 
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutputSpatialReference(getHandle())); 
  }

  /**
   * Compares this to another given datum_transformation and returns true if the other datum_transformation is equivalent.
   *
   * @return true if datum_transformation is equivalent, false otherwise.
   */
  public boolean equals(CoreDatumTransformation right_datum_transformation) { return nativeEquals(getHandle(), right_datum_transformation != null ? right_datum_transformation.getHandle() : 0); }

  /**
   * Returns a value that identifies this datum transformation object.
   *
   * @return The object's hash value.
   */
  public long getHash() { return nativeGetHash(getHandle()); }

  /**
   * Returns an inverse of the datum transformation.
   *
   * @return The inverse datum transformation (if this switches the input and output spatial references).
   */
  public CoreDatumTransformation getInverse() { return createFromHandle(nativeGetInverse(getHandle())); }

  /**
   * Releases the native object if dispose() was never called. Exceptions are printed rather than
   * propagated, and super.finalize() runs in every case.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDatumTransformation.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Assigns a previously created object to this instance.
   * Care must be taken to ensure that the object has already been destroyed. This is usually
   * the case when borrowing objects from Controllers or Model objects.
   */
  protected void setHandle(long handle) { mHandle = handle; }

  /**
   * Always call dispose() when done with the native object. This ensures that any resources being held by the native object are released in a timely manner.
   * Failure to do so may result in excessive resource utilization, including Memory.
   * After calling dispose(), the Java object should no longer be referenced.
   */
  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // The first caller wins. Later calls, such as the finalizer after an explicit dispose(), do
    // nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // With the handle zeroed, later getters pass 0 to native code instead of a destroyed handle.
      setHandle(0L);
    }
  }

  /**
   * Protected so that subclass factories can destroy a handle they replace.
   */
  protected static native void nativeDestroy(long self);

  private static native boolean nativeEquals(long self, long right_datum_transformation);

  private static native long nativeGetHash(long self);

  private static native long nativeGetInputSpatialReference(long self);

  private static native long nativeGetInverse(long self);

  private static native boolean nativeGetIsMissingProjectionEngineFiles(long self);

  private static native byte[] nativeGetName(long self);

  private static native int nativeGetObjectType(long self);

  private static native long nativeGetOutputSpatialReference(long self);

}
