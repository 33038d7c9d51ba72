package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Parameters object used to configure parameters for synchronizing a
 * Geodatabase.
 */
public class CoreSyncGeodatabaseParameters {
	static {
		// Initializes the runtime before nativeCreate or any other native call.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Wrap an existing C++ heap instance of CoreSyncGeodatabaseParameters in a Java
	 * wrapper. To be used by internal classes only.
	 */
	public static CoreSyncGeodatabaseParameters createCoreSyncGeodatabaseParametersFromHandle(
			long handle) {
		CoreSyncGeodatabaseParameters ret_val = null;

		// A zero handle gives null.
		if (handle != 0) {
			ret_val = new CoreSyncGeodatabaseParameters();

			// destroy any native peer inside the wrapper before changing any
			// pointers
			if (ret_val.mHandle != 0) {
				nativeDestroy(ret_val.mHandle);
			}

			ret_val.setHandle(handle);
		}

		return ret_val;
	}

	// pointer to the C++ heap object
	protected long mHandle;

	/**
	 * Create a new C++ heap instance of CoreSyncGeodatabaseParameters
	 */
	public CoreSyncGeodatabaseParameters() {
		// Allocates a native object that this wrapper owns. Call dispose() to free it, or it lives
		// until finalization.
		setHandle(nativeCreate());
	}

	/**
	 * get the pointer to the C++ heap object
	 */
	public long getHandle() {
		return mHandle;
	}

	/**
	 * 
	 * The direction of the synchronization of the geodatabase.
	 * @return geodatabaseSyncDirection value
	 */
	public CoreSyncDirection getGeodatabaseSyncDirection() {
		// Throws UnsupportedOperationException if native returns a code outside 0 through 3.
		return CoreSyncDirection
				.fromValue(nativeGetGeodatabaseSyncDirection(getHandle()));
	}

	/**
	 * 
	 * The direction of the synchronization of the geodatabase.
	 * @param geodatabase_sync_direction value
	 */
	public void setGeodatabaseSyncDirection(CoreSyncDirection geodatabase_sync_direction) {
		// A null direction throws NullPointerException before any native call.
		nativeSetGeodatabaseSyncDirection(getHandle(), geodatabase_sync_direction.getValue());
	}

	/**
	 * 
	 * Whether the local geodatabase deltas are kept after synchronization.
	 * @return keepGeodatabaseDeltas value
	 */
	public boolean getKeepGeodatabaseDeltas() {
		return nativeGetKeepGeodatabaseDeltas(getHandle());
	}

	/**
	 * 
	 * Whether the local geodatabase deltas are kept after synchronization.
	 * @param keep_geodatabase_deltas value
	 */
	public void setKeepGeodatabaseDeltas(boolean keep_geodatabase_deltas) {
		nativeSetKeepGeodatabaseDeltas(getHandle(), keep_geodatabase_deltas);
	}

	/**
	 * 
	 * Layer options to configure additional layer-specific properties.
	 * @return layerOptions value
	 */
	public CoreVector getLayerOptions() {
		// Each call returns a new wrapper, so changes made through it reach native only if native
		// hands out a shared object.
		return com.esri.arcgisruntime.internal.jni.CoreVector
				.createCoreVectorFromHandle(nativeGetLayerOptions(getHandle()));
	}

	/**
	 * 
	 * Layer options to configure additional layer-specific properties.
	 * @param layer_options value
	 */
	public void setLayerOptions(CoreVector layer_options) {
		// Null is sent as handle 0.
		nativeSetLayerOptions(getHandle(), layer_options != null ? layer_options.getHandle() : 0);
	}

	/**
	 * 
	 * Whether to reconcile the branch version after synchronizing data.
	 * @return reconcileBranchVersion value
	 */
	public boolean getReconcileBranchVersion() {
		return nativeGetReconcileBranchVersion(getHandle());
	}

	/**
	 * 
	 * Whether to reconcile the branch version after synchronizing data.
	 * @param reconcile_branch_version value
	 */
	public void setReconcileBranchVersion(boolean reconcile_branch_version) {
		nativeSetReconcileBranchVersion(getHandle(), reconcile_branch_version);
	}

	/**
	 * 
	 * Whether to roll back on failure.
	 * @return rollbackOnFailure value
	 */
	public boolean getRollbackOnFailure() {
		return nativeGetRollbackOnFailure(getHandle());
	}

	/**
	 * 
	 * Whether to roll back on failure.
	 * @param rollback_on_failure value
	 */
	public void setRollbackOnFailure(boolean rollback_on_failure) {
		nativeSetRollbackOnFailure(getHandle(), rollback_on_failure);
	}

	private static native long nativeCreate();

	@Override
	protected void finalize() throws Throwable {
		try {
			// A no-op if dispose() already ran.
			disposeInner();
		} catch (Exception e) {
			// Only logged. The JVM ignores exceptions thrown out of finalize.
			System.err
					.println("Error - exception thrown in finalizer of CoreSyncGeodatabaseParameters.\n"
							+ e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected static native void nativeDestroy(long nativeHandle);

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Clean up any resources being held by this object
	 */
	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// Only the first caller destroys the peer, which makes dispose() and the finalizer safe to
		// combine.
		if (mDisposed.compareAndSet(false, true)) {

			// destroy native peer
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}

			// Zeroed so that later getters and setters pass 0 instead of a freed pointer.
			setHandle(0);
		}
	}

	private static native int nativeGetGeodatabaseSyncDirection(long handle);

	private static native boolean nativeGetKeepGeodatabaseDeltas(long handle);

	private static native long nativeGetLayerOptions(long handle);

	private static native boolean nativeGetReconcileBranchVersion(long handle);

	private static native boolean nativeGetRollbackOnFailure(long handle);

	private static native void nativeSetGeodatabaseSyncDirection(long handle,
			int geodatabase_sync_direction);

	private static native void nativeSetKeepGeodatabaseDeltas(long handle,
			boolean keep_geodatabase_deltas);

	private static native void nativeSetLayerOptions(long handle,
			long layer_options);

	private static native void nativeSetReconcileBranchVersion(long handle,
			boolean reconcile_branch_version);

	private static native void nativeSetRollbackOnFailure(long handle,
			boolean rollback_on_failure);
};
