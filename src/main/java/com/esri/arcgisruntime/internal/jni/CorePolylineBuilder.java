/*
 * Builds a polyline through a native builder whose handle field, accessors and nativeDestroy are
 * inherited from CoreMultipartBuilder. A builder starts from an existing polyline, a spatial
 * reference, or a capacity with a spatial reference, and extractPolyline wraps the native result
 * as a CorePolyline.
 */
package com.esri.arcgisruntime.internal.jni;

public class CorePolylineBuilder extends CoreMultipartBuilder {
  /**
   * Handle 0 gives null; any other handle is taken over after the private constructor's handle, if
   * any, is destroyed.
   */
  public static CorePolylineBuilder createCorePolylineBuilderFromHandle(long handle) {
    CorePolylineBuilder result = null;
    if (handle != 0) { // protect against creating managed objects with null unmanaged pointers
      result = new CorePolylineBuilder();
      // Drop the default handle to prevent a memory leak
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  private CorePolylineBuilder() {
  }

  public CorePolylineBuilder(CorePolyline polyline) {
    // This and the next two constructors send null arguments as handle 0.
    setHandle(nativeCreateFromPolyline((polyline != null ? polyline.getHandle() : 0)));
  }

  public CorePolylineBuilder(CoreSpatialReference spatial_reference) {
    setHandle(nativeCreateFromSpatialReference((spatial_reference != null ? spatial_reference.getHandle() : 0)));
  }

  public CorePolylineBuilder(long capacity, CoreSpatialReference spatial_reference) {
    setHandle(nativeCreateWithCapacity(capacity, (spatial_reference != null ? spatial_reference.getHandle() : 0)));
  }

  public CorePolyline extractPolyline() {
    // CorePolyline's factory returns null when the native result is 0.
    return CorePolyline.createCorePolylineFromHandle(nativeExtractPolyline(getHandle()));
  }

  private static native long nativeCreateFromPolyline(long polyline_handle);

  private static native long nativeCreateFromSpatialReference(long spatial_reference_handle);

  private static native long nativeCreateWithCapacity(long capacity, long spatial_reference_handle);

  private static native long nativeExtractPolyline(long handle);
}
