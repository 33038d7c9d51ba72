/*
 * Wraps a native mosaic-rule object behind a long handle and forwards every property read and
 * write to a static native method keyed by that handle. Object-valued properties cross the
 * boundary as handles, with 0 standing for null, and come back wrapped by the matching
 * createXFromHandle factory. Enum properties cross as ints, and string getters receive UTF-8
 * bytes. The wrapper owns its native object: dispose or the finalizer destroys it at most once and
 * then resets the handle to 0, after which native calls are passed 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreMosaicRule {

  /**
   * Native handle, where 0 means there is no native object, either because none was ever set or
   * because disposeInner has run; the factory and subclasses replace it through setHandle.
   */
  protected long mHandle;
  
  /**
   * Adopts an existing native object. A 0 handle yields null. Otherwise a new wrapper is built,
   * the native object its constructor just created is destroyed, and the given handle takes its
   * place, so this wrapper now destroys it on dispose. nativeDestroy is called directly rather
   * than dispose, so mDisposed stays false and the adopted handle can still be released later.
   */
  public static CoreMosaicRule createCoreMosaicRuleFromHandle(long handle) {
    CoreMosaicRule result = null;
    if( handle != 0 ) {
      result = new CoreMosaicRule();
      // Destroy the m_Handle created in the constructor.
      if( result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  // Initialize the runtime environment before any native method is called.
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Creates a fresh native mosaic rule that this wrapper owns until dispose or finalization.
   */
  public CoreMosaicRule() {
    final long retVal = nativeCreate( );
    setHandle( retVal );
  }

  public long getHandle( ) { return mHandle; }

  public boolean getIsAscending() {
    final boolean retVal = nativeGetIsAscending(getHandle( )) ;
    return retVal;
  }

  public void setIsAscending(boolean is_ascending) {
    nativeSetIsAscending(getHandle( ), is_ascending) ;
  }

  /**
   * A 0 handle from native becomes null through the factory; otherwise the result is a new wrapper
   * around the returned handle.
   */
  public CoreRenderingRule getItemRenderingRule() {
    final long retVal = nativeGetItemRenderingRule(getHandle( )) ;
    return CoreRenderingRule.createCoreRenderingRuleFromHandle(retVal);
  }

  public void setItemRenderingRule(CoreRenderingRule item_rendering_rule) {
    // A null rule is sent as handle 0, the same convention every object-valued setter here
    // follows.
    nativeSetItemRenderingRule(getHandle( ), item_rendering_rule != null ? item_rendering_rule.getHandle( ) : 0) ;
  }

  public CoreVector getLockRasterIds() {
    final long retVal = nativeGetLockRasterIds(getHandle( )) ;
    return CoreVector.createCoreVectorFromHandle(retVal);
  }

  public void setLockRasterIds(CoreVector lock_raster_ids) {
    nativeSetLockRasterIds(getHandle( ), lock_raster_ids != null ? lock_raster_ids.getHandle( ) : 0) ;
  }

  /**
   * The int from native is mapped back to the enum with fromValue.
   */
  public CoreMosaicMethod getMosaicMethod() {
    final int retVal = nativeGetMosaicMethod(getHandle( )) ;
    return CoreMosaicMethod.fromValue(retVal);
  }

  public void setMosaicMethod(CoreMosaicMethod mosaic_method) {
    // Unlike the object setters, a null enum is not mapped to 0: calling getValue on it throws
    // NullPointerException before the native call is made.
    nativeSetMosaicMethod(getHandle( ), mosaic_method.getValue()) ;
  }

  public CoreMosaicOperation getMosaicOperation() {
    final int retVal = nativeGetMosaicOperation(getHandle( )) ;
    return CoreMosaicOperation.fromValue(retVal);
  }

  public void setMosaicOperation(CoreMosaicOperation mosaic_operation) {
    nativeSetMosaicOperation(getHandle( ), mosaic_operation.getValue()) ;
  }

  public CoreVector getRasterIds() {
    final long retVal = nativeGetRasterIds(getHandle( )) ;
    return CoreVector.createCoreVectorFromHandle(retVal);
  }

  public void setRasterIds(CoreVector raster_ids) {
    nativeSetRasterIds(getHandle( ), raster_ids != null ? raster_ids.getHandle( ) : 0) ;
  }

  /**
   * Native code returns raw bytes. Null bytes give a null string; otherwise they are decoded as
   * UTF-8. getSortValue and getWhereClause follow the same steps.
   */
  public String getSortField() {
    String retVal = null;
    byte[] byteArray = null;
    byteArray = nativeGetSortField(getHandle( )) ;
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // A missing charset is rethrown as an ArcGISRuntimeException carrying the common
        // user-defined failure code, with the original exception kept as its cause.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public void setSortField(String sort_field) {
    // The Java string is passed as-is, so any encoding conversion happens inside the native
    // method.
    nativeSetSortField(getHandle( ), sort_field) ;
  }

  public String getSortValue() {
    String retVal = null;
    byte[] byteArray = null;
    byteArray = nativeGetSortValue(getHandle( )) ;
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public void setSortValue(String sort_value) {
    nativeSetSortValue(getHandle( ), sort_value) ;
  }

  public CoreViewpoint getViewpoint() {
    final long retVal = nativeGetViewpoint(getHandle( )) ;
    return CoreViewpoint.createCoreViewpointFromHandle(retVal);
  }

  public void setViewpoint(CoreViewpoint viewpoint) {
    nativeSetViewpoint(getHandle( ), viewpoint != null ? viewpoint.getHandle( ) : 0) ;
  }

  public String getWhereClause() {
    String retVal = null;
    byte[] byteArray = null;
    byteArray = nativeGetWhereClause(getHandle( )) ;
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public void setWhereClause(String where_clause) {
    nativeSetWhereClause(getHandle( ), where_clause) ;
  }

  /**
   * Runs disposeInner when the wrapper is collected. Any exception is only printed to standard
   * error, so finalization carries on, and super.finalize runs in every case.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreMosaicRule.\n" + e.getMessage());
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

  /**
   * Guards destruction so that the native object is released at most once, even if dispose and the
   * finalizer run concurrently.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  private void disposeInner() {
    // compareAndSet lets only the first caller through; every later call to dispose or the
    // finalizer does nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle( ) != 0) {
        nativeDestroy(getHandle( ));
      }
      // The handle is cleared even when it was already 0, so getHandle reports 0 after disposal.
      setHandle(0);
    }
  }

  private native static long nativeCreate();

  protected native static void nativeDestroy(long handle);

  private native static boolean nativeGetIsAscending(long handle);

  private native static long nativeGetItemRenderingRule(long handle);

  private native static long nativeGetLockRasterIds(long handle);

  private native static int nativeGetMosaicMethod(long handle);

  private native static int nativeGetMosaicOperation(long handle);

  private native static long nativeGetRasterIds(long handle);

  private native static byte[] nativeGetSortField(long handle);

  private native static byte[] nativeGetSortValue(long handle);

  private native static long nativeGetViewpoint(long handle);

  private native static byte[] nativeGetWhereClause(long handle);

  private native static void nativeSetIsAscending(long handle, boolean is_ascending);

  private native static void nativeSetItemRenderingRule(long handle, long item_rendering_rule);

  private native static void nativeSetLockRasterIds(long handle, long lock_raster_ids);

  private native static void nativeSetMosaicMethod(long handle, int mosaic_method);

  private native static void nativeSetMosaicOperation(long handle, int mosaic_operation);

  private native static void nativeSetRasterIds(long handle, long raster_ids);

  private native static void nativeSetSortField(long handle, String sort_field);

  private native static void nativeSetSortValue(long handle, String sort_value);

  private native static void nativeSetViewpoint(long handle, long viewpoint);

  private native static void nativeSetWhereClause(long handle, String where_clause);

}
