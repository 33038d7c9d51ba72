package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.internal.jni.CoreHeatmapRenderer;
import com.esri.arcgisruntime.mapping.view.Graphic;

/**
 * Renderer for heatmap visualizations.
 */
public final class HeatmapRenderer extends Renderer {

  /**
   * Creates a public wrapper for the internal object.
   *
   * @param coreHeatmapRenderer object to be wrapped
   * @return HeatmapRenderer
   */
  public static HeatmapRenderer createFromInternal(CoreHeatmapRenderer coreHeatmapRenderer) {
    // Null in gives null out.
    return coreHeatmapRenderer != null ? new HeatmapRenderer(coreHeatmapRenderer) : null;
  }

  // Private constructor to create a type wrapper around the internal type.
  private HeatmapRenderer(CoreHeatmapRenderer coreHeatmapRenderer) {
    super(coreHeatmapRenderer);
  }

  @Override
  public Symbol getSymbol(Feature feature) {
    // This always returns null for any feature, so callers cannot rely on a per-feature symbol
    // from this renderer.
    return null;
  }

  @Override
  public Symbol getSymbol(Graphic graphic) {
    // This likewise always returns null for graphics.
    return null;
  }
}
