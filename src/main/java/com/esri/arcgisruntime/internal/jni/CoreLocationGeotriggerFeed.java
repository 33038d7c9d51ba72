package com.esri.arcgisruntime.internal.jni;

/**
 * Wrapper for a native geotrigger feed fed by a location data source. Handle storage and release
 * come from CoreGeotriggerFeed; this class adds no callbacks or dispose logic of its own.
 */
public class CoreLocationGeotriggerFeed extends CoreGeotriggerFeed
{
    

  /**
   * Returns an instance of CoreLocationGeotriggerFeedCreates a new instance from the given internal handle.  
   * This is internally used by the wrapper to set the native handle.  
   * The handle must point to a valid native object instance.
   */
  public static CoreLocationGeotriggerFeed createCoreLocationGeotriggerFeedFromHandle(long handle)
  {
      CoreLocationGeotriggerFeed result = null;
      if (handle != 0)
      {
          result = new CoreLocationGeotriggerFeed();
          // Releases any native object the constructor may have created before the given handle
          // replaces it.
          if (result.mHandle != 0) nativeDestroy(result.mHandle);
          result.setHandle(handle);
      }
      return result;
  }
  

  /**
  * Public Constructor.
  */
  public CoreLocationGeotriggerFeed()
  {
      // Creates a native feed with no data source; one can be set later through
      // setLocationDataSource.
      setHandle(nativeCreate());
  }

  /**
  * Public Constructor with locationDataSource.
  * @param   location_data_source  individual parameter required for construction of this object.
  */
  public CoreLocationGeotriggerFeed(CoreLocationDataSource location_data_source)
  {
      // A null data source is passed as handle 0.
      setHandle(nativeCreateWithLocationDataSource(location_data_source != null ? location_data_source.getHandle() : 0));
  }

  /**
  * Filter to use for this feed.
  */
  public CoreArcadeExpression getFilter()
  {
    return CoreArcadeExpression.createCoreArcadeExpressionFromHandle(nativeGetFilter(getHandle()));
  }

  /**
  * Filter to use for this feed.
  */
  public void setFilter(CoreArcadeExpression filter)
  {
    // A null filter is sent as handle 0, as is a null data source in setLocationDataSource.
    nativeSetFilter(getHandle(), filter != null ? filter.getHandle() : 0);
  }
  /**
  * Location data source to use for this feed.
  */
  public CoreLocationDataSource getLocationDataSource()
  {
    return CoreLocationDataSource.createFromHandle(nativeGetLocationDataSource(getHandle()));
  }

  /**
  * Location data source to use for this feed.
  */
  public void setLocationDataSource(CoreLocationDataSource location_data_source)
  {
    nativeSetLocationDataSource(getHandle(), location_data_source != null ? location_data_source.getHandle() : 0);
  }
  
  
  private static native long nativeCreate();
  private static native long nativeCreateWithLocationDataSource(long locationDataSourceNativeHandle);
  private static native long nativeGetFilter(long handle);
  private static native void nativeSetFilter(long handle, long filter);
  private static native long nativeGetLocationDataSource(long handle);
  private static native void nativeSetLocationDataSource(long handle, long locationDataSource);
}
