package com.esri.arcgisruntime.internal.jni;

// Represents the date of an instant in time
public class CoreGeoprocessingDate extends CoreGeoprocessingParameter {

	// creates a CoreGeoprocessingDate from a given valid handle
	public static CoreGeoprocessingDate createCoreGeoprocessingDateFromHandle(long handle) {
		// Returns null for a zero handle. The native object made by the default constructor is
		// destroyed before the given handle replaces it.
		CoreGeoprocessingDate result = null;

		if (handle == 0) {
			// do nothing
		} else {
			result = new CoreGeoprocessingDate();

			if (result.mHandle != 0) {
				CoreGeoprocessingDate.nativeDestroy(result.mHandle);
			}

			result.setHandle(handle);
		}
		return result;
	}

	// Default.
	public CoreGeoprocessingDate() {
		setHandle(CoreGeoprocessingDate.nativeCreate());
	}

	// Creates a parameter to hold a reference to a DateTime value.
	public CoreGeoprocessingDate(CoreDateTime value) {
		// A null value is passed to native code as handle 0.
		setHandle(CoreGeoprocessingDate.nativeCreateWithValue((value != null) ? value.getHandle() : 0L));
	}

	// Returns the value of this parameter.
	public CoreDateTime getValue() {
		return CoreDateTime.createCoreDateTimeFromHandle(CoreGeoprocessingDate.nativeGetValue(getHandle()));
	}

	// Sets the value of this parameter.
	public void setValue(CoreDateTime value) {
		// As in the constructor, a null value becomes handle 0.
		CoreGeoprocessingDate.nativeSetValue(getHandle(), (value != null) ? value.getHandle() : 0L);
	}

	//////////////////////////////////////////////////////////////////////////
	// Native declarations
	//////////////////////////////////////////////////////////////////////////

	private static native long nativeCreate();

	private static native long nativeCreateWithValue(long value);

	private static native long nativeGetValue(long handle);

	private static native void nativeSetValue(long handle, long value);
}
