package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * Java wrapper for a native KML model. Each accessor passes this object's handle to a static
 * native method, and the native side holds all the state.
 */
public class CoreKMLModel extends CoreKMLGeometry
{

	// Factory method to create a new CoreKMLModel
	// from a handle to a native object.
	public static CoreKMLModel createCoreKMLModelFromHandle(long handle)
	{
		CoreKMLModel result = null;
		// Handle 0 means there is no native object, so the factory returns null instead of a
		// wrapper with nothing behind it.
		if (0 != handle)
		{
			result = new CoreKMLModel();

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

	/**
	 * Only the factory uses this constructor, and it installs the handle right after construction.
	 */
	private CoreKMLModel()
	{
	}

	public CoreKMLModel(String URI, CoreKMLOrientation orientation, CoreKMLScale scale)
	{
		// Initialize the native handle for this object

		// We follow the steps below to get the handles from each parameter:
		// 1) If the parameter is null (or if it has a null mHandle), 
		//    pass 0 as the handle to native function
		// 2) Otherwise pass the parameter's mHandle

		long orientation_handle = 0;
		// A null orientation or scale is sent to native as handle 0. The URI string is passed
		// through as is, including null.
		if (null != orientation)
			orientation_handle = orientation.getHandle();
		long scale_handle = 0;
		if (null != scale)
			scale_handle = scale.getHandle();
		setHandle(nativeCreate(URI, orientation_handle, scale_handle));
	}

	public CoreKMLModel(String URI, CorePoint geometry, CoreKMLAltitudeMode altitude_mode, CoreKMLOrientation orientation, CoreKMLScale scale)
	{
		// Initialize the native handle for this object

		// We follow the steps below to get the handles from each parameter:
		// 1) If the parameter is null (or if it has a null mHandle), 
		//    pass 0 as the handle to native function
		// 2) Otherwise pass the parameter's mHandle

		long geometry_handle = 0;
		if (null != geometry)
			geometry_handle = geometry.getHandle();
		long orientation_handle = 0;
		if (null != orientation)
			orientation_handle = orientation.getHandle();
		long scale_handle = 0;
		if (null != scale)
			scale_handle = scale.getHandle();
		// altitude_mode has no null check, so a null mode throws NullPointerException while the
		// arguments are evaluated, before any native object is created.
		setHandle(nativeCreateWithURIPointAltitudeModeOrientationAndScale(URI, geometry_handle, altitude_mode.getValue(), orientation_handle,
				scale_handle));
	}

	public CoreKMLModel(String URI, CorePoint geometry, CoreKMLAltitudeMode altitude_mode)
	{
		// Initialize the native handle for this object

		// We follow the steps below to get the handles from each parameter:
		// 1) If the parameter is null (or if it has a null mHandle), 
		//    pass 0 as the handle to native function
		// 2) Otherwise pass the parameter's mHandle

		long geometry_handle = 0;
		if (null != geometry)
			geometry_handle = geometry.getHandle();
		// As in the five-argument constructor, a null altitude_mode throws NullPointerException
		// before the native create call.
		setHandle(nativeCreateWithURIPointAndAltitudeMode(URI, geometry_handle, altitude_mode.getValue()));
	}

	public String getURI()
	{
		String retVal = null;
		byte[] byteArray = nativeGetURI(getHandle());
		// A null array from native gives a null URI, not an empty string. Non-null bytes are
		// decoded as UTF-8.
		if (null != byteArray)
		{
			try
			{
				retVal = new String(byteArray, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				// UTF-8 is always supported, so this exception should never be thrown.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	public CoreKMLOrientation getOrientation()
	{
		// When native returns handle 0, the factory yields null, so callers must handle a null
		// orientation. The same applies to getScale.
		return CoreKMLOrientation.createCoreKMLOrientationFromHandle(nativeGetOrientation(getHandle()));
	}

	public CoreKMLScale getScale()
	{
		return CoreKMLScale.createCoreKMLScaleFromHandle(nativeGetScale(getHandle()));
	}

	///////////////////////////////////////////////////////////////////////////
	// Native Method Declarations
	///////////////////////////////////////////////////////////////////////////

	private static native long nativeCreate(String URI, long orientation_handle, long scale_handle);

	private static native long nativeCreateWithURIPointAltitudeModeOrientationAndScale(String URI, long geometry_handle, int altitude_mode,
			long orientation_handle, long scale_handle);

	private static native long nativeCreateWithURIPointAndAltitudeMode(String URI, long geometry_handle, int altitude_mode);

	private static native byte[] nativeGetURI(long handle);

	private static native long nativeGetOrientation(long handle);

	private static native long nativeGetScale(long handle);

}
