/*
 * Wraps one native geodatabase object, held as a long handle in mHandle, and forwards every query
 * and operation to a static native method that takes that handle. Results come back as handles
 * passed to other wrappers' factory methods, as UTF-8 byte arrays decoded into strings, or as ints
 * mapped through fromValue. Four kinds of event callback are registered by passing this object to
 * native code, which returns a callback handle, while the listener itself is held only weakly and
 * looked up in the matching on* method. Disposal runs once, guarded by an atomic flag, and
 * unregisters all callbacks before destroying the geodatabase handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeodatabase implements CoreInstanceId, CoreLoadable {

	static {
		// Runs when the class is first initialized, so the runtime environment is set up before
		// any native method declared here can be called.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Returns null for a zero handle; otherwise the new wrapper takes the handle and destroys it
	 * on dispose or finalization.
	 */
	public static CoreGeodatabase createCoreGeodatabaseFromHandle(long handle) {

		CoreGeodatabase result = null;

		if (handle != 0) {
			result = new CoreGeodatabase();

			// The protected constructor leaves mHandle at 0, so this guard only destroys a handle
			// the constructor had allocated, keeping it from leaking when it is replaced.
			if (result.mHandle != 0)
				nativeDestroy(result.mHandle);

			result.setHandle(handle);
		}

		return result;
	}

	protected long mHandle;

	/**
	 * Flipped once by disposeInner, so the native destroy runs at most once even if dispose and
	 * finalize both run or dispose is called again.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Each callback pair is a native registration handle (0 means none registered) and a weak
	 * reference, so registering does not keep the listener reachable; once it is collected, events
	 * are dropped.
	 */
	private long mDoneLoadingCallbackHandle;
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
	private long mLoadStatusChangedCallbackHandle;
	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
	private long mRequestRequiredCallbackHandle;
	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
	private long mTransactionStatusChangedCallbackHandle;
	private WeakReference<CoreTransactionStatusChangedCallbackListener> mTransactionStatusChangedCallbackListener;

	protected CoreGeodatabase() {
	}

	public CoreGeodatabase(String path) {
		setHandle(nativeCreateWithPath(path));
	}

	public long getHandle() {
		return mHandle;
	}

	public CoreArrayObservable getDomains() {
		return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetDomains(getHandle()));
	}

	public CoreEnvelope getGenerateGeodatabaseExtent() {
		return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetGenerateGeodatabaseExtent(getHandle()));
	}

	public CoreGeometry getGenerateGeodatabaseGeometry() {
		return CoreGeometry.createFromHandle(nativeGetGenerateGeodatabaseGeometry(getHandle()));
	}

	public CoreArray getGeodatabaseAnnotationTables() {
		return CoreArray.createFromHandle(nativeGetGeodatabaseAnnotationTables(getHandle()));
	}

	public CoreArray getGeodatabaseDimensionTables() {
		return CoreArray.createFromHandle(nativeGetGeodatabaseDimensionTables(getHandle()));
	}

	public CoreArray getGeodatabaseFeatureTables() {
		return CoreArray.createFromHandle(nativeGetGeodatabaseFeatureTables(getHandle()));
	}

	public boolean getInTransaction() {
		return nativeGetInTransaction(getHandle());
	}

	/**
	 * Lazily cached; the check is not synchronized, so two threads may both call the native
	 * getter, and volatile makes the written value visible to other threads.
	 */
	private volatile Long mInstanceId;

	@Override
	public Long getInstanceId() {

		if (mInstanceId == null)
			mInstanceId = new Long(nativeGetInstanceId(getHandle()));

		return mInstanceId;
	}

	public boolean getIsSyncEnabled() {
		return nativeGetIsSyncEnabled(getHandle());
	}

	@Override
	public CoreError getLoadError() {
		return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
	}

	@Override
	public CoreLoadStatus getLoadStatus() {
		return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
	}

	public long getMinServerGeneration() {
		return nativeGetMinServerGeneration(getHandle());
	}

	public String getPath() {

		// A null byte array from native code yields null; otherwise the bytes are decoded as
		// UTF-8, which every Java platform must support, so the catch is not expected to run.
		String retVal = null;
		byte[] coreString = nativeGetPath(getHandle());
		if (coreString != null) {
			try {
				retVal = new String(coreString, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return retVal;
	}

	public String getServiceURL() {

		String retVal = null;
		byte[] coreString = nativeGetServiceURL(getHandle());
		if (coreString != null) {
			try {
				retVal = new String(coreString, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return retVal;
	}

	public CoreGUID getSyncId() {
		return CoreGUID.createCoreGUIDFromHandle(nativeGetSyncId(getHandle()));
	}

	public CoreSyncModel getSyncModel() {
		return CoreSyncModel.fromValue(nativeGetSyncModel(getHandle()));
	}

	public CoreArray getUtilityNetworks() {
		return CoreArray.createFromHandle(nativeGetUtilityNetworks(getHandle()));
	}

	public void beginTransaction() {
		nativeBeginTransaction(getHandle());
	}

	@Override
	public void cancelLoad() {
		nativeCancelLoad(getHandle());
	}

	public void close() {
		nativeClose(getHandle());
	}

	public void commitTransaction() {
		nativeCommitTransaction(getHandle());
	}

	/**
	 * Static, so it needs no existing geodatabase; only the path is passed to native code.
	 */
	public static CoreTask createAsync(String path) {
		return CoreTask.createCoreTaskFromHandle(nativeCreateAsync(path));
	}

	public CoreTask createDomainAsync(CoreDomainDescription domain_description) {
		// A null description is passed as handle 0.
		return CoreTask.createCoreTaskFromHandle(
				nativeCreateDomainAsync(getHandle(), domain_description != null ? domain_description.getHandle() : 0));
	}

	public CoreTask createTableAsync(CoreTableDescription table_description) {
		return CoreTask.createCoreTaskFromHandle(
				nativeCreateTableAsync(getHandle(), table_description != null ? table_description.getHandle() : 0));
	}

	public CoreTask deleteDomainAsync(String domain_name) {
		return CoreTask.createCoreTaskFromHandle(nativeDeleteDomainAsync(getHandle(), domain_name));
	}

	public CoreTask deleteTableAsync(String table_name) {
		return CoreTask.createCoreTaskFromHandle(nativeDeleteTableAsync(getHandle(), table_name));
	}

	public CoreGeodatabaseFeatureTable getGeodatabaseAnnotationTable(String table_name) {
		return CoreGeodatabaseFeatureTable
				.createCoreGeodatabaseFeatureTableFromHandle(nativeGetGeodatabaseAnnotationTable(getHandle(), table_name));
	}

	public CoreGeodatabaseFeatureTable getGeodatabaseAnnotationTableByServiceLayerId(long service_layer_id) {
		return CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(
				nativeGetGeodatabaseAnnotationTableByServiceLayerId(getHandle(), service_layer_id));
	}

	public CoreGeodatabaseFeatureTable getGeodatabaseDimensionTable(String table_name) {
		return CoreGeodatabaseFeatureTable
				.createCoreGeodatabaseFeatureTableFromHandle(nativeGetGeodatabaseDimensionTable(getHandle(), table_name));
	}

	public CoreGeodatabaseFeatureTable getGeodatabaseDimensionTableByServiceLayerId(long service_layer_id) {
		return CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(
				nativeGetGeodatabaseDimensionTableByServiceLayerId(getHandle(), service_layer_id));
	}

	public CoreGeodatabaseFeatureTable getGeodatabaseFeatureTable(String table_name) {
		return CoreGeodatabaseFeatureTable
				.createCoreGeodatabaseFeatureTableFromHandle(nativeGetGeodatabaseFeatureTable(getHandle(), table_name));
	}

	public CoreGeodatabaseFeatureTable getGeodatabaseFeatureTableByServiceLayerId(long service_layer_id) {
		return CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(
				nativeGetGeodatabaseFeatureTableByServiceLayerId(getHandle(), service_layer_id));
	}

	public CoreUtilityNetwork getUtilityNetwork(String utility_network_name) {
		return CoreUtilityNetwork
				.createCoreUtilityNetworkFromHandle(nativeGetUtilityNetwork(getHandle(), utility_network_name));
	}

	public boolean hasLocalEdits() {
		return nativeHasLocalEdits(getHandle());
	}

	@Override
	public void load() {
		nativeLoad(getHandle());
	}

	protected void onDoneLoading(long load_error) {

		// The error wrapper is built before the listener check; with no live listener it is
		// disposed here, otherwise it is handed to the listener.
		CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);

		CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null
				? mDoneLoadingCallbackListener.get() : null;
		if (listener != null) {
			listener.doneLoading(load_error_wrapper);
		}
		else {

			if (load_error_wrapper != null)
				load_error_wrapper.dispose();
		}
	}

	protected void onLoadStatusChanged(int load_status) {

		CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null
				? mLoadStatusChangedCallbackListener.get() : null;
		if (listener != null)
			listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
	}

	protected void onRequestRequired(long request) {

		// Same pattern as onDoneLoading: the request wrapper is disposed here only when no
		// listener is alive to receive it.
		CoreRequest request_wrapper = CoreRequest.createFromHandle(request);

		CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null
				? mRequestRequiredCallbackListener.get() : null;
		if (listener != null) {
			listener.requestRequired(request_wrapper);
		}
		else {

			if (request_wrapper != null)
				request_wrapper.dispose();
		}
	}

	protected void onTransactionStatusChanged(boolean in_transaction) {

		CoreTransactionStatusChangedCallbackListener listener = mTransactionStatusChangedCallbackListener != null
				? mTransactionStatusChangedCallbackListener.get() : null;
		if (listener != null)
			listener.transactionStatusChanged(in_transaction);
	}

	@Override
	public void retryLoad() {
		nativeRetryLoad(getHandle());
	}

	public void rollbackTransaction() {
		nativeRollbackTransaction(getHandle());
	}

	@Override
	public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {

		// If there is a current listener then dispose it.
		disposeDoneLoadingCallback();

		// If there is a new callback then make it the current one.
		if (doneLoadingCallbackListener != null) {
			// The weak reference is stored before native registration, so onDoneLoading can find
			// the listener once native code holds this object; a null argument leaves only the
			// unregistration done above.
			mDoneLoadingCallbackListener = new WeakReference<>(doneLoadingCallbackListener);
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
		}
	}

	@Override
	public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {

		// If there is a current listener then dispose it.
		disposeLoadStatusChangedCallback();

		// If there is a new callback then make it the current one.
		if (loadStatusChangedCallbackListener != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<>(loadStatusChangedCallbackListener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
		}
	}

	@Override
	public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {

		// If there is a current listener then dispose it.
		disposeRequestRequiredCallback();

		// If there is a new callback then make it the current one.
		if (requestRequiredCallbackListener != null) {
			mRequestRequiredCallbackListener = new WeakReference<>(requestRequiredCallbackListener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
		}
	}

	public void setTransactionStatusChangedCallback(
			CoreTransactionStatusChangedCallbackListener transactionStatusChangedCallbackListener) {

		// If there is a current listener then dispose it.
		disposeTransactionStatusChangedCallback();

		// If there is a new callback then make it the current one.
		if (transactionStatusChangedCallbackListener != null) {
			mTransactionStatusChangedCallbackListener = new WeakReference<>(transactionStatusChangedCallbackListener);
			mTransactionStatusChangedCallbackHandle = nativeSetTransactionStatusChangedCallback(mHandle, this);
		}
	}

	@Override
	protected void finalize() throws Throwable {

		// Exceptions are caught and printed so a failure in disposal does not stop super.finalize,
		// which runs in the finally block.
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreGeodatabase.\n" + e.getMessage());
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

		// compareAndSet returns true only for the first caller; e.g. calling dispose twice makes
		// the second call a no-op.
		if (mDisposed.compareAndSet(false, true)) {

			// Callbacks go first because each unregistration passes mHandle to native code, which
			// must still be the live handle.
			disposeCallbacks();

			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}

			// Zeroing the handle makes later getHandle calls return 0 after disposal.
			setHandle(0);
		}
	}

	private void disposeCallbacks() {
		disposeDoneLoadingCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();
		disposeTransactionStatusChangedCallback();
	}

	private void disposeDoneLoadingCallback() {

		// A zero callback handle means nothing is registered, so no native call is made; resetting
		// it to 0 keeps a second dispose from unregistering twice.
		if (mDoneLoadingCallbackHandle != 0) {
			nativeDestroyGeodatabaseDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}

	private void disposeLoadStatusChangedCallback() {

		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyGeodatabaseLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	private void disposeRequestRequiredCallback() {

		if (mRequestRequiredCallbackHandle != 0) {
			nativeDestroyGeodatabaseRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	private void disposeTransactionStatusChangedCallback() {

		if (mTransactionStatusChangedCallbackHandle != 0) {
			nativeDestroyGeodatabaseTransactionStatusChangedCallback(mHandle, mTransactionStatusChangedCallbackHandle);
			mTransactionStatusChangedCallbackHandle = 0;
			mTransactionStatusChangedCallbackListener = null;
		}
	}

	/**
	 * Every instance native takes the raw handle first; object results come back as handles and
	 * strings as UTF-8 byte arrays.
	 */
	private static native long nativeCreateWithPath(String path);

	private static native long nativeGetDomains(long handle);

	private static native long nativeGetGenerateGeodatabaseExtent(long handle);

	private static native long nativeGetGenerateGeodatabaseGeometry(long handle);

	private static native long nativeGetGeodatabaseAnnotationTables(long handle);

	private static native long nativeGetGeodatabaseDimensionTables(long handle);

	private static native long nativeGetGeodatabaseFeatureTables(long handle);

	private static native boolean nativeGetInTransaction(long handle);

	private static native long nativeGetInstanceId(long handle);

	private static native boolean nativeGetIsSyncEnabled(long handle);

	private static native long nativeGetLoadError(long handle);

	private static native int nativeGetLoadStatus(long handle);

	private static native long nativeGetMinServerGeneration(long handle);

	private static native byte[] nativeGetPath(long handle);

	private static native byte[] nativeGetServiceURL(long handle);

	private static native long nativeGetSyncId(long handle);

	private static native int nativeGetSyncModel(long handle);

	private static native long nativeGetUtilityNetworks(long handle);

	private static native void nativeBeginTransaction(long handle);

	private static native void nativeCancelLoad(long handle);

	private static native void nativeClose(long handle);

	private static native void nativeCommitTransaction(long handle);

	private static native long nativeCreateAsync(String path);

	private static native long nativeCreateDomainAsync(long handle, long domain_description_handle);

	private static native long nativeCreateTableAsync(long handle, long table_description_handle);

	private static native long nativeDeleteDomainAsync(long handle, String domain_name);

	private static native long nativeDeleteTableAsync(long handle, String table_name);

	private static native long nativeGetGeodatabaseAnnotationTable(long handle, String table_name);

	private static native long nativeGetGeodatabaseAnnotationTableByServiceLayerId(long handle, long service_layer_id);

	private static native long nativeGetGeodatabaseDimensionTable(long handle, String table_name);

	private static native long nativeGetGeodatabaseDimensionTableByServiceLayerId(long handle, long service_layer_id);

	private static native long nativeGetGeodatabaseFeatureTable(long handle, String table_name);

	private static native long nativeGetGeodatabaseFeatureTableByServiceLayerId(long handle, long service_layer_id);

	private static native long nativeGetUtilityNetwork(long handle, String utility_network_name);

	private static native boolean nativeHasLocalEdits(long handle);

	private static native void nativeLoad(long handle);

	private static native void nativeRetryLoad(long handle);

	private static native void nativeRollbackTransaction(long handle);

	/**
	 * Protected rather than private so the static factory can destroy a replaced handle.
	 */
	protected static native void nativeDestroy(long handle);

	/**
	 * Each registration receives this wrapper as a plain Object and returns the callback handle
	 * later passed to the matching destroy method.
	 */
	private static native long nativeSetDoneLoadingCallback(long handle, Object listener);

	private static native void nativeDestroyGeodatabaseDoneLoadingCallback(long handle, long callback_handle);

	private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);

	private static native void nativeDestroyGeodatabaseLoadStatusChangedCallback(long handle, long callback_handle);

	private static native long nativeSetRequestRequiredCallback(long handle, Object listener);

	private static native void nativeDestroyGeodatabaseRequestRequiredCallback(long handle, long callback_handle);

	private static native long nativeSetTransactionStatusChangedCallback(long handle, Object listener);

	private static native void nativeDestroyGeodatabaseTransactionStatusChangedCallback(long handle, long callback_handle);
}
