/*
 * Keeps override settings for offline map generation in a native object. Three dictionaries hold
 * export tile cache, export vector tiles and generate geodatabase parameters, and each can be read
 * and replaced. Two vectors of online layers and online tables are only read here. The constructor
 * creates no native object, so instances normally come from the factory adopting an existing
 * handle. The handle is released at most once, by dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGenerateOfflineMapParameterOverrides  {
  static 
  {
    ArcGISRuntimeEnvironment.initialize();
  }
  /**
   * Returns null for a zero handle. Because this class's constructor never assigns mHandle, it is
   * still zero at the destroy check, so only the adopted handle is ever owned.
   */
  public static CoreGenerateOfflineMapParameterOverrides createCoreGenerateOfflineMapParameterOverridesFromHandle(long handle) {
    CoreGenerateOfflineMapParameterOverrides result = null;
    if (handle != 0) {
      result = new CoreGenerateOfflineMapParameterOverrides();
      if (result.mHandle != 0) { CoreGenerateOfflineMapParameterOverrides.nativeDestroy(result.mHandle); }
      result.setHandle(handle);
    }
    return result;
  }
  
  protected long mHandle;
  
  /**
   * Leaves mHandle at zero. An instance built this way has no native object until setHandle
   * supplies one, and dispose then skips nativeDestroy.
   */
  protected CoreGenerateOfflineMapParameterOverrides() {
  }
  
  
  public long getHandle() { return mHandle; }
  
  public CoreDictionary getExportTileCacheParameters() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetExportTileCacheParameters(getHandle()));  }
  
  public void setExportTileCacheParameters(CoreDictionary export_tile_cache_parameters) {
    // A null dictionary is passed to native code as handle zero. The same applies to the other two
    // dictionary setters.
    nativeSetExportTileCacheParameters(getHandle(), (export_tile_cache_parameters != null) ? export_tile_cache_parameters.getHandle() : 0);
  }
  
  public CoreDictionary getExportVectorTilesParameters() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetExportVectorTilesParameters(getHandle()));  }
  
  public void setExportVectorTilesParameters(CoreDictionary export_vector_tiles_parameters) {
    nativeSetExportVectorTilesParameters(getHandle(), (export_vector_tiles_parameters != null) ? export_vector_tiles_parameters.getHandle() : 0);
  }
  
  public CoreDictionary getGenerateGeodatabaseParameters() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetGenerateGeodatabaseParameters(getHandle()));  }
  
  public void setGenerateGeodatabaseParameters(CoreDictionary generate_geodatabase_parameters) {
    nativeSetGenerateGeodatabaseParameters(getHandle(), (generate_geodatabase_parameters != null) ? generate_geodatabase_parameters.getHandle() : 0);
  }
  
  public CoreVector getOnlineLayers() {
    // There are no setters for online layers or tables. Each call reads the current vector handle
    // from native code and wraps it.
    return CoreVector.createCoreVectorFromHandle(nativeGetOnlineLayers(getHandle()));  }
  
  public CoreVector getOnlineTables() {
    return CoreVector.createCoreVectorFromHandle(nativeGetOnlineTables(getHandle()));  }
  
  @Override
  protected void finalize() throws Throwable {
    try {
      // Exceptions during disposal are printed to stderr rather than propagated, and
      // super.finalize runs in the finally block regardless.
      this.disposeInner();
    }
    catch(Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGenerateOfflineMapParameterOverrides.\n" + e.getMessage());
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
    // compareAndSet makes the first of dispose or finalize the only caller to reach nativeDestroy,
    // and the handle is zeroed afterwards.
    if (mDisposed.compareAndSet(false, true)) {
        if (getHandle() != 0) { CoreGenerateOfflineMapParameterOverrides.nativeDestroy(getHandle()); }
        setHandle(0);
    }
  }
  
  protected static native void nativeDestroy(long handle);
  private static native long nativeGetExportTileCacheParameters(long handle);
  private static native void nativeSetExportTileCacheParameters(long handle, long export_tile_cache_parameters);
  private static native long nativeGetExportVectorTilesParameters(long handle);
  private static native void nativeSetExportVectorTilesParameters(long handle, long export_vector_tiles_parameters);
  private static native long nativeGetGenerateGeodatabaseParameters(long handle);
  private static native void nativeSetGenerateGeodatabaseParameters(long handle, long generate_geodatabase_parameters);
  private static native long nativeGetOnlineLayers(long handle);
  private static native long nativeGetOnlineTables(long handle);
}
