/*
 * Wraps a native WMS feature handle as a geo element, forwarding attribute, geometry and callout
 * location calls to native methods that take that handle. Instances come only from
 * createCoreWMSFeatureFromHandle, which returns null for a zero handle and otherwise takes
 * ownership of it. Disposal destroys the native feature once, guarded by an atomic flag that both
 * dispose and the finalizer check.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("WeakerAccess")
public class CoreWMSFeature implements CoreGeoElement {

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  public static CoreWMSFeature createCoreWMSFeatureFromHandle(long handle) {
    CoreWMSFeature result = null;

    if (handle != 0) {
      result = new CoreWMSFeature();

      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }

      result.setHandle(handle);
    }

    return result;
  }

  protected CoreWMSFeature() {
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
    // A null geometry is passed to native code as handle zero, which clears it on the native side.
    nativeSetGeometry(getHandle(), geometry != null ? geometry.getHandle() : 0);
  }

  @Override
  public CorePoint computeCalloutLocation(CorePoint tap_location, CoreMapView map_view) {
    // A null tap location or a null map view is sent to native code as handle zero.
    return CorePoint.createCorePointFromHandle(nativeComputeCalloutLocation(getHandle(), tap_location != null ? tap_location.getHandle() : 0, map_view != null ? map_view.getHandle() : 0));
  }

  public CoreElement getAttributeValue(String attribute_name) {
    // The attribute name goes to native code as a Java string, and the element handle that comes
    // back is wrapped by CoreElement.
    return CoreElement.createCoreElementFromHandle(nativeGetAttributeValue(getHandle(), attribute_name));
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreWMSFeature.\n" + e.getMessage());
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
    // Only the first call destroys the handle. Later calls, including one from the finalizer, do
    // nothing.
    if (mDisposed.compareAndSet(false, true)) {

      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      setHandle(0);
    }
  }

  private native static long nativeComputeCalloutLocation(long handle, long tap_location, long map_view);
  protected native static void nativeDestroy(long handle);
  private native static long nativeGetAttributeValue(long handle, String attribute_name);
  private native static long nativeGetAttributes(long handle);
  private native static long nativeGetGeometry(long handle);
  private native static void nativeSetGeometry(long handle, long geometry);
}
