package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An incident used in routing, created at a point and optionally placed on a network location.
 */
public class CoreIncident {
  /**
   * Native handle owned by this incident; 0 before it is set and after dispose.
   */
  protected long                mHandle;

  /**
   * Ensures the native incident is destroyed at most once, even if dispose and finalize race.
   */
  private final AtomicBoolean   mDisposed = new AtomicBoolean(false);

  static {
    // Runs when the class loads, so the runtime is initialized before any native call, including
    // the constructor below.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns a new instance of CoreIncident.
   * 
   * @return new instance of CoreIncident, or null if the handle is 0
   */  
  public static CoreIncident createCoreIncidentFromHandle(long handle) {
    CoreIncident result = null;
    // A zero handle yields null rather than a wrapper; clone relies on this.
    if (handle != 0) {
      result = new CoreIncident();
      if (result.mHandle != 0) {
          nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  /**
   * Leaves the handle at 0; the static factory sets it afterwards.
   */
  protected CoreIncident() {
    // Used by the static creation routines.
  }

  /**
   * Creates a new incident at the specified point.
   *
   * @param point of the incident
   */
  public CoreIncident(CorePoint point) {

    // A null point is sent as handle 0. The new native incident is owned by this object; the point
    // keeps its own handle.
    setHandle(nativeCreateWithPoint(
      (point != null ? point.getHandle() : 0)
    ));
  }

  public long getHandle() {
    return mHandle;
  }
  
  /**
   * The curb approach of the incident.
   *
   * @return the curb approach
   */
  public CoreCurbApproach getCurbApproach() {
    // The native int is mapped back to the enum constant.
    return CoreCurbApproach.fromValue(nativeGetCurbApproach(getHandle()));
  }

  /**
   * The curb approach of the incident.
   *
   * @param curb_approach the curb approach
   */
  public void setCurbApproach(CoreCurbApproach curb_approach) {

    // curb_approach must not be null: calling getValue() on null throws NullPointerException
    // before any native call.
    nativeSetCurbApproach(getHandle(), curb_approach.getValue());

  }

  /**
   * The current bearing of the incident.
   *
   * @return the current bearing
   */
  public double getCurrentBearing() {
    return nativeGetCurrentBearing(getHandle());
  }

  /**
   * The current bearing of the incident.
   *
   * @param current_bearing the current bearing
   */
  public void setCurrentBearing(double current_bearing) {

    nativeSetCurrentBearing(getHandle(), current_bearing);

  }

  /**
   * The tolerance around the current bearing.
   *
   * @return the current bearing tolerance
   */
  public double getCurrentBearingTolerance() {
    return nativeGetCurrentBearingTolerance(getHandle());
  }

  /**
   * The tolerance around the current bearing.
   *
   * @param current_bearing_tolerance the current bearing tolerance
   */
  public void setCurrentBearingTolerance(double current_bearing_tolerance) {

    nativeSetCurrentBearingTolerance(getHandle(), current_bearing_tolerance);

  }

  /**
   * The distance between the incident and its network location.
   *
   * @return the distance to the network location
   */
  public double getDistanceToNetworkLocation() {
    return nativeGetDistanceToNetworkLocation(getHandle());
  }

  /**
   * The incident's geometry
   *
   * @return A point object describing the geometry of the incident.
   */
  public CorePoint getGeometry() {

      // Each call returns a new wrapper owned by the caller; the result may be null.
      return CorePoint.createCorePointFromHandle(nativeGetGeometry(getHandle()));
  }

  /**
   * The impedance cutoff of the incident.
   *
   * @return A network impedance value.
   */
  public double getImpedanceCutoff() {
    return nativeGetImpedanceCutoff(getHandle());
  }

  /**
   * The impedance cutoff of the incident.
   *
   * @param impedance_cutoff A network impedance value.
   */
  public void setImpedanceCutoff(double impedance_cutoff) {

    nativeSetImpedanceCutoff(getHandle(), impedance_cutoff);

  }

  /**
   * User-definable Incident Id.
   *
   * @return The identification number for the incident.
   */
  public int getIncidentId() {
    return nativeGetIncidentId(getHandle());
  }

  /**
   * User-definable Incident Id.
   *
   * @param incident_id The identification number for the incident.
   */
  public void setIncidentId(int incident_id) {

    nativeSetIncidentId(getHandle(), incident_id);

  }

  /**
   * The location status of the incident.
   *
   * @return a status information
   */
  public CoreLocationStatus getLocationStatus() {
    return CoreLocationStatus.fromValue(nativeGetLocationStatus(getHandle()));
  }

  /**
   * The name of the incident.
   *
   * @return name of the incident, or null
   */
  public String getName() {

    String retVal = null;
    // The name arrives as UTF-8 bytes. A null array means no name and yields null rather than an
    // empty string.
    byte[] byteArray = nativeGetName(getHandle());
    if (byteArray != null) {
      try {
        // Every Java platform must support UTF-8, so the catch is not expected to run; if it does,
        // the cause is wrapped in an ArcGISRuntimeException.
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new com.esri.arcgisruntime.ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  /**
   * The name of the incident.
   *
   * @param name the incident's name  
   */
  public void setName(String name) {

    // Passed as a Java String, whereas getName reads raw bytes.
    nativeSetName(getHandle(), name);

  }

  /**
   * The navigation latency of the incident.
   *
   * @return the navigation latency
   */
  public double getNavigationLatency() {
    return nativeGetNavigationLatency(getHandle());
  }

  /**
   * The navigation latency of the incident.
   *
   * @param navigation_latency the navigation latency
   */
  public void setNavigationLatency(double navigation_latency) {

    nativeSetNavigationLatency(getHandle(), navigation_latency);

  }

  /**
   * The navigation speed of the incident.
   *
   * @return the navigation speed
   */
  public double getNavigationSpeed() {
    return nativeGetNavigationSpeed(getHandle());
  }

  /**
   * The navigation speed of the incident.
   *
   * @param navigation_speed the navigation speed
   */
  public void setNavigationSpeed(double navigation_speed) {

    nativeSetNavigationSpeed(getHandle(), navigation_speed);

  }

  /**
   * Location on a network where the incident is located; can be null.
   *
   * @return the incident's location on a network
   */
  public CoreNetworkLocation getNetworkLocation() {
    // May return null. A non-null result is a new wrapper the caller owns.
    return CoreNetworkLocation.createCoreNetworkLocationFromHandle(nativeGetNetworkLocation(getHandle()));
  }

  /**
   * Location on a network where the incident is located; can be null.
   *
   * @param network_location the incident's location on a network
   */
  public void setNetworkLocation(CoreNetworkLocation network_location) {

    // Null clears nothing in Java and is sent as handle 0. The wrapper passed in is not disposed
    // here and still destroys its own handle on dispose.
    nativeSetNetworkLocation(getHandle(), 
      (network_location != null ? network_location.getHandle() : 0)
    );
  }

  /**
   * The number of target facilities of the incident.
   *
   * @return the target facility count
   */
  public int getTargetFacilityCount() {
    return nativeGetTargetFacilityCount(getHandle());
  }

  /**
   * The number of target facilities of the incident.
   *
   * @param target_facility_count the target facility count
   */
  public void setTargetFacilityCount(int target_facility_count) {

    nativeSetTargetFacilityCount(getHandle(), target_facility_count);

  }

  /**
   * super.clone() is not called, so the class needs no Cloneable and throws no
   * CloneNotSupportedException.
   */
  @Override
  public CoreIncident clone() {
    // The copy owns a separate native handle and must be disposed on its own; it is null if native
    // cloning returns 0.
    return CoreIncident.createCoreIncidentFromHandle(nativeClone(getHandle()));
  }

  /**
   * Sets an added cost for the named network attribute.
   *
   * @param attribute_name The name of the network attribute.
   * @param added_cost The added cost.
   */
  public void setAddedCost(String attribute_name, double added_cost) {

    // Costs are keyed by attribute name; getAddedCost reads the value stored under the same name.
    nativeSetAddedCost(getHandle(), attribute_name, added_cost);

  }

  /**
   * Returns the added cost of the network attribute by name.
   *
   * @param attribute_name The name of the network attribute.
   *
   * @return the added cost
   */
  public double getAddedCost(String attribute_name) {
    return nativeGetAddedCost(getHandle(), attribute_name);
  }
  
  /**
   * Attempts to free any underlying C++ object
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      // Only Exception is caught, so an Error still propagates, but super.finalize() runs in
      // either case.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreIncident.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Sets the native handle for this object to the specified value.
   * There is no checking for valid handle values.
   * 
   * @param handle the new native handle
   */
  protected void setHandle(long handle) {
    mHandle = handle;
  }

  //
  // Disposable Members
  // dispose() and finalize() both invoke the internal
  // helper method disposeInner().
  //
  
  /**
   * Attempts to free any underlying C++ object.
   */
  public void dispose() {
    // May be called repeatedly; only the first call has effect. Later methods pass handle 0 to
    // native code.
    disposeInner();
  }

  /**
   * Internal routine that performs actual dispose operation.
   */
  private void disposeInner() {
    // Only the first call destroys the native object, e.g. when
    // dispose() is followed by finalize().
    if (mDisposed.compareAndSet(false, true)) {
      // Skipped when no native object is attached.
      if (getHandle() != 0) {
          nativeDestroy(getHandle());
      }
      // Cleared so later calls see 0 instead of a destroyed handle.
      setHandle(0);
    }
  }

  /* construction and retrieval of raw handles */
  private static native long nativeCreateWithPoint(long point_handle);
  private static native long nativeClone(long handle);

  /** Calls the native destructor for the attached object. */
  protected static native void nativeDestroy(long handle);

  /* implementation */
  private static native double nativeGetAddedCost(long handle, String attribute_name);
  private static native int nativeGetCurbApproach(long handle);
  private static native double nativeGetCurrentBearing(long handle);
  private static native double nativeGetCurrentBearingTolerance(long handle);
  private static native double nativeGetDistanceToNetworkLocation(long handle);
  private static native long nativeGetGeometry(long handle);
  private static native double nativeGetImpedanceCutoff(long handle);
  private static native int nativeGetIncidentId(long handle);
  private static native int nativeGetLocationStatus(long handle);
  private static native byte[] nativeGetName(long handle);
  private static native double nativeGetNavigationLatency(long handle);
  private static native double nativeGetNavigationSpeed(long handle);
  private static native long nativeGetNetworkLocation(long handle);
  private static native int nativeGetTargetFacilityCount(long handle);
  private static native void nativeSetAddedCost(long handle, String attribute_name, double added_cost);
  private static native void nativeSetCurbApproach(long handle, int curb_approach_value);
  private static native void nativeSetCurrentBearing(long handle, double current_bearing);
  private static native void nativeSetCurrentBearingTolerance(long handle, double current_bearing_tolerance);
  private static native void nativeSetImpedanceCutoff(long handle, double impedance_cutoff);
  private static native void nativeSetIncidentId(long handle, int incident_id);
  private static native void nativeSetName(long handle, String name);
  private static native void nativeSetNavigationLatency(long handle, double navigation_latency);
  private static native void nativeSetNavigationSpeed(long handle, double navigation_speed);
  private static native void nativeSetNetworkLocation(long handle, long network_location_handle);
  private static native void nativeSetTargetFacilityCount(long handle, int target_facility_count);
}
