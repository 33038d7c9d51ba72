/*
 * Wraps a native polyline barrier held by a long handle, and each accessor passes that handle to a
 * static native method. A wrapper is made either from a polyline or by taking over an existing
 * native handle, which is how clone returns its copy. An atomic flag lets dispose or the finalizer
 * destroy the native object once, after which the handle reads zero. The name is read back as
 * UTF-8 bytes and written as a Java String.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePolylineBarrier {
  /**
   * Zero means no native object; written only through setHandle.
   */
  protected long mHandle;
  /**
   * Set by the first disposeInner call so that later calls do nothing.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    // Class loading runs this first, so the runtime is initialized before any native method of
    // this class runs.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for handle 0; any other handle becomes owned by the new wrapper and is destroyed
   * on dispose.
   */
  public static CorePolylineBarrier createCorePolylineBarrierFromHandle(long handle) {
    CorePolylineBarrier result = null;
    if (handle != 0) { // protect against creating managed objects with null unmanaged pointers
      result = new CorePolylineBarrier();
      // Drop the default handle to prevent a memory leak
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  protected CorePolylineBarrier() {
  }

  public CorePolylineBarrier(CorePolyline polyline) {
    // A null polyline is passed as handle 0.
    setHandle(nativeCreateWithPolyline((polyline != null ? polyline.getHandle() : 0)));
  }

  public long getHandle() {
    return mHandle;
  }

  public int getBarrierId() {
    return nativeGetBarrierId(getHandle());
  }

  public void setBarrierId(int barrier_id) {
    nativeSetBarrierId(getHandle(), barrier_id);
  }

  public CorePolyline getGeometry() {
    return CorePolyline.createCorePolylineFromHandle(nativeGetGeometry(getHandle()));
  }

  public void setGeometry(CorePolyline value) {
    // A null geometry is passed as handle 0.
    nativeSetGeometry(getHandle(), (value != null ? value.getHandle() : 0));
  }

  public String getName() {
    String retVal = null;
    // A null byte array yields a null name; otherwise the bytes are decoded as UTF-8.
    byte[] byteArray = nativeGetName(getHandle());
    if (null != byteArray) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // UTF-8 is a required Java charset, so this only satisfies the checked exception; it
        // rethrows with the user-defined-failure code.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public void setName(String value) {
    nativeSetName(getHandle(), value);
  }

  public CoreBarrierType getType() {
    return CoreBarrierType.fromValue(nativeGetType(getHandle()));
  }

  public void setType(CoreBarrierType value) {
    // value.getValue() throws NullPointerException for a null type before native code is reached.
    nativeSetType(getHandle(), value.getValue());
  }

  public CorePolylineBarrier clone() {
    // The caller owns the returned copy and must dispose it separately; a zero native handle gives
    // null.
    return createCorePolylineBarrierFromHandle(nativeClone(getHandle()));
  }

  public double getScaleFactorForCost(String attribute_name) {
    return nativeGetScaleFactorForCost(getHandle(), attribute_name);
  }

  public void setScaleFactorForCost(String attribute_name, double scale_factor) {
    nativeSetScaleFactorForCost(getHandle(), attribute_name, scale_factor);
  }

  @Override
  protected void finalize()
      throws Throwable {
    // Destroys the native object if dispose was not called; otherwise the flag turns this into a
    // no-op.
    try {
      disposeInner();
    } catch (Exception e) {
      // Printing instead of rethrowing lets the finally block reach super.finalize.
      System.err.println("Error - exception thrown in finalizer of CorePolylineBarrier.\n" + e.getMessage());
      e.printStackTrace();
    } finally
    {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  protected static native void nativeDestroy(long handle);

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // True for exactly one caller, so nativeDestroy cannot run twice on the same handle.
    final boolean shouldDisposeBaseClass = mDisposed.compareAndSet(false, true);
    if (shouldDisposeBaseClass) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
            // Zeroing makes any later accessor pass 0 rather than a destroyed handle.
            setHandle(0);
    }
  }

  private static native long nativeClone(long handle);

  private static native long nativeCreateWithPolyline(long polyline_handle);

  private static native int nativeGetBarrierId(long handle);

  private static native long nativeGetGeometry(long handle);

  private static native byte[] nativeGetName(long handle);

  private static native double nativeGetScaleFactorForCost(long handle, String attribute_name);

  private static native int nativeGetType(long handle);

  private static native void nativeSetBarrierId(long handle, int barrier_id);

  private static native void nativeSetGeometry(long handle, long geometry_handle);

  private static native void nativeSetName(long handle, String name);

  private static native void nativeSetScaleFactorForCost(long handle, String attribute_name, double scale_factor);

  private static native void nativeSetType(long handle, int type);
}
