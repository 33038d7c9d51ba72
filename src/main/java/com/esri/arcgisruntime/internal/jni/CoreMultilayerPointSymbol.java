/*
 * Point form of the multilayer symbol. It is created natively from a vector of symbol layers,
 * optionally with reference properties, and adds angle, angle alignment and size to the inherited
 * color, layers and reference properties. Each accessor forwards to a static native method using
 * the handle held by the base class.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreMultilayerPointSymbol extends CoreMultilayerSymbol {

  /**
   * Uses the same adoption steps as the other wrappers: 0 gives null; otherwise any object the
   * private constructor left is destroyed and the given handle is installed.
   */
  public static CoreMultilayerPointSymbol createCoreMultilayerPointSymbolFromHandle(long handle) {
    CoreMultilayerPointSymbol result = null;
    if( handle != 0 ) {
      result = new CoreMultilayerPointSymbol();
      // Destroy the m_Handle created in the constructor.
      if( result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  private CoreMultilayerPointSymbol() {
  }

  public CoreMultilayerPointSymbol(CoreVector symbol_layers) {
    // A null layer vector is passed as handle 0; the two constructors differ only in whether
    // reference properties are also sent.
    final long retVal = nativeCreateWithSymbolLayers(symbol_layers != null ? symbol_layers.getHandle( ) : 0);
    setHandle( retVal );
  }

  public CoreMultilayerPointSymbol(CoreVector symbol_layers, CoreSymbolReferenceProperties reference_properties) {
    final long retVal = nativeCreateWithSymbolLayersAndSymbolReferenceProperties(symbol_layers != null ? symbol_layers.getHandle( ) : 0, reference_properties != null ? reference_properties.getHandle( ) : 0);
    setHandle( retVal );
  }

  public float getAngle() {
    final float retVal = nativeGetAngle(getHandle( )) ;
    return retVal;
  }

  public void setAngle(float angle) {
    nativeSetAngle(getHandle( ), angle) ;
  }

  public CoreSymbolAngleAlignment getAngleAlignment() {
    final int retVal = nativeGetAngleAlignment(getHandle( )) ;
    // Maps the native int back to the enum with fromValue.
    return CoreSymbolAngleAlignment.fromValue(retVal);
  }

  public void setAngleAlignment(CoreSymbolAngleAlignment angle_alignment) {
    // A null alignment throws NullPointerException from getValue before reaching native code.
    nativeSetAngleAlignment(getHandle( ), angle_alignment.getValue()) ;
  }

  public float getSize() {
    final float retVal = nativeGetSize(getHandle( )) ;
    return retVal;
  }

  public void setSize(float size) {
    nativeSetSize(getHandle( ), size) ;
  }

  private native static long nativeCreateWithSymbolLayers(long symbol_layers);

  private native static long nativeCreateWithSymbolLayersAndSymbolReferenceProperties(long symbol_layers, long reference_properties);

  private native static float nativeGetAngle(long handle);

  private native static int nativeGetAngleAlignment(long handle);

  private native static float nativeGetSize(long handle);

  private native static void nativeSetAngle(long handle, float angle);

  private native static void nativeSetAngleAlignment(long handle, int angle_alignment);

  private native static void nativeSetSize(long handle, float size);

}
