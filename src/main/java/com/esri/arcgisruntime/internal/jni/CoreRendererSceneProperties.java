package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java object for CoreRendererSceneProperties that wraps a native object and implements a Dispose pattern.
 */
public class CoreRendererSceneProperties {

  // member variables
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  // Reference to the underlying native object
  protected long mHandle;

  // Static block to initialize the runtime environment
  static {
    // Runs once when the class is first used, before any constructor or factory can reach a native
    // method.
    ArcGISRuntimeEnvironment.initialize();
  }


  /**
   * Factory for creating CoreRendererSceneProperties objects from a native handle.
   * @param handle of a CoreRendererSceneProperties
   * @return new CoreRendererSceneProperties
   */
  public static CoreRendererSceneProperties createCoreRendererScenePropertiesFromHandle( long handle) {
    // A zero handle means there is no native object, so the factory returns null instead of a
    // wrapper.
    CoreRendererSceneProperties result = null;

    if( handle != 0 ) {
      // The public no-argument constructor calls nativeCreate, so this wrapper already owns a
      // fresh native object.
      result = new CoreRendererSceneProperties();

      // That fresh object is destroyed before the given handle is adopted. Without this step it
      // would never be freed.
      if( result.mHandle != 0 ) {
        nativeDestroy( result.mHandle );
      }

      // From here the wrapper owns the handle: dispose or the finalizer will pass it to
      // nativeDestroy, so callers must not destroy it a second time.
      result.setHandle( handle );
    }

    return result;
  }

  // constructor
  public CoreRendererSceneProperties() {
    // set reference to object
    setHandle( nativeCreate() );
  }

  // Constructor
  public CoreRendererSceneProperties(String extrusion_expression, CoreExtrusionMode extrusion_mode){
    // set reference to object
    setHandle( nativeCreateWithExtrusionProperties( extrusion_expression, extrusion_mode.getValue() ) );
  }

  // Constructor
  public CoreRendererSceneProperties(String heading_expression, String pitch_expression, String roll_expression){
    // set reference to object
    setHandle( nativeCreateWithRotationProperties( heading_expression, pitch_expression, roll_expression ) );
  }

  public long getHandle() {
    return mHandle;
  }

  public String  getExtrusionExpression() {
      String retVal = null;
      // Native getters return raw UTF-8 bytes. A null array comes back to the caller as a null
      // String, not as an empty one.
      byte[] byteArray = nativeGetExtrusionExpression( getHandle() );

      if (byteArray != null) {
        try {
          // Every JVM must support UTF-8, so the catch below is not reached in practice.
          retVal = new String(byteArray, "UTF-8");
        } catch( UnsupportedEncodingException e) {
          // Should never happen
          throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e );
        }
      }

      return retVal;
    }

  public void  setExtrusionExpression(String extrusion_expression) {
    nativeSetExtrusionExpression( getHandle(), extrusion_expression );
  }

  public CoreExtrusionMode  getExtrusionMode() {
    return CoreExtrusionMode.fromValue( nativeGetExtrusionMode( getHandle() ) );
  }

  public void  setExtrusionMode(CoreExtrusionMode extrusion_mode) {
    // A null mode throws NullPointerException here, before any native call.
    nativeSetExtrusionMode( getHandle(), extrusion_mode.getValue() );
  }

  public String  getHeadingExpression() {
      String retVal = null;
      byte[] byteArray = nativeGetHeadingExpression( getHandle() );

      if (byteArray != null) {
        try {
          retVal = new String(byteArray, "UTF-8");
        } catch( UnsupportedEncodingException e) {
          // Should never happen
          throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e );
        }
      }

      return retVal;
    }

  public void  setHeadingExpression(String heading_expression) {
    nativeSetHeadingExpression( getHandle(), heading_expression );
  }

  public String  getPitchExpression() {
      String retVal = null;
      byte[] byteArray = nativeGetPitchExpression( getHandle() );

      if (byteArray != null) {
        try {
          retVal = new String(byteArray, "UTF-8");
        } catch( UnsupportedEncodingException e) {
          // Should never happen
          throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e );
        }
      }

      return retVal;
    }

  public void  setPitchExpression(String pitch_expression) {
    nativeSetPitchExpression( getHandle(), pitch_expression );
  }

  public String  getRollExpression() {
      String retVal = null;
      byte[] byteArray = nativeGetRollExpression( getHandle() );

      if (byteArray != null) {
        try {
          retVal = new String(byteArray, "UTF-8");
        } catch( UnsupportedEncodingException e) {
          // Should never happen
          throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e );
        }
      }

      return retVal;
    }

  public void  setRollExpression(String roll_expression) {
    nativeSetRollExpression( getHandle(), roll_expression );
  }

  /*
   * Finalizer.
   *
   * Called when the garbage collector determines that an object should be freed.
   */
  @Override
  protected void finalize() throws Throwable {
    // Call native cleanup code.
    try {
      // Exceptions from native cleanup are logged rather than rethrown, and super.finalize still
      // runs in the finally block.
      disposeInner();
    }
    catch( Exception e) {
      System.err.println( "Error - exception thrown in finalizer of CoreRendererSceneProperties.\n" + e.getMessage() );
      e.printStackTrace();
    }
    finally {
      super.finalize();
    }
  }

  /*
   * Set the handle to a new value.
   *
   * Subclasses that are initialized with a handle will need to call this when the handle value changes.
   */
  protected void setHandle(long handle) {
    // This only overwrites the field and never frees the old handle. Release it first, as the
    // factories do, or it leaks.
    this.mHandle = handle;
  }

  /*
   * Standard way to release unmanaged code (native resources).
   *
   * This is public so client code can call in and visibly release these resources, more deterministically than
   * GC finalizers.
   */
  public void dispose() {
    disposeInner();
  }

  // private helper for dispose
  private void disposeInner() {
    // compareAndSet lets cleanup run at most once, even when dispose is called repeatedly or races
    // with the finalizer.
    if( this.mDisposed.compareAndSet( false, true ) ) {

      if( this.getHandle() != 0 ) {
        nativeDestroy( this.getHandle() );
      }

      // After disposal getHandle returns 0, and later accessors pass that 0 to native code.
      setHandle(0);

    }
  }

  // native methods
  private static native long nativeCreate();                              // native method for creating a CoreRendererSceneProperties

  /**
   * The extrusion mode crosses JNI as its int value from getValue.
   */
  private static native long nativeCreateWithExtrusionProperties(String extrusion_expression, int extrusion_mode);                              // native method for creating a CoreRendererSceneProperties

  private static native long nativeCreateWithRotationProperties(String heading_expression, String pitch_expression, String roll_expression);                              // native method for creating a CoreRendererSceneProperties

// Clean up the mHandle data
  protected static native void nativeDestroy( long  handle );

  private static native byte[] nativeGetExtrusionExpression(long handle);

  private static native void nativeSetExtrusionExpression(long handle, String extrusion_expression);

  private static native int nativeGetExtrusionMode(long handle);

  private static native void nativeSetExtrusionMode(long handle, int extrusion_mode);

  private static native byte[] nativeGetHeadingExpression(long handle);

  private static native void nativeSetHeadingExpression(long handle, String heading_expression);

  private static native byte[] nativeGetPitchExpression(long handle);

  private static native void nativeSetPitchExpression(long handle, String pitch_expression);

  private static native byte[] nativeGetRollExpression(long handle);

  private static native void nativeSetRollExpression(long handle, String roll_expression);

}
