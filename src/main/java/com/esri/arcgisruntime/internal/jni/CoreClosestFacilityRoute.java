/*
 * Wraps one native closest-facility route, usually built by
 * createCoreClosestFacilityRouteFromHandle. It reads curb approaches, maneuvers, start and end
 * times with their shifts, geometry, length, times and named costs by passing the stored handle to
 * static native methods. Integer results become enums through fromValue, and handle results are
 * wrapped by each type's factory. dispose and the finalizer share disposeInner, which destroys the
 * native route at most once and then leaves the handle at 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreClosestFacilityRoute {

	/**
	 * Native route address. It is 0 after disposal, and later getters then pass 0 to native code.
	 */
	protected long mHandle;
	/**
	 * Ensures nativeDestroy runs at most once across dispose and finalize.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	// create an object from a handle
	public static CoreClosestFacilityRoute createCoreClosestFacilityRouteFromHandle(
	  long handle
	) {
	  CoreClosestFacilityRoute result = null;

	  // A zero handle gives null, which getRoute in the result class passes on to its caller.
	  if (handle != 0L) {
	    result = new CoreClosestFacilityRoute();
	    if (result.mHandle != 0)
	      nativeDestroy(result.mHandle);
	    result.setHandle(handle);
	  }

	  return result;
	}

	// native constructor
	protected CoreClosestFacilityRoute() {}

	static {
	  // Class initialization sets up the runtime before any native method here can run.
	  ArcGISRuntimeEnvironment.initialize();
	}

	public long getHandle() { return mHandle; }

	/**
	 * The native integer is mapped to an enum by CoreCurbApproach.fromValue.
	 */
	public CoreCurbApproach getArrivalCurbApproach(
	) {
	  return CoreCurbApproach.fromValue(
	    nativeGetArrivalCurbApproach(
	      getHandle()
	    )
	  );
	}

	private static native int nativeGetArrivalCurbApproach(
	  long handle
	);

	public CoreCurbApproach getDepartureCurbApproach(
	) {
	  return CoreCurbApproach.fromValue(
	    nativeGetDepartureCurbApproach(
	      getHandle()
	    )
	  );
	}

	private static native int nativeGetDepartureCurbApproach(
	  long handle
	);

	public CoreArray getDirectionManeuvers(
	) {
	  return CoreArray.createFromHandle(
	    nativeGetDirectionManeuvers(
	      getHandle()
	    )
	  );
	}

	private static native long nativeGetDirectionManeuvers(
	  long handle
	);

	/**
	 * The native date-time handle is wrapped by the CoreDateTime factory. getStartTime follows the
	 * same path.
	 */
	public CoreDateTime getEndTime(
	) {
	  return CoreDateTime.createCoreDateTimeFromHandle(
	    nativeGetEndTime(
	      getHandle()
	    )
	  );
	}

	private static native long nativeGetEndTime(
	  long handle
	);

	public double getEndTimeShift(
	) {
	  return nativeGetEndTimeShift(
	    getHandle()
	  );
	}

	private static native double nativeGetEndTimeShift(
	  long handle
	);

	/**
	 * The native polyline handle is wrapped by CorePolyline's factory.
	 */
	public CorePolyline getRouteGeometry(
	) {
	  return CorePolyline.createCorePolylineFromHandle(
	    nativeGetRouteGeometry(
	      getHandle()
	    )
	  );
	}

	private static native long nativeGetRouteGeometry(
	  long handle
	);

	public CoreDateTime getStartTime(
	) {
	  return CoreDateTime.createCoreDateTimeFromHandle(
	    nativeGetStartTime(
	      getHandle()
	    )
	  );
	}

	private static native long nativeGetStartTime(
	  long handle
	);

	public double getStartTimeShift(
	) {
	  return nativeGetStartTimeShift(
	    getHandle()
	  );
	}

	private static native double nativeGetStartTimeShift(
	  long handle
	);

	public double getTotalLength(
	) {
	  return nativeGetTotalLength(
	    getHandle()
	  );
	}

	private static native double nativeGetTotalLength(
	  long handle
	);

	public double getTotalTime(
	) {
	  return nativeGetTotalTime(
	    getHandle()
	  );
	}

	private static native double nativeGetTotalTime(
	  long handle
	);

	public double getTravelTime(
	) {
	  return nativeGetTravelTime(
	    getHandle()
	  );
	}

	private static native double nativeGetTravelTime(
	  long handle
	);

	/**
	 * The attribute name is passed unchanged, and the double comes back without conversion.
	 */
	public double getCost(
	  String attribute_name
	) {
	  return nativeGetCost(
	    getHandle(),
	    attribute_name
	  );
	}

	private static native double nativeGetCost(
	  long handle,
	  String attribute_name
	);

	protected static native void nativeDestroy(
	  long handle
	);

	@SuppressWarnings("deprecation")
	@Override
	protected void finalize(
	) throws Throwable {
	  // Disposal errors are printed, not thrown, and super.finalize always runs.
	  try {
	    disposeInner();
	  } catch (Exception e) {
	    System.err.println("Error - exception thrown in finalizer of CoreClosestFacilityRoute.\n" + e.getMessage());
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
	  // Only the first compare-and-set succeeds, so a second dispose or a later finalize does
	  // nothing.
	  if (mDisposed.compareAndSet(false, true)) {
	    if (getHandle() != 0L)
	      nativeDestroy(getHandle());
	    setHandle(0L);
	  }
	}

}
