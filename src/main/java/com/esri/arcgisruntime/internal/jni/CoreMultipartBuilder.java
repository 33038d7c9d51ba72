/*
 * Builder for multipart geometries. It reads and replaces the mutable part collection and appends
 * points, either as a point object or as raw coordinates, forwarding every call to static native
 * methods on the inherited handle. Only the factory and subclasses can construct it.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreMultipartBuilder extends CoreGeometryBuilder {

  /**
   * A 0 handle yields null. Otherwise the handle replaces any native object the protected
   * constructor set, which is destroyed first.
   */
  public static CoreMultipartBuilder createCoreMultipartBuilderFromHandle(long handle) {
    CoreMultipartBuilder result = null;
    if( handle != 0 ) {
      result = new CoreMultipartBuilder();
      // Destroy the m_Handle created in the constructor.
      if( result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  protected CoreMultipartBuilder() {
  }

  public CoreMutablePartCollection getParts() {
    final long retVal = nativeGetParts(getHandle( )) ;
    return CoreMutablePartCollection.createCoreMutablePartCollectionFromHandle(retVal);
  }

  public void setParts(CoreMutablePartCollection parts) {
    nativeSetParts(getHandle( ), parts != null ? parts.getHandle( ) : 0) ;
  }

  public long addPoint(CorePoint point) {
    // A null point is sent as 0, and the long that the native call returns is passed back
    // unchanged.
    final long retVal = nativeAddPoint(getHandle( ), point != null ? point.getHandle( ) : 0) ;
    return retVal;
  }

  public long addPointXY(double x, double y) {
    // The coordinates go to native code as doubles; the XYZ variant also passes z.
    final long retVal = nativeAddPointXY(getHandle( ), x, y) ;
    return retVal;
  }

  public long addPointXYZ(double x, double y, double z) {
    final long retVal = nativeAddPointXYZ(getHandle( ), x, y, z) ;
    return retVal;
  }

  private native static long nativeAddPoint(long handle, long point);

  private native static long nativeAddPointXY(long handle, double x, double y);

  private native static long nativeAddPointXYZ(long handle, double x, double y, double z);

  private native static long nativeGetParts(long handle);

  private native static void nativeSetParts(long handle, long parts);

}
