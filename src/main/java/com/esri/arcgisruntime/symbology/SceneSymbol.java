package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSymbol;

/**
 * Base class for all scene (3D) symbols.
 */
public abstract class SceneSymbol extends Symbol {

  /**
   * The origin of the symbol, relative to a feature's location.
   */
  public enum AnchorPosition {

    /**
     * Symbol anchor will be located at the bottom of its feature's location.
     */
    BOTTOM,

    /**
     * Symbol anchor will be located at the center of its feature's location.
     */
    CENTER,

    /**
     * Symbol anchor will be located at the top of its feature's location.
     */
    TOP,

    /**
     * Symbol anchor will be located relative to the feature's origin point based on the [0,0] coordinate of the
     * symbol's geometry.
     */
    ORIGIN
  }

  /**
   * Constructs a new symbol using its core symbol.
   *
   * @param coreSymbol internal implementation
   */
  protected SceneSymbol(CoreSymbol coreSymbol) {
    // Passes the core symbol through unchanged; no checks are made here.
    super(coreSymbol);
  }

}
