package com.esri.arcgisruntime.internal.jni;

// Represents an integer value to be passed into a GP service.
public class CoreGeoprocessingLong extends CoreGeoprocessingParameter {

	// creates a CoreGeoprocessingLong from a given valid handle
	public static CoreGeoprocessingLong createCoreGeoprocessingLongFromHandle(long handle) {
		// Returns null for a zero handle. The native object made by the default constructor is
		// destroyed before the given handle replaces it.
		CoreGeoprocessingLong result = null;

		if (handle == 0) {
			// do nothing
		} else {
			result = new CoreGeoprocessingLong();

			if (result.mHandle != 0) {
				CoreGeoprocessingLong.nativeDestroy(result.mHandle);
			}

			result.setHandle(handle);
		}
		return result;
	}

	// Default.
	public CoreGeoprocessingLong() {
		setHandle(CoreGeoprocessingLong.nativeCreate());
	}

	// Creates a parameter to hold a reference to a integer value.
	public CoreGeoprocessingLong(int value) {
		// The value is a Java int, so it is limited to -2,147,483,648 through 2,147,483,647. A
		// Java long must be narrowed by the caller before it can be passed.
		setHandle(CoreGeoprocessingLong.nativeCreateWithValue(value));
	}

	// Returns the value of this parameter.
	public int getValue() {
		return CoreGeoprocessingLong.nativeGetValue(getHandle());
	}

	// Sets the value of this parameter.
	public void setValue(int value) {
		CoreGeoprocessingLong.nativeSetValue(getHandle(), value);
	}

	//////////////////////////////////////////////////////////////////////////
	// Native declarations
	//////////////////////////////////////////////////////////////////////////

	private static native long nativeCreate();

	private static native long nativeCreateWithValue(int value);

	private static native int nativeGetValue(long handle);

	private static native void nativeSetValue(long handle, int value);
}
