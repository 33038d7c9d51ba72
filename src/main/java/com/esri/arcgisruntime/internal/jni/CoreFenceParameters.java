/*
 * Wraps native fence parameters behind a long handle and picks the Java subclass for a handle by
 * asking native code for its object type. createFromHandle is the dispatching factory, and
 * createFromGeoElement also goes through it, while createCoreFenceParametersFromHandle always
 * builds the base class. Buffer distance and object type are read through the handle, which
 * dispose or finalization releases once and then zeroes.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents geometry for a fence that can be used when defining a FenceGeotrigger.
 * \sa FenceGeotrigger
 */
public class CoreFenceParameters {
	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	public static CoreFenceParameters createFromHandle(long handle) {

		CoreFenceParameters result = null;

		if (handle != 0L) {
			// Example: if nativeGetObjectType returns 1, fromValue yields FEATUREFENCEPARAMETERS
			// and CoreFeatureFenceParameters wraps the handle; a value outside 0 to 2 makes
			// fromValue throw UnsupportedOperationException before the switch is reached.
			CoreFenceParametersType type = CoreFenceParametersType.fromValue(nativeGetObjectType(handle));

			switch(type) {
				case FEATUREFENCEPARAMETERS:
					result = CoreFeatureFenceParameters.createCoreFeatureFenceParametersFromHandle(handle);
					break;
				
				case GRAPHICFENCEPARAMETERS:
					result = CoreGraphicFenceParameters.createCoreGraphicFenceParametersFromHandle(handle);
					break;
				
				case GRAPHICSOVERLAYFENCEPARAMETERS:
					result = CoreGraphicsOverlayFenceParameters.createCoreGraphicsOverlayFenceParametersFromHandle(handle);
					break;
				
				// Reached only for a type with no case above; each of the three constants now in
				// CoreFenceParametersType has one.
				default:
					throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
			}

		}

		return result;
	}

	/**
	 * Unlike createFromHandle, this wraps the handle in the base class without checking its object
	 * type; a zero handle gives null.
	 */
	public static CoreFenceParameters createCoreFenceParametersFromHandle(long handle) {

		CoreFenceParameters result = null;

		if (handle != 0L) {
			result = new CoreFenceParameters();

			if (result.mHandle != 0L)
				result.nativeDestroy(result.mHandle);

			result.setHandle(handle);
		}

		return result;
	}

	protected CoreFenceParameters() { }

	protected long mHandle;

	public long getHandle() {
		return this.mHandle;
	}

	/**
	 The buffer distance used to buffer the geometry.
	 */
	public double getBufferDistance() {
		return nativeGetBufferDistance(getHandle());
	}
	
	/**
	 The object type used to create the fence parameters.
	 */
	public CoreFenceParametersType getObjectType() {
		return CoreFenceParametersType.fromValue(nativeGetObjectType(getHandle()));
	}
	
	/**
	\brief Creates a fence from a source.
	*/
	public static CoreFenceParameters createFromGeoElement(CoreElement geo_element, double buffer_distance) {
	
		// A null geo_element is sent as handle 0. A zero result handle makes this return null; any
		// other result comes back as the subclass that createFromHandle chooses.
		return createFromHandle(nativeCreateFromGeoElement(geo_element != null ? geo_element.getHandle() : 0L, buffer_distance));
	}
	
	
	private static native long nativeCreateFromGeoElement(long geo_element, double buffer_distance);

	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreFenceParameters.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

/* STANDARD ADDITIONS */

	public void dispose() {
		this.disposeInner();
	}
	
	private void disposeInner() {
		// Only the first caller past compareAndSet runs nativeDestroy, so this instance's handle
		// is destroyed at most once.
		if (this.mDisposed.compareAndSet(false, true)) {
			if (this.getHandle() != 0L) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	
	protected static native void nativeDestroy(long handle);
	private static native double nativeGetBufferDistance(long handle);
	private static native int nativeGetObjectType(long handle);

}
