package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSymbolLayer;

/**
 * A base class defining the raw visuals of the symbol and providing the brush to draw the symbol.
 */
public class SymbolLayer {

  /**
   * Subclasses keep their own typed reference to this same core object.
   */
  private final CoreSymbolLayer mCoreSymbolLayer;

  /**
   * Constructs an instance of this class using a Core object.  This constructor should not be
   * called directly by client code.
   *
   * @param coreSymbolLayer Core API object
   */
  protected SymbolLayer(CoreSymbolLayer coreSymbolLayer) {

    mCoreSymbolLayer = coreSymbolLayer;
  }

  /**
   * Creates a public instance of the SymbolLayer class wrapping a Core SymbolLayer object.
   * This method should not be called directly by client code. It is public only to support
   * functionality in other packages which require a mapping from the Core API to the
   * corresponding interfaces in this namespace.
   *
   * @param coreSymbolLayer Core API object
   * @return instance of the SymbolLayer class wrapping the input Core SymbolLayer
   */
  public static SymbolLayer createFromInternal(CoreSymbolLayer coreSymbolLayer) {

    // A null core object gives null. The result is always a plain SymbolLayer whatever the core
    // object's type, so subclass accessors are not available on it.
    return (coreSymbolLayer != null) ? new SymbolLayer(coreSymbolLayer) : null;
  }

  /**
   * Gets whether this symbol layer will have its color property locked.
   *
   * @return true if color is locked
   */
  public boolean isColorLocked() {

    // The lock flag is kept only in the core object and read from it on every call.
    return mCoreSymbolLayer.getColorLocked();
  }

  /**
   * Sets whether this symbol layer will have its color property locked.
   *
   * @param colorLocked true if color is locked
   */
  public void setColorLocked(boolean colorLocked) {

    // This writes straight to the core object, with no Java-side copy to keep in step.
    mCoreSymbolLayer.setColorLocked(colorLocked);
  }

  /**
   * Checks if the layer is enabled.
   *
   * @return true if layer is enabled
   */
  public boolean isEnabled() {

    // The enabled state lives only in the core object, like the lock flag.
    return mCoreSymbolLayer.getEnabled();
  }

  /**
   * Sets whether this layer is enabled.
   *
   * @param enabled whether the layer is enabled
   */
  public void setEnabled(boolean enabled) {

    mCoreSymbolLayer.setEnabled(enabled);
  }

  /**
   * Returns the Core implementation of this object.
   *
   * @return the Core implementation
   */
  public CoreSymbolLayer getInternal() {
    return mCoreSymbolLayer;
  }
}
