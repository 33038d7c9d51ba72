package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreMultilayerPointSymbol;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/** A symbol for the display of point data. The symbol allows for the combination of multiple SymbolLayers. */
public final class MultilayerPointSymbol extends MultilayerSymbol {

  private final CoreMultilayerPointSymbol mCoreMultilayerPointSymbol;

  /**
   * The cache uses this callback when createFromInternal meets a core object without a wrapper. It
   * passes false so the constructor skips addWrapper for wrappers built by the cache.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreMultilayerPointSymbol, MultilayerPointSymbol>
      WRAPPER_CALLBACK = coreMultilayerPointSymbol -> new MultilayerPointSymbol(
      coreMultilayerPointSymbol, false);

  /**
   * This maps each core instance to its wrapper. createFromInternal then returns one wrapper per
   * core object instead of a new one per call.
   */
  private static final WeakRefWrapperCache<CoreMultilayerPointSymbol, MultilayerPointSymbol> WRAPPER_CACHE =
      new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  /**
   * Initialize a MultilayerPointSymbol with a list of symbol layers.
   *
   * @param symbolLayers an iterable of SymbolLayers.
   */
  public MultilayerPointSymbol(Iterable<SymbolLayer> symbolLayers) {
    // The public constructors pass true. The new wrapper is registered, and a later
    // createFromInternal on its core returns this instance.
    this(createMultilayerPointSymbolWithSymbolLayers(symbolLayers), true);
  }

  /**
   * Creates a symbol with the specified core instance. If a MultilayerPointSymbol with the specified core instance has
   * already been created, that existing instance will be returned.
   *
   * @param coreMultilayerPointSymbol the core instance
   * @return a symbol
   */
  public static MultilayerPointSymbol createFromInternal(CoreMultilayerPointSymbol coreMultilayerPointSymbol) {
    // A null core gives null without touching the cache.
    return coreMultilayerPointSymbol != null ? WRAPPER_CACHE.getWrapper(coreMultilayerPointSymbol) : null;
  }

  private MultilayerPointSymbol(CoreMultilayerPointSymbol coreMultilayerPointSymbol, boolean addToCache) {

    super(coreMultilayerPointSymbol);
    mCoreMultilayerPointSymbol = coreMultilayerPointSymbol;
    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, coreMultilayerPointSymbol);
    }
  }

  /**
   * Initialize a MultilayerPointSymbol with a list of symbol layers, and symbol reference properties.
   *
   * @param symbolLayers an iterable of SymbolLayers.
   * @param referenceProperties reference properties for the symbol, may be null.
   */
  public MultilayerPointSymbol(Iterable<SymbolLayer> symbolLayers, SymbolReferenceProperties referenceProperties) {
    this(createCore(symbolLayers, referenceProperties), true);
  }

  private static CoreMultilayerPointSymbol createCore(Iterable<SymbolLayer> symbolLayers,
      SymbolReferenceProperties referenceProperties) {
    // Null layers are rejected, but null reference properties are allowed and reach the core as
    // null.
    Check.throwIfNull(symbolLayers, "symbolLayers");
    return new CoreMultilayerPointSymbol(
        CoreCollectionTypeConverterUtil.convertToInternal(symbolLayers, SymbolLayer.class),
        referenceProperties == null ? null : referenceProperties.getInternal());
  }

  private static CoreMultilayerPointSymbol createMultilayerPointSymbolWithSymbolLayers(
      Iterable<SymbolLayer> symbolLayers) {
    Check.throwIfNull(symbolLayers, "symbolLayers");
    return new CoreMultilayerPointSymbol(
        CoreCollectionTypeConverterUtil.convertToInternal(symbolLayers, SymbolLayer.class));

  }

  /**
   * Gets the default size to apply to the symbol.
   *
   * @return the size.
   */
  public float getSize() {
    return mCoreMultilayerPointSymbol.getSize();
  }

  /**
   * Sets the default size to apply to the symbol.
   *
   * @param size must be greater than or equal to zero.
   */
  public void setSize(float size) {
    // Negative sizes throw, and zero is accepted. For example, -1 is refused and 0 is stored.
    Check.throwIfNegative(size, "size");
    mCoreMultilayerPointSymbol.setSize(size);
  }

  /**
   * Gets the angle in degrees used to rotate the symbol.
   *
   * @return angle
   */
  public float getAngle() {
    return mCoreMultilayerPointSymbol.getAngle();
  }

  /**
   * Sets the angle in degrees used to rotate the symbol.
   *
   * @param angle rotation angle in degrees
   */
  public void setAngle(float angle) {
    mCoreMultilayerPointSymbol.setAngle(angle);
  }

  /**
   * Returns the reference for the rotation angle, in other words whether or not this is computed relative to the
   * screen or the map.
   *
   * @return angle alignment
   */
  public MarkerSymbol.AngleAlignment getAngleAlignment() {
    return CoreTypeConverterUtil.convertToPublic(mCoreMultilayerPointSymbol.getAngleAlignment());
  }

  /**
   * Sets the reference for the rotation angle, in other words whether or not this is computed relative to the screen
   * or the map.
   *
   * @param angleAlignment angle alignment
   */
  public void setAngleAlignment(MarkerSymbol.AngleAlignment angleAlignment) {
    // A null alignment is rejected here before conversion. The inherited MarkerSymbol setter has
    // no such check.
    Check.throwIfNull(angleAlignment, "angleAlignment");
    mCoreMultilayerPointSymbol.setAngleAlignment(CoreTypeConverterUtil.convertToInternal(angleAlignment));
  }

  /**
   * This overrides with the point-specific core type, so callers avoid a cast.
   */
  @Override
  public CoreMultilayerPointSymbol getInternal() {
    return mCoreMultilayerPointSymbol;
  }
}
