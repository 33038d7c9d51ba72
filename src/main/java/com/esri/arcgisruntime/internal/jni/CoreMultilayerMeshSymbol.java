/*
 * Mesh form of the multilayer symbol, created natively from a single material fill symbol layer;
 * its color, layers and reference properties are inherited from CoreMultilayerSymbol.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreMultilayerMeshSymbol extends CoreMultilayerSymbol {

  /**
   * Returns null for a 0 handle. Otherwise it destroys any native object the private constructor
   * left and installs the given handle.
   */
  public static CoreMultilayerMeshSymbol createCoreMultilayerMeshSymbolFromHandle(long handle) {
    CoreMultilayerMeshSymbol result = null;
    if( handle != 0 ) {
      result = new CoreMultilayerMeshSymbol();
      // Destroy the m_Handle created in the constructor.
      if( result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  private CoreMultilayerMeshSymbol() {
  }

  public CoreMultilayerMeshSymbol(CoreMaterialFillSymbolLayer symbol_layer) {
    final long retVal = nativeCreate(symbol_layer != null ? symbol_layer.getHandle( ) : 0);
    setHandle( retVal );
  }

  private native static long nativeCreate(long symbol_layer);

}
