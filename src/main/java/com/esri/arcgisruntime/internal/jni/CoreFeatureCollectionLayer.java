/*
 * Wraps a native layer built from a feature collection and exposes that collection and a sublayer
 * list, with handle storage and disposal inherited from CoreLayer.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreFeatureCollectionLayer extends CoreLayer {

  /**
   * Returns null for handle 0. A handle the private constructor may have created is destroyed
   * before the given one is adopted.
   */
  public static CoreFeatureCollectionLayer createCoreFeatureCollectionLayerFromHandle(
      long handle) {
    CoreFeatureCollectionLayer result = null;
    if (handle != 0) {
      result = new CoreFeatureCollectionLayer();
      if (result.mHandle != 0) {
        CoreFeatureCollectionLayer.nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  private CoreFeatureCollectionLayer() {
  }

  /**
   * A null collection is passed as handle 0.
   */
  public CoreFeatureCollectionLayer(CoreFeatureCollection feature_collection) {
    setHandle(CoreFeatureCollectionLayer.nativeCreateWithFeatureCollection(
        feature_collection != null ? feature_collection.getHandle() : 0l));
  }

  /**
   * Each call builds a new CoreFeatureCollection wrapper around the handle returned by native
   * code, and that wrapper has its own disposal state.
   */
  public CoreFeatureCollection getFeatureCollection() {
    return CoreFeatureCollection.createCoreFeatureCollectionFromHandle(
        CoreFeatureCollectionLayer.nativeGetFeatureCollection(getHandle()));
  }

  public CoreArrayObservable getLayers() {
    return CoreArrayObservable.createCoreArrayObservableFromHandle(
        CoreFeatureCollectionLayer.nativeGetLayers(getHandle()));
  }

  private static native long nativeCreateWithFeatureCollection(long feature_collection_handle);

  private static native long nativeGetFeatureCollection(long handle);

  private static native long nativeGetLayers(long handle);
}
