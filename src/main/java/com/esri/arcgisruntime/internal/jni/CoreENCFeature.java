/*
 * Wraps a native ENC feature handle so Java callers can read its acronym, descriptions and
 * attributes, read or replace its geometry and ask for a callout point. Each accessor passes the
 * stored handle to a static native method and converts what comes back: byte arrays are decoded as
 * UTF-8 text, and returned handles are wrapped by the factory of the matching type. Instances come
 * from the static factory, and the native object is released once, by dispose or by the finalizer,
 * whichever runs first.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreENCFeature implements CoreGeoElement {
	static {
		// Runs when the class is loaded, so the runtime environment is initialized before any
		// native method of this class can be called.
		ArcGISRuntimeEnvironment.initialize();
	}

	/** Don't allow instances to be created unless they have non-zero handles **/
	public static CoreENCFeature createCoreENCFeatureFromHandle(long nativeHandle) {
		CoreENCFeature result = null;
		// A zero handle yields null rather than an object with nothing behind it; any handle
		// present after construction is destroyed before the supplied one is adopted.
		if (nativeHandle != 0) {
			result = new CoreENCFeature();
			if (result.mHandle != 0) {
				CoreENCFeature.nativeDestroy(result.mHandle);
			}
			result.setHandle(nativeHandle);
		}
		return result;
	}

	/**
	 * Zero means there is no native object, either because none was set or because disposal
	 * cleared it.
	 */
	protected long mHandle;
	/**
	 * Flipped the first time disposal runs, so the native object is destroyed at most once even
	 * when dispose and the finalizer both run.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/** Instances are meant to be obtained through the static <code>createCoreENCFeatureFromHandle(long)</code> method.
	*/
	protected CoreENCFeature() {
	}

	public long getHandle() { return mHandle; }

	public String getAcronym() {
		String retVal = null;
		byte[] byteArray = nativeGetAcronym(this.getHandle());
		// A null array from native code gives a null result instead of a decoded string.
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException uee) {
				// The charset-name constructor declares this checked exception; it is rethrown as
				// an ArcGISRuntimeException with the user-defined-failure code and the original
				// exception as cause.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, uee);
			}
		}
		return retVal;
	}

	private static native byte[] nativeGetAcronym(long handle);

	@Override
	public CoreDictionary getAttributes() {
	   return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(this.getHandle()));
	}

	private static native long nativeGetAttributes(long handle);

	public String getDescription() {
		String retVal = null;
		byte[] byteArray = nativeGetDescription(this.getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException uee) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, uee);
			}
		}
		return retVal;
	}

	private static native byte[] nativeGetDescription(long handle);

	@Override
	public CoreGeometry getGeometry() {
	   return CoreGeometry.createFromHandle(nativeGetGeometry(this.getHandle()));
	}

	private static native long nativeGetGeometry(long handle);

	@Override
	public void setGeometry(CoreGeometry geometry) {
		// A null geometry reaches native code as handle 0.
		nativeSetGeometry(this.getHandle(), geometry != null ? geometry.getHandle() : 0);
	}

	private static native void nativeSetGeometry(long handle, long geometry);

	@Override
	public CorePoint computeCalloutLocation(CorePoint tapLocation, CoreMapView mapView) {
		// A null tap location or map view is passed as handle 0, each on its own.
		return CorePoint.createCorePointFromHandle(nativeComputeCalloutLocation(this.getHandle(), tapLocation != null ? tapLocation.getHandle() : 0, mapView != null ? mapView.getHandle() : 0));
	}

	private static native long nativeComputeCalloutLocation(long handle, long tapLocation, long mapView);

	public String getAttributeDescription(String attributeAcronym) {
		String retVal = null;
		// The acronym goes to native code as a Java string, and the reply is decoded the same way
		// as in getAcronym.
		byte[] byteArray = nativeGetAttributeDescription(this.getHandle(), attributeAcronym);
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException uee) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, uee);
			}
		}
		return retVal;
	}

	private static native byte[] nativeGetAttributeDescription(long handle, String attributeAcronym);

	@Override
	protected void finalize() throws Throwable {
		try {
			// Errors from disposal are printed rather than thrown, and super.finalize runs in
			// every case.
			disposeInner();
		}
		catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreENCFeature.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally {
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
		// Only the first caller wins the compare-and-set, so a later dispose, or the finalizer
		// after an explicit dispose, does nothing.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Clearing the handle means any accessor called after disposal passes 0 to native
			// code.
			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long handle);
}
