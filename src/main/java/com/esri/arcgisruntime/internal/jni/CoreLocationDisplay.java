package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over a native location display object referenced by mHandle. Every accessor
 * forwards the handle to a native call, so after dispose those calls receive 0. Listeners are held
 * only weakly, and native registration is given this wrapper rather than the listener itself.
 */
public class CoreLocationDisplay implements CoreInstanceId
{
  /**
   * Native object address; 0 means no object, either not yet set or already disposed.
   */
  protected long mHandle;
  
  static
  {
      // Runs when the class is loaded, so the runtime environment is set up before any native
      // method of this class can be called.
      ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns an instance of CoreLocationDisplayCreates a new instance from the given internal handle.  
   * This is internally used by the wrapper to set the native handle.  
   * The handle must point to a valid native object instance.
   */
  public static CoreLocationDisplay createCoreLocationDisplayFromHandle(long handle)
  {
      // A zero handle yields null instead of a wrapper around no object.
      CoreLocationDisplay result = null;
      if (handle != 0)
      {
          result = new CoreLocationDisplay();
          // Releases any native object the constructor may have created, so it is not leaked when
          // the given handle replaces it.
          if (result.mHandle != 0) nativeDestroy(result.mHandle);
          // The wrapper now owns the handle, and dispose or finalization destroys it, so the
          // caller must not destroy it separately.
          result.setHandle(handle);
      }
      return result;
  }
  
  /**
   * Hidden Constructor
   */
  protected CoreLocationDisplay()
  {
  }

  
  /**
   * Gets the internal jni handle that represents the object.
   *
   * @return the internal jni handle that represents the object.
   */
  public long getHandle()
  {
      return mHandle;
  }
  
  

  /** 
   * Determines the location display's accuracy symbol used to display the location's accuracy radius.
   */
  public CoreSymbol getAccuracySymbol()
  {
    return CoreSymbol.createFromHandle(nativeGetAccuracySymbol(getHandle()));
  }

  /** 
   * Determines the location display's accuracy symbol used to display the location's accuracy radius.
   */
  public void setAccuracySymbol(CoreSymbol accuracy_symbol)
  {
    // Null is sent as handle 0. The symbol and data source setters below use the same mapping.
    nativeSetAccuracySymbol(getHandle(), accuracy_symbol != null ? accuracy_symbol.getHandle() : 0);
  }
  /** 
   * Determines the location display's acquiring symbol to be displayed when the location display first starts.
   */
  public CoreSymbol getAcquiringSymbol()
  {
    return CoreSymbol.createFromHandle(nativeGetAcquiringSymbol(getHandle()));
  }

  /** 
   * Determines the location display's acquiring symbol to be displayed when the location display first starts.
   */
  public void setAcquiringSymbol(CoreSymbol acquiring_symbol)
  {
    nativeSetAcquiringSymbol(getHandle(), acquiring_symbol != null ? acquiring_symbol.getHandle() : 0);
  }
  /** 
   * Determines the current location display's auto pan mode.    For more information, see LocationDisplay.AutoPanMode.
   */
  public CoreLocationDisplayAutoPanMode getAutoPanMode()
  {
    return CoreLocationDisplayAutoPanMode.fromValue(nativeGetAutoPanMode(getHandle()));
  }

  /** 
   * Determines the current location display's auto pan mode.    For more information, see LocationDisplay.AutoPanMode.
   */
  public void setAutoPanMode(CoreLocationDisplayAutoPanMode auto_pan_mode)
  {
    // A null mode is not accepted: getValue throws NullPointerException before the native call.
    nativeSetAutoPanMode(getHandle(), auto_pan_mode.getValue());
  }
  /** 
   * Determines the location display's course symbol used to display the direction of the user location.
   */
  public CoreSymbol getCourseSymbol()
  {
    return CoreSymbol.createFromHandle(nativeGetCourseSymbol(getHandle()));
  }

  /** 
   * Determines the location display's course symbol used to display the direction of the user location.
   */
  public void setCourseSymbol(CoreSymbol course_symbol)
  {
    nativeSetCourseSymbol(getHandle(), course_symbol != null ? course_symbol.getHandle() : 0);
  }
  /** 
   * Determines the location display's location data source.
   */
  public CoreLocationDataSource getDataSource()
  {
    return CoreLocationDataSource.createFromHandle(nativeGetDataSource(getHandle()));
  }

  /** 
   * Determines the location display's location data source.
   */
  public void setDataSource(CoreLocationDataSource data_source)
  {
    nativeSetDataSource(getHandle(), data_source != null ? data_source.getHandle() : 0);
  }
  /** 
   * Determines the location display's default symbol used to display the user location.
   */
  public CoreSymbol getDefaultSymbol()
  {
    return CoreSymbol.createFromHandle(nativeGetDefaultSymbol(getHandle()));
  }

  /** 
   * Determines the location display's default symbol used to display the user location.
   */
  public void setDefaultSymbol(CoreSymbol default_symbol)
  {
    nativeSetDefaultSymbol(getHandle(), default_symbol != null ? default_symbol.getHandle() : 0);
  }
  /** 
   * Gets the heading of the location, relative to north.
   */
  public double getHeading()
  {
    return nativeGetHeading(getHandle());
  }

  /** 
   * Determines the location display's heading symbol, used to display the user's heading depending on the device's sensor capabilities.
   */
  public CoreSymbol getHeadingSymbol()
  {
    return CoreSymbol.createFromHandle(nativeGetHeadingSymbol(getHandle()));
  }

  /** 
   * Determines the location display's heading symbol, used to display the user's heading depending on the device's sensor capabilities.
   */
  public void setHeadingSymbol(CoreSymbol heading_symbol)
  {
    nativeSetHeadingSymbol(getHandle(), heading_symbol != null ? heading_symbol.getHandle() : 0);
  }
  /** 
   * Determines the scale at which the map zooms to the location display's first known location.
   */
  public double getInitialZoomScale()
  {
    return nativeGetInitialZoomScale(getHandle());
  }

  /** 
   * Determines the scale at which the map zooms to the location display's first known location.
   */
  public void setInitialZoomScale(double initial_zoom_scale)
  {
    nativeSetInitialZoomScale(getHandle(), initial_zoom_scale);
  }
  /**
   * Cache for the native instance id. It is volatile so a value stored by one thread is seen by
   * others without locking.
   */
  private volatile Long mInstanceId;
  /**
   * Gets a 64 bit signed integral value, that is guaranteed unique across other CoreRuntime instances.
   * @return a 64 bit signed integral value, that is guaranteed unique across other CoreRuntime instances.
   */
    @Override
    public Long getInstanceId()
  {
            // The fetch is lazy and unlocked. Concurrent first calls may each query native code
            // and each store a result; after that, the cached value is reused.
            if (mInstanceId == null)
            {
              mInstanceId = new Long(nativeGetInstanceId(getHandle()));
            }
            return mInstanceId;
  }

  /** 
   * Gets the latest known device location.
   */
  public CoreLocation getLocation()
  {
    return CoreLocation.createFromHandle(nativeGetLocation(getHandle()));
  }

  /** 
   * Gets the latest known device location as a map point.
   * If the location's spatial reference is different from the map's spatial reference, the location's map coordinates are converted to the map's spatial reference.
   */
  public CorePoint getMapLocation()
  {
    return CorePoint.createCorePointFromHandle(nativeGetMapLocation(getHandle()));
  }

  /** 
   * Determines the location display's navigation point vertical height factor.
   * This factor affects the vertical position of the default location display symbol. It can be any value between -0.5 (below the center of the screen) to +0.5 (above the center of the screen). A value of 0 will hence center it. Any negative value will use a pin for the default symbol and any positive value will be a navigation triangle.
   */
  public float getNavigationPointHeightFactor()
  {
    return nativeGetNavigationPointHeightFactor(getHandle());
  }

  /** 
   * Determines the location display's navigation point vertical height factor.
   * This factor affects the vertical position of the default location display symbol. It can be any value between -0.5 (below the center of the screen) to +0.5 (above the center of the screen). A value of 0 will hence center it. Any negative value will use a pin for the default symbol and any positive value will be a navigation triangle.
   */
  public void setNavigationPointHeightFactor(float navigation_point_height_factor)
  {
    // The documented range of -0.5 to 0.5 is not checked here; the value is forwarded as is.
    nativeSetNavigationPointHeightFactor(getHandle(), navigation_point_height_factor);
  }
  /** 
   * Determines the location display's opacity for all symbols and graphics related to its location.
   * Defaults to 1.0 (full opacity). The allowed range is from 0.0 (transparent) to 1.0 (opaque).
   */
  public float getOpacity()
  {
    return nativeGetOpacity(getHandle());
  }

  /** 
   * Determines the location display's opacity for all symbols and graphics related to its location.
   * Defaults to 1.0 (full opacity). The allowed range is from 0.0 (transparent) to 1.0 (opaque).
   */
  public void setOpacity(float opacity)
  {
    // The documented range of 0.0 to 1.0 is not checked here; the value is forwarded as is.
    nativeSetOpacity(getHandle(), opacity);
  }
  /** 
   * Determines the symbol to display for the location display ping animation.
   */
  public CoreSymbol getPingAnimationSymbol()
  {
    return CoreSymbol.createFromHandle(nativeGetPingAnimationSymbol(getHandle()));
  }

  /** 
   * Determines the symbol to display for the location display ping animation.
   */
  public void setPingAnimationSymbol(CoreSymbol ping_animation_symbol)
  {
    nativeSetPingAnimationSymbol(getHandle(), ping_animation_symbol != null ? ping_animation_symbol.getHandle() : 0);
  }
  /** 
   * Determines whether the location's accuracy radius is displayed around the location symbol when updated.
   */
  public boolean getShowAccuracy()
  {
    return nativeGetShowAccuracy(getHandle());
  }

  /** 
   * Determines whether the location's accuracy radius is displayed around the location symbol when updated.
   */
  public void setShowAccuracy(boolean show_accuracy)
  {
    nativeSetShowAccuracy(getHandle(), show_accuracy);
  }
  /** 
   * Determines if the location is displayed on the map.
   */
  public boolean getShowLocation()
  {
    return nativeGetShowLocation(getHandle());
  }

  /** 
   * Determines if the location is displayed on the map.
   */
  public void setShowLocation(boolean show_location)
  {
    nativeSetShowLocation(getHandle(), show_location);
  }
  /** 
   * Determines if the ping animation symbol is displayed.
   */
  public boolean getShowPingAnimationSymbol()
  {
    return nativeGetShowPingAnimationSymbol(getHandle());
  }

  /** 
   * Determines if the ping animation symbol is displayed.
   */
  public void setShowPingAnimationSymbol(boolean show_ping_animation_symbol)
  {
    nativeSetShowPingAnimationSymbol(getHandle(), show_ping_animation_symbol);
  }
  /** 
   * Gets the location display status (started or stopped).
   */
  public boolean getStarted()
  {
    return nativeGetStarted(getHandle());
  }
  /** 
   * Determines if the map rotates with the course of the location change.
   * If the rotation on the map is manually changed by user, this property will become false. If user rotates the map back to 0, and the location changes again, the property will switch automatically to True.
   */
  public boolean getUseCourseSymbolOnMovement()
  {
    return nativeGetUseCourseSymbolOnMovement(getHandle());
  }

  /** 
   * Determines if the map rotates with the course of the location change.
   * If the rotation on the map is manually changed by user, this property will become false. If user rotates the map back to 0, and the location changes again, the property will switch automatically to True.
   */
  public void setUseCourseSymbolOnMovement(boolean use_course_symbol_on_movement)
  {
    nativeSetUseCourseSymbolOnMovement(getHandle(), use_course_symbol_on_movement);
  }
  /** 
   * Determines the location display's wander extent factor.
   * This factor determines the extent around the center of the screen which is ignored for auto pan when the map is panned by the user. If it is equal to 0, there is no wander extent. If it is 0.5, there is horizontally and vertically half of the screen away from the center in which one can pan the map without the map outside of this extent still auto-panning the user's position if it moves. It can be any value between 0 (center of the screen) to +0.5 (complete screen width/height).
   */
  public float getWanderExtentFactor()
  {
    return nativeGetWanderExtentFactor(getHandle());
  }

  /** 
   * Determines the location display's wander extent factor.
   * This factor determines the extent around the center of the screen which is ignored for auto pan when the map is panned by the user. If it is equal to 0, there is no wander extent. If it is 0.5, there is horizontally and vertically half of the screen away from the center in which one can pan the map without the map outside of this extent still auto-panning the user's position if it moves. It can be any value between 0 (center of the screen) to +0.5 (complete screen width/height).
   */
  public void setWanderExtentFactor(float wander_extent_factor)
  {
    // The documented range of 0 to 0.5 is not checked here; the value is forwarded as is.
    nativeSetWanderExtentFactor(getHandle(), wander_extent_factor);
  }
  /** 
   * Notifies when the auto pan mode is changed either by the user via UI controls, or programmatically.
   */
  protected void onAutoPanModeChanged(int pan_mode)
  {
    // The listener is weakly held. If none was set or it has been collected, the event is dropped.
    CoreAutoPanModeChangedCallbackListener listener = mAutoPanModeChangedCallbackListener != null ? mAutoPanModeChangedCallbackListener.get() : null;
    if (listener != null)
    {
      // fromValue throws UnsupportedOperationException for a mode value outside 0 to 3.
      listener.autoPanModeChanged(CoreLocationDisplayAutoPanMode.fromValue(pan_mode));
    }
  }

  /**
   * Nonzero while a native auto pan registration exists. The listener sits only in a
   * WeakReference, so the caller must keep a strong reference for events to arrive.
   */
  private long mAutoPanModeChangedCallbackHandle;
  private WeakReference<CoreAutoPanModeChangedCallbackListener> mAutoPanModeChangedCallbackListener;
  /** 
   * Notifies when the location has changed.
   */
  protected void onLocationChanged(long location)
  {
    // The location is wrapped before the listener check, so the native location has a Java owner
    // on both branches.
    CoreLocation location_wrapper = CoreLocation.createFromHandle(location);
    CoreLocationDisplayLocationChangedCallbackListener listener = mLocationChangedCallbackListener != null ? mLocationChangedCallbackListener.get() : null;
    if (listener != null)
    {
      // Ownership of the wrapper passes to the listener.
      listener.locationChanged(location_wrapper);
    }
    else
    {
      // With no listener to take it, the wrapper is disposed right away to release the native
      // location.
      if (location_wrapper != null) location_wrapper.dispose();
    }
  }

  /**
   * Nonzero while a native location callback is registered; it pairs with the weak listener below.
   */
  private long mLocationChangedCallbackHandle;
  private WeakReference<CoreLocationDisplayLocationChangedCallbackListener> mLocationChangedCallbackListener;
  /** 
   * Notifies when the start/stop LocationDisplay status changes.
   */
  protected void onStatusChanged(boolean status)
  {
    CoreLocationDisplayStatusChangedCallbackListener listener = mStatusChangedCallbackListener != null ? mStatusChangedCallbackListener.get() : null;
    if (listener != null)
    {
      listener.statusChanged(status);
    }
  }

  /**
   * Nonzero while a native status callback is registered; it pairs with the weak listener below.
   */
  private long mStatusChangedCallbackHandle;
  private WeakReference<CoreLocationDisplayStatusChangedCallbackListener> mStatusChangedCallbackListener;
  /**
   * Sets a CoreAutoPanModeChangedCallbackListener instance.
   * Fired when the auto pan mode is changed either by the user via UI controls, or programmatically.
   * @param autoPanModeChangedCallbackListener A callback listener instance or null to clear any existing callback.
   */
  public void setAutoPanModeChangedCallback(CoreAutoPanModeChangedCallbackListener autoPanModeChangedCallbackListener)
  {
    // Any previous registration is dropped first, so at most one native auto pan callback is
    // active per wrapper. A null argument therefore only clears.
    disposeAutoPanModeChangedCallback();
    if (autoPanModeChangedCallbackListener != null)
    {
      mAutoPanModeChangedCallbackListener = new WeakReference<CoreAutoPanModeChangedCallbackListener>(autoPanModeChangedCallbackListener);
      // Native code is handed this wrapper, not the listener. Events reach the listener only
      // through the weak reference read in onAutoPanModeChanged.
      mAutoPanModeChangedCallbackHandle = nativeSetAutoPanModeChangedCallback(mHandle, this);
    }
  }

  /**
   * Sets a CoreLocationDisplayLocationChangedCallbackListener instance.
   * Fired when the location has changed.
   * @param locationChangedCallbackListener A callback listener instance or null to clear any existing callback.
   */
  public void setLocationChangedCallback(CoreLocationDisplayLocationChangedCallbackListener locationChangedCallbackListener)
  {
    // Same replace-then-register order as setAutoPanModeChangedCallback; null only clears.
    disposeLocationChangedCallback();
    if (locationChangedCallbackListener != null)
    {
      mLocationChangedCallbackListener = new WeakReference<CoreLocationDisplayLocationChangedCallbackListener>(locationChangedCallbackListener);
      mLocationChangedCallbackHandle = nativeSetLocationChangedCallback(mHandle, this);
    }
  }

  /**
   * Sets a CoreLocationDisplayStatusChangedCallbackListener instance.
   * Fired when the start/stop LocationDisplay status changes.
   * @param statusChangedCallbackListener A callback listener instance or null to clear any existing callback.
   */
  public void setStatusChangedCallback(CoreLocationDisplayStatusChangedCallbackListener statusChangedCallbackListener)
  {
    // Same replace-then-register order as setAutoPanModeChangedCallback; null only clears.
    disposeStatusChangedCallback();
    if (statusChangedCallbackListener != null)
    {
      mStatusChangedCallbackListener = new WeakReference<CoreLocationDisplayStatusChangedCallbackListener>(statusChangedCallbackListener);
      mStatusChangedCallbackHandle = nativeSetStatusChangedCallback(mHandle, this);
    }
  }

  /** 
   * Starts getting location updates from the data source and showing them on the map.
   */
  public void start()
  {
    nativeStart(getHandle());
  }

  /** 
   * Stops getting location updates from the data source.
   */
  public void stop()
  {
    nativeStop(getHandle());
  }
  
  
  /**
   * Finalize override.
   * The finalize method is called after an object is determined to be unreachable.
   */
   @SuppressWarnings("deprecation")
   @Override
    protected void finalize() throws Throwable
    {
        try
        {
           // Releases native resources if dispose was never called. The flag in disposeInner makes
           // this a no-op after an explicit dispose.
           disposeInner();
        }
        catch (Exception e)
         {
            // The exception is logged rather than rethrown, since the JVM ignores exceptions
            // thrown from finalize.
            System.err.println("Error - exception thrown in finalizer of CoreLocationDisplay.\n" + e.getMessage());
            e.printStackTrace();
         }
        finally
        {
           super.finalize();
        }
    }
   
  /**
  * Internal method used to set the internal JNI Handle for the object.
  */
  protected void setHandle(long handle)
  {
      mHandle = handle;
  }
   
  protected static native void nativeDestroy(long handle);
  /**
   * Guards disposeInner so native teardown happens once, even if dispose and the finalizer both
   * run.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
  * Explicitly release any internal resources or objects.
  * After dispose is called the object reference becomes invalid.
  */
  public void dispose()
  {
    disposeInner();
  }
  
  private void disposeInner()
  {
    // compareAndSet lets exactly one caller through. Later calls, including one from the
    // finalizer, do nothing.
    if (mDisposed.compareAndSet(false, true))
    {
        // Callbacks are torn down first because their native destroy calls take the display
        // handle, which is destroyed next.
        disposeCallbacks();
        if (getHandle() != 0) nativeDestroy(getHandle());
        // Zeroing the handle makes later accessors pass 0 rather than a freed address.
        setHandle(0);
    }
  }
  
  private void disposeCallbacks()
  {
    disposeAutoPanModeChangedCallback();
    disposeLocationChangedCallback();
    disposeStatusChangedCallback();
  }
  
  private void disposeAutoPanModeChangedCallback()
  {
    // 0 means nothing is registered, so clearing twice, or before any set, is a no-op.
    if (mAutoPanModeChangedCallbackHandle != 0)
    {      nativeDestroyLocationDisplayAutoPanModeChangedCallback(mHandle, mAutoPanModeChangedCallbackHandle);
      mAutoPanModeChangedCallbackHandle = 0;
      // The listener is cleared together with the handle, so a stale weak reference does not
      // outlive its registration.
      mAutoPanModeChangedCallbackListener = null;
    }
  }
  private void disposeLocationChangedCallback()
  {
    if (mLocationChangedCallbackHandle != 0)
    {      nativeDestroyLocationDisplayLocationChangedCallback(mHandle, mLocationChangedCallbackHandle);
      mLocationChangedCallbackHandle = 0;
      mLocationChangedCallbackListener = null;
    }
  }
  private void disposeStatusChangedCallback()
  {
    if (mStatusChangedCallbackHandle != 0)
    {      nativeDestroyLocationDisplayStatusChangedCallback(mHandle, mStatusChangedCallbackHandle);
      mStatusChangedCallbackHandle = 0;
      mStatusChangedCallbackListener = null;
    }
  }
  
  private static native long nativeGetAccuracySymbol(long handle);
  private static native void nativeSetAccuracySymbol(long handle, long accuracySymbol);
  private static native long nativeGetAcquiringSymbol(long handle);
  private static native void nativeSetAcquiringSymbol(long handle, long acquiringSymbol);
  private static native int nativeGetAutoPanMode(long handle);
  private static native void nativeSetAutoPanMode(long handle, int autoPanMode);
  private static native long nativeGetCourseSymbol(long handle);
  private static native void nativeSetCourseSymbol(long handle, long courseSymbol);
  private static native long nativeGetDataSource(long handle);
  private static native void nativeSetDataSource(long handle, long dataSource);
  private static native long nativeGetDefaultSymbol(long handle);
  private static native void nativeSetDefaultSymbol(long handle, long defaultSymbol);
  private static native double nativeGetHeading(long handle);
  private static native long nativeGetHeadingSymbol(long handle);
  private static native void nativeSetHeadingSymbol(long handle, long headingSymbol);
  private static native double nativeGetInitialZoomScale(long handle);
  private static native void nativeSetInitialZoomScale(long handle, double initialZoomScale);
  private static native long nativeGetInstanceId(long handle);
  private static native long nativeGetLocation(long handle);
  private static native long nativeGetMapLocation(long handle);
  private static native float nativeGetNavigationPointHeightFactor(long handle);
  private static native void nativeSetNavigationPointHeightFactor(long handle, float navigationPointHeightFactor);
  private static native float nativeGetOpacity(long handle);
  private static native void nativeSetOpacity(long handle, float opacity);
  private static native long nativeGetPingAnimationSymbol(long handle);
  private static native void nativeSetPingAnimationSymbol(long handle, long pingAnimationSymbol);
  private static native boolean nativeGetShowAccuracy(long handle);
  private static native void nativeSetShowAccuracy(long handle, boolean showAccuracy);
  private static native boolean nativeGetShowLocation(long handle);
  private static native void nativeSetShowLocation(long handle, boolean showLocation);
  private static native boolean nativeGetShowPingAnimationSymbol(long handle);
  private static native void nativeSetShowPingAnimationSymbol(long handle, boolean showPingAnimationSymbol);
  private static native boolean nativeGetStarted(long handle);
  private static native boolean nativeGetUseCourseSymbolOnMovement(long handle);
  private static native void nativeSetUseCourseSymbolOnMovement(long handle, boolean useCourseSymbolOnMovement);
  private static native float nativeGetWanderExtentFactor(long handle);
  private static native void nativeSetWanderExtentFactor(long handle, float wanderExtentFactor);
  private static native long nativeSetAutoPanModeChangedCallback(long handle, Object autoPanModeChangedCallbackListener);
  private static native void nativeDestroyLocationDisplayAutoPanModeChangedCallback(long locationDisplayNativeHandle, long internalCallbackHandle);
  private static native long nativeSetLocationChangedCallback(long handle, Object locationChangedCallbackListener);
  private static native void nativeDestroyLocationDisplayLocationChangedCallback(long locationDisplayNativeHandle, long internalCallbackHandle);
  private static native long nativeSetStatusChangedCallback(long handle, Object statusChangedCallbackListener);
  private static native void nativeDestroyLocationDisplayStatusChangedCallback(long locationDisplayNativeHandle, long internalCallbackHandle);
  private static native void nativeStart(long handle);
  private static native void nativeStop(long handle);
}
