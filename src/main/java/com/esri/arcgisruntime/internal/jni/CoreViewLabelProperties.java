package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Mutable wrapper over native label settings. Setters write straight through to native, with no
 * Java-side copy. The wrapper owns the handle and releases it once.
 */
public class CoreViewLabelProperties {
	static {
		// Runs during class initialization, before any native method of this class can be called.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Creates and returns a wrapper instance of CoreViewLabelProperties from a native handle.
	 *
	 * @param handle a valid native handle for an instance of the corresponding native type
	 * @return a new managed wrapper instance of type CoreViewLabelProperties
	 * @internal
	 */
	public static CoreViewLabelProperties createCoreViewLabelPropertiesFromHandle(long handle) {
		CoreViewLabelProperties result = null;
		if (handle != 0) {
			// Unlike the protected constructors of similar wrappers, this public no-argument
			// constructor allocates a native object. That object is destroyed here so that only
			// the given handle remains owned.
			result = new CoreViewLabelProperties();
			if (result.mHandle != 0)
				CoreViewLabelProperties.nativeDestroy(result.mHandle);
			result.setHandle(handle);
		}
		return result;
	}

	public CoreViewLabelProperties() {
		setHandle(nativeCreate());
	}

	private static native long nativeCreate();

	/**
	 * Initializes a new CoreViewLabelProperties with provided parameters
	 *
	 * @param animationEnabled Enables Animation
	 * @param labelingEnabled Enables labeling
	 * @internal
	 */
	public CoreViewLabelProperties(boolean animationEnabled, boolean labelingEnabled) {
		setHandle(nativeCreateWithParameters(animationEnabled, labelingEnabled));
	}

	private static native long nativeCreateWithParameters(boolean animationEnabled, boolean labelingEnabled);

	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	public long getHandle() {
		return mHandle;
	}

	/**
	 * Whether the view settings hint to the view to animate when transitions occur between the view's various states.
	 *
	 * @return boolean value true or false representing whether property IsAnimationEnabled is enabled
	 * @internal
	 */
	public boolean getIsAnimationEnabled() {
		return nativeGetIsAnimationEnabled(getHandle());
	}

	private static native boolean nativeGetIsAnimationEnabled(long handle);

	/**
	 * Whether the view settings hint to the view to animate when transitions occur between the view's various states.
	 *
	 * @param isAnimationEnabled boolean value true or false representing whether property IsAnimationEnabled is enabled
	 * @internal
	 */
	public void setIsAnimationEnabled(boolean isAnimationEnabled) {
		// After dispose the handle is 0, and setters and getters pass that 0 to native.
		nativeSetIsAnimationEnabled(getHandle(), isAnimationEnabled);
	}

	private static native void nativeSetIsAnimationEnabled(long handle, boolean isAnimationEnabled);

	/**
	 * Whether the view settings hint to the view to render labeled map features.
	 *
	 * @return boolean value true or false representing whether property IsLabelingEnabled is enabled
	 * @internal
	 */
	public boolean getIsLabelingEnabled() {
		return nativeGetIsLabelingEnabled(getHandle());
	}

	private static native boolean nativeGetIsLabelingEnabled(long handle);

	/**
	 * Whether the view settings hint to the view to render labeled map features.
	 *
	 * @param isLabelingEnabled boolean value true or false representing whether property IsLabelingEnabled is enabled
	 * @internal
	 */
	public void setIsLabelingEnabled(boolean isLabelingEnabled) {
		nativeSetIsLabelingEnabled(getHandle(), isLabelingEnabled);
	}

	private static native void nativeSetIsLabelingEnabled(long handle, boolean isLabelingEnabled);

	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception ex) {
			System.err.println("Error - exception thrown in finalizer of CoreViewLabelProperties.\n" + ex.getMessage());
			ex.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	protected static native void nativeDestroy(long handle);

	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// compareAndSet ensures destruction happens once, even if dispose and the finalizer both
		// run.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0)
				CoreViewLabelProperties.nativeDestroy(getHandle());
			setHandle(0);
		}
	}

}
