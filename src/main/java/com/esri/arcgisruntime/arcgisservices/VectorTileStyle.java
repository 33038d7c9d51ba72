package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreVectorTileStyle;

/**
 * Provides access to details about vector tile style.
 */
public final class VectorTileStyle {

  /**
   * Nothing is cached here; each getter reads the core style on every call.
   */
  private final CoreVectorTileStyle mCoreVectorTileStyle;

  /**
   * Ensures that only the ArcGIS Runtime can create instances of the ArcGIS services.
   */
  private VectorTileStyle(CoreVectorTileStyle coreVectorTileStyle) {
    this.mCoreVectorTileStyle = coreVectorTileStyle;
  }

  /**
   * Creates a vector tile style based on the internal reference.
   *
   * @param coreVectorTileStyle internal vector tile style
   * @return vector tile style based on the internal reference
   */
  public static VectorTileStyle createFromInternal(CoreVectorTileStyle coreVectorTileStyle) {
    // Null in gives null out, which is why getDefaultStyle can return null and then retry on the
    // next call.
    return coreVectorTileStyle != null ? new VectorTileStyle(coreVectorTileStyle) : null;
  }

  /**
   * Gets style version.
   *
   * @return style version
   */
  public String getVersion() {
    return mCoreVectorTileStyle.getVersion();
  }

  /**
   * Gets style source URI.
   *
   * @return style source URI
   */
  public String getSourceUri() {
    return mCoreVectorTileStyle.getSourceURI();
  }

  /**
   * Gets the internal reference.
   *
   * @return internal reference
   */
  public CoreVectorTileStyle getInternal() {
    return this.mCoreVectorTileStyle;
  }
}
