/*
 * Wraps the native result of generating an offline map: the error flag, per-layer and per-table
 * error dictionaries, the mobile map package and the offline map. Each getter fetches a handle
 * from native code and passes it to the matching create...FromHandle factory on every call.
 * Instances are built only from existing handles, and disposal destroys the native result once, as
 * in the parameters wrapper.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGenerateOfflineMapResult {

  protected long mHandle;

  /**
   * Handle 0 yields null. Otherwise the handle is adopted, and any native instance the constructor
   * might hold is destroyed first.
   */
  public static CoreGenerateOfflineMapResult createCoreGenerateOfflineMapResultFromHandle(long handle) {

    CoreGenerateOfflineMapResult retVal = null;
    if (handle != 0) {
      retVal = new CoreGenerateOfflineMapResult();

      if (retVal.mHandle != 0) {
        nativeDestroy(retVal.mHandle);
      }

      retVal.setHandle(handle);
    }

    return retVal;
  }

  public long getHandle() {
    return mHandle;
  }

  protected static native void nativeDestroy(long handle);

  public boolean getHasErrors() {
    return nativeGetHasErrors(getHandle());
  }

  private static native boolean nativeGetHasErrors(long handle);

  public CoreDictionary getLayerErrors() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetLayerErrors(getHandle()));
  }

  private static native long nativeGetLayerErrors(long handle);

  public CoreMobileMapPackage getMobileMapPackage() {
    return CoreMobileMapPackage.createCoreMobileMapPackageFromHandle(nativeGetMobileMapPackage(getHandle()));
  }

  private static native long nativeGetMobileMapPackage(long handle);

  public CoreMap getOfflineMap() {
    return CoreMap.createCoreMapFromHandle(nativeGetOfflineMap(getHandle()));
  }

  private static native long nativeGetOfflineMap(long handle);

  public CoreDictionary getTableErrors() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetTableErrors(getHandle()));
  }

  private static native long nativeGetTableErrors(long handle);

  // --------------------- Start of boilerplate code --------------------

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Protected, so code outside the package and subclasses gets wrappers only from
   * createCoreGenerateOfflineMapResultFromHandle; this constructor creates no native instance.
   */
  protected CoreGenerateOfflineMapResult() {
    super();
  }

  @Override protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGenerateOfflineMapResult.\n" + e.getMessage());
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
    // Only the first of dispose and finalize gets past compareAndSet, so the native result is
    // destroyed once.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      setHandle(0);
    }
  }

  // --------------------- End of boilerplate code --------------------

}
