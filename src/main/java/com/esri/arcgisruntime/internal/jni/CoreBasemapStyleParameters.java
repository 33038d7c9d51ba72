/*
 * Wraps a native basemap style parameters object held as a long handle, whose language strategy,
 * specific language and worldview are read and written by passing the handle to static native
 * methods. The public constructor creates a new native object, while the static factory adopts an
 * existing handle. Dispose and the finalizer share an atomic flag, so the native object is
 * destroyed at most once and the handle is 0 afterwards.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreBasemapStyleParameters {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	protected long mHandle;

	/**
	 * Returns null for handle 0. Otherwise the constructor has already created its own native
	 * object, so that one is destroyed before the given handle is adopted, and the wrapper then
	 * owns the given handle.
	 */
	public static CoreBasemapStyleParameters createCoreBasemapStyleParametersFromHandle(long handle) {
		CoreBasemapStyleParameters result = null;
		if(handle != 0) {
			result = new CoreBasemapStyleParameters();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	public CoreBasemapStyleParameters() {
		setHandle(nativeCreate());
	}

	public long getHandle() {
		return mHandle;
	}

	// properties
	public CoreBasemapStyleLanguageStrategy getLanguageStrategy() {
		return CoreBasemapStyleLanguageStrategy.fromValue(nativeGetLanguageStrategy(getHandle()));
	}

	/**
	 * The argument must not be null, because its integer code is read before the native call.
	 */
	public void setLanguageStrategy(CoreBasemapStyleLanguageStrategy language_strategy) {
		nativeSetLanguageStrategy(getHandle(), language_strategy.getValue());
	}

	public String getSpecificLanguage() {
		String retVal = null;
		// A null array yields null. Other bytes are decoded as UTF-8, a charset every Java
		// platform must support, so the catch only wraps the checked exception.
		byte[] byteArray = nativeGetSpecificLanguage(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	public void setSpecificLanguage(String specific_language) {
		nativeSetSpecificLanguage(getHandle(), specific_language);
	}

	public CoreWorldview getWorldview() {
		return CoreWorldview.createCoreWorldviewFromHandle(nativeGetWorldview(getHandle()));
	}

	public void setWorldview(CoreWorldview worldview) {
		// A null worldview is sent to native code as handle 0.
		nativeSetWorldview(getHandle(), (worldview != null ? worldview.getHandle() : 0));
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch(Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreBasemapStyleParameters.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle){
		mHandle = handle;
	}

	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// compareAndSet lets only the first caller, whether dispose or finalize, destroy the
		// handle; every later call does nothing.
		if (mDisposed.compareAndSet(false, true)) {
			if(getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	private native static long nativeCreate();

	private native static int nativeGetLanguageStrategy(long handle);

	private native static void nativeSetLanguageStrategy(long handle, int language_strategy);

	private native static byte[] nativeGetSpecificLanguage(long handle);

	private native static void nativeSetSpecificLanguage(long handle, String specific_language);

	private native static long nativeGetWorldview(long handle);

	private native static void nativeSetWorldview(long handle, long worldview);

	protected native static void nativeDestroy(long handle);
}
