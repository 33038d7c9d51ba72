package com.esri.arcgisruntime.internal.jni;

/**
 * A location data source that wraps another location data source together with a route tracker.
 *
 */
public class CoreRouteTrackerLocationDataSource extends CoreLocationDataSource {


  /**
   * Takes ownership of an existing native handle, which is released when the wrapper is disposed.
   * A zero handle yields null.
   */
  public static CoreRouteTrackerLocationDataSource createCoreRouteTrackerLocationDataSourceFromHandle(long handle) {
    CoreRouteTrackerLocationDataSource result = null;
    if (handle != 0) {
      result = new CoreRouteTrackerLocationDataSource();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  private CoreRouteTrackerLocationDataSource() {
  }

  /**
   * Constructs "wrapper" data source around the real location data source.
   */
  public CoreRouteTrackerLocationDataSource(CoreRouteTracker route_tracker,
      CoreLocationDataSource location_data_source) {
    // Wraps the given source together with the tracker. A null argument is passed as handle 0.
    setHandle(nativeCreateWithRouteTracker(route_tracker != null ? route_tracker.getHandle() : 0, location_data_source != null ? location_data_source.getHandle() : 0));
  }

private static native long nativeCreateWithRouteTracker(long route_tracker_handle,
      long location_data_source_handle);
}
