/*
 * Builds a polygon through a native builder whose handle storage, getHandle, setHandle and
 * nativeDestroy come from CoreMultipartBuilder. A builder starts from an existing polygon, from a
 * spatial reference, or from a capacity plus spatial reference. extractPolygon wraps the result as
 * a CorePolygon, and toPolyline wraps it as a CorePolyline.
 */
package com.esri.arcgisruntime.internal.jni;

public class CorePolygonBuilder extends CoreMultipartBuilder {
  /**
   * A zero handle gives null; otherwise the builder takes over the handle after destroying any
   * handle the private constructor left.
   */
  public static CorePolygonBuilder createCorePolygonBuilderFromHandle(long handle) {
    CorePolygonBuilder result = null;
    if (handle != 0) { // protect against creating managed objects with null unmanaged pointers
      result = new CorePolygonBuilder();
      // Drop the default handle to prevent a memory leak
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  private CorePolygonBuilder() {
  }

  public CorePolygonBuilder(CorePolygon poly) {
    // Here and in the next two constructors, a null argument is sent to native code as handle 0.
    setHandle(nativeCreateFromPolygon((poly != null ? poly.getHandle() : 0)));
  }

  public CorePolygonBuilder(CoreSpatialReference spatial_reference) {
    setHandle(nativeCreateFromSpatialReference((spatial_reference != null ? spatial_reference.getHandle() : 0)));
  }

  public CorePolygonBuilder(long capacity, CoreSpatialReference spatial_reference) {
    setHandle(nativeCreateWithCapacity(capacity, (spatial_reference != null ? spatial_reference.getHandle() : 0)));
  }

  public CorePolygon extractPolygon() {
    // CorePolygon's factory turns a zero native result into null.
    return CorePolygon.createCorePolygonFromHandle(nativeExtractPolygon(getHandle()));
  }

  public CorePolyline toPolyline() {
    // Wrapped by CorePolyline's factory, so a zero handle comes back as null.
    return CorePolyline.createCorePolylineFromHandle(nativeToPolyline(getHandle()));
  }

  private static native long nativeCreateFromPolygon(long polygon_handle);

  private static native long nativeCreateFromSpatialReference(long spatial_reference_handle);

  private static native long nativeCreateWithCapacity(long capacity, long spatial_reference_handle);

  private static native long nativeExtractPolygon(long handle);

  private static native long nativeToPolyline(long handle);
}
