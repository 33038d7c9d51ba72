package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A class containing properties describing which synchronization workflows are
 * supported by a given online resource.
 */
public class CoreSyncCapabilities {
	static {
		// Initializes the runtime before any native getter below can be called.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Wrap an existing C++ heap instance of CoreSyncCapabilities in a Java
	 * wrapper. To be used by internal classes only.
	 */
	public static CoreSyncCapabilities createCoreSyncCapabilitiesFromHandle(
			long handle) {
		CoreSyncCapabilities ret_val = null;

		// A zero handle gives null, not a wrapper.
		if (handle != 0) {
			// The wrapper owns the handle from here on. dispose() or the finalizer destroys that
			// native object.
			ret_val = new CoreSyncCapabilities();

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
	 * Create an empty wrapper without a C++ heap object
	 */
	protected CoreSyncCapabilities() {

	}

	/**
	 * get the pointer to the C++ heap object
	 */
	public long getHandle() {
		// Returns 0 once dispose() has run.
		return mHandle;
	}

	/**
	 * Returns whether the item supports synchronizing annotations.
	 * 
	 * @return value
	 */
	public boolean getSupportsAnnotations() {
		// Each getter queries the native peer on every call. Nothing is cached in Java, so a value
		// reflects the peer at the moment of the call.
		return nativeGetSupportsAnnotations(getHandle());
	}

	private static native boolean nativeGetSupportsAnnotations(long handle);

	/**
	 * Returns whether the item supports asynchronous synchronization.
	 * 
	 * @return value
	 */
	public boolean getSupportsAsync() {
		return nativeGetSupportsAsync(getHandle());
	}

	private static native boolean nativeGetSupportsAsync(long handle);

	/**
	 * Returns whether the item supports setting the attachments sync
	 * direction.
	 * 
	 * @return value
	 */
	public boolean getSupportsAttachmentsSyncDirection() {
		return nativeGetSupportsAttachmentsSyncDirection(getHandle());
	}

	private static native boolean nativeGetSupportsAttachmentsSyncDirection(
			long handle);

	/**
	 * Returns whether the item supports synchronizing attribute rules.
	 * 
	 * @return value
	 */
	public boolean getSupportsAttributeRules() {
		return nativeGetSupportsAttributeRules(getHandle());
	}

	private static native boolean nativeGetSupportsAttributeRules(long handle);

	/**
	 * Returns whether the item supports branch version reconciliation.
	 * 
	 * @return value
	 */
	public boolean getSupportsBranchVersionReconcile() {
		return nativeGetSupportsBranchVersionReconcile(getHandle());
	}

	private static native boolean nativeGetSupportsBranchVersionReconcile(
			long handle);

	/**
	 * Returns whether the item supports synchronizing contingent values.
	 * 
	 * @return value
	 */
	public boolean getSupportsContingentValues() {
		return nativeGetSupportsContingentValues(getHandle());
	}

	private static native boolean nativeGetSupportsContingentValues(long handle);

	/**
	 * Returns whether the item supports synchronizing dimensions.
	 * 
	 * @return value
	 */
	public boolean getSupportsDimensions() {
		return nativeGetSupportsDimensions(getHandle());
	}

	private static native boolean nativeGetSupportsDimensions(long handle);

	/**
	 * Returns whether the item supports registering existing data.
	 * 
	 * @return value
	 */
	public boolean getSupportsRegisteringExistingData() {
		return nativeGetSupportsRegisteringExistingData(getHandle());
	}

	private static native boolean nativeGetSupportsRegisteringExistingData(
			long handle);

	/**
	 * Returns whether the item supports rollback on failure when synchronizing.
	 * 
	 * @return value
	 */
	public boolean getSupportsRollbackOnFailure() {
		return nativeGetSupportsRollbackOnFailure(getHandle());
	}

	private static native boolean nativeGetSupportsRollbackOnFailure(long handle);

	/**
	 * Returns whether the item supports controlling the sync direction.
	 * 
	 * @return value
	 */
	public boolean getSupportsSyncDirectionControl() {
		return nativeGetSupportsSyncDirectionControl(getHandle());
	}

	private static native boolean nativeGetSupportsSyncDirectionControl(
			long handle);

	/**
	 * Returns whether the item supports sync model geodatabase.
	 * 
	 * @return value
	 */
	public boolean getSupportsSyncModelGeodatabase() {
		return nativeGetSupportsSyncModelGeodatabase(getHandle());
	}

	private static native boolean nativeGetSupportsSyncModelGeodatabase(
			long handle);

	/**
	 * Returns whether the item supports sync model layer.
	 * 
	 * @return value
	 */
	public boolean getSupportsSyncModelLayer() {
		return nativeGetSupportsSyncModelLayer(getHandle());
	}

	private static native boolean nativeGetSupportsSyncModelLayer(long handle);

	/**
	 * Returns whether the item supports sync model none.
	 * 
	 * @return value
	 */
	public boolean getSupportsSyncModelNone() {
		return nativeGetSupportsSyncModelNone(getHandle());
	}

	private static native boolean nativeGetSupportsSyncModelNone(long handle);

	/**
	 * Returns whether the item supports sync of the utility network system.
	 * 
	 * @return value
	 */
	public boolean getSupportsUtilityNetworkSystem() {
		return nativeGetSupportsUtilityNetworkSystem(getHandle());
	}

	private static native boolean nativeGetSupportsUtilityNetworkSystem(
			long handle);

	/**
	 * Returns whether the item supports utility network topologies.
	 *
	 * @return value
	 */
	public boolean getSupportsUtilityNetworkTopology() {
		return nativeGetSupportsUtilityNetworkTopology(getHandle());
	}

	private static native boolean nativeGetSupportsUtilityNetworkTopology(
			long handle);

	/**
	 * Returns whether the item supports synchronizing utility network
	 * topologies.
	 * 
	 * @return value
	 */
	public boolean getSupportsUtilityNetworkTopologySync() {
		return nativeGetSupportsUtilityNetworkTopologySync(getHandle());
	}

	private static native boolean nativeGetSupportsUtilityNetworkTopologySync(
			long handle);

	/**
	 * Returns whether the item supports one-way downloads of utility network
	 * topologies.
	 * 
	 * @return value
	 */
	public boolean getSupportsUtilityNetworkTopologySyncDownloadOnly() {
		return nativeGetSupportsUtilityNetworkTopologySyncDownloadOnly(getHandle());
	}

	private static native boolean nativeGetSupportsUtilityNetworkTopologySyncDownloadOnly(
			long handle);

	/**
	 * Backstop for wrappers that were never disposed. The native object is freed when the wrapper
	 * is collected.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			// A no-op if dispose() already ran.
			disposeInner();
		} catch (Exception e) {
			// Only logged. Exceptions thrown out of finalize are ignored by the JVM.
			System.err
					.println("Error - exception thrown in finalizer of CoreSyncCapabilities.\n"
							+ e.getMessage());
			e.printStackTrace();
		} finally {
			// Runs even if cleanup fails, so the superclass finalizer is never skipped.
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
		// Only the first caller, from dispose() or the finalizer on any thread, destroys the peer.
		// Every later call returns at once.
		if (mDisposed.compareAndSet(false, true)) {

			// destroy native peer
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}

			// Zeroed so that no later call hands out the freed pointer.
			setHandle(0);
		}
	}
};
