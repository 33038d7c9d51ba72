/*
 * Wraps a native image-service description held in a long handle and exposes its properties as
 * read-only getters. Instances come from createCoreArcGISImageServiceInfoFromHandle, which adopts
 * a handle native code already owns. Each getter passes that handle to a static native method and
 * converts the result: UTF-8 byte arrays become strings, ints become enums, and nested handles
 * become their own wrapper objects. dispose and finalize share one guarded release path, so
 * nativeDestroy runs at most once and the handle reads as 0 afterwards.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreArcGISImageServiceInfo {

	static {
		// The static block runs when the class is first initialized, so this call happens before
		// any native method of this class can run.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Becomes true on the first release, so dispose and the finalizer cannot both destroy the same
	 * handle.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Address of the native object; 0 means none was adopted or it has already been released.
	 */
	protected long mHandle;

	/**
	 * Adopts an existing native handle rather than creating one; a handle of 0 returns null
	 * instead of an empty wrapper, so callers must null-check.
	 */
	public static CoreArcGISImageServiceInfo createCoreArcGISImageServiceInfoFromHandle(long handle) {
		CoreArcGISImageServiceInfo result = null;
		if (handle != 0) {
			result = new CoreArcGISImageServiceInfo();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	protected CoreArcGISImageServiceInfo() {
		
	}

	public long getHandle() {
		return mHandle;
	}

	
	/**
	 * Native code returns the text as UTF-8 bytes; a null array gives null rather than an empty
	 * string, and an encoding failure is rethrown as ArcGISRuntimeException with the cause
	 * attached. The other string getters follow the same steps.
	 */
	public String getURL() {
		String retVal = null;	
	    byte[] byteArray = nativeGetURL(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	public String getAttribution() {
		String retVal = null;	
	    byte[] byteArray = nativeGetAttribution(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	public String getCurrentVersion() {
		String retVal = null;	
	    byte[] byteArray = nativeGetCurrentVersion(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	public CoreArray getFields() {
		return CoreArray.createFromHandle(nativeGetFields(getHandle()));
	}

	public CoreEnvelope getFullExtent() {
		return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetFullExtent(getHandle()));
	}

	public double getMaxScale() {
		return nativeGetMaxScale(getHandle());
	}

	public double getMinScale() {
		return nativeGetMinScale(getHandle());
	}

	
	public String getName() {
		String retVal = null;	
	    byte[] byteArray = nativeGetName(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	public CorePixelType getPixelType() {
		return CorePixelType.fromValue(nativeGetPixelType(getHandle()));
	}

	public CoreArray getRenderingRuleInfos() {
		return CoreArray.createFromHandle(nativeGetRenderingRuleInfos(getHandle()));
	}

	public CoreSpatialReference getSpatialReference() {
		return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
	}

	public CoreLayerTimeInfo getTimeInfo() {
		return CoreLayerTimeInfo.createCoreLayerTimeInfoFromHandle(nativeGetTimeInfo(getHandle()));
	}

	@Override
	protected void finalize() throws Throwable {
		// The return in the catch block does not skip finally, so super.finalize runs whether or
		// not the release throws; the exception is only logged because a finalizer has no caller
		// to pass it to.
		try {			
			disposeInner();
		} catch (final Exception e) {
		    System.err.println("Error - exception thrown in finalizer of CoreArcGISImageServiceInfo.\n" + e.getMessage());
		    e.printStackTrace();
		    return;		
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
		// Only the first caller wins the compare-and-set, so later calls, including the finalizer
		// after an explicit dispose, do nothing.
		if (mDisposed.compareAndSet(false, true)) {		
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Resetting to 0 makes later getters pass 0 to native code instead of a released
			// address.
			setHandle(0);
		}			
	}

	protected static native void nativeDestroy(long handle);

	private static native byte[] nativeGetURL(long handle);

	private static native byte[] nativeGetAttribution(long handle);

	private static native byte[] nativeGetCurrentVersion(long handle);

	private static native long nativeGetFields(long handle);

	private static native long nativeGetFullExtent(long handle);

	private static native double nativeGetMaxScale(long handle);

	private static native double nativeGetMinScale(long handle);

	private static native byte[] nativeGetName(long handle);

	private static native int nativeGetPixelType(long handle);

	private static native long nativeGetRenderingRuleInfos(long handle);

	private static native long nativeGetSpatialReference(long handle);

	private static native long nativeGetTimeInfo(long handle);

}
