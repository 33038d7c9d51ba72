/*
 * Shared base for the point, polyline, polygon and mesh multilayer symbol classes, holding the
 * properties they have in common: color, symbol layers and reference properties. Each getter wraps
 * the handle returned by native code in its wrapper class, and each setter passes the argument's
 * handle, or 0 for null. It has no public constructor, so instances come only from subclasses or
 * from the handle factory.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreMultilayerSymbol extends CoreSymbol {

  /**
   * Wraps a handle as the base type. A 0 handle yields null, and any native object left by the
   * protected constructor is destroyed first.
   */
  public static CoreMultilayerSymbol createCoreMultilayerSymbolFromHandle(long handle) {
    CoreMultilayerSymbol result = null;
    if( handle != 0 ) {
      result = new CoreMultilayerSymbol();
      // Destroy the m_Handle created in the constructor.
      if( result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  protected CoreMultilayerSymbol() {
  }

  public CoreColor getColor() {
    final long retVal = nativeGetColor(getHandle( )) ;
    return CoreColor.createFromHandle(retVal);
  }

  public void setColor(CoreColor color) {
    nativeSetColor(getHandle( ), color != null ? color.getHandle( ) : 0) ;
  }

  public CoreSymbolReferenceProperties getReferenceProperties() {
    final long retVal = nativeGetReferenceProperties(getHandle( )) ;
    return CoreSymbolReferenceProperties.createCoreSymbolReferencePropertiesFromHandle(retVal);
  }

  public void setReferenceProperties(CoreSymbolReferenceProperties reference_properties) {
    nativeSetReferenceProperties(getHandle( ), reference_properties != null ? reference_properties.getHandle( ) : 0) ;
  }

  /**
   * Returns a new CoreVector wrapper around the handle that native code returns; a 0 handle gives
   * null.
   */
  public CoreVector getSymbolLayers() {
    final long retVal = nativeGetSymbolLayers(getHandle( )) ;
    return CoreVector.createCoreVectorFromHandle(retVal);
  }

  public void setSymbolLayers(CoreVector symbol_layers) {
    nativeSetSymbolLayers(getHandle( ), symbol_layers != null ? symbol_layers.getHandle( ) : 0) ;
  }

  private native static long nativeGetColor(long handle);

  private native static long nativeGetReferenceProperties(long handle);

  private native static long nativeGetSymbolLayers(long handle);

  private native static void nativeSetColor(long handle, long color);

  private native static void nativeSetReferenceProperties(long handle, long reference_properties);

  private native static void nativeSetSymbolLayers(long handle, long symbol_layers);

}
