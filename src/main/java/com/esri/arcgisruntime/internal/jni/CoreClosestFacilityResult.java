/*
 * Wraps a native closest-facility solve result held as a long handle. Each getter passes that
 * handle to a static native method and turns the reply into a Java value: a string for the
 * directions language, a CoreArray for facilities, incidents, messages, barriers, costs and ranked
 * facility indexes, or a route wrapper for one facility-incident pair. dispose and the finalizer
 * both go through disposeInner, which releases the native object at most once and then zeroes the
 * handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreClosestFacilityResult {

	/**
	 * Address of the native object. 0 means there is none or it has been released, and
	 * disposeInner skips nativeDestroy in that case.
	 */
	protected long mHandle;
	/**
	 * Lets dispose and finalize, even on different threads, reach nativeDestroy at most once
	 * between them.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	// create an object from a handle
	public static CoreClosestFacilityResult createCoreClosestFacilityResultFromHandle(
	  long handle
	) {
	  CoreClosestFacilityResult result = null;

	  // A zero handle yields null rather than a wrapper, so callers of this factory must check for
	  // null.
	  if (handle != 0L) {
	    result = new CoreClosestFacilityResult();
	    if (result.mHandle != 0)
	      nativeDestroy(result.mHandle);
	    result.setHandle(handle);
	  }

	  return result;
	}

	// native constructor
	protected CoreClosestFacilityResult() {}

	static {
	  // Runs during class initialization, before any factory call or construction, so the runtime
	  // is set up before the first native method of this class is used.
	  ArcGISRuntimeEnvironment.initialize();
	}

	public long getHandle() { return mHandle; }

	public String getDirectionsLanguage(
	) {
	  String retVal = null;

	  // A null array gives a null result; otherwise the bytes are decoded as UTF-8.
	  byte[] byteArray = nativeGetDirectionsLanguage(getHandle());
	  if (byteArray != null) {
	    try {
	      // Every JVM must support UTF-8, so this catch exists only because the String constructor
	      // declares the checked exception.
	      retVal = new String(byteArray, "UTF-8");
	    } catch (UnsupportedEncodingException e) {
	      throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
	    }
	  }

	  return retVal;
	}

	private static native byte[] nativeGetDirectionsLanguage(
	  long handle
	);

	public CoreArray getFacilities(
	) {
	  return CoreArray.createFromHandle(
	    nativeGetFacilities(
	      getHandle()
	    )
	  );
	}

	private static native long nativeGetFacilities(
	  long handle
	);

	public CoreArray getIncidents(
	) {
	  return CoreArray.createFromHandle(
	    nativeGetIncidents(
	      getHandle()
	    )
	  );
	}

	private static native long nativeGetIncidents(
	  long handle
	);

	public CoreArray getMessages(
	) {
	  return CoreArray.createFromHandle(
	    nativeGetMessages(
	      getHandle()
	    )
	  );
	}

	private static native long nativeGetMessages(
	  long handle
	);

	public CoreArray getPointBarriers(
	) {
	  return CoreArray.createFromHandle(
	    nativeGetPointBarriers(
	      getHandle()
	    )
	  );
	}

	private static native long nativeGetPointBarriers(
	  long handle
	);

	public CoreArray getPolygonBarriers(
	) {
	  return CoreArray.createFromHandle(
	    nativeGetPolygonBarriers(
	      getHandle()
	    )
	  );
	}

	private static native long nativeGetPolygonBarriers(
	  long handle
	);

	public CoreArray getPolylineBarriers(
	) {
	  return CoreArray.createFromHandle(
	    nativeGetPolylineBarriers(
	      getHandle()
	    )
	  );
	}

	private static native long nativeGetPolylineBarriers(
	  long handle
	);

	/**
	 * The attribute name and facility index are passed to native code unchanged, with no range
	 * check on the Java side.
	 */
	public CoreArray getFacilityCosts(
	  String attribute_name,
	  int facility_index
	) {
	  return CoreArray.createFromHandle(
	    nativeGetFacilityCosts(
	      getHandle(),
	      attribute_name,
	      facility_index
	    )
	  );
	}

	private static native long nativeGetFacilityCosts(
	  long handle,
	  String attribute_name,
	  int facility_index
	);

	/**
	 * The incident index goes straight to native code; the returned array is wrapped by
	 * CoreArray.createFromHandle.
	 */
	public CoreArray getRankedFacilityIndexes(
	  int incident_index
	) {
	  return CoreArray.createFromHandle(
	    nativeGetRankedFacilityIndexes(
	      getHandle(),
	      incident_index
	    )
	  );
	}

	private static native long nativeGetRankedFacilityIndexes(
	  long handle,
	  int incident_index
	);

	/**
	 * Returns null when native code yields handle 0, because the route factory maps 0 to null.
	 */
	public CoreClosestFacilityRoute getRoute(
	  int facility_index,
	  int incident_index
	) {
	  return CoreClosestFacilityRoute.createCoreClosestFacilityRouteFromHandle(
	    nativeGetRoute(
	      getHandle(),
	      facility_index,
	      incident_index
	    )
	  );
	}

	private static native long nativeGetRoute(
	  long handle,
	  int facility_index,
	  int incident_index
	);

	protected static native void nativeDestroy(
	  long handle
	);

	@SuppressWarnings("deprecation")
	@Override
	protected void finalize(
	) throws Throwable {
	  // Any exception from disposal is printed instead of rethrown, and super.finalize still runs
	  // in the finally block.
	  try {
	    disposeInner();
	  } catch (Exception e) {
	    System.err.println("Error - exception thrown in finalizer of CoreClosestFacilityResult.\n" + e.getMessage());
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
	  // Only the first caller wins the compare-and-set, so later dispose or finalize calls do
	  // nothing. The handle is set to 0 even when it was already 0.
	  if (mDisposed.compareAndSet(false, true)) {
	    if (getHandle() != 0L)
	      nativeDestroy(getHandle());
	    setHandle(0L);
	  }
	}

}
