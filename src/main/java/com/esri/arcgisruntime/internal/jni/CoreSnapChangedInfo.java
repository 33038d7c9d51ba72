/*
 * Wraps a native snap-changed record whose only exposed property is its snap state, decoded from
 * an int through CoreSnapState.fromValue. Instances are made by adopting a handle through the
 * static factory, since the protected constructor allocates nothing. Disposal releases the native
 * object once, through either dispose() or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSnapChangedInfo {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Returns null for handle 0; the protected constructor leaves mHandle at 0, so no native
	 * object is destroyed before adoption.
	 */
	public static CoreSnapChangedInfo createCoreSnapChangedInfoFromHandle(long handle) {
		CoreSnapChangedInfo result = null;
		if (handle != 0) {
			result = new CoreSnapChangedInfo();
			if(result.mHandle != 0)
				nativeDestroy(result.mHandle);
			result.setHandle(handle);
		}
		return result;
	}

	protected CoreSnapChangedInfo() { }

	public long getHandle() {
		return mHandle;
	}

	public CoreSnapState getState() {
		return CoreSnapState.fromValue(nativeGetState(getHandle()));
	}

	@Override
	protected void finalize() throws Throwable {
		try{
			disposeInner();
		}
		catch(Exception e){
			System.err.println("Error - exception thrown in finalizer of CoreSnapChangedInfo.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally{
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		if(mDisposed.compareAndSet(false, true)) {
			if(getHandle() != 0) 
				nativeDestroy(getHandle());
			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long handle);
	private static native int nativeGetState(long self);
}
