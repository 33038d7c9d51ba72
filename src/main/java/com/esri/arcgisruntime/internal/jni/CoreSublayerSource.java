/*
 * Wraps a native sublayer source by its handle. createFromHandle reads the native type code and
 * delegates to the factory of the matching subclass. The handle is released once through dispose
 * or the finalizer, and both use disposeInner, which is guarded by an AtomicBoolean.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSublayerSource {

	static {
	    ArcGISRuntimeEnvironment.initialize();
	}

	protected long mHandle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Use this when the concrete source type is unknown. For example, code 4 maps to
	 * RASTERSUBLAYERSOURCE and gives a CoreRasterSublayerSource wrapper. A handle of 0 returns
	 * null. UNKNOWN (-1) falls to default and throws, and a code with no constant throws earlier,
	 * in fromValue.
	 */
	public static CoreSublayerSource createFromHandle(long handle) {
		CoreSublayerSource result = null;
		if (handle != 0) {
			CoreSublayerSourceType type = CoreSublayerSourceType.fromValue(nativeGetObjectType(handle));
			switch (type) {
			case MAPSUBLAYERSOURCE:
				result = com.esri.arcgisruntime.internal.jni.CoreMapSublayerSource.createCoreMapSublayerSourceFromHandle(handle);
				break;
			case RASTERSUBLAYERSOURCE:
				result = com.esri.arcgisruntime.internal.jni.CoreRasterSublayerSource.createCoreRasterSublayerSourceFromHandle(handle);
				break;
			case TABLEJOINSUBLAYERSOURCE:
				result = com.esri.arcgisruntime.internal.jni.CoreTableJoinSublayerSource.createCoreTableJoinSublayerSourceFromHandle(handle);
				break;
			case TABLEQUERYSUBLAYERSOURCE:
				result = com.esri.arcgisruntime.internal.jni.CoreTableQuerySublayerSource.createCoreTableQuerySublayerSourceFromHandle(handle);
				break;
			case TABLESUBLAYERSOURCE:
				result = com.esri.arcgisruntime.internal.jni.CoreTableSublayerSource.createCoreTableSublayerSourceFromHandle(handle);
				break;
			default:
				throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
			}
		}
		return result;
	}

	/**
	 * Wraps the handle in the base class without checking its type, so only the base class methods
	 * are available on the result.
	 */
	public static CoreSublayerSource createCoreSublayerSourceFromHandle(long handle) {
		CoreSublayerSource result = null;
		if (handle != 0) {
			result = new CoreSublayerSource();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	protected CoreSublayerSource() {
	}

	public long getHandle() {
		return mHandle;
	}

	public CoreSublayerSourceType getObjectType() {
		// Asks native code for the type code on every call; a code with no constant throws
		// UnsupportedOperationException.
		return CoreSublayerSourceType.fromValue(nativeGetObjectType(getHandle()));
	}

	private static native int nativeGetObjectType(long handle);

	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		}
		catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreSublayerSource.\n" + e.getMessage());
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
		// Only the first caller, dispose or finalizer, passes the compareAndSet; zeroing the
		// handle afterwards keeps it from being destroyed twice.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	protected native static void nativeDestroy(long handle);

}
