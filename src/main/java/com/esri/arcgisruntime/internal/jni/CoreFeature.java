/*
 * Wraps a native feature record behind a handle, exposing its attributes, geometry, table,
 * instance id and callout placement. createFromHandle asks native code for the object type and
 * picks the matching wrapper class, while createCoreFeatureFromHandle always wraps a plain
 * feature. A change listener can be registered, and the native registration receives this object
 * as its owner. onGeometryOrAttributesChanged forwards change codes to the listener while it is
 * still reachable. Disposal first removes the callback registration, then hands the handle to
 * nativeDestroy once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A Feature represents a single record in a feature table.
 */
public class CoreFeature implements CoreGeoElement, CoreInstanceId
{
  // Wraps the handle in the class matching its native object type.
  public static CoreFeature createFromHandle(long handle) {
    CoreFeature result = null;

    // A 0 handle skips the type lookup and returns null.
    if (handle != 0) {
      CoreFeatureObjectType type = CoreFeatureObjectType.fromValue(nativeGetObjectType(handle));

      // ARCGISFEATURE handles go to CoreArcGISFeature's factory and FEATURE handles go to the
      // plain wrapper. Any other type throws UnsupportedOperationException naming that type.
      switch (type) {
        case ARCGISFEATURE:
          result = CoreArcGISFeature.createCoreArcGISFeatureFromHandle(handle);
          break;
        case FEATURE:
          result = createCoreFeatureFromHandle(handle);
          break;
        default:
          throw new UnsupportedOperationException(
            "Unable to create Java wrapper for handle of type: " +
            type.toString());
      }
    }

    return result;
  }

  public static CoreFeature createCoreFeatureFromHandle(long handle) {
    CoreFeature result = null;

    if (handle != 0) {
      // The protected constructor sets no handle, and the given one is attached next.
      result = new CoreFeature();

      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }

      result.setHandle(handle);
    }

    return result;
  }

  protected CoreFeature() {
  }

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Native registration handle for the change callback, where 0 means none is registered.
   */
  private long mGeometryOrAttributesChangedCallbackHandle;
  /**
   * Held weakly so this feature does not keep the listener alive. Once the listener is collected,
   * change events are dropped.
   */
  private WeakReference<CoreChangedCallbackListener> mGeometryOrAttributesChangedCallbackListener;
  /**
   * Cached instance id, volatile so a value written by one thread is seen by the others.
   */
  private volatile Long mInstanceId;

  public long getHandle() {
    return mHandle;
  }

  /**
   * The map of attributes for the feature.
   */
  @Override
  public CoreDictionary getAttributes() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(getHandle()));
  }

  /**
   * The feature table that this feature is associated with.
   */
  public CoreFeatureTable getFeatureTable() {
    return CoreFeatureTable.createFromHandle(nativeGetFeatureTable(getHandle()));
  }

  /**
   * The geometry of the feature.
   */
  @Override
  public CoreGeometry getGeometry() {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }

  /**
   * The geometry of the feature.
   */
  @Override
  public void setGeometry(CoreGeometry geometry) {
    // A null geometry is sent as handle 0.
    nativeSetGeometry(getHandle(), geometry != null ? geometry.getHandle() : 0);
  }

  /**
   * The instance id of this feature, cached after the first call.
   */
  @Override
  public Long getInstanceId() {
    // The first call fetches and boxes the id from native code. Later calls, even after dispose,
    // return the cached value without a native call.
    if (mInstanceId == null) {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }

    return mInstanceId;
  }

  /**
   * True if this feature has been added to its feature table.
   */
  public boolean getIsAddedToTable() {
    return nativeGetIsAddedToTable(getHandle());
  }

  /**
   * The object type of this feature.
   */
  public CoreFeatureObjectType getObjectType() {
    return CoreFeatureObjectType.fromValue(nativeGetObjectType(getHandle()));
  }

  /**
   * Determines the location for displaying a callout for the feature, based on a tap location.
   */
  @Override
  public CorePoint computeCalloutLocation(CorePoint tap_location, CoreMapView map_view) {
    return CorePoint.createCorePointFromHandle(
      nativeComputeCalloutLocation(getHandle(), tap_location != null ? tap_location.getHandle() : 0,
      map_view != null ? map_view.getHandle() : 0));
  }

  protected void onGeometryOrAttributesChanged(int change_type) {
    // The reference may be unset or already cleared, and in either case the event is ignored.
    CoreChangedCallbackListener listener =
      mGeometryOrAttributesChangedCallbackListener != null ? mGeometryOrAttributesChangedCallbackListener.get() : null;

    if (listener != null) {
      // The int code is mapped by fromValue, so for example 2 becomes ATTRIBUTES. An unknown code
      // throws UnsupportedOperationException.
      listener.changed(CoreFeatureChangeType.fromValue(change_type));
    }
  }

  /**
   * Updates the feature geometry and attributes to reflect the server copy.
   */
  public boolean refresh() {
    return nativeRefresh(getHandle());
  }

  public void setGeometryOrAttributesChangedCallback(CoreChangedCallbackListener geometryOrAttributesChangedCallbackListener) {
    // Any earlier registration is removed first, so at most one callback is active, and passing
    // null only removes it.
    disposeGeometryOrAttributesChangedCallback();

    if (geometryOrAttributesChangedCallbackListener != null) {
      mGeometryOrAttributesChangedCallbackListener = new WeakReference<CoreChangedCallbackListener>(geometryOrAttributesChangedCallbackListener);

      // This feature is passed as owner, and the returned handle is kept so the registration can
      // be removed later.
      mGeometryOrAttributesChangedCallbackHandle = nativeSetGeometryOrAttributesChangedCallback(mHandle, this);
    }
  }

  @Override
  protected void finalize() throws Throwable {
    // Log and discard exceptions thrown from disposeInner()
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println(
          "Error - exception thrown in finalizer of CoreFeature.\n" +
          e.getMessage());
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
      // Callbacks are removed before the handle is destroyed and zeroed, because the removal call
      // passes mHandle.
      disposeCallbacks();

      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      setHandle(0);
    }
  }

  private void disposeCallbacks() {
    disposeGeometryOrAttributesChangedCallback();
  }

  private void disposeGeometryOrAttributesChangedCallback() {
    // Does nothing when no callback is registered. Otherwise both the handle and the listener
    // reference are reset, so a new registration starts clean.
    if (mGeometryOrAttributesChangedCallbackHandle != 0) {
      nativeDestroyFeatureGeometryOrAttributesChangedCallback(mHandle,
        mGeometryOrAttributesChangedCallbackHandle);

      mGeometryOrAttributesChangedCallbackHandle = 0;
      mGeometryOrAttributesChangedCallbackListener = null;
    }
  }

  private static native long nativeComputeCalloutLocation(long handle, long tapLocationHandle, long mapViewHandle);

  protected static native void nativeDestroy(long handle);

  private static native long nativeGetAttributes(long handle);

  private static native long nativeGetFeatureTable(long handle);

  private static native long nativeGetGeometry(long handle);

  private static native long nativeGetInstanceId(long handle);

  private static native boolean nativeGetIsAddedToTable(long handle);

  private static native int nativeGetObjectType(long handle);

  private static native boolean nativeRefresh(long handle);

  private static native void nativeSetGeometry(long handle, long geometryHandle);

  private static native long nativeSetGeometryOrAttributesChangedCallback(long handle, Object owner);

  private static native void nativeDestroyFeatureGeometryOrAttributesChangedCallback(long handle, long callbackHandle);

}
