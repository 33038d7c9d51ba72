/*
 * Holds the settings for a tile cache export or size estimate in a native object reached through
 * its handle: area of interest, compression quality and level ids. Getters and setters pass
 * straight to native code, and a null geometry or vector is sent as handle zero. The public
 * constructor creates a fresh native object, while the factory adopts an existing handle. In
 * either case dispose or the finalizer destroys it once. The instance id is read lazily and
 * cached.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreExportTileCacheParameters implements CoreInstanceId {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected long mHandle;

  /**
   * Caches the id after its first read. Volatile makes the stored value visible to other threads.
   * Two threads may both call native code before either one stores the result.
   */
  volatile private Long mInstanceId;

  public static CoreExportTileCacheParameters createCoreExportTileCacheParametersFromHandle(long handle) {
    CoreExportTileCacheParameters result = null;
    if(handle != 0) {
      result = new CoreExportTileCacheParameters();
      if(result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  /**
   * Creates a new native parameters object and owns its handle.
   */
  public CoreExportTileCacheParameters () {
    setHandle(nativeCreate());
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreGeometry getAreaOfInterest() {
    return CoreGeometry.createFromHandle(nativeGetAreaOfInterest(getHandle()));
  }

  /**
   * Sends only the handle to native code, with null sent as zero. The Java wrapper passed in is
   * not kept by this object.
   */
  public void setAreaOfInterest(CoreGeometry area_of_interest) {
    nativeSetAreaOfInterest(getHandle(), area_of_interest != null ? area_of_interest.getHandle() : 0);
  }

  public float getCompressionQuality() {
    return nativeGetCompressionQuality(getHandle());
  }

  public void setCompressionQuality(float compression_quality) {
    nativeSetCompressionQuality(getHandle(), compression_quality);
  }

  /**
   * The first call reads the id from native code and boxes it. Later calls return the cached Long,
   * even after dispose, because the cache is never cleared.
   */
  public Long getInstanceId() {
    if(mInstanceId == null) {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }

  public CoreVector getLevelIds() {
    return CoreVector.createCoreVectorFromHandle(nativeGetLevelIds(getHandle()));
  }

  /**
   * Sends the vector's handle, or zero for null. The wrapper itself is not retained.
   */
  public void setLevelIds(CoreVector level_ids) {
    nativeSetLevelIds(getHandle(), level_ids != null ? level_ids.getHandle() : 0);
  }

  /**
   * Copies on the native side and wraps the copy in a new, separately owned wrapper. super.clone
   * is not used, so the copy starts with its own disposed flag and an empty id cache.
   */
  public CoreExportTileCacheParameters clone() {
    return createCoreExportTileCacheParametersFromHandle(nativeClone(getHandle()));
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch(java.lang.Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreExportTileCacheParameters.\n" + e.getMessage());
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
    // Only the first of dispose and finalize passes compareAndSet. The handle is then zeroed so
    // later getters pass zero instead of a destroyed handle.
    if(mDisposed.compareAndSet(false, true)) {
      if(getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
  private static native long nativeClone(long handle);
  private static native long nativeCreate();
  protected static native void nativeDestroy(long handle);
  private static native long nativeGetAreaOfInterest(long handle);
  private static native float nativeGetCompressionQuality(long handle);
  private static native long nativeGetInstanceId(long handle);
  private static native long nativeGetLevelIds(long handle);
  private static native void nativeSetAreaOfInterest(long handle, long areaOfInterest);
  private static native void nativeSetCompressionQuality(long handle, float compressionQuality);
  private static native void nativeSetLevelIds(long handle, long levelIds);

}
