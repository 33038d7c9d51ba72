package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An individual route maneuver, with text and geometry that describe a single step of a route.
 */
@SuppressWarnings("unused")
public class CoreDirectionManeuver {

  static {
    // Loads the native library before this class's native methods are first called.
    ArcGISRuntimeEnvironment.initialize();  // To enable native library loading
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Return instance of CoreDirectionManeuver initialized from mHandle
   *
   * @param handle the handle's value
   * @return instance of CoreDirectionManeuver
   */
  public static CoreDirectionManeuver createCoreDirectionManeuverFromHandle(long handle) {
    CoreDirectionManeuver result = null;
    // A zero handle means there is no maneuver, so the result is null.
    if (handle != 0) {
      result = new CoreDirectionManeuver();
      if (result.mHandle != 0) {
        // Destroys any native object from construction before the given handle is adopted.
        result.nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  /**
   * Do not call constructor from Java
   */
  protected CoreDirectionManeuver() {
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * A maneuver's list of direction events.
   * Returns: Array of direction events.
   */
  public CoreArray getDirectionEvents() {
    return CoreArray.createFromHandle(nativeGetDirectionEvents(getHandle()));
  }

  /**
   * The message that should be displayed for the maneuver.
   * Returns: Direction message text.
   */
  public String getDirectionText() {
    String retVal = null;
    // The text is decoded from UTF-8 bytes. A null array gives null, not an empty string.
    byte[] byteArray = nativeGetDirectionText(getHandle());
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
   * Duration of the maneuver.
   * Returns: Duration value.
   */
  public double getDuration() {
    return nativeGetDuration(getHandle());
  }

  /**
   * Estimated arrival time for a direction maneuver.
   * Returns: CoreDateTime instance.
   */
  public CoreDateTime getEstimatedArrivalTime() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetEstimatedArrivalTime(getHandle()));
  }

  /**
   * Estimated arrival time shift for a direction maneuver.
   * Returns: The time shift value.
   */
  public double getEstimatedArrivalTimeShift() {
    return nativeGetEstimatedArrivalTimeShift(getHandle());
  }

  /**
   * Starting level for indoor directions.
   * Returns: Starting floor level.
   */
  public int getFromLevel() {
    return nativeGetFromLevel(getHandle());
  }

  /**
   * Geometry for maneuver.
   * Returns: The maneuver geometry.
   */
  public CoreGeometry getGeometry() {
    // The geometry comes back as the general geometry wrapper, not a specific subtype.
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }

  /**
   * Length of the maneuver.
   * Returns: Length value.
   */
  public double getLength() {
    return nativeGetLength(getHandle());
  }

  /**
   * A maneuver's list of messages.
   * Returns: Array of messages.
   */
  public CoreArray getManeuverMessages() {
    return CoreArray.createFromHandle(nativeGetManeuverMessages(getHandle()));
  }

  /**
   * ManeuverType for this maneuver.
   * Returns: a CoreDirectionManeuverType.
   */
  public CoreDirectionManeuverType getManeuverType() {
    // An int not listed in CoreDirectionManeuverType, such as 32, makes fromValue throw
    // UnsupportedOperationException.
    return CoreDirectionManeuverType.fromValue(nativeGetManeuverType(getHandle()));
  }

  /**
   * Ending level for indoor directions.
   * Returns: Ending floor level.
   */
  public int getToLevel() {
    return nativeGetToLevel(getHandle());
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Releases the native maneuver if dispose was skipped. Exceptions are logged and
      // super.finalize always runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDirectionManeuver.\n" + e.getMessage());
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
    // The compare-and-set lets only one of dispose or finalize destroy the handle.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Clears the handle so that getters after disposal pass 0.
      setHandle(0);
    }
  }

  private static native long nativeGetDirectionEvents(long handle);

  private static native byte[] nativeGetDirectionText(long handle);

  private static native double nativeGetDuration(long handle);

  private static native long nativeGetEstimatedArrivalTime(long handle);

  private static native double nativeGetEstimatedArrivalTimeShift(long handle);

  private static native int nativeGetFromLevel(long handle);

  private static native long nativeGetGeometry(long handle);

  private static native double nativeGetLength(long handle);

  private static native long nativeGetManeuverMessages(long handle);

  private static native int nativeGetManeuverType(long handle);

  private static native int nativeGetToLevel(long handle);

}
