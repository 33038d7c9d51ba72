/*
 * Describes how one layer, identified by a numeric id, is included when generating. It holds an
 * include-related flag, a query option, a use-geometry flag and an optional where clause. Each
 * constructor calls a different native create function, depending on which values are supplied up
 * front. All state lives in the native object behind the handle, so the getters and setters only
 * forward to native code. Release follows the same one-shot dispose or finalize pattern as the
 * other wrappers.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGenerateLayerOption  {
  static 
  {
    ArcGISRuntimeEnvironment.initialize();
  }
  /**
   * Returns null for a zero handle. Otherwise the default constructor's native object is destroyed
   * before the adopted handle is stored, so it does not leak.
   */
  public static CoreGenerateLayerOption createCoreGenerateLayerOptionFromHandle(long handle) {
    CoreGenerateLayerOption result = null;
    if (handle != 0) {
      result = new CoreGenerateLayerOption();
      if (result.mHandle != 0) { CoreGenerateLayerOption.nativeDestroy(result.mHandle); }
      result.setHandle(handle);
    }
    return result;
  }
  
  protected long mHandle;
  
  public CoreGenerateLayerOption() {
    this.setHandle(CoreGenerateLayerOption.nativeCreate());
  }
  /**
   * Creates the native option with only the layer id set. The other settings keep whatever
   * defaults native code assigns.
   */
  public CoreGenerateLayerOption(long layer_id) {
    this.setHandle(CoreGenerateLayerOption.nativeCreateWithLayerId(layer_id));
  }
  public CoreGenerateLayerOption(long layer_id, boolean include_related) {
    // Sets the include-related flag at creation instead of through a later setIncludeRelated call.
    this.setHandle(CoreGenerateLayerOption.nativeCreateWithLayerIdIncludeRelated(layer_id, include_related));
  }
  public CoreGenerateLayerOption(long layer_id, String where_clause) {
    // Passes the where clause to native code as a Java String, while getWhereClause later reads it
    // back as UTF-8 bytes.
    this.setHandle(CoreGenerateLayerOption.nativeCreateWithLayerIdWhereClause(layer_id, where_clause));
  }
  
  
  
  public long getHandle() { return mHandle; }
  
  public boolean getIncludeRelated() {
    return nativeGetIncludeRelated(getHandle());
  }
  
  public void setIncludeRelated(boolean include_related) {
    nativeSetIncludeRelated(getHandle(), include_related);
  }
  
  public long getLayerId() {
    return nativeGetLayerId(getHandle());
  }
  
  public void setLayerId(long layer_id) {
    nativeSetLayerId(getHandle(), layer_id);
  }
  
  public CoreGenerateLayerQueryOption getQueryOption() {
    // Converts the native int with fromValue. For example, 2 maps to USEFILTER, and a code outside
    // 0 to 2 throws UnsupportedOperationException.
    return CoreGenerateLayerQueryOption.fromValue(nativeGetQueryOption(getHandle()));  }
  
  public void setQueryOption(CoreGenerateLayerQueryOption query_option) {
    // A null query option throws NullPointerException from getValue before native code is reached.
    nativeSetQueryOption(getHandle(), query_option.getValue());
  }
  
  public boolean getUseGeometry() {
    return nativeGetUseGeometry(getHandle());
  }
  
  public void setUseGeometry(boolean use_geometry) {
    nativeSetUseGeometry(getHandle(), use_geometry);
  }
  
  public String getWhereClause() {
    String retVal = null;
    // A null byte array from native code yields a null string rather than an empty one. UTF-8 is a
    // charset every JVM must support, so the catch branch is not expected to run.
    byte[] byteArray = nativeGetWhereClause(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public void setWhereClause(String where_clause) {
    nativeSetWhereClause(getHandle(), where_clause);
  }
  
  @Override
  public CoreGenerateLayerOption clone() {
    // The clone wraps the new handle from nativeClone and is disposed independently of this
    // object.
    return CoreGenerateLayerOption.createCoreGenerateLayerOptionFromHandle(nativeClone(getHandle()));
  }
  
  @Override
  protected void finalize() throws Throwable {
    try {
      // Failures during disposal are logged to stderr and not rethrown, and super.finalize still
      // runs.
      this.disposeInner();
    }
    catch(Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGenerateLayerOption.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
  
  protected void setHandle(long handle) {
    mHandle = handle;
  }
  
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  public void dispose() {
    this.disposeInner();
  }
  
  private void disposeInner() {
    // The atomic flag ensures that dispose and finalize together call nativeDestroy at most once
    // for this object.
    if (mDisposed.compareAndSet(false, true)) {
        if (getHandle() != 0) { CoreGenerateLayerOption.nativeDestroy(getHandle()); }
        setHandle(0);
    }
  }
  
  protected static native void nativeDestroy(long handle);
  private static native boolean nativeGetIncludeRelated(long handle);
  private static native void nativeSetIncludeRelated(long handle, boolean include_related);
  private static native long nativeGetLayerId(long handle);
  private static native void nativeSetLayerId(long handle, long layer_id);
  private static native int nativeGetQueryOption(long handle);
  private static native void nativeSetQueryOption(long handle, int query_option);
  private static native boolean nativeGetUseGeometry(long handle);
  private static native void nativeSetUseGeometry(long handle, boolean use_geometry);
  private static native byte[] nativeGetWhereClause(long handle);
  private static native void nativeSetWhereClause(long handle, String where_clause);
  private static native long nativeClone(long handle);
  private static native long nativeCreate();
  private static native long nativeCreateWithLayerId(long layer_id);
  private static native long nativeCreateWithLayerIdIncludeRelated(long layer_id, boolean include_related);
  private static native long nativeCreateWithLayerIdWhereClause(long layer_id, String where_clause);
}
