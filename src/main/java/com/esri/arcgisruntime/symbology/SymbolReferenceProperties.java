package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSymbolReferenceProperties;

/**
 * Scale properties for a symbol definition.
 */
public final class SymbolReferenceProperties {

  /**
   * This holds both scales. Every accessor reads or writes it directly, with nothing cached here.
   */
  private final CoreSymbolReferenceProperties mCoreSymbolReferenceProperties;

  /**
   * Constructs an instance of this class using a Core object.
   *
   * @param coreSymbolReferenceProperties Core API object
   */
  private SymbolReferenceProperties(CoreSymbolReferenceProperties coreSymbolReferenceProperties) {

    mCoreSymbolReferenceProperties = coreSymbolReferenceProperties;
  }

  /**
   * Creates the default symbol reference properties.
   */
  public SymbolReferenceProperties() {

    // The core object is built in a static helper so construction can happen inside the this(...)
    // argument.
    this(createCore());
  }

  private static CoreSymbolReferenceProperties createCore() {

    return new CoreSymbolReferenceProperties();
  }

  /**
   * Creates a symbol reference properties with the specified minimum and maximum scales.
   *
   * @param minScale minimum scale for the symbol definition
   * @param maxScale maximum scale for the symbol definition
   */
  public SymbolReferenceProperties(double minScale, double maxScale) {

    // minScale and maxScale are not validated or compared here. Both are passed to the core object
    // unchanged.
    this(createCore(minScale, maxScale));
  }

  private static CoreSymbolReferenceProperties createCore(double minScale, double maxScale) {

    return new CoreSymbolReferenceProperties(minScale, maxScale);
  }

  /**
   * Gets the maximum scale for the symbol definition.
   *
   * @return current maximum scale for the symbol definition
   */
  public double getMaxScale() {

    return mCoreSymbolReferenceProperties.getMaxScale();
  }

  /**
   * Sets the maximum scale for the symbol definition.
   *
   * @param maxScale maximum scale for the symbol definition
   */
  public void setMaxScale(double maxScale) {

    // No check against the current minimum is made, so the pair can be set in either order.
    mCoreSymbolReferenceProperties.setMaxScale(maxScale);
  }

  /**
   * Gets the minimum scale for the symbol definition.
   *
   * @return current minimum scale for the symbol definition
   */
  public double getMinScale() {

    return mCoreSymbolReferenceProperties.getMinScale();
  }

  /**
   * Sets the minimum scale for the symbol definition.
   *
   * @param minScale minimum scale for the symbol definition
   */
  public void setMinScale(double minScale) {

    // Like setMaxScale, this value is not compared with the other scale.
    mCoreSymbolReferenceProperties.setMinScale(minScale);
  }

  /**
   * Returns the Core implementation of this object.
   *
   * @return the Core implementation
   */
  public CoreSymbolReferenceProperties getInternal() {

    return mCoreSymbolReferenceProperties;
  }

  /**
   * Creates a public instance of the {@link SymbolReferenceProperties} class wrapping a Core {@link
   * CoreSymbolReferenceProperties} object. This method should not be called directly by client code. It is public only
   * to support functionality in other packages which require a mapping from the Core API to the corresponding
   * interfaces in this namespace.
   *
   * @param coreSymbolReferenceProperties Core API object
   * @return instance of the SymbolReferenceProperties class wrapping the input Core
   * SymbolReferenceProperties object, or null if the input object was also null
   */
  public static SymbolReferenceProperties createFromInternal(
      CoreSymbolReferenceProperties coreSymbolReferenceProperties) {

    // A null core object gives null. Each call builds a new wrapper, so wrappers for the same core
    // object are not identical.
    return coreSymbolReferenceProperties == null ? null : new SymbolReferenceProperties(coreSymbolReferenceProperties);
  }

}
