/*
 * Holds the parameters of a related-feature query in a native object: relationship info, maximum
 * feature count, result offset, geometry flag, order-by fields and where clause. Setters write
 * straight through to native and getters read back from it, with object arguments passed as
 * handles and null sent as 0. The instance owns its handle, and dispose or finalize destroys it
 * once, guarded by mDisposed, after which getHandle returns 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRelatedQueryParameters {

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    // Runs on class load, so the runtime is initialized before any native method of this class is
    // called.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Adopts an existing handle instead of creating a native object; a handle of 0 gives null.
   */
  public static CoreRelatedQueryParameters createCoreRelatedQueryParametersFromHandle(long handle) {

    CoreRelatedQueryParameters result = null;
    if (handle != 0) {
      result = new CoreRelatedQueryParameters();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  protected CoreRelatedQueryParameters() {
  }

  public CoreRelatedQueryParameters(CoreRelationshipInfo relationship_info) {
    // A null relationship info is passed to native as handle 0.
    setHandle(nativeCreateWithRelationshipInfo((relationship_info != null) ? relationship_info.getHandle() : 0));
  }

  private native static long nativeCreateWithRelationshipInfo(long relationship_info_handle);

  public long getHandle() {
    return mHandle;
  }

  public int getMaxFeatures() {

    return nativeGetMaxFeatures(getHandle());
  }

  public void setMaxFeatures(int max_features) {

    // No range check is done here; the int goes to native as given.
    nativeSetMaxFeatures(getHandle(), max_features);
  }

  private native static int nativeGetMaxFeatures(long handle);

  private native static void nativeSetMaxFeatures(long handle, int max_features);

  public CoreVector getOrderByFields() {

    return CoreVector.createCoreVectorFromHandle(nativeGetOrderByFields(getHandle()));
  }

  public void setOrderByFields(CoreVector order_by_fields) {

    // Passing null sends handle 0 to native.
    nativeSetOrderByFields(getHandle(), (order_by_fields != null) ? order_by_fields.getHandle() : 0);
  }

  private native static long nativeGetOrderByFields(long handle);

  public CoreRelationshipInfo getRelationshipInfo() {

    return CoreRelationshipInfo.createCoreRelationshipInfoFromHandle(nativeGetRelationshipInfo(getHandle()));
  }

  public void setRelationshipInfo(CoreRelationshipInfo relationship_info) {

    nativeSetRelationshipInfo(getHandle(), (relationship_info != null) ? relationship_info.getHandle() : 0);
  }

  private native static void nativeSetOrderByFields(long handle, long order_by_fields_handle);

  private native static long nativeGetRelationshipInfo(long handle);

  private native static void nativeSetRelationshipInfo(long handle, long relationship_info_handle);

  public int getResultOffset() {

    return nativeGetResultOffset(getHandle());
  }

  /**
   * No range check is done here, so a negative offset reaches native unchanged.
   */
  public void setResultOffset(int result_offset) {

    nativeSetResultOffset(getHandle(), result_offset);
  }

  private native static int nativeGetResultOffset(long handle);

  public boolean getReturnGeometry() {

    return nativeGetReturnGeometry(getHandle());
  }

  public void setReturnGeometry(boolean return_geometry) {

    nativeSetReturnGeometry(getHandle(), return_geometry);
  }

  private native static void nativeSetResultOffset(long handle, int result_offset);

  private native static boolean nativeGetReturnGeometry(long handle);

  private native static void nativeSetReturnGeometry(long handle, boolean return_geometry);

  public String getWhereClause() {

    // The where clause is sent to native as a String but comes back as bytes decoded as UTF-8.
    // Null bytes give null, and an UnsupportedEncodingException is rethrown as an
    // ArcGISRuntimeException with the COMMONUSERDEFINEDFAILURE code.
    byte[] bytes = nativeGetWhereClause(getHandle());
    String retVal = null;
    if (bytes != null) {
      try {
        retVal = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public void setWhereClause(String where_clause) {

    nativeSetWhereClause(getHandle(), where_clause);
  }

  private native static byte[] nativeGetWhereClause(long handle);

  private native static void nativeSetWhereClause(long handle, String where_clause);

  /**
   * {@inheritDoc}
   */
  @Override
  protected void finalize() throws Throwable {

    try {
      // Exceptions are printed, not rethrown, so super.finalize still runs in the finally block.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRelatedQueryParameters.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally {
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
    // compareAndSet makes the destroy run once even if dispose and finalize race. Zeroing the
    // handle means later getters pass 0 rather than the destroyed handle.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      setHandle(0);
    }
  }

  protected static native void nativeDestroy(long handle);
}
