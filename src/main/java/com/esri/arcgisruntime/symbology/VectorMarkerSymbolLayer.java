package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreVectorMarkerSymbolLayer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * A marker symbol layer that displays vector markers made up of vector marker symbol elements.
 */
public final class VectorMarkerSymbolLayer extends MarkerSymbolLayer {

  private List<VectorMarkerSymbolElement> mVectorMarkerSymbolElements;
  private final CoreVectorMarkerSymbolLayer mCoreVectorMarkerSymbolLayer;

  /**
   * Creates MarkerSymbolLayer to display vector markers made up of elements.
   *
   * @param symbolElements elements used to create the vector marker for the symbol layer.
   * @throws NullPointerException if {@code symbolElements} is Java {@code null}
   */
  public VectorMarkerSymbolLayer(Iterable<VectorMarkerSymbolElement> symbolElements){
    // The null check runs in the static helper because `this(...)` must be the first statement. A
    // null argument is therefore rejected before any core layer is built.
    this(createCoreVectorMarkerSymbolLayer(symbolElements));
  }

  /**
   * Wraps an existing core layer rather than creating a new one. A null core layer gives null, not
   * a wrapper around null.
   */
  public static VectorMarkerSymbolLayer createFromInternal(
      CoreVectorMarkerSymbolLayer coreVectorMarkerSymbolLayer) {
    return coreVectorMarkerSymbolLayer != null ? new VectorMarkerSymbolLayer(coreVectorMarkerSymbolLayer) : null;
  }

  private VectorMarkerSymbolLayer(CoreVectorMarkerSymbolLayer coreVectorMarkerSymbolLayer){
    super(coreVectorMarkerSymbolLayer);
    // A typed reference is kept so element access can use the vector-specific core API.
    mCoreVectorMarkerSymbolLayer = coreVectorMarkerSymbolLayer;
  }

  private static CoreVectorMarkerSymbolLayer createCoreVectorMarkerSymbolLayer(
      Iterable<VectorMarkerSymbolElement> vectorMarkerSymbolElements) {
    Check.throwIfNull(vectorMarkerSymbolElements, "symbolElements");
    return new CoreVectorMarkerSymbolLayer(
        CoreCollectionTypeConverterUtil.convertToInternal(vectorMarkerSymbolElements, VectorMarkerSymbolElement.class));
  }

 /**
   * A List of VectorMarkerSymbolElement that are used to display the symbol.
   *
   * @return a List of VectorMarkerSymbolElement representing the symbol
   */
  public List<VectorMarkerSymbolElement> getVectorMarkerSymbolElements() {
    // The list wrapper is built on first request and cached, so every call returns the same list
    // instance.
    if (mVectorMarkerSymbolElements == null) {
      mVectorMarkerSymbolElements = new ListImpl<>(mCoreVectorMarkerSymbolLayer.getVectorMarkerSymbolElements());
    }
    return mVectorMarkerSymbolElements;
  }

}
