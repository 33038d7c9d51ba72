/*
 * Wraps a native aggregate geo-element as a CoreGeoElement. Instances come only from the static
 * factory, because the no-argument constructor is protected. Attributes, geometry, callout
 * location and the async element query each return a native handle, which the matching Core class
 * factory wraps. The selection flag passes straight through as a boolean. Disposal follows the
 * same once-only flag and zeroed handle as the other wrappers.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreAggregateGeoElement implements CoreGeoElement {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * The protected constructor creates no native object, so mHandle is zero and only the given
   * handle is adopted. A zero handle gives null.
   */
  public static CoreAggregateGeoElement createCoreAggregateGeoElementFromHandle(long handle) {
    CoreAggregateGeoElement result = null;

    if (handle != 0) {
      result = new CoreAggregateGeoElement();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }

    return result;
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;

  // Constructors
  protected CoreAggregateGeoElement() {
  }

  public long getHandle() {
    return mHandle;
  }

  @Override
  public CoreDictionary getAttributes() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(getHandle()));
  }


  // Getter for property "Geometry".
  @Override
  public CoreGeometry getGeometry() {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }

  // Setter for property "Geometry".
  @Override
  public void setGeometry(CoreGeometry geometry) {
    // A null geometry is sent to native as handle zero.
    nativeSetGeometry(getHandle(), geometry != null ? geometry.getHandle() : 0);
  }

  // Getter for property "IsSelected".
  public boolean getIsSelected() {
    return nativeGetIsSelected(getHandle());
  }

  // Setter for property "IsSelected".
  public void setIsSelected(boolean is_selected) {
    nativeSetIsSelected(getHandle(), is_selected);
  }

  @Override
  public CorePoint computeCalloutLocation(CorePoint tap_location, CoreMapView map_view) {
    // Either argument may be null, and it is sent as handle zero.
    return CorePoint.createCorePointFromHandle(nativeComputeCalloutLocation(getHandle(), tap_location != null ? tap_location.getHandle() : 0, map_view != null ? map_view.getHandle() : 0));
  }

  public CoreTask getGeoElementsAsync() {
    // Only the native task handle is wrapped here; its result has to be fetched through the
    // returned CoreTask.
    return CoreTask.createCoreTaskFromHandle(nativeGetGeoElementsAsync(getHandle()));
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception ex) {
      // The error is printed and not thrown, so super.finalize in the finally block still runs.
      System.err.println("Error - exception thrown in finalizer of CoreAggregateGeoElement.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    this.mHandle = handle;
  }

  public void dispose() {
    this.disposeInner();
  }

  private void disposeInner() {
    // The compare-and-set lets only one caller destroy the native object; after that the handle
    // stays zero.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
  protected static native void nativeDestroy(long native_handle);

  private static native boolean nativeGetIsSelected(long native_handle);
  private static native void nativeSetIsSelected(long native_handle, boolean is_selected);
  private static native long nativeGetGeoElementsAsync(long native_handle); 
  private static native long nativeGetAttributes(long native_handle);
  private static native long nativeGetGeometry(long native_handle);
  private static native void nativeSetGeometry(long native_handle, long geometry);
  private static native long nativeComputeCalloutLocation(long native_handle, long tap_location, long map_view); 
}
