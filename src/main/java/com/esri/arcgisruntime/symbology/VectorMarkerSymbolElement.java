package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreVectorMarkerSymbolElement;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Defines an element in a VectorMarkerSymbol.
 */
public final class VectorMarkerSymbolElement {

  /**
   * Wrapped native element. Only the geometry is cached; the symbol is converted again on every
   * get.
   */
  private final CoreVectorMarkerSymbolElement mCoreVectorMarkerSymbolElement;

  private Geometry mGeometry;

  /**
   * Creates a VectorMarkerSymbolElement with a geometry and symbol.
   *
   * @param geometry the geometry for this element
   * @param symbol the symbol for this element
   */
  public VectorMarkerSymbolElement(Geometry geometry, MultilayerSymbol symbol) {
    // Both arguments are checked before the core element is built, so a null never reaches the
    // core constructor.
    Check.throwIfNull(geometry, "geometry");
    Check.throwIfNull(symbol, "symbol");
    mCoreVectorMarkerSymbolElement = new CoreVectorMarkerSymbolElement(geometry.getInternal(), symbol.getInternal());
    // Caching the caller's geometry lets getGeometry return that same object without converting.
    mGeometry = geometry;
  }

  public static VectorMarkerSymbolElement createFromInternal(CoreVectorMarkerSymbolElement coreVectorMarkerSymbolElement) {
    return coreVectorMarkerSymbolElement != null ? new VectorMarkerSymbolElement(coreVectorMarkerSymbolElement) : null;
  }

  /**
   * Leaves mGeometry null, so the first getGeometry converts from the core element.
   */
  private VectorMarkerSymbolElement(CoreVectorMarkerSymbolElement coreVectorMarkerSymbolElement) {
    mCoreVectorMarkerSymbolElement = coreVectorMarkerSymbolElement;
  }

  /**
   * Returns the geometry for the element.
   *
   * @return the geometry for this element
   */
  public Geometry getGeometry() {
    if (mGeometry == null) {
      mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreVectorMarkerSymbolElement.getGeometry());
    }
    return mGeometry;
  }

  /**
   * Specifies the geometry for the element.
   * <p>
   * The new geometry will replace the old geometry. The geometry value cannot be null.
   *
   * @param geometry the geometry for this element
   */
  public void setGeometry(Geometry geometry) {
    // Null is rejected before either the core or the cache changes. The core is written first, so
    // a failure there leaves the old cached geometry in place.
    Check.throwIfNull(geometry, "geometry");
    mCoreVectorMarkerSymbolElement.setGeometry(geometry.getInternal());
    mGeometry = geometry;
  }

  /**
   * Returns the symbol for the element.
   *
   * @return the symbol for this element
   */
  public Symbol getSymbol() {
    // Not cached; each call converts the core symbol again. The setter takes a MultilayerSymbol,
    // but this returns a plain Symbol.
    return CoreTypeConverterUtil.convertToPublic(mCoreVectorMarkerSymbolElement.getSymbol());
  }

  /**
   * Specifies the symbol for the element. The symbol value cannot be null.
   *
   * @param symbol the MultilayerSymbol for this element
   */
  public void setSymbol(MultilayerSymbol symbol) {
    // Null is rejected before the core is touched.
    Check.throwIfNull(symbol, "symbol");
    mCoreVectorMarkerSymbolElement.setSymbol(symbol.getInternal());
  }

  public CoreVectorMarkerSymbolElement getInternal() {
    return mCoreVectorMarkerSymbolElement;
  }
}
