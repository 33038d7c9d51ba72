/*
 * Geometry with parts that exposes them read-only, as an immutable part collection fetched by a
 * native call on the inherited handle. The protected constructor leaves creation to subclasses and
 * the factory.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreMultipart extends CoreGeometry {

  public static CoreMultipart createCoreMultipartFromHandle(long handle) {
    CoreMultipart result = null;
    if( handle != 0 ) {
      result = new CoreMultipart();
      // Destroy the m_Handle created in the constructor.
      if( result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  protected CoreMultipart() {
  }

  public CoreImmutablePartCollection getParts() {
    final long retVal = nativeGetParts(getHandle( )) ;
    return CoreImmutablePartCollection.createCoreImmutablePartCollectionFromHandle(retVal);
  }

  private native static long nativeGetParts(long handle);

}
