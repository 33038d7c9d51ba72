package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Read-only wrapper: every accessor is a getter, and none changes the native object.
 */
public class CoreDrawingInfo {

	protected long mHandle;



	/**
	 * A zero handle gives null. Otherwise the new wrapper owns the handle and releases it in
	 * dispose or finalize.
	 */
	public static CoreDrawingInfo createCoreDrawingInfoFromHandle(long nativeHandle) {
		CoreDrawingInfo retVal = null;
		if (nativeHandle != 0) {
			retVal = new CoreDrawingInfo();
			if (retVal.mHandle != 0) {
				// release the current handle
				nativeDestroy(retVal.mHandle);
			}
			// assign the new handle
			retVal.setHandle(nativeHandle);
		}
		return retVal;
	}
	/**
	 * The labeling information.
	 * @return The labeling information.
	 **/
	public CoreArray getLabelingInfo() {

		return CoreArray.createFromHandle(nativeGetLabelingInfo(getHandle()));
	}
	/**
	 * The renderer.
	 * @return The renderer.
	 **/
	public CoreRenderer getRenderer() {

		// createFromHandle picks the renderer subclass from the native handle.
		return CoreRenderer.createFromHandle(nativeGetRenderer(getHandle()));
	}
	/**
	 * Indicates whether to scale symbols.
	 * @return The scale symbols value.
	 **/
	public boolean getScaleSymbols() {

		return nativeGetScaleSymbols(getHandle());
	}
	/**
	 * The transparency.
	 * @return The transparency.
	 **/
	public double getTransparency() {

		// The native double is returned unchanged, with no range check or conversion.
		return nativeGetTransparency(getHandle());
	}


	/**
	 * A new instance holds handle 0 until a factory method assigns one.
	 */
	protected CoreDrawingInfo() {

	}

	private static native long nativeGetLabelingInfo(long handle);
	private static native long nativeGetRenderer(long handle);
	private static native boolean nativeGetScaleSymbols(long handle);
	private static native double nativeGetTransparency(long handle);


	/**
	 * Returns the native handle.
	 */
	public long getHandle() {
		return mHandle;
	}


	private static native boolean nativeGetShowLabels(long handle);




	static {
		ArcGISRuntimeEnvironment.initialize();
	}


	/**
	 * Indicates whether to show labels.
	 * @return The value of the show labels setting.
	 **/
	public boolean getShowLabels() {

		return nativeGetShowLabels(getHandle());
	}

	/**
	 * Assigns a native handle to this wrapper.
	 * @param nativeHandle A native handle
	 */
	protected void setHandle(long nativeHandle) {
		 mHandle = nativeHandle;
	}
	/**
	 * Overriding finalize is not recommended in most cases, as it is not guaranteed to be called for every object. 
	 * Finalize will still be overridden for the moment, in case an apps developer
	 * is expecting it to be invoked.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			// Exceptions from releasing the handle are logged, and super.finalize still runs.
			disposeInner();
		} catch (Exception ex) {
			System.err.println("Error - exception thrown in finalizer of CoreDrawingInfo.\n" + ex.getMessage());
			ex.printStackTrace();
		} finally {
			super.finalize();
		}
	}



	/**
	 * Set once the native handle has been released.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected static native void nativeDestroy(long handle);

	/**
	 * Public dispose method, should be the preferred way to clean up the native resources.
	 */
	public void dispose() {
		disposeInner();
	}

	/**
	 * While the primary call is from the public method, we'll still call the same
	 * native destroy in the finalizer.  It checks a thread-safe flag "mDisposed"
	 * to make sure the dispose happens only once.
	 */
	private void disposeInner() {
		// Only the first of dispose or finalize releases the handle. The flag is never reset.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

}
