package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSymbolAnchor;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * An anchor point, which is the point to which a graphic's geometry is applied and where the symbol is rendered.
 */
public final class SymbolAnchor {

  /**
   * This is the only state. The class has no setters, so an anchor does not change through this
   * class after it is built.
   */
  private final CoreSymbolAnchor mCoreSymbolAnchor;

  /**
   * Creates a new SymbolAnchor with the given properties.
   *
   * @param x             X position of the symbol anchor
   * @param y             Y position of the symbol anchor
   * @param placementMode the placement mode of the symbol anchor
   */
  public SymbolAnchor(double x, double y, PlacementMode placementMode) {

    // Validation sits in a static helper because the this(...) call must be the first statement of
    // the constructor.
    this(createSymbolAnchor(x, y, placementMode));
  }

  private static CoreSymbolAnchor createSymbolAnchor(double x, double y, PlacementMode placementMode) {

    // Only the placement mode is checked. x and y are passed through with no range check.
    Check.throwIfNull(placementMode, "placementMode");
    return new CoreSymbolAnchor(x, y, CoreTypeConverterUtil.convertToInternal(placementMode));
  }

  /**
   * Creates an instance of this class using a Core object.
   *
   * @param coreSymbolAnchor Core implementation of a symbol anchor
   */
  private SymbolAnchor(CoreSymbolAnchor coreSymbolAnchor) {

    mCoreSymbolAnchor = coreSymbolAnchor;
  }

  /**
   * Creates a public instance of the SymbolAnchor class wrapping a Core SymbolAnchor object.
   * This method should not be called directly by client code. It is public only to support
   * functionality in other packages which require a mapping from the Core API to the
   * corresponding interfaces in this namespace.
   *
   * @param coreSymbolAnchor Core API object
   */
  public static SymbolAnchor createFromInternal(CoreSymbolAnchor coreSymbolAnchor) {

    // A null core anchor gives null. Each call builds a new wrapper and no instance is shared.
    return coreSymbolAnchor != null ? new SymbolAnchor(coreSymbolAnchor) : null;
  }

  /**
   * Gets the x position of the symbol anchor, interpreted according to the placement mode.
   *
   * @return the x position of the symbol anchor
   */
  public double getX() {

    // The value is read from the core object on each call. Whether it is relative or absolute
    // depends on getPlacementMode().
    return mCoreSymbolAnchor.getX();
  }

  /**
   * Gets the y position of the symbol anchor, interpreted according to the placement mode.
   *
   * @return the y position of the symbol anchor
   */
  public double getY() {

    return mCoreSymbolAnchor.getY();
  }

  /**
   * Gets the placement mode of this symbol anchor.
   *
   * @return placement mode of this symbol anchor
   */
  public PlacementMode getPlacementMode() {

    return CoreTypeConverterUtil.convertToPublic(mCoreSymbolAnchor.getPlacementMode());
  }

  /**
   * Returns the Core implementation of this object.
   *
   * @return the Core implementation of this object
   */
  public CoreSymbolAnchor getInternal() {

    return mCoreSymbolAnchor;
  }

  /**
   * Describes how the x and y values of a {@link SymbolAnchor} are interpreted.
   */
  public enum PlacementMode {

    /**
     * The x and y values of the {@link SymbolAnchor} are relative values.
     */
    RELATIVE,
    /**
     * The x and y values of the {@link SymbolAnchor} are absolute values.
     */
    ABSOLUTE
  }
}
