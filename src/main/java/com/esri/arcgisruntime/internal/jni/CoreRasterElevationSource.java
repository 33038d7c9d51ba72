/*
 * Wraps a native raster-file elevation source: constructors create a new native peer, empty or
 * from a vector of paths, or the static factory adopts an existing handle, and every accessor
 * forwards the held handle to a native call.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * CoreRasterElevationSource
 */
public class CoreRasterElevationSource extends CoreElevationSource {
	/**
	 * Construct CoreRasterElevationSource from matching native instance (only
	 * used internally in JNI)
	 */
	public static CoreRasterElevationSource createCoreRasterElevationSourceFromHandle(long handle) {
		CoreRasterElevationSource result = null;
		// A zero handle yields null rather than a wrapper.
		if (handle != 0) {
			result = new CoreRasterElevationSource();
			// The public no-argument constructor already created a native peer via nativeCreate,
			// so it is destroyed before the given handle is adopted; otherwise it would leak.
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	/**
	 * Construct CoreRasterElevationSource
	 */
	public CoreRasterElevationSource() {
		setHandle(nativeCreate());
	}

	/**
	 * Construct CoreRasterElevationSource
	 */
	public CoreRasterElevationSource(CoreVector file_paths) {
		// A null vector is passed to native code as handle 0.
		setHandle(nativeCreateWithFilePaths(file_paths != null ? file_paths.getHandle() : 0));
	}

	/* PROPERTIES */

	/**
	 * The raster file paths of this elevation source.
	 */
	public CoreVector getFilePaths() {
		return CoreVector.createCoreVectorFromHandle(nativeGetFilePaths(getHandle()));
	}

	public void setFilePaths(CoreVector file_paths) {
		nativeSetFilePaths(getHandle(), file_paths != null ? file_paths.getHandle() : 0);
	}

	/* METHODS */

	public CoreEnvelope getFullExtent() {
		// A zero handle from native code comes back as null.
		return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetFullExtent(getHandle()));
	}

	private static native long nativeCreate();
	
	private static native long nativeCreateWithFilePaths(long file_paths_handle);

	private static native long nativeGetFilePaths(long handle);

	private static native long nativeGetFullExtent(long handle);

	private static native void nativeSetFilePaths(long handle, long file_paths_handle);
}
