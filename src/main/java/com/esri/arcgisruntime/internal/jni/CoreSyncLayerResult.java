/*
 * Wraps a native sync layer result through a long handle, exposing its edit results, layer id and
 * table name by passing that handle to static native getters. Instances come only from the
 * factory, which adopts an existing handle. Dispose or the finalizer releases it once, after which
 * the handle reads as 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSyncLayerResult {
	
	protected long mHandle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		// Runs environment initialization when the class loads, before any native method of this
		// class can be called.
		ArcGISRuntimeEnvironment.initialize();
	}
	

	/**
	 * A 0 handle gives null rather than a wrapper. Any other handle is adopted by the new object,
	 * which then owns it, so the caller must not destroy it separately.
	 */
	public static CoreSyncLayerResult createCoreSyncLayerResultFromHandle(long nativeHandle) {
		CoreSyncLayerResult ret = null;
		if (nativeHandle != 0) {
			ret = new CoreSyncLayerResult();
			if (ret.mHandle != 0) {
				nativeDestroy(ret.mHandle);
			}
			ret.setHandle(nativeHandle);
		}
		return ret;
	}
	protected CoreSyncLayerResult() {
	}
	public long getHandle() {
		return mHandle;
	}
	/**
	 * Gets the value of edit results.
	 * 
	 */
	public CoreArray getEditResults() {
		return CoreArray.createFromHandle(nativeGetEditResults(getHandle()));
		}
	/**
	 * Gets the value of layer id.
	 * 
	 */
	public long getLayerId() {
		return nativeGetLayerId(getHandle());
		}
	/**
	 * Gets the value of table name.
	 * 
	 */
	public String getTableName() {
		// Null bytes from native code give a null name; other bytes are decoded as UTF-8.
		String retVal = null;
		byte[] byteArray = nativeGetTableName(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (final UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (final Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreSyncLayerResult.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}
    
    /**
     * Method to check to see if the AtomicBoolean value has changed
     * If it has not, then dispose
     * Else, do nothing
     */
    private void disposeInner() {
    	// compareAndSet lets only the first of dispose and finalize destroy the native object, so
    	// a repeated call or a race between the two cannot free the handle twice.
    	if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
    }
    
	protected void setHandle(long nativeHandle) {
		mHandle = nativeHandle;
	}
	public void dispose() {
		disposeInner();
	}
	protected static native void nativeDestroy(long nativeHandle);
	private static native long nativeGetEditResults(long nativeHandle);
	private static native long nativeGetLayerId(long nativeHandle);
	private static native byte[] nativeGetTableName(long nativeHandle);
}
