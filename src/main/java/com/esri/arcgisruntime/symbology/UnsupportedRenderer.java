package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.internal.jni.CoreUnsupportedRenderer;
import com.esri.arcgisruntime.mapping.view.Graphic;

/**
 * A renderer whose definition is not supported.
 * <p>
 * The getSymbol methods always return null.
 */
public final class UnsupportedRenderer extends Renderer {

  /**
   * A null core renderer gives null rather than a wrapper.
   */
  public static UnsupportedRenderer createFromInternal(CoreUnsupportedRenderer coreUnsupportedRenderer) {
    return coreUnsupportedRenderer != null ? new UnsupportedRenderer(coreUnsupportedRenderer) : null;
  }

  private UnsupportedRenderer(CoreUnsupportedRenderer coreUnsupportedRenderer) {
    super(coreUnsupportedRenderer);
  }

  /**
   * Returns null.
   *
   * @param feature the feature to be symbolized
   * @return null
   */
  @Override
  public Symbol getSymbol(Feature feature) {
    // Returns null for any input, including null, without checking it.
    return null;
  }

  /**
   * Returns null.
   *
   * @param graphic the graphic to be symbolized
   * @return null
   */
  @Override
  public Symbol getSymbol(Graphic graphic) {
    // Returns null for any input, including null, without checking it.
    return null;
  }

}
