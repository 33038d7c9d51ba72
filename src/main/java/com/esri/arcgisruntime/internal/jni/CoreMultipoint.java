/*
 * Multipoint geometry wrapper that exposes its points as an immutable collection or hands
 * caller-supplied arrays to native code. It is created only through the handle factory, because
 * its constructor is private.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreMultipoint extends CoreGeometry {

  public static CoreMultipoint createCoreMultipointFromHandle(long handle) {
    CoreMultipoint result = null;
    if( handle != 0 ) {
      result = new CoreMultipoint();
      // Destroy the m_Handle created in the constructor.
      if( result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  private CoreMultipoint() {
  }

  public CoreImmutablePointCollection getPoints() {
    final long retVal = nativeGetPoints(getHandle( )) ;
    return CoreImmutablePointCollection.createCoreImmutablePointCollectionFromHandle(retVal);
  }

  /**
   * The caller allocates the arrays and passes size. The method returns nothing, so any output
   * comes back through the arrays.
   */
  public void pointsAsArray(long size, double[] array_x_y, double[] array_z, double[] array_m) {
    nativePointsAsArray(getHandle( ), size, array_x_y, array_z, array_m) ;
  }

  private native static long nativeGetPoints(long handle);

  private native static void nativePointsAsArray(long handle, long size, double[] array_x_y, double[] array_z, double[] array_m);

}
