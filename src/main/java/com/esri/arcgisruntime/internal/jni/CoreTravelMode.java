/*
 * Wraps a native travel mode as a mutable set of routing settings: name, type, description,
 * impedance, time and distance attribute names, restriction attribute names, attribute parameter
 * values, output geometry precision, U-turn policy and a hierarchy flag. Every accessor passes the
 * handle to a static native call. String getters decode UTF-8 bytes, while string setters pass the
 * Java String unchanged. Vector values travel as CoreVector handles and the U-turn policy as an
 * int code. The public constructor creates a new native object, and the factory adopts an existing
 * one. Disposal destroys the handle at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTravelMode {
	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * The public constructor runs nativeCreate, so a fresh native travel mode is made and then
	 * destroyed here before nativeHandle is adopted. Handle 0 returns null instead.
	 */
	public static CoreTravelMode createCoreTravelModeFromHandle(long nativeHandle) {
		CoreTravelMode result = null;
		if (nativeHandle != 0) {
			result = new CoreTravelMode();
			if (result.mHandle != 0) {
				final long previousHandle = result.mHandle;
				nativeDestroy(previousHandle);
			}
			result.setHandle(nativeHandle);
		}
		return result;
	}

	/**
	 * Allocates a new native travel mode. This wrapper owns it until dispose or finalization.
	 */
	public CoreTravelMode() {
		long result = nativeCreate();
		setHandle(result);
	}

	public long getHandle() {
		return mHandle;
	}

	public CoreVector getAttributeParameterValues() {
		// Each call returns a new CoreVector wrapper, or null when native code returns 0.
		return CoreVector.createCoreVectorFromHandle(nativeGetAttributeParameterValues(getHandle()));
	}

	public void setAttributeParameterValues(CoreVector attribute_parameter_values) {
		// A null vector is sent as handle 0.
		nativeSetAttributeParameterValues(getHandle(), attribute_parameter_values != null ? attribute_parameter_values.getHandle() : 0);
	}

	public String getDescription() {
		String retVal = null;
		// A null byte array gives a null description rather than "".
		byte[] byteArray = nativeGetDescription(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	public void setDescription(String description) {
		// Unlike the getter, the value is passed as a Java String with no byte conversion on this
		// side.
		nativeSetDescription(getHandle(), description);
	}

	public String getDistanceAttributeName() {
		String retVal = null;
		byte[] byteArray = nativeGetDistanceAttributeName(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	public void setDistanceAttributeName(String distance_attribute_name) {
		// Passed straight through, and a null String reaches native code as null.
		nativeSetDistanceAttributeName(getHandle(), distance_attribute_name);
	}

	public String getImpedanceAttributeName() {
		String retVal = null;
		byte[] byteArray = nativeGetImpedanceAttributeName(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	public void setImpedanceAttributeName(String impedance_attribute_name) {
		nativeSetImpedanceAttributeName(getHandle(), impedance_attribute_name);
	}

	public String getName() {
		String retVal = null;
		byte[] byteArray = nativeGetName(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	public void setName(String name) {
		nativeSetName(getHandle(), name);
	}

	public double getOutputGeometryPrecision() {
		return nativeGetOutputGeometryPrecision(getHandle());
	}

	public void setOutputGeometryPrecision(double output_geometry_precision) {
		nativeSetOutputGeometryPrecision(getHandle(), output_geometry_precision);
	}

	public CoreVector getRestrictionAttributeNames() {
		// Returns a new CoreVector wrapper per call, or null for handle 0.
		return CoreVector.createCoreVectorFromHandle(nativeGetRestrictionAttributeNames(getHandle()));
	}

	public void setRestrictionAttributeNames(CoreVector restriction_attribute_names) {
		// A null vector is sent as handle 0.
		nativeSetRestrictionAttributeNames(getHandle(), restriction_attribute_names != null ? restriction_attribute_names.getHandle() : 0);
	}

	public String getTimeAttributeName() {
		String retVal = null;
		byte[] byteArray = nativeGetTimeAttributeName(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	public void setTimeAttributeName(String time_attribute_name) {
		nativeSetTimeAttributeName(getHandle(), time_attribute_name);
	}

	public String getType() {
		String retVal = null;
		byte[] byteArray = nativeGetType(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	public void setType(String type) {
		nativeSetType(getHandle(), type);
	}

	public CoreUTurnPolicy getUTurnPolicy() {
		// The native int code is mapped to a CoreUTurnPolicy constant.
		return CoreUTurnPolicy.fromValue(nativeGetUTurnPolicy(getHandle()));
	}

	public void setUTurnPolicy(CoreUTurnPolicy uTurn_policy) {
		// uTurn_policy is dereferenced here, so null throws NullPointerException before any native
		// call.
		nativeSetUTurnPolicy(getHandle(), uTurn_policy.getValue());
	}

	public boolean getUseHierarchy() {
		return nativeGetUseHierarchy(getHandle());
	}

	public void setUseHierarchy(boolean use_hierarchy) {
		nativeSetUseHierarchy(getHandle(), use_hierarchy);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			// Catches Exception so that a native failure is logged, and super.finalize still runs.
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreTravelMode.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	public void dispose() {
		// Safe to call more than once, because later calls do nothing.
		disposeInner();
	}

	/**
	 * The disposed state field prevents any nativeHandle from being disposed more than once, and protects against race conditions when disposing in multiple
	 * threads.
	 * 
	 */
	private void disposeInner() {
		// compareAndSet lets exactly one caller, from any thread, reach nativeDestroy.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Zeroing the handle means later calls pass 0 rather than a destroyed handle.
			setHandle(0);
		}
	}

	private native static long nativeCreate();

	/**
	 * Protected, so the factory and any subclass can release a handle.
	 */
	protected native static void nativeDestroy(long nativeHandle);

	private native static long nativeGetAttributeParameterValues(long nativeHandle);

	private native static byte[] nativeGetDescription(long nativeHandle);

	private native static byte[] nativeGetDistanceAttributeName(long nativeHandle);

	private native static byte[] nativeGetImpedanceAttributeName(long nativeHandle);

	private native static byte[] nativeGetName(long nativeHandle);

	private native static double nativeGetOutputGeometryPrecision(long nativeHandle);

	private native static long nativeGetRestrictionAttributeNames(long nativeHandle);

	private native static byte[] nativeGetTimeAttributeName(long nativeHandle);

	private native static byte[] nativeGetType(long nativeHandle);

	private native static int nativeGetUTurnPolicy(long nativeHandle);

	private native static boolean nativeGetUseHierarchy(long nativeHandle);

	/**
	 * Receives the vector's native handle, or 0 when the caller passed null.
	 */
	private native static void nativeSetAttributeParameterValues(long nativeHandle, long attribute_parameter_values_nativeHandle);

	private native static void nativeSetDescription(long nativeHandle, String description);

	private native static void nativeSetDistanceAttributeName(long nativeHandle, String distance_attribute_name);

	private native static void nativeSetImpedanceAttributeName(long nativeHandle, String impedance_attribute_name);

	private native static void nativeSetName(long nativeHandle, String name);

	private native static void nativeSetOutputGeometryPrecision(long nativeHandle, double output_geometry_precision);

	private native static void nativeSetRestrictionAttributeNames(long nativeHandle, long restriction_attribute_names_nativeHandle);

	private native static void nativeSetTimeAttributeName(long nativeHandle, String time_attribute_name);

	private native static void nativeSetType(long nativeHandle, String type);

	private native static void nativeSetUTurnPolicy(long nativeHandle, int uTurn_policy);

	private native static void nativeSetUseHierarchy(long nativeHandle, boolean use_hierarchy);

}
