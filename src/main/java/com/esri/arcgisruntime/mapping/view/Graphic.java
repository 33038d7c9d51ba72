package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreGeometry;
import com.esri.arcgisruntime.internal.jni.CoreGraphic;
import com.esri.arcgisruntime.internal.jni.CoreSymbol;
import com.esri.arcgisruntime.internal.util.AttributeMap;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.symbology.Symbol;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Map;
import java.util.UUID;

/**
 * 
 * An object with geometry, symbol, zIndex and attributes.
 *
 */
public final class Graphic implements GeoElement {

  private final CoreGraphic mCoreGraphic;

  private Geometry mGeometry;
  private Symbol mSymbol;
  private WeakReference<GraphicsOverlay> mGraphicsOverlay = new WeakReference<>(null);

  /**
   * Wrappers built for a core that already exists pass false, so the constructor does not call
   * addWrapper itself.
   */
  private static WeakRefWrapperCache.CreateWrapperCallback<CoreGraphic, Graphic> WRAPPER_CALLBACK =
      new WeakRefWrapperCache.CreateWrapperCallback<>() {
        @Override
        public Graphic wrap(CoreGraphic coreGraphic) {
          return new Graphic(coreGraphic, false);
        }
      };

  /**
   * This maps each core graphic to its wrapper, so createFromInternal can hand back the same
   * Graphic for the same core.
   */
  private static final WeakRefWrapperCache<CoreGraphic, Graphic> WRAPPER_CACHE =
      new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  /**
   * Before a value reaches the core dictionary, this checks its type. Null and the listed types
   * are accepted. Anything else, such as Byte or java.util.Date, throws IllegalArgumentException.
   */
  private static final class AttributeMapWithTypeCheck extends AttributeMap {

    public AttributeMapWithTypeCheck(CoreDictionary coreDictionary) {
      super(coreDictionary);
    }

    @Override
    public Object put(String key, Object value) {
      // only null or one of the supported value types is accepted
      if (value != null &&
          !(value instanceof Boolean) &&
          !(value instanceof Calendar) &&
          !(value instanceof Float) &&
          !(value instanceof Double) &&
          !(value instanceof Short) &&
          !(value instanceof Integer) &&
          !(value instanceof Long) &&
          !(value instanceof String) &&
          !(value instanceof UUID)) {
        throw new IllegalArgumentException("Values of type " + value.getClass() + " are not supported on Graphics.");
      }

      return super.put(key, value);
    }
  }

  /**
   * This is created lazily by getAttributes, and at most one exists per Graphic.
   */
  private AttributeMapWithTypeCheck mAttributeMap;

  private Graphic(CoreGraphic coreGraphic, boolean addToCache) {
    mCoreGraphic = coreGraphic;
    if (addToCache) {
      // Registering here lets createFromInternal return this instance rather than building a
      // second wrapper.
      WRAPPER_CACHE.addWrapper(this, mCoreGraphic);
    }
  }

  /**
   * Constructs a new empty Graphic.
   */
  public Graphic() {
    this(new CoreGraphic(), true);
  }

  /**
   * Constructs a new Graphic with the attributes of passed in Map.
   *
   * @param attributes
   *          {@link GeoElement}
   */
  public Graphic(Map<String, Object> attributes) {
    this(createCore(attributes), true);
  }

  private static CoreGraphic createCore(Map<String, Object> attributes) {
    // A null map is allowed and reaches the core as null. The (Geometry, Map) constructors throw
    // on null attributes instead.
    return new CoreGraphic(attributes == null ? null:
        CoreCollectionTypeConverterUtil.convertToInternal(attributes, String.class, Object.class));
  }

  /**
   * Constructs a new Graphic with the the {@link Geometry}.
   *
   * @param geometry
   *          Geometry specifying type and location
   */
  public Graphic(Geometry geometry) {
    // Validate geometry not null
    this(new CoreGraphic(checkGeometry(geometry)), true);
    // Assign geometry
    mGeometry = geometry;
  }

  /**
   * Constructs a new Graphic with the location, which is represented by a {@link Point}. The internally constructed
   * {@code Point} will use the Wgs84 reference system {@link SpatialReferences#getWgs84()}.
   *
   * @param latitude
   *          latitude value
   * @param longitude
   *          longitude value
   */
  public Graphic(double latitude, double longitude) {
    // Point takes x before y, so the arguments are swapped. For example, Graphic(34.0, -118.0)
    // builds a Point with x -118.0 and y 34.0.
    this(new Point(longitude, latitude, SpatialReferences.getWgs84()));
  }

  /**
   * Constructs a new Graphic with the the {@link Geometry} and a {@link Symbol}.
   *
   * @param geometry
   *          Geometry specifying type and location
   * @param symbol
   *          Symbol provides appearance information for displaying geometries
   */
  public Graphic(Geometry geometry, Symbol symbol) {
    // Validate geometry and symbol not null
    this(new CoreGraphic(checkGeometry(geometry), checkSymbol(symbol)), true);

    // Assign geometry and symbol
    mGeometry = geometry;
    // checkGeometry and checkSymbol run inside the this(...) arguments, so a null throws before
    // any core graphic exists.
    mSymbol = symbol;
  }

  /**
   * Constructs a new Graphic with the the {@link Geometry} and attributes of passed in Map.
   *
   * @param geometry
   *          Geometry specifying type and location
   * @param attributes
   *          {@link GeoElement}
   */
  public Graphic(Geometry geometry, Map<String, Object> attributes) {
    // Validate geometry not null
    this(geometry);
    // Validate attributes not null
    Check.throwIfNull(attributes, "attributes");

    // Assign attributes
    getAttributes().putAll(attributes);
  }

  /**
   * Constructs a new Graphic with the the {@link Geometry} and a {@link Symbol} and attributes of passed in Map.
   *
   * @param geometry
   *          Geometry specifying type and location
   * @param symbol
   *          Symbol provides appearance information for displaying geometries
   * @param attributes
   *          {@link GeoElement}
   */
  public Graphic(Geometry geometry, Map<String, Object> attributes, Symbol symbol) {
    // Validate geometry and symbol not null
    this(geometry, symbol);
    // Validate attributes not null
    Check.throwIfNull(attributes, "attributes");

    // Assign attributes
    getAttributes().putAll(attributes);
  }

  @Override
  public Map<String, Object> getAttributes() {
    // create attribute map if it's not ready
    if (mAttributeMap == null) {
      // The map wraps the core's own dictionary, so writes through it land in the core.
      mAttributeMap = new AttributeMapWithTypeCheck(mCoreGraphic.getAttributes());
    }
    return mAttributeMap;
  }

  @Override
  public Geometry getGeometry() {
    // The core is consulted only while the cache is null. After that, the cached geometry is
    // returned as is.
    if (mGeometry == null) {
      mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreGraphic.getGeometry());
    }
    return mGeometry;
  }

  /**
   * Sets the {@link Geometry} of a Graphic.
   *
   * @param geometry
   *          Geometry specifying type and location
   */
  @Override
  public void setGeometry(Geometry geometry) {
    // a Point is passed to the core by its coordinates and spatial reference
    if (geometry instanceof Point) {
      Point point = (Point) geometry;
      // A point's null spatial reference is passed to the core as null.
      SpatialReference sr = point.getSpatialReference();
      mCoreGraphic.setPointGeometry(point.getX(), point.getY(), point.getZ(), point.getM(), point.hasZ(), point.hasM(),
          sr != null? sr.getInternal():null);
    } else {
      // Null clears the geometry in the core. The cache below is then null too, so the next
      // getGeometry reads from the core again.
      mCoreGraphic.setGeometry(geometry != null? geometry.getInternal():null);
    }

    // Cache geometry
    mGeometry = geometry;
  }

  /**
   * Returns the {@link Symbol} for the Graphic.
   *
   * @return Symbol specified
   */
  public Symbol getSymbol() {
    // Like getGeometry, this reads from the core only while nothing is cached.
    if (mSymbol == null) {
      mSymbol = CoreTypeConverterUtil.convertToPublic(mCoreGraphic.getSymbol());
    }

    return mSymbol;
  }

  /**
   * Sets the {@link Symbol} for the Graphic.
   *
   * @param symbol
   *          Symbol provides appearance information for displaying geometries
   */
  public void setSymbol(Symbol symbol) {
    mCoreGraphic.setSymbol(symbol != null? symbol.getInternal():null);

    // Cache symbol
    mSymbol = symbol;
  }

  /**
   * Controls the visibility of the Graphic. Graphic is visible if value is {@code true}.
   *
   * @return true if the Graphic is to be visible, false otherwise
   */
  public boolean isVisible() {
    return mCoreGraphic.getIsVisible();
  }

  /**
   * Sets the visibility of the Graphic.
   *
   * @param isVisible
   *          true to set Graphic as visible, false if the Graphic is to be hidden
   */
  public void setVisible(boolean isVisible) {
    mCoreGraphic.setIsVisible(isVisible);
  }

  /**
   * Controls the state of the Graphic. Graphic is selected if value is {@code true}.
   *
   * @return true if the Graphic is to be selected, false otherwise
   */
  public boolean isSelected() {
    return mCoreGraphic.getIsSelected();
  }

  /**
   * Sets the selection state of the Graphic.
   *
   * @param isSelected
   *          true to set Graphic as selected, false if the Graphic is to be unselected
   */
  public void setSelected(boolean isSelected) {
    mCoreGraphic.setIsSelected(isSelected);
  }

  /**
   * Returns the Z index of the graphic.
   *
   * @return the z index
   */
  public int getZIndex() {
    return mCoreGraphic.getZIndex();
  }

  /**
   * Sets the Z index of the graphic.
   *
   * @param zIndex
   *          the z index
   */
  public void setZIndex(int zIndex) {
    mCoreGraphic.setZIndex(zIndex);
  }

  /**
   * Returns the {@link GraphicsOverlay} the graphic has been added to. The value will be {@code null} if the graphic
   * has not been added to a {@code GraphicsOverlay}.
   *
   * @return graphics overlay the graphic is part of
   */
  public GraphicsOverlay getGraphicsOverlay() {
    // The field starts as a WeakReference to null, so this never dereferences null. It returns
    // null if the graphic was never added or the overlay has been collected.
    return mGraphicsOverlay.get();
  }

  /**
   * Set the graphics overlay this graphic has been added to.
   * 
   * @param graphicsOverlay
   *          the graphics overlay
   */
  /* package private */ void setGraphicsOverlay(GraphicsOverlay graphicsOverlay) {
    // The reference is weak so that a graphic does not keep its overlay reachable.
    mGraphicsOverlay = new WeakReference<>(graphicsOverlay);
  }

  /**
   * Compute the location of callout for this graphic, based on a point which a callout will point towards to and
   * {@link MapView} the location will be used in.
   *
   * @param targetLocation
   *          the target location
   * @param mapView
   *          the {@link MapView} which will use the location
   * @return the location of callout in a given MapView
   */
  @Override public Point computeCalloutLocation(Point targetLocation, MapView mapView) {
    // Null arguments are passed to the core as null rather than rejected.
    return CoreTypeConverterUtil.convertToPublic(mCoreGraphic.computeCalloutLocation(
        targetLocation == null ? null : targetLocation.getInternal(),
        mapView == null ? null : mapView.getInternal()));
  }

  private static CoreGeometry checkGeometry(Geometry geometry) {
    if (geometry == null) {
      // The message reads "Parameter geometry must not be null".
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "geometry"));
    }
    return geometry.getInternal();
  }

  private static CoreSymbol checkSymbol(Symbol symbol) {
    if (symbol == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "symbol"));
    }
    return symbol.getInternal();
  }

  public CoreGraphic getInternal() {
    return mCoreGraphic;
  }

  /**
   * Converts the internal representation of an object into a {@code Graphic}.
   * 
   * @param coreGraphic
   *          in internal representation
   * @return graphic in public coreGraphic
   */
  public static Graphic createFromInternal(CoreGraphic coreGraphic) {
    // Null gives null. Otherwise the cache supplies the wrapper registered for this core, creating
    // one through WRAPPER_CALLBACK when none exists.
    return (coreGraphic != null)? WRAPPER_CACHE.getWrapper(coreGraphic):null;
  }
}
