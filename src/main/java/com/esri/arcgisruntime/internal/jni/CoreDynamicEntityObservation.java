/*
 * Wraps one native dynamic entity observation and exposes its attributes, geometry, id and owning
 * dynamic entity through static native calls keyed by the stored handle. The wrapper owns that
 * handle. dispose() or finalization releases it at most once through disposeInner, after which the
 * handle reads as 0. Instances come from the factory, which adopts a nonzero handle, or from
 * subclasses through the protected constructor.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDynamicEntityObservation implements CoreGeoElement {
  static {
    // Runs when the class loads, so the runtime environment is initialized before any native
    // method of this class is called.
    ArcGISRuntimeEnvironment.initialize();
  }

  public static CoreDynamicEntityObservation createCoreDynamicEntityObservationFromHandle(long handle) {
    CoreDynamicEntityObservation ret = null;

    if (handle != 0) {
      ret = new CoreDynamicEntityObservation();

      // If the new wrapper already holds a native handle, it is destroyed before the supplied
      // handle replaces it.
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }

      ret.setHandle(handle);
    }

    return ret;
  }

  protected long mHandle;

  protected CoreDynamicEntityObservation() {
  }

  public long getHandle() {
    return mHandle;
  }

  @Override
  public CoreDictionary getAttributes() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(getHandle()));
  }

  @Override
  public CoreGeometry getGeometry() {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }

  @Override
  public void setGeometry(CoreGeometry geometry) {
    // A null geometry reaches native code as handle 0.
    nativeSetGeometry(getHandle(), geometry != null ? geometry.getHandle() : 0);
  }

  public long getObservationId() {
    return nativeGetObservationId(getHandle());
  }

  @Override
  public CorePoint computeCalloutLocation(CorePoint tap_location, CoreMapView map_view) {
    // The tap point and the map view are both passed as handles; either may be null and is then
    // sent as 0.
    return CorePoint.createCorePointFromHandle(nativeComputeCalloutLocation(getHandle(), tap_location != null ? tap_location.getHandle() : 0, map_view != null ? map_view.getHandle() : 0));
  }


  private static native long nativeComputeCalloutLocation(long handle, long tap_location, long map_view);

  private static native long nativeGetAttributes(long handle);

  private static native long nativeGetGeometry(long handle);

  private static native long nativeGetObservationId(long handle);

  private static native void nativeSetGeometry(long handle, long geometry);

  public CoreDynamicEntity getDynamicEntity() {
    return CoreDynamicEntity.createCoreDynamicEntityFromHandle(nativeGetDynamicEntity(getHandle()));
  }

  protected static native void nativeDestroy(long handle);

  private static native long nativeGetDynamicEntity(long handle);

  /**
   * Makes release one-shot, so nativeDestroy runs at most once even if dispose() and the finalizer
   * run on different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  @Override
  protected void finalize() throws Throwable {
    try {
      // Exceptions are printed and swallowed so that super.finalize() is still reached.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDynamicEntityObservation.\n" + e.getMessage());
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
    if (mDisposed.compareAndSet(false, true)) {

      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      // Reset to 0 so later calls pass 0 instead of a destroyed handle.
      setHandle(0);
    }
  }
}
