/*
 * Wraps a native closest-facility task-info object, held by a long handle, and exposes its
 * read-only settings. Each getter passes the current handle to a static native method and converts
 * the result. Numbers come back as they are, ints go through an enum's fromValue, longs become
 * wrapper objects through their factory, and byte arrays are decoded as UTF-8. The static factory
 * adopts the handle, and it is released once, by whichever of dispose or the finalizer runs first;
 * after that the handle is zero.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreClosestFacilityTaskInfo {
	/**
	 * Native handle; zero means there is no native object, either because none was attached or
	 * because it was already released.
	 */
	protected long mHandle;
	/**
	 * Guards disposeInner so the native object is destroyed at most once, even if dispose and the
	 * finalizer run at the same time.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		// Runs when the class is first loaded, so the runtime is initialised before any native
		// method here is called.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Returns null for a zero handle; otherwise returns a new wrapper that owns the handle and
	 * destroys it on dispose or finalisation.
	 */
	public static CoreClosestFacilityTaskInfo createCoreClosestFacilityTaskInfoFromHandle(long handle) {
		CoreClosestFacilityTaskInfo result = null;
		if (handle != 0) {
			result = new CoreClosestFacilityTaskInfo();
			// Releases any native object the constructor might have created before the given
			// handle replaces it, so that object is not leaked.
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	protected CoreClosestFacilityTaskInfo() {

	}

	public long getHandle() {
		return mHandle;
	}

	public CoreArray getAccumulateAttributeNames() {
		return CoreArray.createFromHandle(nativeGetAccumulateAttributeNames(getHandle()));
	}

	public CoreDictionary getCostAttributes() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetCostAttributes(getHandle()));
	}

	/**
	 * The value is read from the native object on every call; nothing is cached on the Java side.
	 */
	public double getDefaultImpedanceCutoff() {
		return nativeGetDefaultImpedanceCutoff(getHandle());
	}

	public int getDefaultTargetFacilityCount() {
		return nativeGetDefaultTargetFacilityCount(getHandle());
	}

	/**
	 * A null byte array from native code gives a null name rather than an empty string; otherwise
	 * the bytes are decoded as UTF-8.
	 */
	public String getDefaultTravelModeName() {
		String retVal = null;
		byte[] byteArray = nativeGetDefaultTravelModeName(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// A decoding failure is rethrown as a runtime exception with the user-defined
				// failure code, so the getter declares no checked exception.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	/**
	 * The native int is mapped to the enum through that enum's fromValue lookup.
	 */
	public CoreUnitSystem getDirectionsDistanceUnits() {
		return CoreUnitSystem.fromValue(nativeGetDirectionsDistanceUnits(getHandle()));
	}

	public String getDirectionsLanguage() {
		String retVal = null;
		byte[] byteArray = nativeGetDirectionsLanguage(getHandle());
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

	public CoreDirectionsStyle getDirectionsStyle() {
		return CoreDirectionsStyle.fromValue(nativeGetDirectionsStyle(getHandle()));
	}

	public CoreNetworkDirectionsSupport getDirectionsSupport() {
		return CoreNetworkDirectionsSupport.fromValue(nativeGetDirectionsSupport(getHandle()));
	}

	public double getMaxLocatingDistance() {
		return nativeGetMaxLocatingDistance(getHandle());
	}

	public String getNetworkName() {
		String retVal = null;
		byte[] byteArray = nativeGetNetworkName(getHandle());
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

	public CoreSpatialReference getOutputSpatialReference() {
		return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutputSpatialReference(getHandle()));
	}

	public CoreDictionary getRestrictionAttributes() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetRestrictionAttributes(getHandle()));
	}

	public CoreRouteShapeType getRouteShapeType() {
		return CoreRouteShapeType.fromValue(nativeGetRouteShapeType(getHandle()));
	}

	public CoreDateTime getStartTime() {
		return CoreDateTime.createCoreDateTimeFromHandle(nativeGetStartTime(getHandle()));
	}

	public CoreStartTimeUsage getStartTimeUsage() {
		return CoreStartTimeUsage.fromValue(nativeGetStartTimeUsage(getHandle()));
	}

	public CoreArray getSupportedLanguages() {
		return CoreArray.createFromHandle(nativeGetSupportedLanguages(getHandle()));
	}

	public CoreArray getSupportedRestrictionUsageParameterValues() {
		return CoreArray.createFromHandle(nativeGetSupportedRestrictionUsageParameterValues(getHandle()));
	}

	public CoreTravelDirection getTravelDirection() {
		return CoreTravelDirection.fromValue(nativeGetTravelDirection(getHandle()));
	}

	public CoreArray getTravelModes() {
		return CoreArray.createFromHandle(nativeGetTravelModes(getHandle()));
	}

	/**
	 * Backstop for wrappers that were never disposed: releases the native object during garbage
	 * collection, logs any exception instead of propagating it, and still runs the superclass
	 * finalizer.
	 */
	@SuppressWarnings({ "finally", "deprecation" })
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreClosestFacilityTaskInfo.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	/**
	 * Explicit release; a second call, or a later finalisation, does nothing, because disposeInner
	 * acts only on its first call.
	 */
	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// The atomic switch from false to true lets exactly one caller through.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Zeroing the handle marks the wrapper as released; any getter called afterwards
			// passes zero to native code.
			setHandle(0);
		}
	}

	/**
	 * Protected, so subclasses and other classes in the package can release a handle with the same
	 * native call.
	 */
	protected static native void nativeDestroy(long handle);

	private static native long nativeGetAccumulateAttributeNames(long handle);

	private static native long nativeGetCostAttributes(long handle);

	private static native double nativeGetDefaultImpedanceCutoff(long handle);

	private static native int nativeGetDefaultTargetFacilityCount(long handle);

	private static native byte[] nativeGetDefaultTravelModeName(long handle);

	private static native int nativeGetDirectionsDistanceUnits(long handle);

	private static native byte[] nativeGetDirectionsLanguage(long handle);

	private static native int nativeGetDirectionsStyle(long handle);

	private static native int nativeGetDirectionsSupport(long handle);

	private static native double nativeGetMaxLocatingDistance(long handle);

	private static native byte[] nativeGetNetworkName(long handle);

	private static native long nativeGetOutputSpatialReference(long handle);

	private static native long nativeGetRestrictionAttributes(long handle);

	private static native int nativeGetRouteShapeType(long handle);

	private static native long nativeGetStartTime(long handle);

	private static native int nativeGetStartTimeUsage(long handle);

	private static native long nativeGetSupportedLanguages(long handle);

	private static native long nativeGetSupportedRestrictionUsageParameterValues(long handle);

	private static native int nativeGetTravelDirection(long handle);

	private static native long nativeGetTravelModes(long handle);

}
