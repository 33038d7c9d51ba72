package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java object for CoreRenderingRule that wraps a native object and implements a Dispose pattern.
 */
public class CoreRenderingRule {

  // member variables
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  // Reference to the underlying native object
  protected long mHandle;

  // Static block to initialize the runtime environment
  static {
    ArcGISRuntimeEnvironment.initialize();
  }


  /**
   * Factory for creating CoreRenderingRule objects from a native handle.
   * @param handle of a CoreRenderingRule
   * @return new CoreRenderingRule
   */
  public static CoreRenderingRule createCoreRenderingRuleFromHandle( long handle) {
    CoreRenderingRule result = null;

    if( handle != 0 ) {
      // The protected no-argument constructor allocates nothing, so mHandle is 0 here and the
      // destroy branch below does not run.
      result = new CoreRenderingRule();

      if( result.mHandle != 0 ) {
        nativeDestroy( result.mHandle );
      }

      // The wrapper now owns this handle and frees it on dispose or finalization.
      result.setHandle( handle );
    }

    return result;
  }

  // protected default constructor
  protected CoreRenderingRule() {

  }

  // Constructor
  public CoreRenderingRule(CoreRenderingRuleInfo rendering_rule_info){
    // set reference to object
    setHandle( nativeCreateWithRenderingRuleInfo( rendering_rule_info != null ? rendering_rule_info.getHandle() : 0 ) );
  }

  // Constructor
  public CoreRenderingRule(String rendering_rule_JSON){
    // set reference to object
    setHandle( nativeCreateWithRenderingRuleJSON( rendering_rule_JSON ) );
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreRenderingRuleInfo  getRenderingRuleInfo() {
    // Each call builds a new wrapper around the handle the native side returns, or returns null
    // when that handle is 0.
    return CoreRenderingRuleInfo.createCoreRenderingRuleInfoFromHandle( nativeGetRenderingRuleInfo( getHandle() ) );
  }


  public String  getRenderingRuleJSON() {
      String retVal = null;
      byte[] byteArray = nativeGetRenderingRuleJSON( getHandle() );

      if (byteArray != null) {
        try {
          // A null byte array yields a null String. Every JVM supports UTF-8, so the catch is not
          // reached in practice.
          retVal = new String(byteArray, "UTF-8");
        } catch( UnsupportedEncodingException e) {
          // Should never happen
          throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e );
        }
      }

      return retVal;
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
      // Cleanup exceptions are logged, not rethrown, and super.finalize always runs.
      disposeInner();
    }
    catch( Exception e) {
      System.err.println( "Error - exception thrown in finalizer of CoreRenderingRule.\n" + e.getMessage() );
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
    // The previous handle is not freed here, so the caller must release it first.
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
    // compareAndSet makes disposal happen once, whether it comes from dispose, the finalizer, or
    // both racing.
    if( this.mDisposed.compareAndSet( false, true ) ) {

      if( this.getHandle() != 0 ) {
        nativeDestroy( this.getHandle() );
      }

      setHandle(0);

    }
  }

  // native methods
  private static native long nativeCreateWithRenderingRuleInfo(long rendering_rule_info);                              // native method for creating a CoreRenderingRule

  private static native long nativeCreateWithRenderingRuleJSON(String rendering_rule_JSON);                              // native method for creating a CoreRenderingRule

// Clean up the mHandle data
  protected static native void nativeDestroy( long  handle );

  /**
   * Returns a native handle. 0 means no info, and the factory turns it into null.
   */
  private static native long nativeGetRenderingRuleInfo(long handle);

  private static native byte[] nativeGetRenderingRuleJSON(long handle);

}
