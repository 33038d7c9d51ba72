/*
 * Exposes three boolean display flags of a native ENC object as getter and setter pairs, each
 * forwarding mHandle to a static native method. Instances come only from
 * createCoreENCDisplayCategoriesFromHandle, since the constructor is protected and creates no
 * native object. The handle is released once, through dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreENCDisplayCategories {

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long mHandle;

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Returns null for a 0 handle. The protected constructor leaves mHandle at 0, so the destroy
	 * branch does not fire here and the given handle is simply adopted.
	 */
	public static CoreENCDisplayCategories createCoreENCDisplayCategoriesFromHandle(long handle) {
		CoreENCDisplayCategories result = null;
			if (handle != 0) 
			{
				result = new CoreENCDisplayCategories();
				if (result.mHandle != 0) {
					nativeDestroy(result.mHandle);
				}
				result.setHandle(handle);
			}
		return result;
	}

	/**
	 * Creates no native object; mHandle stays 0 until setHandle is called.
	 */
	protected CoreENCDisplayCategories() {
	}

	public long getHandle() {
		return mHandle;
	}

	public boolean getDisplayBase()
	{
		return nativeGetDisplayBase(getHandle());
	}

	private static native boolean nativeGetDisplayBase(
		long handle
	);

	/**
	 * Writes straight through to the native object and caches nothing on the Java side, so
	 * getDisplayBase reads back whatever the native side holds.
	 */
	public void setDisplayBase(
		boolean display_base
	)
	{
		nativeSetDisplayBase(getHandle(), display_base);
	}

	private static native void nativeSetDisplayBase(
		long handle,
		boolean display_base
	);

	public boolean getOtherDisplay()
	{
		return nativeGetOtherDisplay(getHandle());
	}

	private static native boolean nativeGetOtherDisplay(
		long handle
	);

	public void setOtherDisplay(
		boolean other_display
	)
	{
		nativeSetOtherDisplay(getHandle(), other_display);
	}

	private static native void nativeSetOtherDisplay(
		long handle,
		boolean other_display
	);

	public boolean getStandardDisplay()
	{
		return nativeGetStandardDisplay(getHandle());
	}

	private static native boolean nativeGetStandardDisplay(
		long handle
	);

	public void setStandardDisplay(
		boolean standard_display
	)
	{
		nativeSetStandardDisplay(getHandle(), standard_display);
	}

	private static native void nativeSetStandardDisplay(
		long handle,
		boolean standard_display
	);

    @Override
    protected void finalize() throws Throwable {
	    try {
	      disposeInner();
	    } catch(Exception e) {
	    	// Logged rather than rethrown so super.finalize still runs.
	    	System.err.println("Error - exception thrown in finalizer of " + CoreENCDisplayCategories.class.getSimpleName() + ".\n" + e.getMessage());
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
		// compareAndSet lets only the first of dispose and finalize reach nativeDestroy.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}
}
