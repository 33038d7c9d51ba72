/*
 * Fence parameters built on one graphics overlay, optionally with a buffer distance, and held by a
 * native handle. The handle field, setHandle, getHandle and nativeDestroy are all inherited from
 * CoreFenceParameters.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreGraphicsOverlayFenceParameters extends CoreFenceParameters
{

	// Static methods
	public static CoreGraphicsOverlayFenceParameters createCoreGraphicsOverlayFenceParametersFromHandle(long handle)
	{
		// Adopts a native handle; zero returns null, and any nonzero handle already present after
		// construction is destroyed before the new one is set.
		CoreGraphicsOverlayFenceParameters instance = null;

		if ( handle != 0 )
		{
			instance = new CoreGraphicsOverlayFenceParameters();

			if (instance.mHandle != 0) 
			{
				nativeDestroy(instance.mHandle);
			}
			instance.setHandle(handle);
		}
		return instance;
	}

	// Constructors
	private CoreGraphicsOverlayFenceParameters() 
	{}

	public CoreGraphicsOverlayFenceParameters(CoreGraphicsOverlay graphics_overlay)
	{
		// A null overlay is sent as handle 0.
		setHandle(nativeCreateWithGraphicsOverlay(graphics_overlay != null ? graphics_overlay.getHandle() : 0));
	}

	public CoreGraphicsOverlayFenceParameters(CoreGraphicsOverlay graphics_overlay, double buffer_distance)
	{
		setHandle(nativeCreateWithGraphicsOverlayAndBufferDistance(graphics_overlay != null ? graphics_overlay.getHandle() : 0,
				buffer_distance));
	}

	// Instance methods
	public CoreGraphicsOverlay getGraphicsOverlay() {
		// Returns a new CoreGraphicsOverlay around the returned handle, not the object given to
		// the constructor, so it is never == to it; compare with equals(CoreGraphicsOverlay). That
		// wrapper's own dispose or finalizer destroys the handle it holds.
		return CoreGraphicsOverlay.createCoreGraphicsOverlayFromHandle(nativeGetGraphicsOverlay(getHandle()));
	}

	// JNI native functions
	private static native long nativeCreateWithGraphicsOverlay(long _graphics_overlay) ;
	private static native long nativeCreateWithGraphicsOverlayAndBufferDistance(long _graphics_overlay, double _buffer_distance) ;
	private static native long nativeGetGraphicsOverlay(long handle) ;

}
