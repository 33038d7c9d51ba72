package com.esri.arcgisruntime.internal.jni;

/**
 * The handle, setHandle, disposal and nativeDestroy are inherited from CoreMarkerSymbolLayer. This
 * class adds only creation and element access.
 */
public class CoreVectorMarkerSymbolLayer extends CoreMarkerSymbolLayer {
  /**
   * Creates an instance of this class wrapping the given handle, or returns null if the handle is 0.
   * 
   * @param handle A handle to the object being wrapped.
   * @return null if the handle is 0, otherwise an instance wrapping the handle.
   */
  public static CoreVectorMarkerSymbolLayer createCoreVectorMarkerSymbolLayerFromHandle(long handle) {
    CoreVectorMarkerSymbolLayer result = null;
    if (handle != 0) {
      result = new CoreVectorMarkerSymbolLayer();
      // The private constructor allocates nothing, so mHandle is 0 and no native object is
      // destroyed before adopting the handle.
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  private CoreVectorMarkerSymbolLayer() {
  }

  public CoreVectorMarkerSymbolLayer(CoreVector vector_marker_symbol_elements) {
    // A null vector is sent as handle 0.
    setHandle(nativeCreateWithVectorMarkerSymbolElements( (vector_marker_symbol_elements != null ? vector_marker_symbol_elements.getHandle() : 0) ));
  }

  public CoreVector getVectorMarkerSymbolElements() {
    // Each call returns a new CoreVector wrapper, or null when the native handle is 0.
    return CoreVector.createCoreVectorFromHandle( nativeGetVectorMarkerSymbolElements(getHandle()) );
  }

  public void setVectorMarkerSymbolElements(CoreVector vector_marker_symbol_elements) {
    nativeSetVectorMarkerSymbolElements(getHandle(), (vector_marker_symbol_elements != null ? vector_marker_symbol_elements.getHandle() : 0) );
  }

  private static native long nativeCreateWithVectorMarkerSymbolElements(long vector_marker_symbol_elements);

  private static native long nativeGetVectorMarkerSymbolElements(long handle);

  private static native void nativeSetVectorMarkerSymbolElements(long handle, long vector_marker_symbol_elements);
}
