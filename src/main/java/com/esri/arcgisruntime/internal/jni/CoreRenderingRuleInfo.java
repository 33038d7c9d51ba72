package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java object for CoreRenderingRuleInfo that wraps a native object and implements a Dispose pattern.
 */
public class CoreRenderingRuleInfo {

  // member variables
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  // Reference to the underlying native object
  protected long mHandle;

  // Static block to initialize the runtime environment
  static {
    ArcGISRuntimeEnvironment.initialize();
  }


  /**
   * Factory for creating CoreRenderingRuleInfo objects from a native handle.
   * @param handle of a CoreRenderingRuleInfo
   * @return new CoreRenderingRuleInfo
   */
  public static CoreRenderingRuleInfo createCoreRenderingRuleInfoFromHandle( long handle) {
    CoreRenderingRuleInfo result = null;

    if( handle != 0 ) {
      // The protected no-argument constructor leaves mHandle at 0, so the destroy check below is
      // skipped for this class.
      result = new CoreRenderingRuleInfo();

      if( result.mHandle != 0 ) {
        nativeDestroy( result.mHandle );
      }

      // Ownership passes to the wrapper, and nativeDestroy is called on this handle when it is
      // disposed or finalized.
      result.setHandle( handle );
    }

    // Null only when the handle passed in was 0.
    return result;
  }

  // protected default constructor
  protected CoreRenderingRuleInfo() {

  }

  // Constructor
  public CoreRenderingRuleInfo(String name){
    // set reference to object
    setHandle( nativeCreateWithName( name ) );
  }

  public long getHandle() {
    return mHandle;
  }

  public String  getDescription() {
      String retVal = null;
      // A null byte array gives a null description. Bytes are decoded as UTF-8, which every JVM
      // supports.
      byte[] byteArray = nativeGetDescription( getHandle() );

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

  public String  getHelp() {
      String retVal = null;
      // A null from the native getter gives null, not an empty String.
      byte[] byteArray = nativeGetHelp( getHandle() );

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

  public String  getName() {
      String retVal = null;
      byte[] byteArray = nativeGetName( getHandle() );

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

  /*
   * Finalizer.
   *
   * Called when the garbage collector determines that an object should be freed.
   */
  @Override
  protected void finalize() throws Throwable {
    // Call native cleanup code.
    try {
      // Exceptions from native cleanup are printed instead of escaping the finalizer, and
      // super.finalize runs regardless.
      disposeInner();
    }
    catch( Exception e) {
      System.err.println( "Error - exception thrown in finalizer of CoreRenderingRuleInfo.\n" + e.getMessage() );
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
    // Overwrites the handle without freeing the old one, so release it beforehand or it leaks.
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
    // Only the first of dispose and finalize gets past this check. Later calls do nothing.
    if( this.mDisposed.compareAndSet( false, true ) ) {

      if( this.getHandle() != 0 ) {
        nativeDestroy( this.getHandle() );
      }

      // Zeroing the handle makes a later disposeInner skip nativeDestroy, even if the flag were
      // reset.
      setHandle(0);

    }
  }

  // native methods
  private static native long nativeCreateWithName(String name);                              // native method for creating a CoreRenderingRuleInfo

// Clean up the mHandle data
  protected static native void nativeDestroy( long  handle );

  private static native byte[] nativeGetDescription(long handle);

  private static native byte[] nativeGetHelp(long handle);

  private static native byte[] nativeGetName(long handle);

}
