/*
 * Wraps a native network source handle and reads its name, ids, type codes, asset groups and
 * feature table through static native calls keyed by the stored handle. It implements
 * CoreInstanceId with a lazily cached instance id. Enum-valued getters convert native codes with
 * the matching fromValue. The handle is released once, by dispose or by finalization.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityNetworkSource implements CoreInstanceId {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	private final AtomicBoolean		mDisposed = new AtomicBoolean(false);
	/**
	 * Holds the native instance id after the first request. It is volatile so a value written by
	 * one thread is visible to others, and dispose does not clear it, so it stays readable after
	 * the handle is zeroed.
	 */
	private volatile Long 			mInstanceId;

	protected long mHandle;

	/**
	 * Returns null for handle 0; otherwise the new wrapper adopts the handle and destroys it on
	 * release.
	 */
	public static CoreUtilityNetworkSource createCoreUtilityNetworkSourceFromHandle(long handle) {
		CoreUtilityNetworkSource object = null;
		if (handle != 0) {				
			object = new CoreUtilityNetworkSource();
			if (object.mHandle != 0) {
				nativeDestroy(object.mHandle);
			}				
			object.setHandle(handle);
		}
		return object;
	}

	protected CoreUtilityNetworkSource() {
	}

	public long getHandle() {
		return mHandle;
	}

	public CoreArray getAssetGroups() {

		CoreArray retVal = CoreArray.createFromHandle(nativeGetAssetGroups(getHandle()));
		return retVal;
	}
	private static native long nativeGetAssetGroups(long handle);

	public CoreArcGISFeatureTable getFeatureTable() {

		CoreArcGISFeatureTable retVal = (com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureTable)CoreArcGISFeatureTable.createFromHandle(nativeGetFeatureTable(getHandle()));
		return retVal;
	}
	private static native long nativeGetFeatureTable(long handle);

	public Long getInstanceId(){

		// Only a call that finds no cached value reaches native code; later calls return the same
		// Long object.
		if (mInstanceId == null) {
			long nativeRetVal = nativeGetInstanceId(getHandle());
			mInstanceId = new Long(nativeRetVal);
		}
		return mInstanceId;
	}
	private static native long nativeGetInstanceId(long handle);

	public String getName() {

		String retVal = null;					
		// The name arrives as raw bytes. A null array gives a null name; otherwise the bytes are
		// decoded as UTF-8.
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
	private static native byte[] nativeGetName(long handle);

	public int getSourceId() {

		int retVal = nativeGetSourceId(getHandle());
		return retVal;
	}
	private static native int nativeGetSourceId(long handle);

	public CoreUtilityNetworkSourceType getSourceType() {

		// A native code other than 0 or 1 makes fromValue throw UnsupportedOperationException
		// instead of returning null.
		CoreUtilityNetworkSourceType retVal = CoreUtilityNetworkSourceType.fromValue(nativeGetSourceType(getHandle()));
		return retVal;
	}
	private static native int nativeGetSourceType(long handle);

	public CoreUtilityNetworkSourceUsageType getSourceUsageType() {

		// Valid codes are 0 through 11; anything else throws UnsupportedOperationException from
		// fromValue.
		CoreUtilityNetworkSourceUsageType retVal = CoreUtilityNetworkSourceUsageType.fromValue(nativeGetSourceUsageType(getHandle()));
		return retVal;
	}
	private static native int nativeGetSourceUsageType(long handle);

	public CoreUtilityAssetGroup getAssetGroup(String asset_group_name) {

		// Finds an asset group by name, passing the string unchanged to native code.
		CoreUtilityAssetGroup retVal = CoreUtilityAssetGroup.createCoreUtilityAssetGroupFromHandle(nativeGetAssetGroup(getHandle(), asset_group_name));
		return retVal;
	}
	private static native long nativeGetAssetGroup(long handle, String asset_group_name);

	protected static native void nativeDestroy(long uniqueId);

	protected void finalize() throws Throwable {
		try {
			disposeInner();
		}
		catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of " + "CoreUtilityNetworkSource" + ".\n" +
					e.getMessage());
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
		// compareAndSet ensures only one caller destroys the handle, and the handle is then set to
		// 0 for any later getter calls.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}
}
