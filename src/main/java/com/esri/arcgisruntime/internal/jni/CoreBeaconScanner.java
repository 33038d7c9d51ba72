/*
 * Wraps a native beacon scanner behind a long handle and forwards each Java call to a static
 * native method keyed by that handle. Raw readings go in through pushServiceData and
 * pushiBeaconReading, and the scanner is driven by startAsync and the stop methods. Results come
 * back either by polling (discovered beacons, status, error) or through four optional callbacks.
 * Each callback setter registers this object with native code and keeps the listener only through
 * a WeakReference; the matching protected on* method resolves that reference and forwards the
 * event. dispose and finalize share one guarded path that unregisters every callback before
 * destroying the native scanner, and that path runs at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreBeaconScanner
{
  /**
   * Runs once when the class loads, so the runtime environment is initialized before any native
   * method of this class can be reached.
   */
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for a zero handle; otherwise the new wrapper adopts the handle, so disposing or
   * finalizing the wrapper is what destroys that native scanner.
   */
  public static CoreBeaconScanner createCoreBeaconScannerFromHandle(long handle)
  {
    CoreBeaconScanner result = null;

    if (handle != 0)
    {
      result = new CoreBeaconScanner();

      if (result.mHandle != 0)
        result.nativeDestroy(result.mHandle);

      result.setHandle(handle);
    }

    return result;
  }

  protected CoreBeaconScanner()
  {
  }
  /**
   * A null configuration is sent to native code as handle 0 rather than rejected here.
   */
  public CoreBeaconScanner(CoreIndoorPositioningDefinition configuration)
  {
    setHandle(nativeCreate((configuration != null ? configuration.getHandle() : 0)));
  }

  public long getHandle()
  {
    return mHandle;
  }

  public CoreArrayObservable getAllDiscoveredBeacons()
  {
    return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetAllDiscoveredBeacons(getHandle()));
  }

  public CoreError getError()
  {
    return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
  }

  public CoreBeaconScannerStatus getStatus()
  {
    // The native int is mapped through CoreBeaconScannerStatus.fromValue, so a code outside 0 to 4
    // makes this getter throw UnsupportedOperationException.
    return CoreBeaconScannerStatus.fromValue(nativeGetStatus(getHandle()));
  }

  /**
   * The object goes to native code unchanged, with no conversion or null check on the Java side.
   */
  public void handleDisableBluetoothRequest(Object user_defined_error)
  {
    nativeHandleDisableBluetoothRequest(getHandle(), (user_defined_error));
  }

  public void handleEnableBluetoothRequest(Object user_defined_error)
  {
    nativeHandleEnableBluetoothRequest(getHandle(), (user_defined_error));
  }

  /**
   * Ownership rule: the native array handle is wrapped at once. A live listener receives the
   * wrapper and becomes responsible for it; otherwise the wrapper is disposed here so the native
   * array does not outlive its only owner. A listener that has been garbage-collected counts as
   * absent, because only a WeakReference is held.
   */
  protected void onBeaconsDiscovered(long iBeacon_infos)
  {
    // wrap iBeacon_infos handle in class instance that will take ownership of handle for GC

    CoreArray iBeacon_infos_wrapper = CoreArray.createFromHandle(iBeacon_infos);

    // get called to notify beacons scanned

    CoreBeaconsDiscoveredCallbackListener listener = (mBeaconsDiscoveredCallbackListener != null) ? mBeaconsDiscoveredCallbackListener.get() : null;

    if (listener != null)
    {
      listener.beaconsDiscovered(iBeacon_infos_wrapper);
    }
    // we created the wrapper in this method so no other reference will call dispose
    else if (iBeacon_infos_wrapper != null)
    {
      iBeacon_infos_wrapper.dispose();
    }
  }

  protected void onRequestDisableBluetooth()
  {
    // get called by the scanner when it wants to stop Bluetooth
    CoreDisableBluetoothRequestCallbackListener listener = (mRequestDisableBluetoothCallbackListener != null) ? mRequestDisableBluetoothCallbackListener.get() : null;
    if (listener != null)
    {
      listener.disableBluetoothRequest();
    }
  }

  protected void onRequestEnableBluetooth()
  {
    // get called by the scanner when it wants to start Bluetooth
    CoreEnableBluetoothRequestCallbackListener listener = (mRequestEnableBluetoothCallbackListener != null) ? mRequestEnableBluetoothCallbackListener.get() : null;
    if (listener != null)
    {
      listener.enableBluetoothRequest();
    }
  }

  /**
   * With a listener set, the raw int is mapped through fromValue before forwarding, e.g. 1 becomes
   * STARTING; an unknown code throws instead of reaching the listener.
   */
  protected void onStatusChanged(int status)
  {
    // get called to notify if the scanner's status changes

    CoreBeaconScannerStatusChangedCallbackListener listener = (mStatusChangedCallbackListener != null) ? mStatusChangedCallbackListener.get() : null;
    if (listener != null)
    {
      listener.statusChanged(CoreBeaconScannerStatus.fromValue(status));
    }
  }

  /**
   * A null timestamp or service UUID is sent as handle 0; the byte array and RSSI are passed
   * through as given.
   */
  public void pushServiceData(CoreDateTime timestamp, CoreGUID service_UUID, byte[] service_data, byte RSSI)
  {
    nativePushServiceData(getHandle(), (timestamp != null ? timestamp.getHandle() : 0), (service_UUID != null ? service_UUID.getHandle() : 0), (service_data), RSSI);
  }

  public void pushiBeaconReading(CoreDateTime timestamp, String name, byte tx_power, byte RSSI)
  {
    nativePushiBeaconReading(getHandle(), (timestamp != null ? timestamp.getHandle() : 0), (name), tx_power, RSSI);
  }

  /**
   * Replacing a listener first releases the old native registration, so at most one registration
   * exists for this event; passing null only unregisters. The listener is held weakly, so the
   * caller must keep its own strong reference or events stop arriving once it is collected.
   */
  public void setBeaconsDiscoveredCallback(CoreBeaconsDiscoveredCallbackListener beaconsDiscoveredCallbackListener)
  {
    disposeBeaconsDiscoveredCallback();

    // get called to notify beacons scanned

    if (beaconsDiscoveredCallbackListener != null)
    {
      mBeaconsDiscoveredCallbackListener = new WeakReference<CoreBeaconsDiscoveredCallbackListener>(beaconsDiscoveredCallbackListener);
      mBeaconsDiscoveredCallbackHandle = nativeSetBeaconsDiscoveredCallback(mHandle, this);
    }
  }

  /**
   * Same release-then-register pattern as setBeaconsDiscoveredCallback, applied to the
   * disable-Bluetooth request.
   */
  public void setRequestDisableBluetoothCallback(CoreDisableBluetoothRequestCallbackListener requestDisableBluetoothCallbackListener)
  {
    disposeRequestDisableBluetoothCallback();

    // get called by the scanner when it wants to stop Bluetooth
    if (requestDisableBluetoothCallbackListener != null)
    {
      mRequestDisableBluetoothCallbackListener = new WeakReference<CoreDisableBluetoothRequestCallbackListener>(requestDisableBluetoothCallbackListener);
      mRequestDisableBluetoothCallbackHandle = nativeSetRequestDisableBluetoothCallback(mHandle, this);
    }
  }

  /**
   * Same release-then-register pattern as setBeaconsDiscoveredCallback, applied to the
   * enable-Bluetooth request.
   */
  public void setRequestEnableBluetoothCallback(CoreEnableBluetoothRequestCallbackListener requestEnableBluetoothCallbackListener)
  {
    disposeRequestEnableBluetoothCallback();

    // get called by the scanner when it wants to start Bluetooth
    if (requestEnableBluetoothCallbackListener != null)
    {
      mRequestEnableBluetoothCallbackListener = new WeakReference<CoreEnableBluetoothRequestCallbackListener>(requestEnableBluetoothCallbackListener);
      mRequestEnableBluetoothCallbackHandle = nativeSetRequestEnableBluetoothCallback(mHandle, this);
    }
  }

  /**
   * Same release-then-register pattern as setBeaconsDiscoveredCallback, applied to status changes.
   */
  public void setStatusChangedCallback(CoreBeaconScannerStatusChangedCallbackListener statusChangedCallbackListener)
  {
    disposeStatusChangedCallback();

    // get called to notify if the scanner's status changes

    if (statusChangedCallbackListener != null)
    {
      mStatusChangedCallbackListener = new WeakReference<CoreBeaconScannerStatusChangedCallbackListener>(statusChangedCallbackListener);
      mStatusChangedCallbackHandle = nativeSetStatusChangedCallback(mHandle, this);
    }
  }

  /**
   * The start is asynchronous; the returned CoreTask wraps the native task handle.
   */
  public CoreTask startAsync()
  {
    return CoreTask.createCoreTaskFromHandle(nativeStartAsync(getHandle()));
  }

  public CoreTask stopAsync()
  {
    return CoreTask.createCoreTaskFromHandle(nativeStopAsync(getHandle()));
  }

  public CoreTask stopAsyncWithError(Object user_defined_error)
  {
    return CoreTask.createCoreTaskFromHandle(nativeStopAsyncWithError(getHandle(), (user_defined_error)));
  }

  /**
   * Catches wrappers that were never disposed. It takes the same guarded path as dispose, so after
   * an explicit dispose it does nothing. Exceptions are only printed, so super.finalize still
   * runs.
   */
  protected void finalize() throws Throwable
  {
    try
    {
      disposeInner();
    }
    catch (Exception e)
    {
      System.err.println("Error - exception thrown in finalizer of CoreBeaconScanner.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }

  protected void setHandle(long handle)
  {
    mHandle = handle;
  }

  public void dispose()
  {
    disposeInner();
  }

  /**
   * compareAndSet lets exactly one caller, whether dispose or finalize, perform the release.
   * Callbacks are destroyed first because their native destroy calls still take mHandle. The
   * handle is zeroed last so later getHandle calls return 0 rather than a destroyed pointer.
   */
  private void disposeInner()
  {
    if (mDisposed.compareAndSet(false, true))
    {
      // dispose internal callback objects
      disposeCallbacks();

      if (getHandle() != 0)
        nativeDestroy(getHandle());

      setHandle(0);
    }
  }

  private void disposeCallbacks()
  {
    disposeBeaconsDiscoveredCallback();
    disposeRequestDisableBluetoothCallback();
    disposeRequestEnableBluetoothCallback();
    disposeStatusChangedCallback();
  }

  /**
   * Guarded by the callback handle, so it does nothing when no callback is registered. Clearing
   * both fields makes later onBeaconsDiscovered calls see no listener.
   */
  private void disposeBeaconsDiscoveredCallback()
  {
    if (mBeaconsDiscoveredCallbackHandle != 0)
    {
      nativeDestroyBeaconScannerBeaconsDiscoveredCallback(mHandle, mBeaconsDiscoveredCallbackHandle);
      mBeaconsDiscoveredCallbackHandle = 0;
      mBeaconsDiscoveredCallbackListener = null;
    }
  }

  private void disposeRequestDisableBluetoothCallback()
  {
    if (mRequestDisableBluetoothCallbackHandle != 0)
    {
      nativeDestroyBeaconScannerRequestDisableBluetoothCallback(mHandle, mRequestDisableBluetoothCallbackHandle);
      mRequestDisableBluetoothCallbackHandle = 0;
      mRequestDisableBluetoothCallbackListener = null;
    }
  }

  private void disposeRequestEnableBluetoothCallback()
  {
    if (mRequestEnableBluetoothCallbackHandle != 0)
    {
      nativeDestroyBeaconScannerRequestEnableBluetoothCallback(mHandle, mRequestEnableBluetoothCallbackHandle);
      mRequestEnableBluetoothCallbackHandle = 0;
      mRequestEnableBluetoothCallbackListener = null;
    }
  }

  private void disposeStatusChangedCallback()
  {
    if (mStatusChangedCallbackHandle != 0)
    {
      nativeDestroyBeaconScannerStatusChangedCallback(mHandle, mStatusChangedCallbackHandle);
      mStatusChangedCallbackHandle = 0;
      mStatusChangedCallbackListener = null;
    }
  }

  /**
   * The native scanner pointer: 0 when none is held and after dispose. It is set only through
   * setHandle.
   */
  protected long mHandle;

  private static native long nativeCreate(long configuration_handle);
  protected static native void nativeDestroy(long handle);
  private static native long nativeGetAllDiscoveredBeacons(long handle);
  private static native long nativeGetError(long handle);
  private static native int nativeGetStatus(long handle);
  private static native void nativeHandleDisableBluetoothRequest(long handle, Object user_defined_error);
  private static native void nativeHandleEnableBluetoothRequest(long handle, Object user_defined_error);
  private static native void nativePushServiceData(long handle, long timestamp_handle, long service_UUID_handle, byte[] service_data, byte RSSI);
  private static native void nativePushiBeaconReading(long handle, long timestamp_handle, String name, byte tx_power, byte RSSI);
  private static native long nativeSetBeaconsDiscoveredCallback(long handle, Object listener);
  private static native void nativeDestroyBeaconScannerBeaconsDiscoveredCallback(long handle, long callback_handle);
  private static native long nativeSetRequestDisableBluetoothCallback(long handle, Object listener);
  private static native void nativeDestroyBeaconScannerRequestDisableBluetoothCallback(long handle, long callback_handle);
  private static native long nativeSetRequestEnableBluetoothCallback(long handle, Object listener);
  private static native void nativeDestroyBeaconScannerRequestEnableBluetoothCallback(long handle, long callback_handle);
  private static native long nativeSetStatusChangedCallback(long handle, Object listener);
  private static native void nativeDestroyBeaconScannerStatusChangedCallback(long handle, long callback_handle);
  private static native long nativeStartAsync(long handle);
  private static native long nativeStopAsync(long handle);
  private static native long nativeStopAsyncWithError(long handle, Object user_defined_error);
  /**
   * Each callback uses a pair of fields: the native registration handle (0 when none) and the weak
   * listener. Both are set together in the setter and cleared together in the matching dispose
   * method.
   */
  private long mBeaconsDiscoveredCallbackHandle;
  private WeakReference<CoreBeaconsDiscoveredCallbackListener> mBeaconsDiscoveredCallbackListener;
  private long mRequestDisableBluetoothCallbackHandle;
  private WeakReference<CoreDisableBluetoothRequestCallbackListener> mRequestDisableBluetoothCallbackListener;
  private long mRequestEnableBluetoothCallbackHandle;
  private WeakReference<CoreEnableBluetoothRequestCallbackListener> mRequestEnableBluetoothCallbackListener;
  private long mStatusChangedCallbackHandle;
  private WeakReference<CoreBeaconScannerStatusChangedCallbackListener> mStatusChangedCallbackListener;

  /**
   * Flips to true on the first disposeInner call and never back, making disposal one-shot.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
}
