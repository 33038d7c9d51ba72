package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreMultilayerPolylineSymbol;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;

/** A symbol for the display of polyline data. The symbol allows for the combination of multiple SymbolLayers. */
public final class MultilayerPolylineSymbol extends MultilayerSymbol {

  private final CoreMultilayerPolylineSymbol mCoreMultilayerPolylineSymbol;

  /**
   * This is used by the cache to wrap unknown core objects. Passing false stops the constructor
   * from registering the wrapper itself.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreMultilayerPolylineSymbol, MultilayerPolylineSymbol>
      WRAPPER_CALLBACK = coreMultilayerPolylineSymbol -> new MultilayerPolylineSymbol(
      coreMultilayerPolylineSymbol, false);

  /**
   * This holds one wrapper per core polyline symbol, so repeated createFromInternal calls on the
   * same core return the same object.
   */
  private static final WeakRefWrapperCache<CoreMultilayerPolylineSymbol, MultilayerPolylineSymbol> WRAPPER_CACHE =
      new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  /**
   * Initialize a MultilayerPolylineSymbol with a list of symbol layers.
   *
   * @param symbolLayers an iterable of SymbolLayers.
   */
  public MultilayerPolylineSymbol(Iterable<SymbolLayer> symbolLayers) {
    this(createMultilayerPolylineSymbolWithSymbolLayers(symbolLayers), true);
  }

  private MultilayerPolylineSymbol(CoreMultilayerPolylineSymbol coreMultilayerPolylineSymbol, boolean addToCache) {

    super(coreMultilayerPolylineSymbol);
    mCoreMultilayerPolylineSymbol = coreMultilayerPolylineSymbol;
    // Only wrappers made through the public constructors add themselves here.
    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, coreMultilayerPolylineSymbol);
    }
  }

  /**
   * Creates a symbol with the specified core instance. If a MultilayerPolylineSymbol with the specified core instance
   * has already been created, that existing instance will be returned.
   *
   * @param coreMultilayerPolylineSymbol the core instance
   * @return a symbol
   */
  public static MultilayerPolylineSymbol createFromInternal(CoreMultilayerPolylineSymbol coreMultilayerPolylineSymbol) {
    // A null core gives null and leaves the cache untouched.
    return coreMultilayerPolylineSymbol != null ? WRAPPER_CACHE.getWrapper(coreMultilayerPolylineSymbol) : null;
  }

  /**
   * Initialize a MultilayerPolylineSymbol with a list of symbol layers, and symbol reference properties.
   *
   * @param symbolLayers an iterable of symbol layers.
   * @param referenceProperties symbol properties, may be null.
   */
  public MultilayerPolylineSymbol(Iterable<SymbolLayer> symbolLayers, SymbolReferenceProperties referenceProperties) {
    this(createCore(symbolLayers, referenceProperties), true);
  }

  private static CoreMultilayerPolylineSymbol createCore(Iterable<SymbolLayer> symbolLayers,
      SymbolReferenceProperties referenceProperties) {
    // Null layers throw before any conversion, while null reference properties pass through as
    // null.
    Check.throwIfNull(symbolLayers, "symbolLayers");
    return new CoreMultilayerPolylineSymbol(
        CoreCollectionTypeConverterUtil.convertToInternal(symbolLayers, SymbolLayer.class),
        referenceProperties == null ? null : referenceProperties.getInternal());
  }

  private static CoreMultilayerPolylineSymbol createMultilayerPolylineSymbolWithSymbolLayers(
      Iterable<SymbolLayer> symbolLayers) {
    Check.throwIfNull(symbolLayers, "symbolLayers");
    return new CoreMultilayerPolylineSymbol(
        CoreCollectionTypeConverterUtil.convertToInternal(symbolLayers, SymbolLayer.class));
  }

  /**
   * Sets the base value for line widths for the symbol layers defined in device independent pixels.
   *
   * @param width must be a number >= 0
   */
  public void setWidth(float width) {
    // Negative widths throw and zero is allowed. For example, -0.5 is refused and 0 is stored.
    Check.throwIfNegative(width, "width");
    mCoreMultilayerPolylineSymbol.setWidth(width);
  }

  /**
   * Gets the base value for line width for the symbol layers defined in device independent pixels.
   *
   * @return the width
   */
  public float getWidth() {
    return mCoreMultilayerPolylineSymbol.getWidth();
  }

  /**
   * This returns the polyline-specific core type.
   */
  @Override
  public CoreMultilayerPolylineSymbol getInternal() {
    return mCoreMultilayerPolylineSymbol;
  }
}
