package com.esri.arcgisruntime.internal.jni;

// Parameter representation for a double value.
public class CoreGeoprocessingDouble extends CoreGeoprocessingParameter {

	// creates a CoreGeoprocessingDouble from a given valid handle
	public static CoreGeoprocessingDouble createCoreGeoprocessingDoubleFromHandle(long handle) {
		// Returns null for a zero handle. The native object made by the default constructor is
		// destroyed before the given handle replaces it.
		CoreGeoprocessingDouble result = null;

		if (handle == 0) {
			// do nothing
		} else {
			result = new CoreGeoprocessingDouble();

			if (result.mHandle != 0) {
				CoreGeoprocessingDouble.nativeDestroy(result.mHandle);
			}

			result.setHandle(handle);
		}
		return result;
	}

	// Default.
	public CoreGeoprocessingDouble() {
		setHandle(CoreGeoprocessingDouble.nativeCreate());
	}

	// Creates a parameter to hold a reference to a non-integer value.
	public CoreGeoprocessingDouble(double value) {
		// The double is passed through unchanged, so NaN and infinities reach native code as they
		// are.
		setHandle(CoreGeoprocessingDouble.nativeCreateWithValue(value));
	}

	// Returns the value of this parameter.
	public double getValue() {
		return CoreGeoprocessingDouble.nativeGetValue(getHandle());
	}

	// Sets the value of this parameter.
	public void setValue(double value) {
		CoreGeoprocessingDouble.nativeSetValue(getHandle(), value);
	}

	//////////////////////////////////////////////////////////////////////////
	// Native declarations
	//////////////////////////////////////////////////////////////////////////

	private static native long nativeCreate();

	private static native long nativeCreateWithValue(double value);

	private static native double nativeGetValue(long handle);

	private static native void nativeSetValue(long handle, double value);
}
