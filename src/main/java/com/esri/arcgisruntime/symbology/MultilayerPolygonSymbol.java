package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreMultilayerPolygonSymbol;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;

/** A symbol for the display of polygon data. The symbol allows for the combination of multiple SymbolLayers. */
public final class MultilayerPolygonSymbol extends MultilayerSymbol {

  private final CoreMultilayerPolygonSymbol mCoreMultilayerPolygonSymbol;

  /**
   * This is used by the cache for core objects it has no wrapper for. Passing false keeps the
   * constructor from calling addWrapper.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreMultilayerPolygonSymbol, MultilayerPolygonSymbol>
      WRAPPER_CALLBACK = coreMultilayerPolygonSymbol -> new MultilayerPolygonSymbol(
      coreMultilayerPolygonSymbol, false);

  /**
   * This keeps one wrapper per core polygon symbol. createFromInternal returns the registered
   * wrapper rather than a new one.
   */
  private static final WeakRefWrapperCache<CoreMultilayerPolygonSymbol, MultilayerPolygonSymbol> WRAPPER_CACHE =
      new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  /**
   * Initialize a MultilayerPolygonSymbol with a list of symbol layers.
   *
   * @param symbolLayers an iterable of SymbolLayers.
   */
  public MultilayerPolygonSymbol(Iterable<SymbolLayer> symbolLayers) {
    // The public constructors register the new wrapper in the cache by passing true.
    this(createMultilayerPolygonSymbolWithSymbolLayers(symbolLayers), true);
  }

  /**
   * Creates a symbol with the specified core instance. If a MultilayerPolygonSymbol with the specified core instance
   * has already been created, that existing instance will be returned.
   *
   * @param coreMultilayerPolygonSymbol the core instance
   * @return a symbol
   */
  public static MultilayerPolygonSymbol createFromInternal(CoreMultilayerPolygonSymbol coreMultilayerPolygonSymbol) {
    // A null core gives null and the cache is not consulted.
    return coreMultilayerPolygonSymbol != null ? WRAPPER_CACHE.getWrapper(coreMultilayerPolygonSymbol) : null;
  }

  private MultilayerPolygonSymbol(CoreMultilayerPolygonSymbol coreMultilayerPolygonSymbol, boolean addToCache) {

    super(coreMultilayerPolygonSymbol);
    mCoreMultilayerPolygonSymbol = coreMultilayerPolygonSymbol;
    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, coreMultilayerPolygonSymbol);
    }
  }

  /**
   * Initialize a MultilayerPolygonSymbol with a list of symbol layers, and symbol reference properties.
   *
   * @param symbolLayers an iterable of symbol layers
   * @param referenceProperties the symbol reference properties, may be null
   */
  public MultilayerPolygonSymbol(Iterable<SymbolLayer> symbolLayers, SymbolReferenceProperties referenceProperties) {
    this(createCore(symbolLayers, referenceProperties), true);
  }

  private static CoreMultilayerPolygonSymbol createCore(Iterable<SymbolLayer> symbolLayers,
      SymbolReferenceProperties referenceProperties) {
    // The layers must be non-null, while reference properties may be null and are forwarded as
    // null.
    Check.throwIfNull(symbolLayers, "symbolLayers");
    return new CoreMultilayerPolygonSymbol(
        CoreCollectionTypeConverterUtil.convertToInternal(symbolLayers, SymbolLayer.class),
        referenceProperties == null ? null : referenceProperties.getInternal());
  }

  private static CoreMultilayerPolygonSymbol createMultilayerPolygonSymbolWithSymbolLayers(
      Iterable<SymbolLayer> symbolLayers) {
    Check.throwIfNull(symbolLayers, "symbolLayers");
    return new CoreMultilayerPolygonSymbol(
        CoreCollectionTypeConverterUtil.convertToInternal(symbolLayers, SymbolLayer.class));
  }

  /**
   * This returns the polygon-specific core type.
   */
  @Override
  public CoreMultilayerPolygonSymbol getInternal() {
    return mCoreMultilayerPolygonSymbol;
  }
}
