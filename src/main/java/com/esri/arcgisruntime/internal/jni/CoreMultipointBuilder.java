/*
 * Builder for multipoint geometries, started either from an existing multipoint or from a spatial
 * reference. Its points are read and replaced as a mutable point collection through static native
 * calls.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreMultipointBuilder extends CoreGeometryBuilder {

  /**
   * Adopts a handle and returns null for 0; the private constructor is used only here.
   */
  public static CoreMultipointBuilder createCoreMultipointBuilderFromHandle(long handle) {
    CoreMultipointBuilder result = null;
    if( handle != 0 ) {
      result = new CoreMultipointBuilder();
      // Destroy the m_Handle created in the constructor.
      if( result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  private CoreMultipointBuilder() {
  }

  public CoreMultipointBuilder(CoreMultipoint multipoint) {
    // A null multipoint, or a null spatial reference in the other constructor, is passed as handle
    // 0.
    final long retVal = nativeCreateFromMultipoint(multipoint != null ? multipoint.getHandle( ) : 0);
    setHandle( retVal );
  }

  public CoreMultipointBuilder(CoreSpatialReference spatial_reference) {
    final long retVal = nativeCreateFromSpatialReference(spatial_reference != null ? spatial_reference.getHandle( ) : 0);
    setHandle( retVal );
  }

  public CoreMutablePointCollection getPoints() {
    final long retVal = nativeGetPoints(getHandle( )) ;
    return CoreMutablePointCollection.createCoreMutablePointCollectionFromHandle(retVal);
  }

  public void setPoints(CoreMutablePointCollection points) {
    // A null collection is sent as handle 0.
    nativeSetPoints(getHandle( ), points != null ? points.getHandle( ) : 0) ;
  }

  private native static long nativeCreateFromMultipoint(long multipoint);

  private native static long nativeCreateFromSpatialReference(long spatial_reference);

  private native static long nativeGetPoints(long handle);

  private native static void nativeSetPoints(long handle, long points);

}
