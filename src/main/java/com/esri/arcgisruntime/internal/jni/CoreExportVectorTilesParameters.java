/*
 * Owns a native export-vector-tiles parameters object through a long handle. The area of interest,
 * max level and Esri vector tiles download option are read and written by static natives keyed by
 * that handle. The public constructor creates a new native object, while the factory adopts an
 * existing handle. clone asks native for a copy and wraps it as an independent owner. dispose or
 * finalize destroys the native object once and zeroes the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreExportVectorTilesParameters implements CoreInstanceId {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  private static native long nativeClone(long handle);

  private static native long nativeCreate();

  protected static native void nativeDestroy(long handle);

  private static native long nativeGetAreaOfInterest(long handle);

  private static native int nativeGetEsriVectorTilesDownloadOption(long handle);

  private static native long nativeGetInstanceId(long handle);

  private static native int nativeGetMaxLevel(long handle);

  private static native void nativeSetAreaOfInterest(long handle, long areaOfInterest_h);

  private static native void nativeSetEsriVectorTilesDownloadOption(long handle, int esri_vector_tiles_download_option_val);

  private static native void nativeSetMaxLevel(long handle, int max_level);

  /**
   * Returns null for zero. The constructor has just created a native object through nativeCreate,
   * so that object is destroyed before the given handle is adopted; otherwise it would leak.
   */
  public static CoreExportVectorTilesParameters createCoreExportVectorTilesParametersFromHandle(long handle) {
    CoreExportVectorTilesParameters v = null;

    if (handle != 0) {
      v = new CoreExportVectorTilesParameters();
      if (v.mHandle != 0) {
        nativeDestroy(v.mHandle);
      }
      v.setHandle(handle);
    }

    return v;
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;

  /**
   * Filled on first request and then reused; volatile so that a value stored by one thread is
   * visible to others.
   */
  private volatile Long mInstanceId;

  public CoreExportVectorTilesParameters() {
    setHandle(nativeCreate());
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreGeometry getAreaOfInterest() {

    return CoreGeometry.createFromHandle(nativeGetAreaOfInterest((getHandle())));

  }

  /**
   * A null geometry is sent to native as handle 0.
   */
  public void setAreaOfInterest(CoreGeometry area_of_interest) {

    nativeSetAreaOfInterest((getHandle()), (area_of_interest != null ? area_of_interest.getHandle() : 0));

  }

  public CoreEsriVectorTilesDownloadOption getEsriVectorTilesDownloadOption() {

    return CoreEsriVectorTilesDownloadOption.fromValue(nativeGetEsriVectorTilesDownloadOption((getHandle())));

  }

  /**
   * A null option throws NullPointerException from getValue before native code is reached.
   */
  public void setEsriVectorTilesDownloadOption(CoreEsriVectorTilesDownloadOption esri_vector_tiles_download_option) {

    nativeSetEsriVectorTilesDownloadOption((getHandle()), esri_vector_tiles_download_option.getValue());

  }

  @Override
  public Long getInstanceId() {
    if (this.mInstanceId == null) {
      this.mInstanceId = new Long(nativeGetInstanceId(this.getHandle()));
    }
    return this.mInstanceId;

  }

  public int getMaxLevel() {

    return nativeGetMaxLevel((getHandle()));

  }

  public void setMaxLevel(int max_level) {

    nativeSetMaxLevel((getHandle()), max_level);

  }

  /**
   * The copy owns its own native handle, so disposing it leaves this object untouched; a zero
   * handle from native gives null.
   */
  @Override
  public CoreExportVectorTilesParameters clone() {

    return createCoreExportVectorTilesParametersFromHandle(nativeClone((getHandle())));

  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreExportVectorTilesParameters.\n" + e.getMessage());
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
   * Destroys the handle only once, then sets it to 0, so later getters pass 0 to native.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

}
