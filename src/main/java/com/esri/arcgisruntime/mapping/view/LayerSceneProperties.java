package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreLayerSceneProperties;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Display properties of a layer on the scene.
 *
 */
public final class LayerSceneProperties {

  /**
   * The internal implementation of this class.
   */
  private final CoreLayerSceneProperties mCoreLayerSceneProperties;

  /**
   * The placement of the layer's content on the scene.
   *
   */
  public enum SurfacePlacement {
    /**
     * Place graphics on the map at the z value specified by the geometry, relative to sea level.
     */
    ABSOLUTE,
    /**
     * Place graphics on the map at the z value specified by the geometry, relative to the scene's terrain surface.
     */
    RELATIVE,
    /**
     * Project graphics onto the scene's terrain surface. The graphic always faces the scene camera.
     */
    DRAPED_BILLBOARDED,
    /**
     * Place graphics relative to scene. The z component is added to the elevation of the point on the surface.
     */
    RELATIVE_TO_SCENE,
    /**
     * Project graphics onto the scene's terrain surface.
     */
    DRAPED_FLAT
  }

  /**
   * Constructs a LayerSceneProperties.
   *
   * @param coreSceneProperties the internal implementation
   */
  private LayerSceneProperties(CoreLayerSceneProperties coreSceneProperties) {
    // There is no null check here. The only caller is createFromInternal, which never passes null.
    mCoreLayerSceneProperties = coreSceneProperties;
  }

  /**
   * Returns the surface placement as a SurfacePlacement.
   * This property specifies how the layer's content should be placed in the scene view.
   *
   * @return SurfacePlacement, the surface placement
   */
  public SurfacePlacement getSurfacePlacement() {
    // This is not cached; the core is read and converted on every call.
    return CoreTypeConverterUtil.convertToPublic(mCoreLayerSceneProperties.getSurfacePlacement());
  }

  /**
   * Sets the surface placement as a SurfacePlacement.
   * This property specifies how the layer's content should be placed in the scene view.
   *
   * @param surfacePlacement the surface placement
   */
  public void setSurfacePlacement(SurfacePlacement surfacePlacement) {
    // Null is rejected before conversion, so a placement cannot be cleared.
    Check.throwIfNull(surfacePlacement, "surfacePlacement");
    mCoreLayerSceneProperties.setSurfacePlacement(CoreTypeConverterUtil.convertToInternal(surfacePlacement));
  }

  /**
   * Returns the altitude offset for the layer.
   * Specifies how far (vertically) to offset the layer above/below the layer's z value.
   *
   * @return the altitude offset
   */
  public double getAltitudeOffset() {
    return mCoreLayerSceneProperties.getAltitudeOffset();
  }

  /**
   * Sets the altitude offset for the layer.
   * This property controls how far (vertically) to offset the layer above/below the layer's z value.
   *
   * @param altitudeOffset altitude offset for the layer (meters)
   */
  public void setAltitudeOffset(double altitudeOffset) {
    // The value is passed on without a range check. Going by the doc, a negative value offsets the
    // layer below its z value.
    mCoreLayerSceneProperties.setAltitudeOffset(altitudeOffset);
  }

  /**
   * Returns the core object for reference when accessing through JNI.
   *
   * This method is for internal use only.  Customers should never need to call this.
   *
   * @return the core object for reference
   */
  public CoreLayerSceneProperties getInternal() {
    return mCoreLayerSceneProperties;
  }

  /**
   * Creates a LayerSceneProperties given a CoreLayerSceneProperties.
   *
   * @param coreSceneProperties the core scene properties
   * @return the LayerSceneProperties represented by the core implementation
   */
  public static LayerSceneProperties createFromInternal(CoreLayerSceneProperties coreSceneProperties) {
    // Null in gives null out.
    return coreSceneProperties != null ? new LayerSceneProperties(coreSceneProperties) : null;
  }
}
