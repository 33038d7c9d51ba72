/*
 * Wraps a native simulated location source. The sequence of locations can be supplied as a
 * CoreVector, or as a polyline with or without CoreSimulationParameters, and the current index and
 * iteration rate are read and written straight through to native code. Every call forwards
 * getHandle(), and any null wrapper argument is forwarded as handle 0.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreSimulatedLocationDataSource extends CoreLocationDataSource {

	/**
	 * Returns null for a zero handle; otherwise the native object created by the public
	 * constructor is destroyed before the supplied handle is adopted.
	 */
	public static CoreSimulatedLocationDataSource createCoreSimulatedLocationDataSourceFromHandle(long handle) {
		CoreSimulatedLocationDataSource result = null;
		if (handle != 0) {
			result = new CoreSimulatedLocationDataSource();
			if(result.mHandle != 0)
				nativeDestroy(result.mHandle);
			result.setHandle(handle);
		}
		return result;
	}

	public CoreSimulatedLocationDataSource() {

		super();

		setHandle(nativeCreate());
	}	

	public int getCurrentLocationIndex() {
		return nativeGetCurrentLocationIndex(getHandle());
	}

	public void setCurrentLocationIndex(int current_location_index) {
		nativeSetCurrentLocationIndex(getHandle(), current_location_index);
	}

	public double getIterationRate() {
		return nativeGetIterationRate(getHandle());
	}

	public void setIterationRate(double iteration_rate) {
		nativeSetIterationRate(getHandle(), iteration_rate);
	}

	public CoreVector getLocations() {
		return CoreVector.createCoreVectorFromHandle(nativeGetLocations(getHandle()));
	}

	public void setLocations(CoreVector locations) {
		nativeSetLocations(getHandle(), (locations != null) ? locations.getHandle() : 0);
	}

	public void setLocationsWithPolyline(CorePolyline polyline) {
		nativeSetLocationsWithPolyline(getHandle(), (polyline != null) ? polyline.getHandle() : 0);
	}

	/**
	 * Unlike setLocationsWithPolyline, this also forwards a simulation-parameters handle; either
	 * argument that is null is sent as 0.
	 */
	public void setLocationsWithPolylineAndParameters(CorePolyline polyline, CoreSimulationParameters simulation_parameters) {
		nativeSetLocationsWithPolylineAndParameters(getHandle(), (polyline != null) ? polyline.getHandle() : 0, (simulation_parameters != null) ? simulation_parameters.getHandle() : 0);
	}

	private static native long nativeCreate();
	private static native int nativeGetCurrentLocationIndex(long self);
	private static native void nativeSetCurrentLocationIndex(long self, int currentLocationIndex);
	private static native double nativeGetIterationRate(long self);
	private static native void nativeSetIterationRate(long self, double iterationRate);
	private static native long nativeGetLocations(long self);
	private static native void nativeSetLocations(long self, long locations);
	private static native void nativeSetLocationsWithPolyline(long self, long polyline);
	private static native void nativeSetLocationsWithPolylineAndParameters(long self, long polyline, long simulationParameters);
}
