package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
   * A feature template defines feature properties and characteristics to facilitate the creation of features based on a feature type.
 
   */
public class CoreFeatureTemplate  {

  /**
   * Constructs a CoreFeatureTemplate from a handle.
   * 
   * @param handle Handle to the underlying core object
   */
  public static CoreFeatureTemplate createCoreFeatureTemplateFromHandle(long handle) {
    // A zero handle yields null. Otherwise the wrapper takes ownership of the handle and must be
    // the only one to destroy it.
    CoreFeatureTemplate result = null;
    if (handle != 0) {
      result = new CoreFeatureTemplate();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }
  
  /**
   * Constructs a CoreFeatureTemplate
   */
  protected CoreFeatureTemplate() { }
  
  /**
   * Get the handle to the underlying core object.
   * 
   * @return The handle
   */
  public long getHandle() {
    return mHandle;
  }
  
  /**
    * The feature template description.
    * @return The value
    */
  public String getDescription() {
    String retVal = null;
    // The description arrives as UTF-8 bytes. A null array gives a null string, not an empty one.
    byte[] byteArray = nativeGetDescription(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // UTF-8 support is required of every Java platform, so this is not expected to run. It is
        // wrapped as an unchecked runtime exception.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }
  
  /**
    * The drawing tool used to create the geometry
    * @return The value
    */
  public CoreDrawingTool getDrawingTool() {
    return CoreDrawingTool.fromValue(nativeGetDrawingTool(getHandle()));
  }
  
  /**
    * The feature template name.
    * @return The value
    */
  public String getName() {
    String retVal = null;
    // Same conversion as getDescription: null bytes stay null.
    byte[] byteArray = nativeGetName(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }
  
  /**
    * The attribute values that will be used for new features
    * @return The value
    */
  public CoreDictionary getPrototypeAttributes() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetPrototypeAttributes(getHandle()));
  }
  
  @Override
  protected void finalize() throws Throwable {
    try {
      // A fallback release for templates that were never disposed. Exceptions are logged so the
      // finalizer chain still completes.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreFeatureTemplate.\n"
          + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
  
  /**
   * Set the handle to the underlying core object.
   * 
   * @param handle The handle
   */
  protected void setHandle(long handle) {
    mHandle = handle;
  }
  
  /**
   * Immediately releases the handle of the underlying core object.
   */
  public void dispose() {
    disposeInner();
  }
  
  private void disposeInner() {
    // compareAndSet lets only the first of dispose or finalize destroy the handle. The handle is
    // then zeroed for any later calls.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
  
  protected static native void nativeDestroy(long handle);
  
  private static native byte[] nativeGetDescription(long handle);
  
  private static native int nativeGetDrawingTool(long handle);
  
  private static native byte[] nativeGetName(long handle);
  
  private static native long nativeGetPrototypeAttributes(long handle);
  
  protected long mHandle;
  
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

static {
  // Initializes the runtime environment before any native method of this class is used.
  ArcGISRuntimeEnvironment.initialize();
}

}
