/*
 * Wraps a native record of one beacon, held as a long handle assigned by the static factory, and
 * exposes its battery level, iBeacon identifier, last RSSI, last-seen time, position, Tx power and
 * unique id. Object-valued getters wrap the returned native handles in their own wrapper types. An
 * atomic flag ensures the handle is destroyed once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreBeaconInfo {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	protected long mHandle;

	/**
	 * Returns null for handle 0. The empty constructor leaves mHandle at 0, so the given handle is
	 * adopted without destroying anything.
	 */
	public static CoreBeaconInfo createCoreBeaconInfoFromHandle(long handle) {
		CoreBeaconInfo result = null;
		if(handle != 0) {
			result = new CoreBeaconInfo();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	protected CoreBeaconInfo() {
	}

	public long getHandle() {
		return mHandle;
	}

	// properties
	public byte getBatteryLevel() {
		// Returned as a signed Java byte in the range -128 to 127; getLastRSSI and getTxPower
		// behave the same.
		return nativeGetBatteryLevel(getHandle());
	}

	public CoreBeaconIdentifier getIBeaconIdentifier() {
		// The CoreBeaconIdentifier factory turns a zero handle into null; otherwise it returns a
		// wrapper that disposes its own handle.
		return CoreBeaconIdentifier.createCoreBeaconIdentifierFromHandle(nativeGetIBeaconIdentifier(getHandle()));
	}

	public byte getLastRSSI() {
		return nativeGetLastRSSI(getHandle());
	}

	public CoreDateTime getLastSeen() {
		return CoreDateTime.createCoreDateTimeFromHandle(nativeGetLastSeen(getHandle()));
	}

	public CorePoint getPosition() {
		return CorePoint.createCorePointFromHandle(nativeGetPosition(getHandle()));
	}

	public byte getTxPower() {
		return nativeGetTxPower(getHandle());
	}

	public String getUniqueBeaconId() {
		String retVal = null;
		// A null array yields null; other bytes are decoded as UTF-8, a standard charset.
		byte[] byteArray = nativeGetUniqueBeaconId(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch(Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreBeaconInfo.\n" + e.getMessage());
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
		// Only the first caller passes the flag, destroys a nonzero handle and resets it to 0.
		if (mDisposed.compareAndSet(false, true)) {
			if(getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	private native static byte nativeGetBatteryLevel(long handle);

	private native static long nativeGetIBeaconIdentifier(long handle);

	private native static byte nativeGetLastRSSI(long handle);

	private native static long nativeGetLastSeen(long handle);

	private native static long nativeGetPosition(long handle);

	private native static byte nativeGetTxPower(long handle);

	private native static byte[] nativeGetUniqueBeaconId(long handle);

	protected native static void nativeDestroy(long handle);
}
