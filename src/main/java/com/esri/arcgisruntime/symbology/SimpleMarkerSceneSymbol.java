package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSceneSymbol;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import javafx.scene.paint.Color;

/**
 * A simple 3D marker symbol for a graphic point in a scene.
 */
public final class SimpleMarkerSceneSymbol extends MarkerSceneSymbol {

  /**
   * Typed reference to the same core object handed to the superclass, so style changes made here
   * are seen through the base class too.
   */
  private final CoreSimpleMarkerSceneSymbol mCoreSimpleMarkerSymbol;

  /**
   * Constructs a SimpleMarkerSceneSymbol with default properties.
   */
  public SimpleMarkerSceneSymbol() {
    // The core is built in a static helper because this(...) must be the first statement and
    // cannot be preceded by local setup.
    this(createCore());
  }

  private static CoreSimpleMarkerSceneSymbol createCore() {
    return new CoreSimpleMarkerSceneSymbol();
  }

  /**
   * Creates a SimpleMarkerSceneSymbol.
   *
   * @param style for marker symbol.
   * @param color marker color.
   * @param width marker width.
   * @param height marker height.
   * @param depth marker depth.
   * @param anchorPosition position of the symbol.
   *
   * @deprecated Since 200.0.0. Use {@link #SimpleMarkerSceneSymbol(
   * SimpleMarkerSceneSymbol.Style, Color, double, double, double, AnchorPosition)} instead.
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public SimpleMarkerSceneSymbol(Style style, int color, double width, double height, double depth,
      AnchorPosition anchorPosition) {
    // The ARGB int is turned into a Color first, so this overload gets exactly the same validation
    // as the Color one.
    this(createCore(style, ColorUtil.argbToColor(color), width, height, depth, anchorPosition));
  }

  /**
   * Creates a SimpleMarkerSceneSymbol.
   *
   * @param style marker symbol
   * @param color marker color
   * @param width marker width
   * @param height marker height
   * @param depth marker depth
   * @param anchorPosition position of the symbol
   */
  public SimpleMarkerSceneSymbol(Style style, Color color, double width, double height, double depth,
      AnchorPosition anchorPosition) {
    this(createCore(style, color, width, height, depth, anchorPosition));
  }

  /**
   * Instantiate a new {@code SimpleMarkerSceneSymbol} object by providing a
   * {@code CoreSimpleMarkerSceneSymbol} object
   * that stores the properties of the new instance.
   *
   * @param coreSimpleMarkerSceneSymbol a {@code CoreSimpleMarkerSceneSymbol} object
   */
  private SimpleMarkerSceneSymbol(CoreSimpleMarkerSceneSymbol coreSimpleMarkerSceneSymbol) {
    // Superclass and subclass share one core instance; none of the properties are duplicated in
    // Java fields.
    super(coreSimpleMarkerSceneSymbol);
    mCoreSimpleMarkerSymbol = coreSimpleMarkerSceneSymbol;
  }

  /**
   * Creates a new SimpleMarkerSceneSymbol with the cone style.
   *
   * @param color          marker color
   * @param diameter       marker diameter
   * @param height         marker height
   * @deprecated Since 200.0.0. Use {@link #createCone(Color, double, double)} instead.
   * @return a new SimpleMarkerSceneSymbol in the cone style
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public static SimpleMarkerSceneSymbol createCone(int color, double diameter, double height) {
    // Uses the default anchor position; validation happens in the four-argument overload.
    return createCone(color, diameter, height, DEFAULT_ANCHOR_POSITION);
  }

  /**
   * Creates a new SimpleMarkerSceneSymbol with the cone style.
   *
   * @param color          marker color
   * @param diameter       marker diameter
   * @param height         marker height
   * @return a new SimpleMarkerSceneSymbol in the cone style
   */
  public static SimpleMarkerSceneSymbol createCone(Color color, double diameter, double height) {
    return createCone(color, diameter, height, DEFAULT_ANCHOR_POSITION);
  }

  /**
   * Create a new SimpleMarkerSceneSymbol with the cone style and anchor position.
   *
   * @param color            the color of the marker symbol
   * @param diameter         of the marker
   * @param height           of the marker
   * @param anchorPosition   of the marker
   * @deprecated Since 200.0.0. Use {@link #createCone(Color, double, double, AnchorPosition)} instead.
   * @return a new SimpleMarkerSceneSymbol in the cone style and with the desired anchor position
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public static SimpleMarkerSceneSymbol createCone(int color, double diameter, double height,
                                            AnchorPosition anchorPosition) {
    // Diameter is checked here, although createCore checks it again as width and depth, so a bad
    // value is reported as "diameter" rather than "width".
    Check.throwIfZeroOrNegative(diameter, "diameter");
    // A cone is round, so diameter fills both width and depth; diameter 10 and height 20 give a 10
    // × 20 × 10 marker.
    return create(Style.CONE, ColorUtil.argbToColor(color), diameter, height, diameter, anchorPosition);
  }

  /**
   * Create a new SimpleMarkerSceneSymbol with the cone style and anchor position.
   *
   * @param color            the color of the marker symbol
   * @param diameter         of the marker
   * @param height           of the marker
   * @param anchorPosition   of the marker
   * @return a new SimpleMarkerSceneSymbol in the cone style and with the desired anchor position
   */
  public static SimpleMarkerSceneSymbol createCone(Color color, double diameter, double height,
                                            AnchorPosition anchorPosition) {
    // A null color fails before the diameter check, the same order createCore uses.
    Check.throwIfNull(color, "color");
    Check.throwIfZeroOrNegative(diameter, "diameter");
    return create(Style.CONE, color, diameter, height, diameter, anchorPosition);
  }

  /**
   * Creates a new SimpleMarkerSceneSymbol with the cube style.
   *
   * @param color            the color of the marker symbol
   * @param size             of the marker
   * @deprecated Since 200.0.0. Use {@link #createCube(Color, double)} instead.
   * @return a new SimpleMarkerSceneSymbol in the cube style
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public static SimpleMarkerSceneSymbol createCube(int color, double size) {
    // Unlike the other int overloads, this one converts the color itself and then goes through the
    // Color overload.
    return createCube(ColorUtil.argbToColor(color), size, DEFAULT_ANCHOR_POSITION);
  }

  /**
   * Creates a new SimpleMarkerSceneSymbol with the cube style.
   *
   * @param color            the color of the marker symbol
   * @param size             of the marker
   * @return a new SimpleMarkerSceneSymbol in the cube style
   */
  public static SimpleMarkerSceneSymbol createCube(Color color, double size) {
    return createCube(color, size, DEFAULT_ANCHOR_POSITION);
  }

  /**
   * Create a new SimpleMarkerSceneSymbol with the cube style.
   *
   * @param color            marker color
   * @param size             marker size
   * @param anchorPosition    marker anchor position
   * @deprecated Since 200.0.0. Use {@link #createCube(Color, double, AnchorPosition)} instead.
   * @return a new SimpleMarkerSceneSymbol in the cube style
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public static SimpleMarkerSceneSymbol createCube(int color, double size, AnchorPosition anchorPosition) {
    // Checked as "size" so the error names the caller's argument instead of "width".
    Check.throwIfZeroOrNegative(size, "size");
    // A cube uses one size for every dimension; size 5 gives 5 × 5 × 5.
    return create(Style.CUBE, ColorUtil.argbToColor(color), size, size, size, anchorPosition);
  }

  /**
   * Create a new SimpleMarkerSceneSymbol with the cube style.
   *
   * @param color marker color
   * @param size marker size
   * @param anchorPosition marker anchor position
   * @return a new SimpleMarkerSceneSymbol in the cube style
   */
  public static SimpleMarkerSceneSymbol createCube(Color color, double size, AnchorPosition anchorPosition) {
    Check.throwIfNull(color, "color");
    Check.throwIfZeroOrNegative(size, "size");
    // Same shape as the deprecated overload: size 5 gives 5 × 5 × 5.
    return create(Style.CUBE, color, size, size, size, anchorPosition);
  }

  /**
   * Create a new SimpleMarkerSceneSymbol with the cylinder style.
   *
   * @param color marker color
   * @param diameter marker diameter
   * @param height marker height
   * @deprecated Since 200.0.0. Use {@link #createCylinder(Color, double, double)} instead.
   * @return a new SimpleMarkerSceneSymbol in the cylinder style
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public static SimpleMarkerSceneSymbol createCylinder(int color, double diameter, double height) {
    return createCylinder(color, diameter, height, DEFAULT_ANCHOR_POSITION);
  }

  /**
   * Create a new SimpleMarkerSceneSymbol with the cylinder style.
   *
   * @param color marker color
   * @param diameter marker diameter
   * @param height marker height
   * @return a new SimpleMarkerSceneSymbol in the cylinder style
   */
  public static SimpleMarkerSceneSymbol createCylinder(Color color, double diameter, double height) {
    return createCylinder(color, diameter, height, DEFAULT_ANCHOR_POSITION);
  }

  /**
   * Create a new SimpleMarkerSceneSymbol with the cylinder style and anchor position.
   *
   * @param color marker color
   * @param diameter marker diameter
   * @param height marker height
   * @param anchorPosition marker anchorPosition
   * @deprecated Since 200.0.0. Use {@link #createCylinder(Color, double, double, AnchorPosition)} instead.
   * @return a new SimpleMarkerSceneSymbol in the cylinder style
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public static SimpleMarkerSceneSymbol createCylinder(int color, double diameter, double height, AnchorPosition anchorPosition) {
    // Reported as "diameter", because createCore would name the same value "width".
    Check.throwIfZeroOrNegative(diameter, "diameter");
    // Width and depth both take the diameter; height stays independent, so diameter 4 and height
    // 12 give 4 × 12 × 4.
    return create(Style.CYLINDER, ColorUtil.argbToColor(color), diameter, height, diameter, anchorPosition);
  }

  /**
   * Create a new SimpleMarkerSceneSymbol with the cylinder style and anchor position.
   *
   * @param color marker color
   * @param diameter marker diameter
   * @param height marker height
   * @param anchorPosition marker anchor position
   * @return a new SimpleMarkerSceneSymbol in the cylinder style
   */
  public static SimpleMarkerSceneSymbol createCylinder(Color color, double diameter, double height,
                                                AnchorPosition anchorPosition) {
    Check.throwIfNull(color, "color");
    Check.throwIfZeroOrNegative(diameter, "diameter");
    // Diameter 4 and height 12 give a 4 × 12 × 4 cylinder.
    return create(Style.CYLINDER, color, diameter, height, diameter, anchorPosition);
  }

  /**
   * Create a new SimpleMarkerSceneSymbol with the diamond style.
   *
   * @param color marker color
   * @param size marker size
   * @param height marker height
   * @deprecated Since 200.0.0. Use {@link #createDiamond(Color, double, double)} instead.
   * @return a new SimpleMarkerSceneSymbol in the diamond style
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public static SimpleMarkerSceneSymbol createDiamond(int color, double size, double height) {
    return createDiamond(color, size, height, DEFAULT_ANCHOR_POSITION);
  }

  /**
   * Create a new SimpleMarkerSceneSymbol with the diamond style.
   *
   * @param color marker color
   * @param size marker size
   * @param height marker height
   * @return a new SimpleMarkerSceneSymbol in the diamond style
   */
  public static SimpleMarkerSceneSymbol createDiamond(Color color, double size, double height) {
    return createDiamond(color, size, height, DEFAULT_ANCHOR_POSITION);
  }

  /**
   * Create a new SimpleMarkerSceneSymbol with the diamond style and anchor position.
   *
   * @param color          marker color
   * @param size   marker size
   * @param height  marker height
   * @param anchorPosition marker anchor position
   * @deprecated Since 200.0.0. Use {@link #createDiamond(Color, double, double, AnchorPosition)} instead.
   * @return a new SimpleMarkerSceneSymbol in the diamond style
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public static SimpleMarkerSceneSymbol createDiamond(int color, double size, double height,
      AnchorPosition anchorPosition) {
    // Checked as "size", since createCore would report it as "width".
    Check.throwIfZeroOrNegative(size, "size");
    // The footprint is square, size by size, with a separate height; size 6 and height 9 give 6 ×
    // 9 × 6.
    return create(Style.DIAMOND, ColorUtil.argbToColor(color), size, height, size, anchorPosition);
  }

  /**
   * Create a new SimpleMarkerSceneSymbol with the diamond style and anchor position.
   *
   * @param color marker color
   * @param size marker size
   * @param height marker height
   * @param anchorPosition marker anchor position
   * @return a new SimpleMarkerSceneSymbol in the diamond style
   */
  public static SimpleMarkerSceneSymbol createDiamond(Color color, double size, double height,
                                               AnchorPosition anchorPosition) {
    Check.throwIfNull(color, "color");
    Check.throwIfZeroOrNegative(size, "size");
    // Size 6 and height 9 give a 6 × 9 × 6 diamond.
    return create(Style.DIAMOND, color, size, height, size, anchorPosition);
  }

  /**
   * Create a new SimpleMarkerSceneSymbol with the sphere style.
   *
   * @param color marker color
   * @param diameter marker diameter
   * @deprecated Since 200.0.0. Use {@link #createSphere(Color, double)} instead.
   * @return a new SimpleMarkerSceneSymbol in the sphere style
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public static SimpleMarkerSceneSymbol createSphere(int color, double diameter) {
    return createSphere(color, diameter, DEFAULT_ANCHOR_POSITION);
  }

  /**
   * Create a new SimpleMarkerSceneSymbol with the sphere style.
   *
   * @param color marker color
   * @param diameter marker diameter
   * @return a new SimpleMarkerSceneSymbol in the sphere style
   */
  public static SimpleMarkerSceneSymbol createSphere(Color color, double diameter) {
    return createSphere(color, diameter, DEFAULT_ANCHOR_POSITION);
  }

  /**
   * Create a new SimpleMarkerSceneSymbol with the sphere style and anchor position.
   *
   * @param color marker color
   * @param diameter marker diameter
   * @param anchorPosition marker anchor position
   * @deprecated Since 200.0.0. Use {@link #createSphere(Color, double, AnchorPosition)} instead.
   * @return a new SimpleMarkerSceneSymbol in the sphere style
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public static SimpleMarkerSceneSymbol createSphere(int color, double diameter, AnchorPosition anchorPosition) {
    Check.throwIfZeroOrNegative(diameter, "diameter");
    // A sphere has one diameter for all three axes; diameter 8 gives 8 × 8 × 8.
    return create(Style.SPHERE, ColorUtil.argbToColor(color), diameter, diameter, diameter, anchorPosition);
  }

  /**
   * Create a new SimpleMarkerSceneSymbol with the sphere style and anchor position.
   *
   * @param color marker color
   * @param diameter marker diameter
   * @param anchorPosition marker anchor position
   * @return a new SimpleMarkerSceneSymbol in the sphere style
   */
  public static SimpleMarkerSceneSymbol createSphere(Color color, double diameter, AnchorPosition anchorPosition) {
    Check.throwIfNull(color, "color");
    Check.throwIfZeroOrNegative(diameter, "diameter");
    // Diameter 8 gives an 8 × 8 × 8 sphere.
    return create(Style.SPHERE, color, diameter, diameter, diameter, anchorPosition);
  }

  /**
   * Create a new SimpleMarkerSceneSymbol with the tetrahedron style.
   *
   * @param color marker color
   * @param size marker size
   * @param height marker height
   * @deprecated Since 200.0.0. Use {@link #createTetrahedron(Color, double, double)} instead.
   * @return a new SimpleMarkerSceneSymbol in the tetrahedron style
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public static SimpleMarkerSceneSymbol createTetrahedron(int color, double size, double height) {
    return createTetrahedron(color, size, height, DEFAULT_ANCHOR_POSITION);
  }

  /**
   * Create a new SimpleMarkerSceneSymbol with the tetrahedron style.
   *
   * @param color marker color
   * @param size marker size
   * @param height marker height
   * @return a new SimpleMarkerSceneSymbol in the tetrahedron style
   */
  public static SimpleMarkerSceneSymbol createTetrahedron(Color color, double size, double height) {
    return createTetrahedron(color, size, height, DEFAULT_ANCHOR_POSITION);
  }

  /**
   * Create a new SimpleMarkerSceneSymbol with the tetrahedron style and anchor position.
   *
   * @param color marker color
   * @param size marker size
   * @param height marker height
   * @param anchorPosition marker anchor position
   * @deprecated Since 200.0.0. Use {@link #createTetrahedron(Color, double, double, AnchorPosition)} instead.
   * @return a new SimpleMarkerSceneSymbol in the tetrahedron style
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public static SimpleMarkerSceneSymbol createTetrahedron(int color, double size, double height, AnchorPosition anchorPosition) {
    // Checked as "size" so the error names the caller's argument.
    Check.throwIfZeroOrNegative(size, "size");
    // The base is size by size, with an independent height; size 3 and height 7 give 3 × 7 × 3.
    return create(Style.TETRAHEDRON, ColorUtil.argbToColor(color), size, height, size, anchorPosition);
  }

  /**
   * Create a new SimpleMarkerSceneSymbol with the tetrahedron style and anchor position.
   *
   * @param color marker color
   * @param size marker size
   * @param height marker height
   * @param anchorPosition marker anchor position
   * @return a new SimpleMarkerSceneSymbol in the tetrahedron style
   */
  public static SimpleMarkerSceneSymbol createTetrahedron(Color color, double size, double height,
                                                   AnchorPosition anchorPosition) {
    Check.throwIfNull(color, "color");
    Check.throwIfZeroOrNegative(size, "size");
    // Size 3 and height 7 give a 3 × 7 × 3 tetrahedron.
    return create(Style.TETRAHEDRON, color, size, height, size, anchorPosition);
  }

  /**
   * Gets the style for the marker symbol.
   *
   * @return the marker symbol style
   */
  public Style getStyle() {
    // Nothing is cached on the Java side; every call reads and converts the core value.
    return CoreTypeConverterUtil.convertToPublic(mCoreSimpleMarkerSymbol.getStyle());
  }

  /**
   * Sets the style for the marker symbol.
   *
   * @param style to set
   */
  public void setStyle(Style style) {
    // Null is rejected before conversion, so the core never receives a missing style.
    Check.throwIfNull(style, "style");
    mCoreSimpleMarkerSymbol.setStyle(CoreTypeConverterUtil.convertToInternal(style));
  }

  /**
   * Creates a public object from a SimpleMarkerSceneSymbol.
   *
   * @param coreSimpleMarkerSceneSymbol to create public object from
   * @return the simpleMarkerSceneSymbol
   */
  public static SimpleMarkerSceneSymbol createFromInternal(CoreSimpleMarkerSceneSymbol coreSimpleMarkerSceneSymbol) {
    // A null core maps to null instead of a wrapper around nothing.
    return coreSimpleMarkerSceneSymbol != null ?
            new SimpleMarkerSceneSymbol(coreSimpleMarkerSceneSymbol) : null;
  }

  /**
   * Shared by every shape factory; all range and null checks live in createCore.
   */
  private static SimpleMarkerSceneSymbol create(Style style, Color color, double width, double height, double depth,
                                                AnchorPosition anchorPosition) {
    return new SimpleMarkerSceneSymbol(createCore(style, color, width, height, depth, anchorPosition));
  }

  /**
   * Styles for marker symbol.
   */
  public enum Style {

    /**
     * Cube style marker symbol.
     */
    CUBE,

    /**
     * Cone style marker symbol.
     */
    CONE,

    /**
     * Cylinder style marker symbol.
     */
    CYLINDER,

    /**
     * Diamond style marker symbol.
     */
    DIAMOND,

    /**
     * Sphere style marker symbol.
     */
    SPHERE,

    /**
     * Tetrahedron style marker symbol.
     */
    TETRAHEDRON
  }

  private static CoreSimpleMarkerSceneSymbol createCore(Style style, Color color, double width, double height,
      double depth, AnchorPosition anchorPosition) {
    // Checks run in this order, so with several bad arguments the first one listed here is the one
    // reported.
    Check.throwIfNull(style, "style");
    Check.throwIfNull(color, "color");
    // Every dimension must be strictly positive; zero is rejected just like a negative value.
    Check.throwIfZeroOrNegative(width, "width");
    Check.throwIfZeroOrNegative(height, "height");
    Check.throwIfZeroOrNegative(depth, "depth");
    Check.throwIfNull(anchorPosition, "anchorPosition");
    return new CoreSimpleMarkerSceneSymbol(CoreTypeConverterUtil.convertToInternal(style),
                                           CoreTypeConverterUtil.convertToInternal(color),
                                           height, width, depth, CoreTypeConverterUtil.convertToInternal(anchorPosition));
  }

}
