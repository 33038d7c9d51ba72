/*
 * Wraps a native relationship-info object, held as a long handle, and reads its properties through
 * static native getters that each take that handle. Instances come from
 * createCoreRelationshipInfoFromHandle, which adopts an existing native pointer. The wrapper then
 * releases that pointer at most once, through dispose or the finalizer. String properties arrive
 * as UTF-8 byte arrays and are decoded here, and enum properties arrive as ints and are mapped
 * with fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRelationshipInfo {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  
  /** Create new Java-side object wrapper around native-side object by passing pointer. */
  public static CoreRelationshipInfo createCoreRelationshipInfoFromHandle(long handle) {
    CoreRelationshipInfo result = null;
    
    // A zero handle means there is no native object, so the factory returns null instead of an
    // empty wrapper.
    if(handle != 0) {
      result = new CoreRelationshipInfo();
      
      // The protected constructor allocates nothing, so mHandle is still 0 here. This branch only
      // frees a handle that construction had already set before the passed one is adopted.
      if(result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
        
      result.setHandle(handle);
    }
    
    return result;
  }
  
  /**
   * Native pointer owned by this wrapper. It is 0 both before a handle is set and after disposal.
   */
  protected long mHandle;
  /**
   * Flips once to true so that nativeDestroy cannot run twice for the same handle, even when
   * dispose and the finalizer race.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used to create JNI w/o actually allocating native memory. */
  protected CoreRelationshipInfo() {
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreRelationshipCardinality getCardinality() {
    return CoreRelationshipCardinality.fromValue(nativeGetCardinality(getHandle()));
  }
  
  public long getId() {
    return nativeGetId(getHandle());
  }
  
  public boolean getIsComposite() {
    return nativeGetIsComposite(getHandle());
  }
  
  public String getKeyField() {
    String retVal = null;

    // A null array from native code gives a null String. Otherwise the bytes are decoded as UTF-8,
    // which every Java platform must support, so the catch only rewraps a checked exception as
    // ArcGISRuntimeException.
    byte[] byteArray = nativeGetKeyField(getHandle());

    if(byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e); 
      }
    }

    return retVal;
  }
  
  public String getKeyFieldInRelationshipTable() {
    String retVal = null;

    byte[] byteArray = nativeGetKeyFieldInRelationshipTable(getHandle());

    if(byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e); 
      }
    }

    return retVal;
  }
  
  public String getName() {
    String retVal = null;

    byte[] byteArray = nativeGetName(getHandle());

    if(byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e); 
      }
    }

    return retVal;
  }

  public long getRelatedTableId() {
    return nativeGetRelatedTableId(getHandle());
  }
  
  public long getRelationshipTableId() {
    return nativeGetRelationshipTableId(getHandle());
  }
  
  /**
   * The native int goes through CoreRelationshipRole.fromValue, so -1 becomes UNKNOWN and an
   * unmatched code throws UnsupportedOperationException.
   */
  public CoreRelationshipRole getRole() {
    return CoreRelationshipRole.fromValue(nativeGetRole(getHandle()));
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Uses the same once-only release as dispose. An exception is printed and swallowed so that
      // super.finalize still runs in the finally block.
      disposeInner();
    } catch (Exception e) {
      // we are in the finalizer so something went wrong bad, dump a stack trace and move on...
      java.lang.System.err.println("Error - exception thrown in finalizer of CoreRelationshipInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }
  
  public void dispose() {
    disposeInner();
  }
  
  private void disposeInner() {
    // compareAndSet lets only the first caller through. The handle is then zeroed, so getHandle
    // reports 0 after disposal.
    if (mDisposed.compareAndSet(false, true)) { 
      if (getHandle() != 0) { 
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  protected static native void nativeDestroy(long handle);
  private static native int nativeGetCardinality(long handle);
  private static native long nativeGetId(long handle);
  private static native boolean nativeGetIsComposite(long handle);
  private static native byte[] nativeGetKeyField(long handle);
  private static native byte[] nativeGetKeyFieldInRelationshipTable(long handle);
  private static native byte[] nativeGetName(long handle);
  private static native long nativeGetRelatedTableId(long handle);
  private static native long nativeGetRelationshipTableId(long handle);
  private static native int nativeGetRole(long handle);
}
