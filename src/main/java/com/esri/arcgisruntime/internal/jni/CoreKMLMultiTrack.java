package com.esri.arcgisruntime.internal.jni;

/**
 * Java wrapper for a native multi track. It has no setters, so the tracks and the interpolation
 * flag are supplied only through the public constructor.
 */
public class CoreKMLMultiTrack extends CoreKMLGeometry
{

	// Factory method to create a new CoreKMLMultiTrack
	// from a handle to a native object.
	public static CoreKMLMultiTrack createCoreKMLMultiTrackFromHandle(long handle)
	{
		CoreKMLMultiTrack result = null;
		// A zero handle gives null rather than a wrapper.
		if (0 != handle)
		{
			result = new CoreKMLMultiTrack();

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

	private CoreKMLMultiTrack()
	{
	}

	public CoreKMLMultiTrack(CoreArray tracks, boolean is_interpolated)
	{
		// Initialize the native handle for this object

		// We follow the steps below to get the handles from each parameter:
		// 1) If the parameter is null (or if it has a null mHandle), 
		//    pass 0 as the handle to native function
		// 2) Otherwise pass the parameter's mHandle

		long tracks_handle = 0;
		// Null tracks are sent to native as handle 0. The interpolation flag is passed unchanged.
		if (null != tracks)
			tracks_handle = tracks.getHandle();
		setHandle(nativeCreate(tracks_handle, is_interpolated));
	}

	// Gets a value indicating whether this KML multi track is interpolated.
	public boolean getIsInterpolated()
	{
		return nativeGetIsInterpolated(getHandle());
	}

	// Gets the array of tracks.
	public CoreArray getTracks()
	{
		return CoreArray.createFromHandle(nativeGetTracks(getHandle()));
	}

	///////////////////////////////////////////////////////////////////////////
	// Native Method Declarations
	///////////////////////////////////////////////////////////////////////////

	private static native long nativeCreate(long tracks_handle, boolean is_interpolated);

	private static native boolean nativeGetIsInterpolated(long handle);

	private static native long nativeGetTracks(long handle);

}
