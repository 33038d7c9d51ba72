/*
 * Fence parameters built from an array of graphics, a buffer distance, or both, and held by a
 * native handle. The handle field, setHandle, getHandle and nativeDestroy are all inherited from
 * CoreFenceParameters.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreGraphicFenceParameters extends CoreFenceParameters
{

	// Static methods
	public static CoreGraphicFenceParameters createCoreGraphicFenceParametersFromHandle(long handle)
	{
		// Adopts a native handle; zero returns null, and any nonzero handle already present after
		// construction is destroyed before the new one is set.
		CoreGraphicFenceParameters instance = null;

		if ( handle != 0 )
		{
			instance = new CoreGraphicFenceParameters();

			if (instance.mHandle != 0) 
			{
				nativeDestroy(instance.mHandle);
			}
			instance.setHandle(handle);
		}
		return instance;
	}

	// Constructors
	private CoreGraphicFenceParameters() 
	{}

	public CoreGraphicFenceParameters(double buffer_distance)
	{
		setHandle(nativeCreateWithBufferDistance(buffer_distance));
	}

	public CoreGraphicFenceParameters(CoreArray graphics)
	{
		// A null array is sent as handle 0.
		setHandle(nativeCreateWithGraphics(graphics != null ? graphics.getHandle() : 0));
	}

	public CoreGraphicFenceParameters(CoreArray graphics, double buffer_distance)
	{
		setHandle(nativeCreateWithGraphicsAndBufferDistance(graphics != null ? graphics.getHandle() : 0,
				buffer_distance));
	}

	// Instance methods
	public CoreVector getGraphics() {
		// The graphics are supplied as an array but read back as a vector wrapper built from the
		// returned handle.
		return CoreVector.createCoreVectorFromHandle(nativeGetGraphics(getHandle()));
	}

	// JNI native functions
	private static native long nativeCreateWithBufferDistance(double _buffer_distance) ;
	private static native long nativeCreateWithGraphics(long _graphics) ;
	private static native long nativeCreateWithGraphicsAndBufferDistance(long _graphics, double _buffer_distance) ;
	private static native long nativeGetGraphics(long handle) ;

}
