/*
 * Polygon form of the multilayer symbol. It adds only two native constructors to what
 * CoreMultilayerSymbol provides, and its private no-arg constructor exists for the handle factory.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreMultilayerPolygonSymbol extends CoreMultilayerSymbol {

  /**
   * Returns null for a 0 handle. Otherwise it wraps the handle, first destroying any native object
   * the private constructor left in mHandle.
   */
  public static CoreMultilayerPolygonSymbol createCoreMultilayerPolygonSymbolFromHandle(long handle) {
    CoreMultilayerPolygonSymbol result = null;
    if( handle != 0 ) {
      result = new CoreMultilayerPolygonSymbol();
      // Destroy the m_Handle created in the constructor.
      if( result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  private CoreMultilayerPolygonSymbol() {
  }

  public CoreMultilayerPolygonSymbol(CoreVector symbol_layers) {
    final long retVal = nativeCreateWithSymbolLayers(symbol_layers != null ? symbol_layers.getHandle( ) : 0);
    setHandle( retVal );
  }

  public CoreMultilayerPolygonSymbol(CoreVector symbol_layers, CoreSymbolReferenceProperties reference_properties) {
    // Each null argument is passed as handle 0 on its own, so layers can be given without
    // reference properties and the reverse.
    final long retVal = nativeCreateWithSymbolLayersAndSymbolReferenceProperties(symbol_layers != null ? symbol_layers.getHandle( ) : 0, reference_properties != null ? reference_properties.getHandle( ) : 0);
    setHandle( retVal );
  }

  private native static long nativeCreateWithSymbolLayers(long symbol_layers);

  private native static long nativeCreateWithSymbolLayersAndSymbolReferenceProperties(long symbol_layers, long reference_properties);

}
