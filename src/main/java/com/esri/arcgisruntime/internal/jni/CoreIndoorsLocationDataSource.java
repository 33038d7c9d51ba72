/*
 * Wraps a native indoor location data source behind a long handle. Constructors build it from a
 * positioning definition, a database path or feature tables, getters wrap each returned handle in
 * a new Java object, and push methods forward sensor readings. Five event kinds each keep a native
 * registration handle and a weak reference to one listener. A set method tears down the previous
 * registration before making a new one, passing this object to the native side. dispose and
 * finalize both lead into disposeInner, whose atomic flag lets the callback teardown run only
 * once.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreIndoorsLocationDataSource extends CoreLocationDataSource
{
  /**
   * Returns null for a zero handle. Otherwise it builds an empty instance through the private
   * constructor and adopts the handle. The nonzero check on the new instance releases any handle
   * set during base construction before it is overwritten, so only the passed handle remains.
   */
  public static CoreIndoorsLocationDataSource createCoreIndoorsLocationDataSourceFromHandle(long handle)
  {
    CoreIndoorsLocationDataSource ret = null;
    if (handle != 0)
    {
      ret = new CoreIndoorsLocationDataSource();

      if (ret.mHandle != 0)
        nativeDestroy(ret.mHandle);
      ret.setHandle(handle);
    }

    return ret;
  }

  /**
   * Used only by the factory above, which sets the handle itself.
   */
  private CoreIndoorsLocationDataSource()
  {
  }

  /**
   * A null definition is sent as handle 0, and the native constructor's result becomes this
   * object's handle. The same null-to-0 mapping applies to every wrapped-object argument in the
   * constructors and push methods below.
   */
  public CoreIndoorsLocationDataSource(CoreIndoorPositioningDefinition definition)
  {
    // call native constructor and save handle
    setHandle(
       nativeCreateWithIndoorPositioningDefinition((definition != null) ? definition.getHandle() : 0));
  }

  /**
   * The path string is passed to native code as it is.
   */
  public CoreIndoorsLocationDataSource(String database_path)
  {
    // call native constructor and save handle
    setHandle(
       nativeCreateWithPath(database_path));
  }

  /**
   * Example: a valid positioning_table with a null pathways_table sends (tableHandle, 0).
   */
  public CoreIndoorsLocationDataSource(CoreFeatureTable positioning_table, CoreArcGISFeatureTable pathways_table)
  {
    // call native constructor and save handle
    setHandle(
       nativeCreateWithPositioningTable((positioning_table != null) ? positioning_table.getHandle() : 0, (pathways_table != null) ? pathways_table.getHandle() : 0));
  }

  public CoreIndoorsLocationDataSource(CoreFeatureTable positioning_table, CoreArcGISFeatureTable pathways_table, CoreArcGISFeatureTable levels_table, CoreGUID positioning_id)
  {
    // call native constructor and save handle
    setHandle(
       nativeCreateWithPositioningTableAndLevelsTableAndPositioningId((positioning_table != null) ? positioning_table.getHandle() : 0, (pathways_table != null) ? pathways_table.getHandle() : 0, (levels_table != null) ? levels_table.getHandle() : 0, (positioning_id != null) ? positioning_id.getHandle() : 0));
  }

  public CoreIndoorsLocationDataSource(CoreFeatureTable positioning_table, CoreArcGISFeatureTable pathways_table, CoreGUID positioning_id)
  {
    // call native constructor and save handle
    setHandle(
       nativeCreateWithPositioningTableAndPositioningId((positioning_table != null) ? positioning_table.getHandle() : 0, (pathways_table != null) ? pathways_table.getHandle() : 0, (positioning_id != null) ? positioning_id.getHandle() : 0));
  }

  /**
   * Each call wraps the native configuration in a new Java object, and a zero handle yields null.
   */
  public CoreIndoorsLocationDataSourceConfiguration getConfiguration()
  {
    return CoreIndoorsLocationDataSourceConfiguration.createCoreIndoorsLocationDataSourceConfigurationFromHandle(nativeGetConfiguration(getHandle()));
  }

  /**
   * A null configuration is sent as handle 0.
   */
  public void setConfiguration(CoreIndoorsLocationDataSourceConfiguration configuration)
  {
    nativeSetConfiguration(getHandle(), (configuration != null) ? configuration.getHandle() : 0);
  }

  /**
   * The factory result is cast to CoreArcGISFeatureTable, and a null result passes through the
   * cast unchanged.
   */
  public CoreArcGISFeatureTable getLevelsTable()
  {
    return (CoreArcGISFeatureTable) CoreArcGISFeatureTable.createFromHandle(nativeGetLevelsTable(getHandle()));
  }

  public CoreArcGISFeatureTable getPathwaysTable()
  {
    return (CoreArcGISFeatureTable) CoreArcGISFeatureTable.createFromHandle(nativeGetPathwaysTable(getHandle()));
  }

  public CoreGUID getPositioningId()
  {
    return CoreGUID.createCoreGUIDFromHandle(nativeGetPositioningId(getHandle()));
  }

  public CoreFeatureTable getPositioningTable()
  {
    return CoreFeatureTable.createFromHandle(nativeGetPositioningTable(getHandle()));
  }

  /**
   * Builds a new CoreError wrapper around the current warning handle on each call.
   */
  public CoreError getWarning()
  {
    return CoreError.createCoreErrorFromHandle(nativeGetWarning(getHandle()));
  }

  /**
   * sensor_type is dereferenced for its int value, so a null throws NullPointerException.
   * user_defined_error is handed to native code as a plain Object.
   */
  public void handleDisableSensorRequest(CoreSensorType sensor_type, Object user_defined_error)
  {
    nativeHandleDisableSensorRequest(getHandle(), sensor_type.getValue(), user_defined_error);
  }

  public void handleEnableSensorRequest(CoreSensorType sensor_type, Object user_defined_error)
  {
    nativeHandleEnableSensorRequest(getHandle(), sensor_type.getValue(), user_defined_error);
  }

  /**
   * Wraps the native message handle, then reads the weak listener. The listener takes over the
   * wrapper; when no listener is set or it has been garbage collected, the wrapper is disposed
   * here instead.
   */
  protected void onMessageReceived(long info_message)
  {
    CoreIPSInfoMessage info_message_wrapper = CoreIPSInfoMessage.createCoreIPSInfoMessageFromHandle(info_message);

    // A weak reference whose target was collected yields null, so the event is dropped just as if
    // no listener had been set.
    CoreMessageReceivedCallbackListener listener = (mMessageReceivedCallbackListener != null) ? mMessageReceivedCallbackListener.get() : null;
    if (listener != null)
      listener.messageReceived(info_message_wrapper);
    else if (info_message_wrapper != null)
      info_message_wrapper.dispose();
  }

  /**
   * The raw int is mapped back to a CoreSensorType. There is no wrapper object here, so nothing
   * needs disposing when no listener is present.
   */
  protected void onRequestDisableSensor(int sensor_type)
  {
    CoreDisableSensorRequestCallbackListener listener = (mRequestDisableSensorCallbackListener != null) ? mRequestDisableSensorCallbackListener.get() : null;
    if (listener != null)
      listener.disableSensorRequest(CoreSensorType.fromValue(sensor_type));
  }

  protected void onRequestEnableSensor(int sensor_type)
  {
    CoreEnableSensorRequestCallbackListener listener = (mRequestEnableSensorCallbackListener != null) ? mRequestEnableSensorCallbackListener.get() : null;
    if (listener != null)
      listener.enableSensorRequest(CoreSensorType.fromValue(sensor_type));
  }

  /**
   * Same hand-off as onMessageReceived: the error wrapper goes to the listener, or is disposed
   * when no listener is reachable.
   */
  protected void onStartFinished(long error)
  {
    CoreError error_wrapper = CoreError.createCoreErrorFromHandle(error);

    CoreStartFinishedCallbackListener listener = (mStartFinishedCallbackListener != null) ? mStartFinishedCallbackListener.get() : null;
    if (listener != null)
      listener.startFinished(error_wrapper);
    else if (error_wrapper != null)
      error_wrapper.dispose();
  }

  protected void onWarningChanged(long warning)
  {
    CoreError warning_wrapper = CoreError.createCoreErrorFromHandle(warning);

    CoreWarningChangedCallbackListener listener = (mWarningChangedCallbackListener != null) ? mWarningChangedCallbackListener.get() : null;
    if (listener != null)
      listener.warningChanged(warning_wrapper);
    else if (warning_wrapper != null)
      warning_wrapper.dispose();
  }

  /**
   * Example: pushAccelerometerReading(null, 0.1, 0.2, 9.8) sends timestamp handle 0 with the three
   * axis values unchanged.
   */
  public void pushAccelerometerReading(CoreDateTime timestamp, double x, double y, double z)
  {
    nativePushAccelerometerReading(getHandle(), (timestamp != null) ? timestamp.getHandle() : 0, x, y, z);
  }

  public void pushGPSLocation(CoreLocation GPS_location)
  {
    nativePushGPSLocation(getHandle(), (GPS_location != null) ? GPS_location.getHandle() : 0);
  }

  public void pushGyroscopeReading(CoreDateTime timestamp, double x, double y, double z)
  {
    nativePushGyroscopeReading(getHandle(), (timestamp != null) ? timestamp.getHandle() : 0, x, y, z);
  }

  public void pushMagnetometerReading(CoreDateTime timestamp, double x, double y, double z)
  {
    nativePushMagnetometerReading(getHandle(), (timestamp != null) ? timestamp.getHandle() : 0, x, y, z);
  }

  /**
   * The readings array is forwarded by handle only, and its contents are not checked here.
   */
  public void pushWifiScan(CoreDateTime timestamp, CoreArray wifi_readings)
  {
    nativePushWifiScan(getHandle(), (timestamp != null) ? timestamp.getHandle() : 0, (wifi_readings != null) ? wifi_readings.getHandle() : 0);
  }

  /**
   * The name and RSSI go to native code unchanged; only the timestamp is reduced to a handle.
   */
  public void pushiBeaconReading(CoreDateTime timestamp, String name, int RSSI)
  {
    nativePushiBeaconReading(getHandle(), (timestamp != null) ? timestamp.getHandle() : 0, name, RSSI);
  }

  // message_received listener management
  private long mMessageReceivedCallbackHandle;
  /**
   * Holds the listener weakly, so this source does not keep it alive. The caller must keep its own
   * strong reference, or events are dropped once the listener is collected.
   */
  private WeakReference<CoreMessageReceivedCallbackListener> mMessageReceivedCallbackListener;

  /**
   * Any earlier registration is destroyed first, so at most one native registration per event
   * exists, and passing null only unregisters. The native call gets mHandle directly along with
   * this object, and its returned handle is what disposeMessageReceivedCallback later destroys.
   */
  public void setMessageReceivedCallback(CoreMessageReceivedCallbackListener messageReceivedCallbackListener)
  {
    disposeMessageReceivedCallback();

    if (messageReceivedCallbackListener != null)
    {
      mMessageReceivedCallbackListener = new WeakReference<CoreMessageReceivedCallbackListener>(messageReceivedCallbackListener);
      mMessageReceivedCallbackHandle = nativeSetMessageReceivedCallback(mHandle, this);
    }
  }

  // request_disable_sensor listener management
  private long mRequestDisableSensorCallbackHandle;
  private WeakReference<CoreDisableSensorRequestCallbackListener> mRequestDisableSensorCallbackListener;

  /**
   * Same replace-then-register order as setMessageReceivedCallback; the stored handle is later
   * released by disposeRequestDisableSensorCallback.
   */
  public void setRequestDisableSensorCallback(CoreDisableSensorRequestCallbackListener requestDisableSensorCallbackListener)
  {
    disposeRequestDisableSensorCallback();

    if (requestDisableSensorCallbackListener != null)
    {
      mRequestDisableSensorCallbackListener = new WeakReference<CoreDisableSensorRequestCallbackListener>(requestDisableSensorCallbackListener);
      mRequestDisableSensorCallbackHandle = nativeSetRequestDisableSensorCallback(mHandle, this);
    }
  }

  // request_enable_sensor listener management
  private long mRequestEnableSensorCallbackHandle;
  private WeakReference<CoreEnableSensorRequestCallbackListener> mRequestEnableSensorCallbackListener;

  public void setRequestEnableSensorCallback(CoreEnableSensorRequestCallbackListener requestEnableSensorCallbackListener)
  {
    disposeRequestEnableSensorCallback();

    if (requestEnableSensorCallbackListener != null)
    {
      mRequestEnableSensorCallbackListener = new WeakReference<CoreEnableSensorRequestCallbackListener>(requestEnableSensorCallbackListener);
      mRequestEnableSensorCallbackHandle = nativeSetRequestEnableSensorCallback(mHandle, this);
    }
  }

  // start_finished listener management
  private long mStartFinishedCallbackHandle;
  private WeakReference<CoreStartFinishedCallbackListener> mStartFinishedCallbackListener;

  public void setStartFinishedCallback(CoreStartFinishedCallbackListener startFinishedCallbackListener)
  {
    disposeStartFinishedCallback();

    if (startFinishedCallbackListener != null)
    {
      mStartFinishedCallbackListener = new WeakReference<CoreStartFinishedCallbackListener>(startFinishedCallbackListener);
      mStartFinishedCallbackHandle = nativeSetStartFinishedCallback(mHandle, this);
    }
  }

  // warning_changed listener management
  private long mWarningChangedCallbackHandle;
  private WeakReference<CoreWarningChangedCallbackListener> mWarningChangedCallbackListener;

  public void setWarningChangedCallback(CoreWarningChangedCallbackListener warningChangedCallbackListener)
  {
    disposeWarningChangedCallback();

    if (warningChangedCallbackListener != null)
    {
      mWarningChangedCallbackListener = new WeakReference<CoreWarningChangedCallbackListener>(warningChangedCallbackListener);
      mWarningChangedCallbackHandle = nativeSetWarningChangedCallback(mHandle, this);
    }
  }

  // IDisposable
  @Override
  protected void finalize() throws Throwable
  {
    // Exceptions from callback teardown are printed rather than thrown, so super.finalize still
    // runs in the finally block.
    try
    {
      disposeInner();
    }
    catch (Exception e)
    {
      System.err.println("Error - exception thrown in finalizer of CoreIndoorsLocationDataSource.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }

  @Override
  protected void setHandle(long handle)
  {
    // Only stores the value; releasing an old handle is left to callers such as the factory.
    mHandle = handle;
  }

  @Override
  public void dispose()
  {
    // Callbacks are unregistered before super.dispose, since each destroy call passes mHandle. The
    // finally block runs super.dispose even if that teardown throws.
    try
    {
      disposeInner();
    }
    finally
    {
      super.dispose();
    }
  }

  /**
   * Shared by dispose and finalize, and flips only once from false to true.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  private void disposeInner()
  {
    // compareAndSet lets exactly one caller through, so a dispose followed by finalization, or two
    // racing dispose calls, unregister the callbacks only once.
    if (mDisposed.compareAndSet(false, true))
    {
      disposeCallbacks();
    }
  }

  /**
   * Unregisters all five event kinds; each helper skips events that were never registered.
   */
  private void disposeCallbacks()
  {
    disposeMessageReceivedCallback();
    disposeRequestDisableSensorCallback();
    disposeRequestEnableSensorCallback();
    disposeStartFinishedCallback();
    disposeWarningChangedCallback();
  }

  /**
   * A zero handle means nothing is registered. After the native registration is destroyed both
   * fields are cleared, so a second call does nothing and onMessageReceived finds no listener.
   */
  private void disposeMessageReceivedCallback()
  {
    if (mMessageReceivedCallbackHandle != 0)
    {
      nativeDestroyIndoorsLocationDataSourceMessageReceivedCallback(mHandle, mMessageReceivedCallbackHandle);

      mMessageReceivedCallbackHandle = 0;
      mMessageReceivedCallbackListener = null;
    }
  }

  private void disposeRequestDisableSensorCallback()
  {
    if (mRequestDisableSensorCallbackHandle != 0)
    {
      nativeDestroyIndoorsLocationDataSourceRequestDisableSensorCallback(mHandle, mRequestDisableSensorCallbackHandle);

      mRequestDisableSensorCallbackHandle = 0;
      mRequestDisableSensorCallbackListener = null;
    }
  }

  private void disposeRequestEnableSensorCallback()
  {
    if (mRequestEnableSensorCallbackHandle != 0)
    {
      nativeDestroyIndoorsLocationDataSourceRequestEnableSensorCallback(mHandle, mRequestEnableSensorCallbackHandle);

      mRequestEnableSensorCallbackHandle = 0;
      mRequestEnableSensorCallbackListener = null;
    }
  }

  private void disposeStartFinishedCallback()
  {
    if (mStartFinishedCallbackHandle != 0)
    {
      nativeDestroyIndoorsLocationDataSourceStartFinishedCallback(mHandle, mStartFinishedCallbackHandle);

      mStartFinishedCallbackHandle = 0;
      mStartFinishedCallbackListener = null;
    }
  }

  private void disposeWarningChangedCallback()
  {
    if (mWarningChangedCallbackHandle != 0)
    {
      nativeDestroyIndoorsLocationDataSourceWarningChangedCallback(mHandle, mWarningChangedCallbackHandle);

      mWarningChangedCallbackHandle = 0;
      mWarningChangedCallbackListener = null;
    }
  }

  // JNI-only native methods
  private static native long nativeCreateWithIndoorPositioningDefinition(long definition);

  private static native long nativeCreateWithPath(String database_path);

  private static native long nativeCreateWithPositioningTable(long positioning_table, long pathways_table);

  private static native long nativeCreateWithPositioningTableAndLevelsTableAndPositioningId(long positioning_table, long pathways_table, long levels_table, long positioning_id);

  private static native long nativeCreateWithPositioningTableAndPositioningId(long positioning_table, long pathways_table, long positioning_id);

  private static native long nativeGetConfiguration(long handle);

  private static native long nativeGetLevelsTable(long handle);

  private static native long nativeGetPathwaysTable(long handle);

  private static native long nativeGetPositioningId(long handle);

  private static native long nativeGetPositioningTable(long handle);

  private static native long nativeGetWarning(long handle);

  private static native void nativeHandleDisableSensorRequest(long handle, int sensor_type, Object user_defined_error);

  private static native void nativeHandleEnableSensorRequest(long handle, int sensor_type, Object user_defined_error);

  private static native void nativePushAccelerometerReading(long handle, long timestamp, double x, double y, double z);

  private static native void nativePushGPSLocation(long handle, long GPS_location);

  private static native void nativePushGyroscopeReading(long handle, long timestamp, double x, double y, double z);

  private static native void nativePushMagnetometerReading(long handle, long timestamp, double x, double y, double z);

  private static native void nativePushWifiScan(long handle, long timestamp, long wifi_readings);

  private static native void nativePushiBeaconReading(long handle, long timestamp, String name, int RSSI);

  private static native void nativeSetConfiguration(long handle, long configuration);

  /**
   * Takes this source as data_source and returns a registration handle, which the matching destroy
   * call below needs.
   */
  private static native long nativeSetMessageReceivedCallback(long handle, Object data_source);

  private static native void nativeDestroyIndoorsLocationDataSourceMessageReceivedCallback(long handle, long callback_handle);

  private static native long nativeSetRequestDisableSensorCallback(long handle, Object data_source);

  private static native void nativeDestroyIndoorsLocationDataSourceRequestDisableSensorCallback(long handle, long callback_handle);

  private static native long nativeSetRequestEnableSensorCallback(long handle, Object data_source);

  private static native void nativeDestroyIndoorsLocationDataSourceRequestEnableSensorCallback(long handle, long callback_handle);

  private static native long nativeSetStartFinishedCallback(long handle, Object data_source);

  private static native void nativeDestroyIndoorsLocationDataSourceStartFinishedCallback(long handle, long callback_handle);

  private static native long nativeSetWarningChangedCallback(long handle, Object data_source);

  private static native void nativeDestroyIndoorsLocationDataSourceWarningChangedCallback(long handle, long callback_handle);
}
