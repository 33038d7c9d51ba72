/*
 * Wraps a native location data source that takes raw bytes through pushData and reports satellite
 * updates to a single Java listener. A native handle comes from one of four native factories at
 * construction, or createCoreNMEALocationDataSourceFromHandle adopts an existing one. The getters
 * read spatial references and the datum transformation back through that handle.
 * setSatellitesChangedCallback registers this object with native code and keeps the listener
 * weakly, and onSatellitesChanged forwards arrays to that listener. Disposal, whether explicit or
 * from the finalizer, tears down the callback registration once, and dispose then hands off to the
 * base class.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreNMEALocationDataSource extends CoreLocationDataSource {
  /**
   * Guards disposeInner so that callback teardown runs once, even when dispose and the finalizer
   * both reach it.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Registration token returned by nativeSetSatellitesChangedCallback; 0 means no callback is
   * registered, which disposeSatellitesChangedCallback checks before destroying anything.
   */
  private long mSatellitesChangedCallbackHandle;
  /**
   * Held weakly, so registering a listener does not keep it alive; once the listener is collected,
   * onSatellitesChanged disposes incoming arrays instead of delivering them.
   */
  private WeakReference<CoreSatellitesChangedCallbackListener> mSatellitesChangedCallbackListener;

  /**
   * Returns null for handle 0. Otherwise the no-arg constructor has already allocated a fresh
   * native object through nativeCreate, and that object is destroyed before the given handle is
   * adopted, so only the passed-in object remains.
   */
  public static CoreNMEALocationDataSource createCoreNMEALocationDataSourceFromHandle(long handle) {
    CoreNMEALocationDataSource result = null;
    if (handle != 0) {
      result = new CoreNMEALocationDataSource();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  public CoreNMEALocationDataSource() {
    setHandle(nativeCreate());
  }

  /**
   * Null arguments are passed to the native factory as handle 0; the two shorter constructors
   * follow the same rule.
   */
  public CoreNMEALocationDataSource(CoreSpatialReference receiver_spatial_reference, CoreSpatialReference output_spatial_reference, CoreDatumTransformation output_datum_transformation) {
    setHandle(nativeCreateWithDatumTransformation(receiver_spatial_reference != null ? receiver_spatial_reference.getHandle() : 0, output_spatial_reference != null ? output_spatial_reference.getHandle() : 0, output_datum_transformation != null ? output_datum_transformation.getHandle() : 0));
  }

  public CoreNMEALocationDataSource(CoreSpatialReference receiver_spatial_reference, CoreSpatialReference output_spatial_reference) {
    setHandle(nativeCreateWithOutputSpatialReference(receiver_spatial_reference != null ? receiver_spatial_reference.getHandle() : 0, output_spatial_reference != null ? output_spatial_reference.getHandle() : 0));
  }


  public CoreNMEALocationDataSource(CoreSpatialReference receiver_spatial_reference) {
    setHandle(nativeCreateWithReceiverSpatialReference(receiver_spatial_reference != null ? receiver_spatial_reference.getHandle() : 0));
  }

  public CoreDatumTransformation getOutputDatumTransformation() {
    return CoreDatumTransformation.createFromHandle(nativeGetOutputDatumTransformation(getHandle()));
  }

  private static native long nativeGetOutputDatumTransformation(long handle);

  public CoreSpatialReference getOutputSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutputSpatialReference(getHandle()));
  }

  private static native long nativeGetOutputSpatialReference(long handle);

  public CoreSpatialReference getReceiverSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetReceiverSpatialReference(getHandle()));
  }

  private static native long nativeGetReceiverSpatialReference(long handle);

  /**
   * Wraps the native array handle. A live listener receives the wrapper; otherwise the wrapper is
   * disposed here, so the array is released when nobody takes it.
   */
  protected void onSatellitesChanged(long satellites) {
    CoreArray satellites_wrapper = CoreArray.createFromHandle(satellites);
    CoreSatellitesChangedCallbackListener listener = (mSatellitesChangedCallbackListener != null) ? mSatellitesChangedCallbackListener.get() : null;
    if (listener != null) {
      listener.satellitesChanged(satellites_wrapper);
    } else if (satellites_wrapper != null) {
      satellites_wrapper.dispose();
    }
  }

  public void pushData(byte[] data) {
    nativePushData(getHandle(), data);
  }

  private static native void nativePushData(long handle, byte[] data);

  /**
   * Any earlier registration is destroyed first, so each instance holds at most one registration;
   * passing a null listener only clears the current one.
   */
  public void setSatellitesChangedCallback(CoreSatellitesChangedCallbackListener satellitesChangedCallbackListener) {
    disposeSatellitesChangedCallback();
    if (satellitesChangedCallbackListener != null) {
      mSatellitesChangedCallbackListener = new WeakReference<>(satellitesChangedCallbackListener);
      // Registers this instance, not the listener, with native code; the listener is reached later
      // through the weak reference in onSatellitesChanged.
      mSatellitesChangedCallbackHandle = nativeSetSatellitesChangedCallback(mHandle, this);
    }
  }

  private static native long nativeSetSatellitesChangedCallback(long handle, Object listener);

  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreNMEALocationDataSource.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  /**
   * The finally block makes the base class's dispose run even if callback teardown throws.
   */
  public void dispose() {
    try {
      disposeInner();
    } finally {
      super.dispose();
    }
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      disposeCallbacks();
    }
  }

  private void disposeCallbacks() {
    disposeSatellitesChangedCallback();
  }

  /**
   * The zero check makes repeated calls no-ops, and clearing both fields lets a later registration
   * start afresh.
   */
  private void disposeSatellitesChangedCallback() {
    if (mSatellitesChangedCallbackHandle != 0) {
      nativeDestroyNMEALocationDataSourceSatellitesChangedCallback(mHandle, mSatellitesChangedCallbackHandle);
      mSatellitesChangedCallbackHandle = 0;
      mSatellitesChangedCallbackListener = null;
    }
  }

  private static native void nativeDestroyNMEALocationDataSourceSatellitesChangedCallback(long handle, long callback_handle);

  private static native long nativeCreate();

  private static native long nativeCreateWithDatumTransformation(long receiver_spatial_reference, long output_spatial_reference, long output_datum_transformation);

  private static native long nativeCreateWithOutputSpatialReference(long receiver_spatial_reference, long output_spatial_reference);

  private static native long nativeCreateWithReceiverSpatialReference(long receiver_spatial_reference);
}
