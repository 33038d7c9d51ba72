/*
 * Wraps a native named trace configuration through a long handle, exposing its name, description,
 * creator, global id, trace type, minimum starting locations, tags, result types and default trace
 * configuration. String getters decode UTF-8 byte arrays from native code, and enum getters
 * convert integer codes through fromValue. Object getters pass the returned handles to the
 * matching factory. No values are cached on the Java side, so every getter re-reads native state,
 * and the handle is destroyed once, by dispose or by the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityNamedTraceConfiguration
{

	/**
	 * Becomes true on the first disposal so that the native object is destroyed at most once.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean( false );

	static {
		     // Runs the runtime setup on class initialization, before any static native method
		     // here can run.
		     ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Returns null for handle 0; otherwise the new instance adopts the handle and destroys it when
	 * disposed.
	 */
	public static CoreUtilityNamedTraceConfiguration createCoreUtilityNamedTraceConfigurationFromHandle(long handle)
	{
			CoreUtilityNamedTraceConfiguration result = null;
			if (handle != 0)
			{
					result = new CoreUtilityNamedTraceConfiguration();
					if (result.mHandle != 0)
					{
							CoreUtilityNamedTraceConfiguration.nativeDestroy(result.mHandle);
					}

					result.setHandle(handle);
			}

			return result;
	}

	protected CoreUtilityNamedTraceConfiguration()
	{

	}

	protected long mHandle;

	public long getHandle()
	{
			return mHandle;
	}

	public String getCreator()
	{
			String retVal = null;
			// A null array gives a null creator, and an UnsupportedEncodingException from decoding
			// is rethrown as an ArcGISRuntimeException with the user-defined failure code.
			byte[] byteArray = nativeGetCreator(getHandle());
			if (byteArray != null)
			{
					try {
								retVal = new String(byteArray, "UTF-8");
					} catch (UnsupportedEncodingException e) {
								throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
								 ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
								 null,
								 null,
								 e);
					}
			}

			return retVal;
	}

	public String getDescription()
	{
			String retVal = null;
			byte[] byteArray = nativeGetDescription(getHandle());
			if (byteArray != null)
			{
					try {
								retVal = new String(byteArray, "UTF-8");
					} catch (UnsupportedEncodingException e) {
								throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
								 ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
								 null,
								 null,
								 e);
					}
			}

			return retVal;
	}

	public CoreGUID getGlobalId()
	{
			return CoreGUID.createCoreGUIDFromHandle(nativeGetGlobalId(getHandle()));
	}

	public CoreUtilityMinimumStartingLocations getMinimumStartingLocations()
	{
			// fromValue throws UnsupportedOperationException if native code returns any code other
			// than 1 or 2.
			return CoreUtilityMinimumStartingLocations.fromValue(nativeGetMinimumStartingLocations(getHandle()));
	}

	public String getName()
	{
			String retVal = null;
			byte[] byteArray = nativeGetName(getHandle());
			if (byteArray != null)
			{
					try {
								retVal = new String(byteArray, "UTF-8");
					} catch (UnsupportedEncodingException e) {
								throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
								 ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
								 null,
								 null,
								 e);
					}
			}

			return retVal;
	}

	public CoreArray getResultTypes()
	{
			return CoreArray.createFromHandle(nativeGetResultTypes(getHandle()));
	}

	public CoreArray getTags()
	{
			return CoreArray.createFromHandle(nativeGetTags(getHandle()));
	}

	public CoreUtilityTraceType getTraceType()
	{
			return CoreUtilityTraceType.fromValue(nativeGetTraceType(getHandle()));
	}

	public CoreUtilityTraceConfiguration getDefaultTraceConfiguration()
	{
			return CoreUtilityTraceConfiguration.createCoreUtilityTraceConfigurationFromHandle(nativeGetDefaultTraceConfiguration(getHandle()));
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			// Releases the native object when the instance is collected without dispose;
			// exceptions are printed so super.finalize still runs.
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreUtilityNamedTraceConfiguration.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle)
	{
			mHandle = handle;
	}

	public void dispose()
	{
		disposeInner();
	}

	private void disposeInner()
	{
		// Only the first call through here destroys the native object, and the handle is then set
		// to 0 for any later use.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long handle);

	private static native long nativeGetGlobalId(long handle);

	private static native byte[] nativeGetName(long handle);

	private static native byte[] nativeGetDescription(long handle);

	private static native byte[] nativeGetCreator(long handle);

	private static native int nativeGetTraceType(long handle);

	private static native int nativeGetMinimumStartingLocations(long handle);

	private static native long nativeGetDefaultTraceConfiguration(long handle);

	private static native long nativeGetTags(long handle);

	private static native long nativeGetResultTypes(long handle);

}
