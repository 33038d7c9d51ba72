/*
 * Read-only wrapper around a native description of one WFS layer: name, title, description,
 * extent, keywords and supported spatial references. Strings arrive as UTF-8 bytes and are decoded
 * on each call. The extent is wrapped as a CoreEnvelope, and the keyword and spatial reference
 * lists as CoreArray. The instance id is fetched from native code on first request and cached. The
 * wrapper owns its handle and releases it once, by dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWFSLayerInfo implements CoreInstanceId {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Ensures release happens at most once, even when dispose and the finalizer both run.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long mHandle;

	/**
	 * Cache for getInstanceId. It is null until the first call, and volatile so a value stored by
	 * one thread is seen by others.
	 */
	private volatile Long mInstanceId;

	/**
	 * Returns null for handle 0; otherwise the new wrapper owns the handle.
	 * CoreWFSFeatureTable.getLayerInfo builds its result through this method.
	 */
	public static CoreWFSLayerInfo createCoreWFSLayerInfoFromHandle(long handle) {
		CoreWFSLayerInfo result = null;
		if (handle != 0) {
			result = new CoreWFSLayerInfo();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	protected CoreWFSLayerInfo() {
	}

	protected static native void nativeDestroy(long handle);

	private static native byte[] nativeGetDescription(long handle);

	private static native long nativeGetExtent(long handle);

	private static native long nativeGetInstanceId(long handle);

	private static native long nativeGetKeywords(long handle);

	private static native byte[] nativeGetName(long handle);

	private static native long nativeGetSpatialReferences(long handle);

	private static native byte[] nativeGetTitle(long handle);

	/**
	 * Each string getter decodes native UTF-8 bytes and returns null when native code gives a null
	 * array.
	 */
	public String getDescription() {
		String retVal = null;
		byte[] byteArray = nativeGetDescription(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(
					CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
					null,
					null,
					e);
			}
		}
		return retVal;
	}

	public CoreEnvelope getExtent() {
		return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
	}

	/**
	 * Each call builds a new CoreArray around the handle native code returns.
	 */
	public CoreArray getKeywords() {
		return CoreArray.createFromHandle(nativeGetKeywords(getHandle()));
	}

	public String getName() {
		String retVal = null;
		byte[] byteArray = nativeGetName(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(
					CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
					null,
					null,
					e);
			}
		}
		return retVal;
	}

	public CoreArray getSpatialReferences() {
		return CoreArray.createFromHandle(nativeGetSpatialReferences(getHandle()));
	}

	public String getTitle() {
		String retVal = null;
		byte[] byteArray = nativeGetTitle(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(
					CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
					null,
					null,
					e);
			}
		}
		return retVal;
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreWFSLayerInfo.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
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
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			setHandle(0);
		}
	}

	public long getHandle() {
		return mHandle;
	}

	/**
	 * Calls native code only while nothing is cached. Two threads racing on the first call may
	 * each call it, and the last write stays. A cached id is still returned after dispose, while
	 * an uncached one is requested with handle 0.
	 */
	@Override
	public Long getInstanceId() {
		if (mInstanceId == null) {
			mInstanceId = new Long(nativeGetInstanceId(getHandle()));
		}
		return mInstanceId;
	}

}
