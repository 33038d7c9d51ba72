package com.esri.arcgisruntime.internal.jni;

/**
 * Java wrapper for a native KML multi geometry. Its child geometries are read and replaced only as
 * a whole collection.
 */
public class CoreKMLMultiGeometry extends CoreKMLGeometry
{

	// Factory method to create a new CoreKMLMultiGeometry
	// from a handle to a native object.
	public static CoreKMLMultiGeometry createCoreKMLMultiGeometryFromHandle(long handle)
	{
		CoreKMLMultiGeometry result = null;
		// A zero handle gives null rather than an empty wrapper.
		if (0 != handle)
		{
			result = new CoreKMLMultiGeometry();

			// A handle has already been allocated. Since this object is being 
			// re-initialized with a different handle, the handle allocated by 
			// the object's constructor must be destroyed or memory will be leaked.
			if (result.mHandle != 0)
				nativeDestroy(result.mHandle);

			// Re-initialize this object with the provided handle. This object
			// now owns the handle.
			result.setHandle(handle);
		}
		return result;
	}

	private CoreKMLMultiGeometry()
	{
	}

	public CoreKMLMultiGeometry(CoreArray KML_geometries)
	{
		// Initialize the native handle for this object

		// We follow the steps below to get the handles from each parameter:
		// 1) If the parameter is null (or if it has a null mHandle), 
		//    pass 0 as the handle to native function
		// 2) Otherwise pass the parameter's mHandle

		long KML_geometries_handle = 0;
		// A null array is sent to native as handle 0, so construction still reaches the native
		// create call.
		if (null != KML_geometries)
			KML_geometries_handle = KML_geometries.getHandle();
		setHandle(nativeCreate(KML_geometries_handle));
	}

	// Gets or sets the geometries of the KML multi geometry.
	public CoreVector getKMLGeometries()
	{
		return CoreVector.createCoreVectorFromHandle(nativeGetKMLGeometries(getHandle()));
	}

	public void setKMLGeometries(CoreVector KML_geometries)
	{
		// Marshal each input parameter into a handle by following these steps:
		// 1) If the parameter is null (or if it has a null mHandle), pass 0 as
		//    the handle to native function
		// 2) Otherwise pass the parameter's mHandle

		long KML_geometries_handle = 0;
		// A null vector is passed as handle 0. No Java-side check stops the native set call.
		if (null != KML_geometries)
			KML_geometries_handle = KML_geometries.getHandle();
		nativeSetKMLGeometries(getHandle(), KML_geometries_handle);
	}

	///////////////////////////////////////////////////////////////////////////
	// Native Method Declarations
	///////////////////////////////////////////////////////////////////////////

	private static native long nativeCreate(long KML_geometries_handle);

	private static native long nativeGetKMLGeometries(long handle);

	private static native void nativeSetKMLGeometries(long handle, long KML_geometries_handle);

}
