/*
 * Wraps a native KML dataset behind a long handle. The handle is created from a URI or a root
 * node, or adopted from an existing handle, and loading, URI, root-node and load-state queries are
 * forwarded to static native methods. Six listener kinds are registered through set methods that
 * hold each listener only weakly and give native code this object instead. The protected on
 * methods then resolve the listener, turn raw handles and codes into wrapper objects, and pass
 * them on or dispose the wrappers they built. dispose or finalization first unregisters every
 * native callback, then destroys the native object, once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLDataset implements CoreInstanceId, CoreLoadable, CoreRemoteResource
{
	/**
	 * Native handle; 0 means no native object, either before a handle is set or after disposal.
	 */
	protected long mHandle;
	/**
	 * Flipped once by disposeInner so that native teardown runs a single time even if dispose and
	 * finalize both reach it.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	/**
	 * Cached result of getInstanceId; volatile so a value written by one thread is seen by others.
	 */
	private volatile Long mInstanceId;

	/**
	 * Adopts an existing native handle instead of creating one: 0 yields null, otherwise a wrapper
	 * built with the empty protected constructor takes the handle, and disposing that wrapper
	 * later destroys the native object.
	 */
	public static CoreKMLDataset createCoreKMLDatasetFromHandle(long handle) {
		CoreKMLDataset result = null;
		if (handle != 0)
		{
			result = new CoreKMLDataset();
			if (result.mHandle != 0)
			{
				nativeDestroy(result.mHandle);
			}

			result.setHandle(handle);
		}

		return result;
	}


	protected CoreKMLDataset()
	{
	}

	/**
	 * A null root node is passed to native code as handle 0.
	 */
	public CoreKMLDataset(CoreKMLNode root_node)
	{
		setHandle(nativeCreateWithRootNode(root_node != null ? root_node.getHandle() : 0));
	}

	public CoreKMLDataset(String URI)
	{
		setHandle(nativeCreateWithURI(URI));
	}

	public long getHandle()
	{
		return mHandle;
	}

	/**
	 * Returns null when native code returns no bytes; otherwise the bytes are decoded as UTF-8, a
	 * charset every Java platform must support, so the wrapped exception is not expected in
	 * practice.
	 */
	public String getURI()
	{
		String retVal = null;
		byte[] byteArray = nativeGetURI(getHandle());
		if (byteArray != null) {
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

	/**
	 * Asks native code once and caches the id; later calls, including ones after dispose, return
	 * the cached value without touching the handle.
	 */
	@Override
	public Long getInstanceId() {
		if (mInstanceId == null)
			mInstanceId = new Long(nativeGetInstanceId(getHandle()));
		return mInstanceId;
	}

	public CoreError getLoadError()
	{
		return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
	}

	public CoreLoadStatus getLoadStatus()
	{
		return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
	}

	public CoreArray getRootNodes()
	{
		return CoreArray.createFromHandle(nativeGetRootNodes(getHandle()));
	}

	public void cancelLoad()
	{
		nativeCancelLoad(getHandle());
	}

	public void load()
	{
		nativeLoad(getHandle());
	}

	/**
	 * Dispatch target for the done-loading callback: the error handle is wrapped first, then
	 * handed to the listener or disposed here when the weak reference is empty or was never set.
	 */
	protected void onDoneLoading(long load_error)
	{
		CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);

		// A cleared WeakReference, whose listener was collected, behaves exactly like no listener.
		CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
		if (listener != null) {
			listener.doneLoading(load_error_wrapper);
		} else if (load_error_wrapper != null) {
			// If we don't end up passing the error off to the listener which has ownership we must make sure to dispose it.
			load_error_wrapper.dispose();
		}
	}

	/**
	 * Dispatch target for network-link messages; the message bytes are decoded as UTF-8 only when
	 * a listener exists, so with no listener only the link wrapper is built and then disposed.
	 */
	protected void onKMLNetworkLinkMessageReceived(long network_link, byte [] message)
	{
		CoreKMLNetworkLink network_link_wrapper = CoreKMLNetworkLink.createCoreKMLNetworkLinkFromHandle(network_link);

		CoreOnKMLNetworkLinkMessageReceivedCallbackListener listener = mKMLNetworkLinkMessageReceivedCallbackListener != null ? mKMLNetworkLinkMessageReceivedCallbackListener.get() : null;
		if (listener != null) {
			// Default kept if decoding never assigns; an empty byte array also decodes to the
			// empty string.
			String messageStr = "";
			try {
				messageStr = new String(message, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
												 ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
												 null,
												 null,
												 e);
			}

			listener.onKMLNetworkLinkMessageReceived(network_link_wrapper, messageStr);
		} else if (network_link_wrapper != null) {
			// If we don't end up passing the network link off to the listener which has ownership we must make sure to dispose it.
			network_link_wrapper.dispose();
		}
	}

	/**
	 * Dispatch target for balloon visibility changes; the node handle becomes a CoreKMLNode
	 * wrapper and the boolean passes through unchanged.
	 */
	protected void onKMLNodeBalloonVisibilityChanged(long event_target, boolean balloon_visibility)
	{
		CoreKMLNode event_target_wrapper = CoreKMLNode.createFromHandle(event_target);

		CoreOnKMLNodeBalloonVisibilityChangedCallbackListener listener = mKMLNodeBalloonVisibilityChangedCallbackListener != null ? mKMLNodeBalloonVisibilityChangedCallbackListener.get() : null;
		if (listener != null) {
			listener.onKMLNodeBalloonVisibilityChanged(event_target_wrapper, balloon_visibility);
		} else if (event_target_wrapper != null) {
			// If we don't end up passing the node off to the listener which has ownership we must make sure to dispose it.
			event_target_wrapper.dispose();
		}
	}

	/**
	 * Dispatch target for refresh status changes; the int code is mapped with
	 * CoreKMLRefreshStatus.fromValue before the listener sees it.
	 */
	protected void onKMLNodeRefreshStatusChanged(long KML_node, int refresh_status)
	{
		CoreKMLNode kML_node_wrapper = CoreKMLNode.createFromHandle(KML_node);

		CoreOnKMLNodeRefreshStatusChangedCallbackListener listener = mKMLNodeRefreshStatusChangedCallbackListener != null ? mKMLNodeRefreshStatusChangedCallbackListener.get() : null;
		if (listener != null) {
			listener.onKMLNodeRefreshStatusChanged(kML_node_wrapper, CoreKMLRefreshStatus.fromValue(refresh_status));
		} else if (kML_node_wrapper != null) {
			// If we don't end up passing the node off to the listener which has ownership we must make sure to dispose it.
			kML_node_wrapper.dispose();
		}
	}

	/**
	 * Only an int arrives here, so no wrapper is created and nothing needs disposing when no
	 * listener is reachable.
	 */
	protected void onLoadStatusChanged(int load_status)
	{
		CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
		if (listener != null) {
			listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
		}
	}

	/**
	 * Dispatch target for requests raised by the native object; the CoreRequest wrapper goes to
	 * the listener or is disposed.
	 */
	protected void onRequestRequired(long request)
	{
		CoreRequest request_wrapper = CoreRequest.createFromHandle(request);

		CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
		if (listener != null) {
			listener.requestRequired(request_wrapper);
		} else if (request_wrapper != null) {
			// If we don't end up passing the request off to the listener which has ownership we must make sure to dispose it.
			request_wrapper.dispose();
		}
	}

	public void retryLoad()
	{
		nativeRetryLoad(getHandle());
	}

	/**
	 * Weak so this dataset never keeps its listener alive; callers must hold their own strong
	 * reference, or events are dropped once the listener is collected.
	 */
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
	/**
	 * Registration token from nativeSetDoneLoadingCallback; 0 means nothing is registered, and
	 * disposeDoneLoadingCallback passes it back to unregister.
	 */
	private long mDoneLoadingCallbackHandle;

	/**
	 * Replaces any earlier registration: the old native callback is removed first, then a non-null
	 * listener is stored and this dataset, not the listener, is handed to native code. Passing
	 * null just clears the registration. The other set callback methods below follow the same
	 * steps for their own listener and token pair.
	 */
	public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener)
	{
		// coalesce callback handling for the same callback type
		disposeDoneLoadingCallback();
		if (doneLoadingCallbackListener != null) {
			mDoneLoadingCallbackListener = new WeakReference<>(doneLoadingCallbackListener);
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
		}
	}

	private WeakReference<CoreOnKMLNetworkLinkMessageReceivedCallbackListener> mKMLNetworkLinkMessageReceivedCallbackListener;
	private long mKMLNetworkLinkMessageReceivedCallbackHandle;

	public void setKMLNetworkLinkMessageReceivedCallback(CoreOnKMLNetworkLinkMessageReceivedCallbackListener kMLNetworkLinkMessageReceivedCallbackListener)
	{
		// coalesce callback handling for the same callback type
		disposeKMLNetworkLinkMessageReceivedCallback();
		if (kMLNetworkLinkMessageReceivedCallbackListener != null) {
			mKMLNetworkLinkMessageReceivedCallbackListener = new WeakReference<>(kMLNetworkLinkMessageReceivedCallbackListener);
			mKMLNetworkLinkMessageReceivedCallbackHandle = nativeSetKMLNetworkLinkMessageReceivedCallback(mHandle, this);
		}
	}

	private WeakReference<CoreOnKMLNodeBalloonVisibilityChangedCallbackListener> mKMLNodeBalloonVisibilityChangedCallbackListener;
	private long mKMLNodeBalloonVisibilityChangedCallbackHandle;

	public void setKMLNodeBalloonVisibilityChangedCallback(CoreOnKMLNodeBalloonVisibilityChangedCallbackListener kMLNodeBalloonVisibilityChangedCallbackListener)
	{
		// coalesce callback handling for the same callback type
		disposeKMLNodeBalloonVisibilityChangedCallback();
		if (kMLNodeBalloonVisibilityChangedCallbackListener != null) {
			mKMLNodeBalloonVisibilityChangedCallbackListener = new WeakReference<>(kMLNodeBalloonVisibilityChangedCallbackListener);
			mKMLNodeBalloonVisibilityChangedCallbackHandle = nativeSetKMLNodeBalloonVisibilityChangedCallback(mHandle, this);
		}
	}

	private WeakReference<CoreOnKMLNodeRefreshStatusChangedCallbackListener> mKMLNodeRefreshStatusChangedCallbackListener;
	private long mKMLNodeRefreshStatusChangedCallbackHandle;

	public void setKMLNodeRefreshStatusChangedCallback(CoreOnKMLNodeRefreshStatusChangedCallbackListener kMLNodeRefreshStatusChangedCallbackListener)
	{
		// coalesce callback handling for the same callback type
		disposeKMLNodeRefreshStatusChangedCallback();
		if (kMLNodeRefreshStatusChangedCallbackListener != null) {
			mKMLNodeRefreshStatusChangedCallbackListener = new WeakReference<>(kMLNodeRefreshStatusChangedCallbackListener);
			mKMLNodeRefreshStatusChangedCallbackHandle = nativeSetKMLNodeRefreshStatusChangedCallback(mHandle, this);
		}
	}

	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
	private long mLoadStatusChangedCallbackHandle;

	public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener)
	{
		// coalesce callback handling for the same callback type
		disposeLoadStatusChangedCallback();
		if (loadStatusChangedCallbackListener != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<>(loadStatusChangedCallbackListener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
		}
	}

	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
	private long mRequestRequiredCallbackHandle;

	public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener)
	{
		// coalesce callback handling for the same callback type
		disposeRequestRequiredCallback();
		if (requestRequiredCallbackListener != null) {
			mRequestRequiredCallbackListener = new WeakReference<>(requestRequiredCallbackListener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
		}
	}


	/**
	 * Backstop for wrappers that were never disposed: runs the same teardown, and because
	 * exceptions are printed rather than rethrown, super.finalize always runs.
	 */
	@Override
	protected void finalize() throws Throwable
	{
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreKMLDataset.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle)
	{
		mHandle = handle;
	}

	/**
	 * Explicit teardown; afterwards mHandle is 0 and later calls to this method or the finalizer
	 * do nothing.
	 */
	public void dispose()
	{
		disposeInner();
	}

	/**
	 * Callbacks are unregistered while mHandle still names the native object, because each
	 * unregister call passes it; only then is the object destroyed and the handle zeroed.
	 */
	private void disposeInner() {
		// make sure disposal only happens once
		if(mDisposed.compareAndSet(false, true)) {
			// remove any listeners from the c++ object before destroying
			disposeCallbacks();
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			setHandle(0);
		}
	}

	/**
	 * Each call below does nothing when its registration token is already 0.
	 */
	private void disposeCallbacks() {
		// remove any callbacks from the c++ object
		disposeDoneLoadingCallback();
		disposeKMLNetworkLinkMessageReceivedCallback();
		disposeKMLNodeBalloonVisibilityChangedCallback();
		disposeKMLNodeRefreshStatusChangedCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();
	}

	/**
	 * Unregisters using both the dataset handle and the registration token, then clears the token
	 * and the listener so a second call does nothing; the five methods after it do the same for
	 * their callbacks.
	 */
	private void disposeDoneLoadingCallback() {
		if (mDoneLoadingCallbackHandle != 0)
		{
			nativeDestroyKMLDatasetDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}

	private void disposeKMLNetworkLinkMessageReceivedCallback() {
		if (mKMLNetworkLinkMessageReceivedCallbackHandle != 0)
		{
			nativeDestroyKMLDatasetKMLNetworkLinkMessageReceivedCallback(mHandle, mKMLNetworkLinkMessageReceivedCallbackHandle);
			mKMLNetworkLinkMessageReceivedCallbackHandle = 0;
			mKMLNetworkLinkMessageReceivedCallbackListener = null;
		}
	}

	private void disposeKMLNodeBalloonVisibilityChangedCallback() {
		if (mKMLNodeBalloonVisibilityChangedCallbackHandle != 0)
		{
			nativeDestroyKMLDatasetKMLNodeBalloonVisibilityChangedCallback(mHandle, mKMLNodeBalloonVisibilityChangedCallbackHandle);
			mKMLNodeBalloonVisibilityChangedCallbackHandle = 0;
			mKMLNodeBalloonVisibilityChangedCallbackListener = null;
		}
	}

	private void disposeKMLNodeRefreshStatusChangedCallback() {
		if (mKMLNodeRefreshStatusChangedCallbackHandle != 0)
		{
			nativeDestroyKMLDatasetKMLNodeRefreshStatusChangedCallback(mHandle, mKMLNodeRefreshStatusChangedCallbackHandle);
			mKMLNodeRefreshStatusChangedCallbackHandle = 0;
			mKMLNodeRefreshStatusChangedCallbackListener = null;
		}
	}

	private void disposeLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0)
		{
			nativeDestroyKMLDatasetLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	private void disposeRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0)
		{
			nativeDestroyKMLDatasetRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}


		/**
		 * Static natives take the handle explicitly; each callback setter returns a registration
		 * token that the matching destroy method later consumes.
		 */
		private static native void nativeCancelLoad(long handle);
	private static native long nativeCreateWithRootNode(long rootNodeHandle);
	private static native long nativeCreateWithURI(String uri);
	protected static native void nativeDestroy(long handle);
	private static native long nativeGetInstanceId(long handle);
	private static native long nativeGetLoadError(long handle);
	private static native int nativeGetLoadStatus(long handle);
	private static native long nativeGetRootNodes(long handle);
	private static native byte[] nativeGetURI(long handle);
	private static native void nativeLoad(long handle);
	private static native void nativeRetryLoad(long handle);
	private static native long nativeSetDoneLoadingCallback(long handle, Object doneLoadingCallbackListener);
	private static native void nativeDestroyKMLDatasetDoneLoadingCallback(long handle, long callbackHandle);
	private static native long nativeSetKMLNetworkLinkMessageReceivedCallback(long handle, Object kMLNetworkLinkMessageReceivedCallbackListener);
	private static native void nativeDestroyKMLDatasetKMLNetworkLinkMessageReceivedCallback(long handle, long callbackHandle);
	private static native long nativeSetKMLNodeBalloonVisibilityChangedCallback(long handle, Object kMLNodeBalloonVisibilityChangedCallbackListener);
	private static native void nativeDestroyKMLDatasetKMLNodeBalloonVisibilityChangedCallback(long handle, long callbackHandle);
	private static native long nativeSetKMLNodeRefreshStatusChangedCallback(long handle, Object kMLNodeRefreshStatusChangedCallbackListener);
	private static native void nativeDestroyKMLDatasetKMLNodeRefreshStatusChangedCallback(long handle, long callbackHandle);
	private static native long nativeSetLoadStatusChangedCallback(long handle, Object loadStatusChangedCallbackListener);
	private static native void nativeDestroyKMLDatasetLoadStatusChangedCallback(long handle, long callbackHandle);
	private static native long nativeSetRequestRequiredCallback(long handle, Object requestRequiredCallbackListener);
	private static native void nativeDestroyKMLDatasetRequestRequiredCallback(long handle, long callbackHandle);

	/**
	 * Runs when the class is initialized, before any of its static native methods can be invoked.
	 */
	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}
}
