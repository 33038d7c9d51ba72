package com.esri.arcgisruntime.mapping.view.geometryeditor;

/**
 * How the geometry editor scales a geometry.
 */
public enum GeometryEditorScaleMode {

  /**
   * The geometry may be stretched out of proportion.
   */
  STRETCH,

  /**
   * The geometry keeps its proportions.
   */
  UNIFORM

}
