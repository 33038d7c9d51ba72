package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreFillSymbolLayer;

/**
 * Abstract class for fill symbol layers.
 */
public abstract class FillSymbolLayer extends SymbolLayer {

  protected FillSymbolLayer(CoreFillSymbolLayer coreFillSymbolLayer) {
    // This only forwards the core layer; the class adds no state.
    super(coreFillSymbolLayer);
  }
}
