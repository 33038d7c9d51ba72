/*
 * Wraps a native photo overlay as a KML node and hands out wrappers through a weak-reference
 * cache. Callers use createFromInternal, which passes native objects to the cache, and the cache
 * builds new wrappers through the callback, the only caller of the private constructor.
 */
package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreKMLPhotoOverlay;

/**
 * Represents a photo overlay
 */
public final class KmlPhotoOverlay extends KmlNode {

  // Wrapper cache for KmlPhotoOverlay
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreKMLPhotoOverlay, KmlPhotoOverlay> WRAPPER_CALLBACK =
      new WeakRefWrapperCache.CreateWrapperCallback<CoreKMLPhotoOverlay, KmlPhotoOverlay>() {
    @Override
    public KmlPhotoOverlay wrap(CoreKMLPhotoOverlay coreKMLPhotoOverlay) {
      return new KmlPhotoOverlay(coreKMLPhotoOverlay);
    }
  };

  /**
   * Declared after the callback because static fields initialize in textual order, so the cache
   * receives a non-null callback.
   */
  private static final WeakRefWrapperCache<CoreKMLPhotoOverlay, KmlPhotoOverlay>
       WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  private KmlPhotoOverlay(CoreKMLPhotoOverlay coreKMLPhotoOverlay) {
    super(coreKMLPhotoOverlay);
  }

  public static KmlPhotoOverlay createFromInternal(CoreKMLPhotoOverlay coreKMLPhotoOverlay) {
    // Null input returns null without touching the cache.
    return coreKMLPhotoOverlay != null ? WRAPPER_CACHE.getWrapper(coreKMLPhotoOverlay) : null;
  }
}
