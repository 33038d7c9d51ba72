/*
 * Wraps a native stop object behind a long handle: every getter and setter passes that handle to a
 * static native method. Integer codes come back as enum constants through fromValue, native
 * handles as wrapper objects through their create...FromHandle factories, and names as UTF-8 byte
 * arrays decoded into strings. Instances come from the point constructor, from
 * createCoreStopFromHandle or from clone. The handle is released once, by dispose or by the
 * finalizer, and both go through disposeInner. After that the handle reads as 0, and later calls
 * pass 0 to native code.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreStop {

	static {
	    // Calls the runtime initialization when the class is loaded, before any native method here
	    // is used.
	    ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Native pointer owned by this wrapper; 0 means there is no native object, either because none
	 * was set or because disposeInner has released it.
	 */
	protected long mHandle;

	/**
	 * Flipped once by disposeInner, so the native object is destroyed at most one time even if
	 * dispose and the finalizer both run or race on different threads.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Takes over an existing native handle instead of creating a new object, and the wrapper
	 * becomes responsible for releasing it. A handle of 0 yields null rather than a wrapper, so
	 * getters built on such factories may return null.
	 */
	public static CoreStop createCoreStopFromHandle(long handle) {
		CoreStop result = null;
		if (handle != 0) {
			result = new CoreStop();
			// Releases any handle the constructor may have set before the given one replaces it,
			// so no native object is left without an owner.
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	protected CoreStop() {
	}

	public CoreStop(CorePoint point) {
		    // A null point is sent as handle 0, and the native side decides what a stop without a
		    // point means.
		    setHandle(nativeCreateWithPoint(point != null ? point.getHandle() : 0));
	}

	public long getHandle() {
		return mHandle;
	}

  public CoreCurbApproach getArrivalCurbApproach() {
      // The native side returns an integer code, which CoreCurbApproach.fromValue turns into a
      // constant.
      return CoreCurbApproach.fromValue(nativeGetArrivalCurbApproach(getHandle()));
  }

  private static native int nativeGetArrivalCurbApproach(long handle);

  public CoreDateTime getArrivalTime() {
      return CoreDateTime.createCoreDateTimeFromHandle(nativeGetArrivalTime(getHandle()));
  }

  private static native long nativeGetArrivalTime(long handle);

  public double getArrivalTimeShift() {
      return nativeGetArrivalTimeShift(getHandle());
  }

  private static native double nativeGetArrivalTimeShift(long handle);

  public CoreCurbApproach getCurbApproach() {
      return CoreCurbApproach.fromValue(nativeGetCurbApproach(getHandle()));
  }

  public void setCurbApproach(CoreCurbApproach curb_approach) {
      // curb_approach must not be null: getValue() is called on it before the native call, so a
      // null argument throws NullPointerException in Java.
      nativeSetCurbApproach(getHandle(), curb_approach.getValue());
  }

  private static native int nativeGetCurbApproach(long handle);

  private static native void nativeSetCurbApproach(long handle, int curbApproach);

  public double getCurrentBearing() {
      return nativeGetCurrentBearing(getHandle());
  }

  public void setCurrentBearing(double current_bearing) {
      nativeSetCurrentBearing(getHandle(), current_bearing);
  }

  private static native double nativeGetCurrentBearing(long handle);

  private static native void nativeSetCurrentBearing(long handle, double currentBearing);

  public double getCurrentBearingTolerance() {
      return nativeGetCurrentBearingTolerance(getHandle());
  }

  public void setCurrentBearingTolerance(double current_bearing_tolerance) {
      nativeSetCurrentBearingTolerance(getHandle(), current_bearing_tolerance);
  }

  private static native double nativeGetCurrentBearingTolerance(long handle);

  private static native void nativeSetCurrentBearingTolerance(long handle, double currentBearingTolerance);

  public CoreCurbApproach getDepartureCurbApproach() {
      return CoreCurbApproach.fromValue(nativeGetDepartureCurbApproach(getHandle()));
  }

  private static native int nativeGetDepartureCurbApproach(long handle);

  public CoreDateTime getDepartureTime() {
      return CoreDateTime.createCoreDateTimeFromHandle(nativeGetDepartureTime(getHandle()));
  }

  private static native long nativeGetDepartureTime(long handle);

  public double getDepartureTimeShift() {
      return nativeGetDepartureTimeShift(getHandle());
  }

  private static native double nativeGetDepartureTimeShift(long handle);

  public double getDistanceToNetworkLocation() {
      return nativeGetDistanceToNetworkLocation(getHandle());
  }

  private static native double nativeGetDistanceToNetworkLocation(long handle);

  public CorePoint getGeometry() {
      return CorePoint.createCorePointFromHandle(nativeGetGeometry(getHandle()));
  }

  public void setGeometry(CorePoint geometry) {
      // Unlike setCurbApproach, a null geometry is accepted here and is sent as handle 0.
      nativeSetGeometry(getHandle(), geometry != null ? geometry.getHandle() : 0);
  }

  private static native long nativeGetGeometry(long handle);

  private static native void nativeSetGeometry(long handle, long geometryHandle);

  public CoreLocationStatus getLocationStatus() {
      return CoreLocationStatus.fromValue(nativeGetLocationStatus(getHandle()));
  }

  private static native int nativeGetLocationStatus(long handle);

  public String getName() {
      String retVal = null;
      // Native code returns the name as UTF-8 bytes. A null array gives a null name; otherwise the
      // bytes are decoded, so 0x41 0x42 becomes "AB".
      byte[] byteArray = nativeGetName(getHandle());
      if (byteArray != null) {
          try {
              retVal = new String(byteArray, "UTF-8");
          } catch (UnsupportedEncodingException e) {
              // The checked UnsupportedEncodingException is rethrown as an unchecked
              // ArcGISRuntimeException carrying the user-defined failure code, so callers need no
              // throws clause.
              throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null,  e);
          }
      }
      return retVal;
  }

  public void setName(String name) {
      // The String goes to native code as it is; this method chooses no encoding, unlike the
      // explicit UTF-8 decoding in getName.
      nativeSetName(getHandle(), name);
  }

  private static native byte[] nativeGetName(long handle);

  private static native void nativeSetName(long handle, String name);

  public double getNavigationLatency() {
      return nativeGetNavigationLatency(getHandle());
  }

  public void setNavigationLatency(double navigation_latency) {
      nativeSetNavigationLatency(getHandle(), navigation_latency);
  }

  private static native double nativeGetNavigationLatency(long handle);

  private static native void nativeSetNavigationLatency(long handle, double navigationLatency);

  public double getNavigationSpeed() {
      return nativeGetNavigationSpeed(getHandle());
  }

  public void setNavigationSpeed(double navigation_speed) {
      nativeSetNavigationSpeed(getHandle(), navigation_speed);
  }

  private static native double nativeGetNavigationSpeed(long handle);

  private static native void nativeSetNavigationSpeed(long handle, double navigationSpeed);

  public CoreNetworkLocation getNetworkLocation() {
      return CoreNetworkLocation.createCoreNetworkLocationFromHandle(nativeGetNetworkLocation(getHandle()));
  }

  public void setNetworkLocation(CoreNetworkLocation network_location) {
      nativeSetNetworkLocation(getHandle(), network_location != null ? network_location.getHandle() : 0);
  }

  private static native long nativeGetNetworkLocation(long handle);

  private static native void nativeSetNetworkLocation(long handle, long networkLocationHandle);

  public String getRouteName() {
      String retVal = null;
      // Decodes the same way as getName: a null array gives null, otherwise the UTF-8 bytes become
      // the returned text.
      byte[] byteArray = nativeGetRouteName(getHandle());
      if (byteArray != null) {
          try {
              retVal = new String(byteArray, "UTF-8");
          } catch (UnsupportedEncodingException e) {
              throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null,  e);
          }
      }
      return retVal;
  }

  public void setRouteName(String route_name) {
      nativeSetRouteName(getHandle(), route_name);
  }

  private static native byte[] nativeGetRouteName(long handle);

  private static native void nativeSetRouteName(long handle, String routeName);

  public int getSequence() {
      return nativeGetSequence(getHandle());
  }

  private static native int nativeGetSequence(long handle);

  public int getStopId() {
      return nativeGetStopId(getHandle());
  }

  public void setStopId(int stop_id) {
      nativeSetStopId(getHandle(), stop_id);
  }

  private static native int nativeGetStopId(long handle);

  private static native void nativeSetStopId(long handle, int stopId);

  public CoreStopType getStopType() {
      return CoreStopType.fromValue(nativeGetStopType(getHandle()));
  }

  public void setStopType(CoreStopType stop_type) {
      // stop_type must not be null because getValue() is called on it; the int sent is one of the
      // codes defined in CoreStopType, for example 1 for WAYPOINT.
      nativeSetStopType(getHandle(), stop_type.getValue());
  }

  private static native int nativeGetStopType(long handle);

  private static native void nativeSetStopType(long handle, int stopType);

  public CoreDateTime getTimeWindowEnd() {
      return CoreDateTime.createCoreDateTimeFromHandle(nativeGetTimeWindowEnd(getHandle()));
  }

  public void setTimeWindowEnd(CoreDateTime time_window_end) {
      // A null time_window_end is sent as handle 0, as is a null time_window_start in
      // setTimeWindowStart.
      nativeSetTimeWindowEnd(getHandle(), time_window_end != null ? time_window_end.getHandle() : 0);
  }

  private static native long nativeGetTimeWindowEnd(long handle);

  private static native void nativeSetTimeWindowEnd(long handle, long timeWindowEndHandle);

  public CoreDateTime getTimeWindowStart() {
      return CoreDateTime.createCoreDateTimeFromHandle(nativeGetTimeWindowStart(getHandle()));
  }

  public void setTimeWindowStart(CoreDateTime time_window_start) {
      nativeSetTimeWindowStart(getHandle(), time_window_start != null ? time_window_start.getHandle() : 0);
  }

  private static native long nativeGetTimeWindowStart(long handle);

  private static native void nativeSetTimeWindowStart(long handle, long timeWindowStartHandle);

  public double getViolationTime() {
      return nativeGetViolationTime(getHandle());
  }

  private static native double nativeGetViolationTime(long handle);

  public double getWaitTime() {
      return nativeGetWaitTime(getHandle());
  }

  private static native double nativeGetWaitTime(long handle);

  @Override
  public CoreStop clone() {
      // The returned wrapper owns whatever handle nativeClone returns and releases it through its
      // own dispose or finalizer. If that handle is 0 the result is null.
      return CoreStop.createCoreStopFromHandle(nativeClone(getHandle()));
  }

  private static native long nativeClone(long handle);

  public double getAddedCost(String attribute_name) {
      // Costs are looked up by attribute name. The name goes straight to native code, and what an
      // unknown name yields is decided there.
      return nativeGetAddedCost(getHandle(), attribute_name);
  }

  private static native double nativeGetAddedCost(long handle, String attributeName);

  public double getCumulativeCost(String attribute_name) {
      return nativeGetCumulativeCost(getHandle(), attribute_name);
  }

  private static native double nativeGetCumulativeCost(long handle, String attributeName);

  public void setAddedCost(String attribute_name, double added_cost) {
      nativeSetAddedCost(getHandle(), attribute_name, added_cost);
  }

  private static native void nativeSetAddedCost(long handle, String attributeName, double addedCost);

	@Override
	protected void finalize() throws Throwable {
		// Frees the native object when dispose was never called. An Exception from disposeInner is
		// printed to standard error instead of escaping, and super.finalize runs in the finally
		// block either way.
		try {
			disposeInner();
		}
		catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreStop.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	/**
	 * Safe to call more than once: only the first call reaches nativeDestroy, and afterwards
	 * getHandle returns 0.
	 */
	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// compareAndSet lets exactly one caller through here, whether that caller is dispose or
		// the finalizer.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Zeroing the handle makes later getters and setters pass 0 to native code instead of
			// a pointer to a destroyed object.
			setHandle(0);
		}
	}

	protected native static void nativeDestroy(long handle);

	private static native long nativeCreateWithPoint(long pointHandle);

}
