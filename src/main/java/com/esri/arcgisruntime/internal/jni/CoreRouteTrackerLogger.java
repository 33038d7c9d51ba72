package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A helper class to log route tracker activity into a geodatabase.
 *
 */
public class CoreRouteTrackerLogger {

  /**
   * Native logger owned by this wrapper. Zero means there is no object or it has been released.
   */
  protected long mHandle;


  /**
   * Makes release happen once only, whether it comes from dispose or finalize.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);


  /**
   * Takes ownership of an existing native handle, so disposing the result destroys it. A zero
   * handle yields null.
   */
  public static CoreRouteTrackerLogger createCoreRouteTrackerLoggerFromHandle(long handle) {
    CoreRouteTrackerLogger result = null;
    if (handle != 0) {
      result = new CoreRouteTrackerLogger();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  protected CoreRouteTrackerLogger() {
  }

  /**
   * Constructs logger from the CoreRouteTracker and a folder to store the database.
   */
  public CoreRouteTrackerLogger(CoreRouteTracker route_tracker, String folder) {
    // A null tracker is passed as handle 0. The folder string is handed to native code unchanged.
    setHandle(nativeCreate(route_tracker != null ? route_tracker.getHandle() : 0, folder));
  }

  /**
   * Returns the handle to the native object.
   */
  public long getHandle() {
    return mHandle;
  }

  /**
   * Path to the baseline geodatabase.
   */
  public String getBaselineDatabasePath() {
    // Native code returns the path as UTF-8 bytes, and a null array gives a null path. Every Java
    // platform must support UTF-8, so the catch is not expected to run. It would wrap the error in
    // ArcGISRuntimeException.
    String retVal = null;
    byte[] byteArray = nativeGetBaselineDatabasePath(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  /**
   * Path to the baseline geodatabase.
   */
  public void setBaselineDatabasePath(String baseline_database_path) {
    nativeSetBaselineDatabasePath(getHandle(), baseline_database_path);
  }

  /**
   * Temporary buffer of features.
   */
  public CoreArray getFeatureBuffer() {
    CoreArray result = CoreArray.createFromHandle(nativeGetFeatureBuffer(getHandle()));
    return result;
  }

  /**
   * Feature cache.
   */
  public CoreArray getFeatureCache() {
    CoreArray result = CoreArray.createFromHandle(nativeGetFeatureCache(getHandle()));
    return result;
  }

  /**
   * A value indicating whether there's a feature query in progress.
   */
  public boolean getIsFeatureQueryInProgress() {
    return nativeGetIsFeatureQueryInProgress(getHandle());
  }

  /**
   * A value indicating whether there's a reroute task in progress.
   */
  public boolean getIsRerouteTaskInProgress() {
    return nativeGetIsRerouteTaskInProgress(getHandle());
  }

  /**
   * The spatial reference for locations sent to the tracker.
   */
  public CoreSpatialReference getLocationsSpatialReference() {
    CoreSpatialReference result = CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetLocationsSpatialReference(getHandle()));
    return result;
  }

  /**
   * The spatial reference for locations sent to the tracker.
   */
  public void setLocationsSpatialReference(CoreSpatialReference locations_spatial_reference) {
        // A null spatial reference is passed to native code as handle 0.
        nativeSetLocationsSpatialReference(getHandle(), locations_spatial_reference != null ? locations_spatial_reference.getHandle() : 0);
  }

  /**
   * Name of the current ongoing session.
   */
  public String getSessionName() {
    // Decoded the same way as getBaselineDatabasePath: UTF-8 bytes, and null stays null.
    String retVal = null;
    byte[] byteArray = nativeGetSessionName(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  /**
   * Name of the current ongoing session.
   */
  public void setSessionName(String session_name) {
    nativeSetSessionName(getHandle(), session_name);
  }

  /**
   * Start logging the route tracker activity into the geodatabase.
   */
  public void startGeodatabaseLogging() {
    nativeStartGeodatabaseLogging(getHandle());
  }

  /**
   * Stop logging the route tracker activity into the geodatabase.
   */
  public void stopGeodatabaseLogging() {
    nativeStopGeodatabaseLogging(getHandle());
  }

  /**
   * Overridden method, release the memory owned by this object .
   */
  @Override
  protected void finalize() throws Throwable {
    // An exception from releasing is printed to stderr instead of being thrown, and super.finalize
    // still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRouteTrackerLogger.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Set the handle to the native core object.
   */
  protected void setHandle(long handle) {
    mHandle = handle;
  }

  /**
   * Explicitly release the memory owned by this object.
   */
  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first call releases the native object. Unlike CoreRouteTracker, this class has no
    // callbacks to remove first.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zero marks the wrapper as released. Any later call passes handle 0 to native code.
      setHandle(0);
    }
  }


  static {
    // Runs when the class is initialized, so the runtime environment is set up before any native
    // call.
    ArcGISRuntimeEnvironment.initialize();
  }

  private static native long nativeCreate(long route_tracker_handle, String folder);

  protected static native void nativeDestroy(long handle);

  private static native byte[] nativeGetBaselineDatabasePath(long handle);

  private static native long nativeGetFeatureBuffer(long handle);

  private static native long nativeGetFeatureCache(long handle);

  private static native boolean nativeGetIsFeatureQueryInProgress(long handle);

  private static native boolean nativeGetIsRerouteTaskInProgress(long handle);

  private static native long nativeGetLocationsSpatialReference(long handle);

  private static native byte[] nativeGetSessionName(long handle);

  private static native void nativeSetBaselineDatabasePath(long handle, String baseline_database_path);

  private static native void nativeSetLocationsSpatialReference(long handle,
      long spatial_reference_handle);

  private static native void nativeSetSessionName(long handle, String session_name);

  private static native void nativeStartGeodatabaseLogging(long handle);

  private static native void nativeStopGeodatabaseLogging(long handle);
}
