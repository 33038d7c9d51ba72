/*
 * Wraps one native location data source: each public method passes the held handle to a static
 * native function and wraps any returned handle (error, task, location) in its Java type.
 * createFromHandle reads the native object type and hands the handle to the factory of the
 * matching wrapper class. Setting a listener registers this wrapper with native code, which later
 * calls the protected on* methods; these forward to the listener only while its weak reference
 * still resolves. dispose or finalization first unregisters every native callback and then
 * destroys the native object, and an atomic flag makes that teardown run at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper around a native location data source handle. Calls are forwarded to native code and native
 * callbacks are passed on to the registered listeners.
 */
public class CoreLocationDataSource implements CoreInstanceId{
  
  /**
   * Runs environment initialization when the class loads, before any native method of this class
   * can be reached.
   */
  static
  {
      ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for a zero handle. Otherwise it asks native code for the object's type code and
   * delegates to that class's factory, so type code 4 yields the NMEA wrapper and 0 a plain one.
   * UNKNOWN (-1) reaches the default branch and throws, and a code missing from the enum throws
   * earlier inside fromValue.
   */
  public static CoreLocationDataSource createFromHandle(long handle)
  {
      CoreLocationDataSource result = null;
      if (handle != 0)
      {
          CoreLocationDataSourceType type = CoreLocationDataSourceType.fromValue(nativeGetObjectType(handle));
          switch (type)
          {              
              case NMEALOCATIONDATASOURCE:
                  result = CoreNMEALocationDataSource.createCoreNMEALocationDataSourceFromHandle(handle);
                  break;              
              case INDOORSLOCATIONDATASOURCE:
                  result = CoreIndoorsLocationDataSource.createCoreIndoorsLocationDataSourceFromHandle(handle);
                  break;              
              case LOCATIONDATASOURCE:
                  result = createCoreLocationDataSourceFromHandle(handle);
                  break;              
              case ROUTETRACKERLOCATIONDATASOURCE:
                  result = CoreRouteTrackerLocationDataSource.createCoreRouteTrackerLocationDataSourceFromHandle(handle);
                  break;              
              case SIMULATEDLOCATIONDATASOURCE:
                  result = CoreSimulatedLocationDataSource.createCoreSimulatedLocationDataSourceFromHandle(handle);
                  break;
              default:
                  throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
          }
      }
      return result;
  }

    /**
     * The no-argument constructor has already created a fresh native object, so that object is
     * destroyed before the given handle is adopted; skipping this would leak it. The returned
     * wrapper then owns the adopted handle and destroys it on dispose.
     */
    public static CoreLocationDataSource createCoreLocationDataSourceFromHandle(long handle)
    {
        CoreLocationDataSource result = null;
        if (handle != 0)
        {
            result = new CoreLocationDataSource();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    /**
     * Creates a new native object and takes ownership of its handle.
     */
    public CoreLocationDataSource()
    {
        setHandle(nativeCreate());
    }

    
  /**
   * Filled lazily by getInstanceId; volatile so a value stored by one thread is visible to others.
   */
  private volatile Long mInstanceId;
  /**
   * Zero means no native object, either because none was set or because the wrapper was disposed.
   */
  protected long mHandle;
  /**
   * Lets dispose and the finalizer race safely, since only the first caller to flip it destroys
   * the native object.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);  
    
  /**
   * Each listener is paired with the handle native code returned when it was registered; a nonzero
   * handle marks a live registration that must be destroyed. Listeners are held weakly, so a
   * caller that keeps no strong reference of its own stops receiving events once the listener is
   * collected.
   */
  private WeakReference<CoreErrorChangedCallbackListener> mErrorChangedCallbackListener;
  private long mErrorChangedCallbackHandle;
  private WeakReference<CoreLocationDataSourceHeadingChangedCallbackListener> mHeadingChangedCallbackListener;
  private long mHeadingChangedCallbackHandle;
  private WeakReference<CoreLocationDataSourceLocationChangedCallbackListener> mLocationChangedCallbackListener;
  private long mLocationChangedCallbackHandle;
  private WeakReference<CoreStartCallbackCallbackListener> mLocationDataSourceStartCallbackListener;
  private long mLocationDataSourceStartCallbackHandle;
  private WeakReference<CoreStopCallbackCallbackListener> mLocationDataSourceStopCallbackListener;
  private long mLocationDataSourceStopCallbackHandle;
  private WeakReference<CoreLocationDataSourceStatusChangedCallbackListener> mStatusChangedCallbackListener;
  private long mStatusChangedCallbackHandle;

  public long getHandle() { return mHandle; }

  /**
   * Returns the error of the data source.
   * 
   * @return error 
   */
  public CoreError getError()
  {
    return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
  }

    @Override
    public Long getInstanceId() {
        // The id is fetched from native code on the first call and the cached value is returned
        // afterwards.
        if (mInstanceId == null) {
            mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }


  /**
   * Returns the object type .
   * 
   * @return object_type 
   */
  public CoreLocationDataSourceType getObjectType()
  {
    return CoreLocationDataSourceType.fromValue(nativeGetObjectType(getHandle()));
  }

    public boolean getStarted() { return nativeGetStarted(getHandle()); }

  /**
   * Returns the status of the data source.
   * 
   * @return status 
   */
  public CoreLocationDataSourceStatus getStatus()
  {
    return CoreLocationDataSourceStatus.fromValue(nativeGetStatus(getHandle()));
  }

  /**
   * Returns the user defined failure of the data source.
   * 
   * @return the user defined failure
   */
  public Object getUserDefinedFailure()
  {
    return nativeGetUserDefinedFailure(getHandle());
  }

  /**
   * Reports the result of starting the data source, with an optional user defined error.
   */
  public void handleStart(Object user_defined_error)
  {
    // The object is handed to native code as it is; getUserDefinedFailure reads a Java object back
    // from native state.
    nativeHandleStart(getHandle(), user_defined_error);
  }

  /**
   * Reports that the data source has stopped.
   */
  public void handleStop()
  {
    nativeHandleStop(getHandle());
  }

  /**
   * Called from native code with an error handle. The wrapper goes to the listener, which then
   * owns it; when no listener is reachable the wrapper is disposed here so its native resource is
   * released instead of waiting for finalization.
   */
  protected void onErrorChanged(long error)
  {
    					// Convert parameters.					
	CoreError error_wrapper = CoreError.createCoreErrorFromHandle(error); 
	
	// Notify listener.					
    CoreErrorChangedCallbackListener listener = (mErrorChangedCallbackListener == null) ? null : mErrorChangedCallbackListener.get();
    if (listener != null)
	{
	  listener.errorChanged(error_wrapper);
	} else if (error_wrapper != null) {
	  error_wrapper.dispose();
	}
					
  }

  /**
   * Invoked from native code; the heading is dropped when no listener is set or the listener has
   * been collected.
   */
  protected void onHeadingChanged(double heading)
  {
					// Notify listener.					
    CoreLocationDataSourceHeadingChangedCallbackListener listener = (mHeadingChangedCallbackListener == null) ? null : mHeadingChangedCallbackListener.get();
    if (listener != null)
    {
      listener.headingChanged(heading);
    }
					
    }

  /**
   * Follows the same ownership rule as onErrorChanged: the listener receives the location wrapper,
   * otherwise the wrapper is disposed at once.
   */
  protected void onLocationChanged(long location)
  {
    					// Convert parameters.					
	CoreLocation location_wrapper = CoreLocation.createFromHandle(location); 
	
	// Notify listener.					
    CoreLocationDataSourceLocationChangedCallbackListener listener = (mLocationChangedCallbackListener == null) ? null : mLocationChangedCallbackListener.get();
    if (listener != null)
	{
	  listener.locationChanged(location_wrapper);
	} else if (location_wrapper != null) {
		  location_wrapper.dispose();
	}
					
  }

  /**
   * Invoked from native code; does nothing when no start listener is reachable.
   */
  protected void onLocationDataSourceStart()
  {
    					// Notify listener.					
    CoreStartCallbackCallbackListener listener = (mLocationDataSourceStartCallbackListener == null) ? null : mLocationDataSourceStartCallbackListener.get();
    if (listener != null)
    {
      listener.startCallback();
    }
					
  }

  protected void onLocationDataSourceStop()
  {
    					// Notify listener.					
    CoreStopCallbackCallbackListener listener = (mLocationDataSourceStopCallbackListener == null) ? null : mLocationDataSourceStopCallbackListener.get();
    if (listener != null)
    {
      listener.stopCallback();
    }
					
  }

  /**
   * The status arrives as its native int and is mapped through fromValue, so 2 becomes STARTED; an
   * int outside 0..4 throws from inside this callback.
   */
  protected void onStatusChanged(int status)
  {
					// Notify listener.					
    CoreLocationDataSourceStatusChangedCallbackListener listener = (mStatusChangedCallbackListener == null) ? null : mStatusChangedCallbackListener.get();
    if (listener != null)
    {
      listener.statusChanged(CoreLocationDataSourceStatus.fromValue(status));
    }
					
  }

  /**
   * Destroys any earlier registration first, so at most one native error callback exists per
   * wrapper. A null argument only clears the registration. Native code receives this wrapper, not
   * the listener, so events arrive through onErrorChanged. mHandle is read directly, so after
   * dispose the call passes zero.
   */
  public void setErrorChangedCallback(CoreErrorChangedCallbackListener errorChangedCallbackListener)
  {
    disposeErrorChangedCallback();

    if (errorChangedCallbackListener != null)
    {
      mErrorChangedCallbackListener = new WeakReference<CoreErrorChangedCallbackListener>(errorChangedCallbackListener);
      mErrorChangedCallbackHandle = nativeSetErrorChangedCallback(mHandle, this);
    }
  }

  /**
   * Same replace-then-register sequence as setErrorChangedCallback, routing events through
   * onHeadingChanged.
   */
  public void setHeadingChangedCallback(CoreLocationDataSourceHeadingChangedCallbackListener headingChangedCallbackListener)
  {
    disposeHeadingChangedCallback();

    if (headingChangedCallbackListener != null)
    {
      mHeadingChangedCallbackListener = new WeakReference<CoreLocationDataSourceHeadingChangedCallbackListener>(headingChangedCallbackListener);
      mHeadingChangedCallbackHandle = nativeSetHeadingChangedCallback(mHandle, this);
    }
  }

  /**
   * Same replace-then-register sequence, routing events through onLocationChanged.
   */
  public void setLocationChangedCallback(CoreLocationDataSourceLocationChangedCallbackListener locationChangedCallbackListener)
  {
    disposeLocationChangedCallback();

    if (locationChangedCallbackListener != null)
    {
      mLocationChangedCallbackListener = new WeakReference<CoreLocationDataSourceLocationChangedCallbackListener>(locationChangedCallbackListener);
      mLocationChangedCallbackHandle = nativeSetLocationChangedCallback(mHandle, this);
    }
  }

  public void setLocationDataSourceStartCallback(CoreStartCallbackCallbackListener locationDataSourceStartCallbackListener)
  {
    disposeLocationDataSourceStartCallback();

    if (locationDataSourceStartCallbackListener != null)
    {
      mLocationDataSourceStartCallbackListener = new WeakReference<CoreStartCallbackCallbackListener>(locationDataSourceStartCallbackListener);
      mLocationDataSourceStartCallbackHandle = nativeSetLocationDataSourceStartCallback(mHandle, this);
    }
  }

  public void setLocationDataSourceStopCallback(CoreStopCallbackCallbackListener locationDataSourceStopCallbackListener)
  {
    disposeLocationDataSourceStopCallback();

    if (locationDataSourceStopCallbackListener != null)
    {
      mLocationDataSourceStopCallbackListener = new WeakReference<CoreStopCallbackCallbackListener>(locationDataSourceStopCallbackListener);
      mLocationDataSourceStopCallbackHandle = nativeSetLocationDataSourceStopCallback(mHandle, this);
    }
  }

  /**
   * Same replace-then-register sequence, routing events through onStatusChanged.
   */
  public void setStatusChangedCallback(CoreLocationDataSourceStatusChangedCallbackListener statusChangedCallbackListener)
  {
    disposeStatusChangedCallback();

    if (statusChangedCallbackListener != null)
    {
      mStatusChangedCallbackListener = new WeakReference<CoreLocationDataSourceStatusChangedCallbackListener>(statusChangedCallbackListener);
      mStatusChangedCallbackHandle = nativeSetStatusChangedCallback(mHandle, this);
    }
  }

  /**
   * Starts the data source.
   */
  public void start()
  {
    nativeStart(getHandle());
  }

  /**
   * Starts the data source asynchronously.
   * 
   * @return the task for the start operation
   */
  public CoreTask startAsync()
  {
    // Wraps the native task handle returned for the start operation.
    return CoreTask.createCoreTaskFromHandle(nativeStartAsync(getHandle()));
  }

  /**
   * Stops the data source.
   */
  public void stop()
  {
    nativeStop(getHandle());
  }

  /**
   * Stops the data source asynchronously.
   * 
   * @return the task for the stop operation
   */
  public CoreTask stopAsync()
  {
    return CoreTask.createCoreTaskFromHandle(nativeStopAsync(getHandle()));
  }

  /**
   * Updates the current heading.
   * 
   * @param heading 
   */
  public void updateHeading(double heading)
  {
    nativeUpdateHeading(getHandle(), heading);
  }

  /**
   * Updates the current location.
   * 
   * @param location 
   */
  public void updateLocation(CoreLocation location)
  {
    // A null location is sent to native code as handle zero.
    nativeUpdateLocation(getHandle(), (location != null) ? location.getHandle() : 0);
  }

  /**
   * Acts as a fallback when dispose was never called. Exceptions are printed to stderr rather than
   * rethrown, and super.finalize runs in every case.
   */
  @Override
  protected void finalize() throws Throwable
  {
    try
    {
      disposeInner();
    }
    catch(Exception e)
    {
      System.err.println("Error - exception thrown in finalizer of CoreLocationDataSource.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }
  
  /**
   * Plain assignment that releases nothing; a caller replacing a live handle must destroy the old
   * one itself, as createCoreLocationDataSourceFromHandle does.
   */
  protected void setHandle(long handle)
  {
    mHandle = handle;
  }

  public void dispose()
  {
      disposeInner();
  }
  
  /**
   * compareAndSet lets only the first caller proceed. Callbacks are torn down before nativeDestroy
   * because each teardown passes mHandle, which still refers to the live native object at that
   * point.
   */
  private void disposeInner()
  {
    if (mDisposed.compareAndSet(false, true)) {
      disposeCallbacks();
  
      if (getHandle() != 0) { nativeDestroy(getHandle()); }
      // Zeroing the handle makes later getter calls pass zero rather than a destroyed handle.
      setHandle(0);
    }
  }

   /**
    * Tears down all six registrations; each step does nothing when its callback handle is already
    * zero.
    */
   private void disposeCallbacks() {
    disposeErrorChangedCallback();
    disposeHeadingChangedCallback();
    disposeLocationChangedCallback();
    disposeLocationDataSourceStartCallback();
    disposeLocationDataSourceStopCallback();
    disposeStatusChangedCallback();
  }

  /**
   * Acts only when a registration exists; zeroing the handle afterwards makes repeated calls, such
   * as a later disposeCallbacks, do nothing.
   */
  private void disposeErrorChangedCallback()
  {
    if (mErrorChangedCallbackHandle != 0)
    {
      nativeDestroyLocationDataSourceErrorChangedCallback(mHandle, mErrorChangedCallbackHandle);
	  mErrorChangedCallbackHandle = 0;
      mErrorChangedCallbackListener = null;
    }
  }

  private void disposeHeadingChangedCallback()
  {
    if (mHeadingChangedCallbackHandle != 0)
    {
      nativeDestroyLocationDataSourceHeadingChangedCallback(mHandle, mHeadingChangedCallbackHandle);
	  mHeadingChangedCallbackHandle = 0;
      mHeadingChangedCallbackListener = null;
    }
  }

  private void disposeLocationChangedCallback()
  {
    if (mLocationChangedCallbackHandle != 0)
    {
      nativeDestroyLocationDataSourceLocationChangedCallback(mHandle, mLocationChangedCallbackHandle);
	  mLocationChangedCallbackHandle = 0;
      mLocationChangedCallbackListener = null;
    }
  }

  private void disposeLocationDataSourceStartCallback()
  {
    if (mLocationDataSourceStartCallbackHandle != 0)
    {
      nativeDestroyLocationDataSourceLocationDataSourceStartCallback(mHandle, mLocationDataSourceStartCallbackHandle);
	  mLocationDataSourceStartCallbackHandle = 0;
      mLocationDataSourceStartCallbackListener = null;
    }
  }

  private void disposeLocationDataSourceStopCallback()
  {
    if (mLocationDataSourceStopCallbackHandle != 0)
    {
      nativeDestroyLocationDataSourceLocationDataSourceStopCallback(mHandle, mLocationDataSourceStopCallbackHandle);
	  mLocationDataSourceStopCallbackHandle = 0;
      mLocationDataSourceStopCallbackListener = null;
    }
  }

  private void disposeStatusChangedCallback()
  {
    if (mStatusChangedCallbackHandle != 0)
    {
      nativeDestroyLocationDataSourceStatusChangedCallback(mHandle, mStatusChangedCallbackHandle);
	  mStatusChangedCallbackHandle = 0;
      mStatusChangedCallbackListener = null;
    }
  }

  /**
   * Native entry points; every one after nativeCreate takes the raw object handle as its first
   * argument.
   */
  private static native long nativeCreate();
    
  protected static native void nativeDestroy(long nativeHandle);

  private static native long nativeGetError(long nativeHandle);
  private static native long nativeGetInstanceId(long nativeHandle);
  private static native int nativeGetObjectType(long nativeHandle);
  private static native boolean nativeGetStarted(long nativeHandle);
  private static native int nativeGetStatus(long nativeHandle);
  private static native Object nativeGetUserDefinedFailure(long nativeHandle);
  private static native void nativeHandleStart(long nativeHandle, Object user_defined_error);
  private static native void nativeHandleStop(long nativeHandle);
   
   private static native long nativeSetErrorChangedCallback(long nativeHandle, Object errorChangedCallbackListener);
  private static native void nativeDestroyLocationDataSourceErrorChangedCallback(long nativeHandle, long callbackHandle);
   private static native long nativeSetHeadingChangedCallback(long nativeHandle, Object headingChangedCallbackListener);
  private static native void nativeDestroyLocationDataSourceHeadingChangedCallback(long nativeHandle, long callbackHandle);
   private static native long nativeSetLocationChangedCallback(long nativeHandle, Object locationChangedCallbackListener);
  private static native void nativeDestroyLocationDataSourceLocationChangedCallback(long nativeHandle, long callbackHandle);
   private static native long nativeSetLocationDataSourceStartCallback(long nativeHandle, Object locationDataSourceStartCallbackListener);
  private static native void nativeDestroyLocationDataSourceLocationDataSourceStartCallback(long nativeHandle, long callbackHandle);
   private static native long nativeSetLocationDataSourceStopCallback(long nativeHandle, Object locationDataSourceStopCallbackListener);
  private static native void nativeDestroyLocationDataSourceLocationDataSourceStopCallback(long nativeHandle, long callbackHandle);
   private static native long nativeSetStatusChangedCallback(long nativeHandle, Object statusChangedCallbackListener);
  private static native void nativeDestroyLocationDataSourceStatusChangedCallback(long nativeHandle, long callbackHandle);
  private static native void nativeStart(long nativeHandle);
  private static native long nativeStartAsync(long nativeHandle);
  private static native void nativeStop(long nativeHandle);
  private static native long nativeStopAsync(long nativeHandle);
  private static native void nativeUpdateHeading(long nativeHandle, double new_heading);
  private static native void nativeUpdateLocation(long nativeHandle, long new_location);

}
