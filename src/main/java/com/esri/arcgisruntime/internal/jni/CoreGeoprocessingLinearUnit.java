package com.esri.arcgisruntime.internal.jni;

// A linear unit, which consists of a distance and a unit of measurement.
public class CoreGeoprocessingLinearUnit extends CoreGeoprocessingParameter {

	// creates a CoreGeoprocessingLinearUnit from a given valid handle
	public static CoreGeoprocessingLinearUnit createCoreGeoprocessingLinearUnitFromHandle(long handle) {
		// Returns null for a zero handle. The native object made by the default constructor is
		// destroyed before the given handle replaces it.
		CoreGeoprocessingLinearUnit result = null;

		if (handle == 0) {
			// do nothing
		} else {
			result = new CoreGeoprocessingLinearUnit();

			if (result.mHandle != 0) {
				CoreGeoprocessingLinearUnit.nativeDestroy(result.mHandle);
			}

			result.setHandle(handle);
		}
		return result;
	}

	// Default.
	public CoreGeoprocessingLinearUnit() {
		setHandle(CoreGeoprocessingLinearUnit.nativeCreate());
	}

	// Creates a parameter to hold a reference to a LinearUnit value.
	public CoreGeoprocessingLinearUnit(double distance) {
		setHandle(CoreGeoprocessingLinearUnit.nativeCreateWithDistance(distance));
	}

	// Creates a parameter to hold a reference to a LinearUnit value.
	public CoreGeoprocessingLinearUnit(double distance, CoreGeoprocessingLinearUnits geoprocessing_unit) {
		// getValue is called on geoprocessing_unit, so a null argument throws
		// NullPointerException, unlike the CoreLinearUnit overload, which sends 0.
		setHandle(CoreGeoprocessingLinearUnit.nativeCreateWithDistanceAndGeoprocessingUnit(distance, geoprocessing_unit.getValue()));
	}

	// Creates a parameter to hold a reference to a LinearUnit value.
	public CoreGeoprocessingLinearUnit(double distance, CoreLinearUnit unit) {
		// A null unit is passed to native code as handle 0.
		setHandle(CoreGeoprocessingLinearUnit.nativeCreateWithDistanceAndUnit(distance, (unit != null) ? unit.getHandle() : 0L));
	}

	// Creates a parameter to hold a reference to a LinearUnit value.
	public CoreGeoprocessingLinearUnit(double distance, CoreLinearUnitId unit_id) {
		// A null unit_id throws NullPointerException before native code is reached.
		setHandle(CoreGeoprocessingLinearUnit.nativeCreateWithDistanceAndUnitId(distance, unit_id.getValue()));
	}

	// Returns the distance for this linear unit parameter.
	public double getDistance() {
		return CoreGeoprocessingLinearUnit.nativeGetDistance(getHandle());
	}

	// Sets the distance for this linear unit parameter.
	public void setDistance(double distance) {
		CoreGeoprocessingLinearUnit.nativeSetDistance(getHandle(), distance);
	}

	// Returns the geoprocessing linear unit value of this linear unit parameter.
	public CoreGeoprocessingLinearUnits getUnit() {
		// A native code outside CoreGeoprocessingLinearUnits makes fromValue throw
		// UnsupportedOperationException.
		return CoreGeoprocessingLinearUnits.fromValue(CoreGeoprocessingLinearUnit.nativeGetUnit(getHandle()));
	}

	// Sets the geoprocessing linear unit value of this linear unit parameter.
	public void setUnit(CoreGeoprocessingLinearUnits unit) {
		// A null unit throws NullPointerException before the native call.
		CoreGeoprocessingLinearUnit.nativeSetUnit(getHandle(), unit.getValue());
	}

	// Returns the linear unit value of this linear unit parameter.
	public CoreLinearUnit getLinearUnit() {
		return CoreLinearUnit.createCoreLinearUnitFromHandle(CoreGeoprocessingLinearUnit.nativeGetLinearUnit(getHandle()));
	}

	//////////////////////////////////////////////////////////////////////////
	// Native declarations
	//////////////////////////////////////////////////////////////////////////

	private static native long nativeCreate();

	private static native long nativeCreateWithDistance(double distance);

	private static native long nativeCreateWithDistanceAndGeoprocessingUnit(double distance, int unit);

	private static native long nativeCreateWithDistanceAndUnit(double distance, long unit);

	private static native long nativeCreateWithDistanceAndUnitId(double distance, int unit_id);

	private static native double nativeGetDistance(long handle);

	private static native long nativeGetLinearUnit(long handle);

	private static native int nativeGetUnit(long handle);

	private static native void nativeSetDistance(long handle, double distance);

	private static native void nativeSetUnit(long handle, int unit);
}
