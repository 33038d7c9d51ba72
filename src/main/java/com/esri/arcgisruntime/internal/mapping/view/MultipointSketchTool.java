/*
 * Multipoint tool that relies entirely on SketchTool's editing; it only reports MULTIPOINT as its
 * geometry type.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.geometry.GeometryType;

/**
 * Sketch tool for a multipoint: each click adds a point after the selected one, a drag moves a point.
 */
@Deprecated(since = "200.2.0", forRemoval = true)
public final class MultipointSketchTool extends SketchTool {

  /**
   * For internal use only.
   */
  public MultipointSketchTool(MapViewImpl mapViewImpl, SketchEditorImpl sketchEditorImpl) {
    super(mapViewImpl, sketchEditorImpl);
  }

  @Override
  public GeometryType getGeometryType() {
    return GeometryType.MULTIPOINT;
  }
}
