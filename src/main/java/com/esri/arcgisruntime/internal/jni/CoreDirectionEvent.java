package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An event that occurs within a direction maneuver.
 */
@SuppressWarnings("unused")
public class CoreDirectionEvent {

  static {
    // Loads the native library before any native method of this class is used.
    ArcGISRuntimeEnvironment.initialize();  // To enable native library loading
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Return instance of CoreDirectionEvent initialized from mHandle
   *
   * @param handle the handle's value
   * @return instance of CoreDirectionEvent
   */
  public static CoreDirectionEvent createCoreDirectionEventFromHandle(long handle) {
    CoreDirectionEvent result = null;
    // Handle 0 yields null instead of an empty event.
    if (handle != 0) {
      result = new CoreDirectionEvent();
      if (result.mHandle != 0) {
        // Destroys any native object left by construction before the given handle is adopted.
        result.nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  /**
   * Do not call constructor from Java
   */
  protected CoreDirectionEvent() {
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Estimated arrival time for a direction event.
   * Returns: CoreDateTime instance.
   */
  public CoreDateTime getEstimatedArrivalTime() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetEstimatedArrivalTime(getHandle()));
  }

  /**
   * Estimated arrival time shift for a direction event.
   * Returns: The time shift value.
   */
  public double getEstimatedArrivalTimeShift() {
    return nativeGetEstimatedArrivalTimeShift(getHandle());
  }

  /**
   * Messages for a direction event.
   * Returns: Array of messages.
   */
  public CoreArray getEventMessages() {
    return CoreArray.createFromHandle(nativeGetEventMessages(getHandle()));
  }

  /**
   * Text for a direction event.
   * Returns: String with text for a direction event.
   */
  public String getEventText() {
    String retVal = null;
    // Text arrives as UTF-8 bytes. A null array gives null text.
    byte[] byteArray = nativeGetEventText(getHandle());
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
   * Geometry for a direction event.
   * Returns: Point geometry.
   */
  public CorePoint getGeometry() {
    return CorePoint.createCorePointFromHandle(nativeGetGeometry(getHandle()));
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Releases the native event if dispose was not called. Failures are printed and
      // super.finalize still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDirectionEvent.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected static native void nativeDestroy(long handle);

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // The atomic flag makes dispose and finalize destroy the handle only once.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle makes later getters pass 0 to the native side.
      setHandle(0);
    }
  }

  private static native long nativeGetEstimatedArrivalTime(long handle);

  private static native double nativeGetEstimatedArrivalTimeShift(long handle);

  private static native long nativeGetEventMessages(long handle);

  private static native byte[] nativeGetEventText(long handle);

  private static native long nativeGetGeometry(long handle);

}
