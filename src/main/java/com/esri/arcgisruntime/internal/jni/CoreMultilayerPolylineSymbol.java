/*
 * Polyline form of the multilayer symbol. It is created natively from a layer vector with optional
 * reference properties and adds a width property, which is read and written through static native
 * calls on the inherited handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreMultilayerPolylineSymbol extends CoreMultilayerSymbol {

  /**
   * A 0 handle yields null. A non-zero handle replaces whatever the private constructor set, after
   * destroying it if it is non-zero.
   */
  public static CoreMultilayerPolylineSymbol createCoreMultilayerPolylineSymbolFromHandle(long handle) {
    CoreMultilayerPolylineSymbol result = null;
    if( handle != 0 ) {
      result = new CoreMultilayerPolylineSymbol();
      // Destroy the m_Handle created in the constructor.
      if( result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  private CoreMultilayerPolylineSymbol() {
  }

  public CoreMultilayerPolylineSymbol(CoreVector symbol_layers) {
    // A null layer vector is sent as handle 0.
    final long retVal = nativeCreateWithSymbolLayers(symbol_layers != null ? symbol_layers.getHandle( ) : 0);
    setHandle( retVal );
  }

  public CoreMultilayerPolylineSymbol(CoreVector symbol_layers, CoreSymbolReferenceProperties reference_properties) {
    final long retVal = nativeCreateWithSymbolLayersAndSymbolReferenceProperties(symbol_layers != null ? symbol_layers.getHandle( ) : 0, reference_properties != null ? reference_properties.getHandle( ) : 0);
    setHandle( retVal );
  }

  public float getWidth() {
    // The width comes back from native as a float with no conversion, and setWidth likewise passes
    // the value through unchanged.
    final float retVal = nativeGetWidth(getHandle( )) ;
    return retVal;
  }

  public void setWidth(float width) {
    nativeSetWidth(getHandle( ), width) ;
  }

  private native static long nativeCreateWithSymbolLayers(long symbol_layers);

  private native static long nativeCreateWithSymbolLayersAndSymbolReferenceProperties(long symbol_layers, long reference_properties);

  private native static float nativeGetWidth(long handle);

  private native static void nativeSetWidth(long handle, float width);

}
