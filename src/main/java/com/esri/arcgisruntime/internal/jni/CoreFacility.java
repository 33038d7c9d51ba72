/*
 * Wraps a native facility object behind a long handle so Java code can read and set its point,
 * curb approach, bearing, cutoff, navigation values, name and added costs. Each accessor forwards
 * mHandle to a static native method and converts the result. Int codes go through an enum's
 * fromValue, handles go through wrapper factories, and byte arrays are decoded as UTF-8. An
 * instance comes from the point constructor, from clone, or from createCoreFacilityFromHandle. Its
 * handle is handed to nativeDestroy at most once, by dispose or the finalizer, after which mHandle
 * is 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This class represents a facility that is reachable via a network.
 */
public class CoreFacility
{
  /**
   * Wraps an existing native handle, and a handle of 0 gives null rather than an empty wrapper.
   * The instance is built with the protected constructor, which sets no handle, and then takes the
   * given one. Disposing the result therefore passes that handle to nativeDestroy.
   */
  public static CoreFacility createCoreFacilityFromHandle(long handle) {
    CoreFacility result = null;

    if (handle != 0) {
      result = new CoreFacility();

      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }

      result.setHandle(handle);
    }

    return result;
  }

  /**
   * Leaves mHandle at 0 so the factory can attach a handle afterwards.
   */
  protected CoreFacility() {
  }

  public CoreFacility(CorePoint point) {
    // A null point is sent to native code as handle 0.
    setHandle(nativeCreateWithPoint(point != null ? point.getHandle() : 0));
  }

  static {
    // Runs when the class is first initialized, before any of its native methods can be called.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Native handle for this facility, where 0 means none, either never set or cleared by disposal.
   */
  protected long mHandle;
  /**
   * Guards disposal so nativeDestroy runs at most once, even if dispose and the finalizer both
   * run.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public long getHandle() {
    return mHandle;
  }

  /**
   * Get the CurbApproach of the facility.
   */
  public CoreCurbApproach getCurbApproach() {
    // The native int code is mapped to the enum constant through fromValue.
    return CoreCurbApproach.fromValue(nativeGetCurbApproach(getHandle()));
  }

  public void setCurbApproach(CoreCurbApproach curb_approach) {
    // A null curb_approach throws NullPointerException here, before any native call is made.
    nativeSetCurbApproach(getHandle(), curb_approach.getValue());
  }

  public double getCurrentBearing() {
    return nativeGetCurrentBearing(getHandle());
  }

  public void setCurrentBearing(double current_bearing) {
    nativeSetCurrentBearing(getHandle(), current_bearing);
  }

  /**
   * Get the bearing tolerance of the facility.
   */
  public double getCurrentBearingTolerance() {
    return nativeGetCurrentBearingTolerance(getHandle());
  }

  public void setCurrentBearingTolerance(double current_bearing_tolerance) {
    nativeSetCurrentBearingTolerance(getHandle(), current_bearing_tolerance);
  }

  /**
   * Get the distance to the network location.
   */
  public double getDistanceToNetworkLocation() {
    return nativeGetDistanceToNetworkLocation(getHandle());
  }

  public int getFacilityId() {
    return nativeGetFacilityId(getHandle());
  }

  public void setFacilityId(int facility_id) {
    nativeSetFacilityId(getHandle(), facility_id);
  }

  /**
   * Get the geometry of the facility.
   */
  public CorePoint getGeometry() {
    // The returned native geometry handle is wrapped through CorePoint's factory.
    return CorePoint.createCorePointFromHandle(nativeGetGeometry(getHandle()));
  }

  public double getImpedanceCutoff() {
    return nativeGetImpedanceCutoff(getHandle());
  }

  public void setImpedanceCutoff(double impedance_cutoff) {
    nativeSetImpedanceCutoff(getHandle(), impedance_cutoff);
  }

  /**
   * Get the LocationStatus of the facility.
   */
  public CoreLocationStatus getLocationStatus() {
    return CoreLocationStatus.fromValue(nativeGetLocationStatus(getHandle()));
  }

  public String getName() {
    String retVal = null;

    // A null array from native code leaves the result null, not an empty string.
    byte[] byteArray = nativeGetName(getHandle());

    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch(UnsupportedEncodingException e) {
        // The checked encoding exception is rethrown as an unchecked ArcGISRuntimeException with
        // the COMMONUSERDEFINEDFAILURE code and the original exception as its cause.
        throw new ArcGISRuntimeException(
          CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
          null,
          null,
          e);
      }
    }

    return retVal;
  }

  public void setName(String name) {
    nativeSetName(getHandle(), name);
  }

  /**
   * Get the navigation latency of the facility.
   */
  public double getNavigationLatency() {
    return nativeGetNavigationLatency(getHandle());
  }

  public void setNavigationLatency(double navigation_latency) {
    nativeSetNavigationLatency(getHandle(), navigation_latency);
  }

  /**
   * Get the navigation speed of the facility.
   */
  public double getNavigationSpeed() {
    return nativeGetNavigationSpeed(getHandle());
  }

  public void setNavigationSpeed(double navigation_speed) {
    nativeSetNavigationSpeed(getHandle(), navigation_speed);
  }

  /**
   * Get the network location of the facility.
   */
  public CoreNetworkLocation getNetworkLocation() {
    return CoreNetworkLocation.createCoreNetworkLocationFromHandle(nativeGetNetworkLocation(getHandle()));
  }

  public void setNetworkLocation(CoreNetworkLocation network_location) {
    // A null network location is sent as handle 0.
    nativeSetNetworkLocation(getHandle(), network_location != null ? network_location.getHandle() : 0);
  }

  @Override
  public CoreFacility clone() {
    // The native copy gets its own wrapper through the factory, so it must be disposed separately.
    // A 0 handle from nativeClone makes the result null.
    return createCoreFacilityFromHandle(nativeClone(getHandle()));
  }

  public double getAddedCost(String attribute_name) {
    return nativeGetAddedCost(getHandle(), attribute_name);
  }

  public void setAddedCost(String attribute_name, double added_cost) {
    nativeSetAddedCost(getHandle(), attribute_name, added_cost);
  }

  @Override
  protected void finalize() throws Throwable {
    // Log and discard exceptions thrown from disposeInner()
    try {
      // Exceptions are printed to standard error instead of propagating, and super.finalize still
      // runs from the finally block.
      disposeInner();
    } catch (Exception e) {
      System.err.println(
          "Error - exception thrown in finalizer of CoreFacility.\n" +
          e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets only the first caller through, so later calls to dispose or the finalizer
    // do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      // From here on, getters pass handle 0 to native code.
      setHandle(0);
    }
  }

  private static native long nativeClone(long handle);

  private static native long nativeCreateWithPoint(long pointHandle);

  protected static native void nativeDestroy(long handle);

  private static native double nativeGetAddedCost(long handle, String attributeName);

  private static native int nativeGetCurbApproach(long handle);

  private static native double nativeGetCurrentBearing(long handle);

  private static native double nativeGetCurrentBearingTolerance(long handle);

  private static native double nativeGetDistanceToNetworkLocation(long handle);

  private static native int nativeGetFacilityId(long handle);

  private static native long nativeGetGeometry(long handle);

  private static native double nativeGetImpedanceCutoff(long handle);

  private static native int nativeGetLocationStatus(long handle);

  private static native byte[] nativeGetName(long handle);

  private static native double nativeGetNavigationLatency(long handle);

  private static native double nativeGetNavigationSpeed(long handle);

  private static native long nativeGetNetworkLocation(long handle);

  private static native void nativeSetAddedCost(long handle, String attributeName, double addedCost);

  private static native void nativeSetCurbApproach(long handle, int curbApproach);

  private static native void nativeSetCurrentBearing(long handle, double currentBearing);

  private static native void nativeSetCurrentBearingTolerance(long handle, double currentBearingTolerance);

  private static native void nativeSetFacilityId(long handle, int facilityId);

  private static native void nativeSetImpedanceCutoff(long handle, double impedanceCutoff);

  private static native void nativeSetName(long handle, String name);

  private static native void nativeSetNavigationLatency(long handle, double navigationLatency);

  private static native void nativeSetNavigationSpeed(long handle, double navigationSpeed);

  private static native void nativeSetNetworkLocation(long handle, long networkLocationHandle);

}
