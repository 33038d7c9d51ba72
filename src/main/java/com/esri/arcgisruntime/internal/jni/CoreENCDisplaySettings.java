/*
 * Groups the three sub-settings of a native ENC display-settings object. Each sub-setting is
 * fetched through a static native call that returns a handle, and the matching class's factory
 * then wraps that handle. Instances are created only from an existing handle, and the handle is
 * released once, through dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreENCDisplaySettings {

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long mHandle;

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Returns null for a 0 handle. The protected constructor creates no native object, so the
	 * given handle is adopted as it is.
	 */
	public static CoreENCDisplaySettings createCoreENCDisplaySettingsFromHandle(long handle) {
		CoreENCDisplaySettings result = null;
			if (handle != 0) 
			{
				result = new CoreENCDisplaySettings();
				if (result.mHandle != 0) {
					nativeDestroy(result.mHandle);
				}
				result.setHandle(handle);
			}
		return result;
	}

	protected CoreENCDisplaySettings() {
	}

	public long getHandle() {
		return mHandle;
	}

	public CoreENCMarinerSettings getMarinerSettings()
	{
		// Each call wraps the returned handle in a new object, or returns null for 0. That object
		// destroys its handle when disposed or finalized, so repeated calls yield separate owners.
		return CoreENCMarinerSettings.createCoreENCMarinerSettingsFromHandle(nativeGetMarinerSettings(getHandle()));
	}

	private static native long nativeGetMarinerSettings(
		long handle
	);

	public CoreENCTextGroupVisibilitySettings getTextGroupVisibilitySettings()
	{
		return CoreENCTextGroupVisibilitySettings.createCoreENCTextGroupVisibilitySettingsFromHandle(nativeGetTextGroupVisibilitySettings(getHandle()));
	}

	private static native long nativeGetTextGroupVisibilitySettings(
		long handle
	);

	public CoreENCViewingGroupSettings getViewingGroupSettings()
	{
		return CoreENCViewingGroupSettings.createCoreENCViewingGroupSettingsFromHandle(nativeGetViewingGroupSettings(getHandle()));
	}

	private static native long nativeGetViewingGroupSettings(
		long handle
	);

    @Override
    protected void finalize() throws Throwable {
	    try {
	      disposeInner();
	    } catch(Exception e) {
	    	System.err.println("Error - exception thrown in finalizer of " + CoreENCDisplaySettings.class.getSimpleName() + ".\n" + e.getMessage());
	    	e.printStackTrace();
	    } finally{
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
		// Only the first caller of dispose or finalize reaches nativeDestroy; after that the
		// handle is 0.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}
}
