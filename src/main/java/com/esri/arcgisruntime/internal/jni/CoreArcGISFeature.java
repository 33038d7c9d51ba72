/*
 * Wraps a native ArcGIS feature and adds attachment editing, relationship edits and a load
 * lifecycle on top of CoreFeature. Every call passes the inherited handle to a static native
 * method. Object arguments are reduced to their handles, with null sent as 0, and returned handles
 * are wrapped as tasks, errors or subtypes. Three listeners, for load completion, load status and
 * required requests, are each held weakly and registered with native code, which is given this
 * object. dispose unregisters these callbacks once and then calls CoreFeature's dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreArcGISFeature extends CoreFeature implements CoreLoadable {
	
	/**
	 * Returns null for a zero handle, otherwise wraps it. mHandle is the field inherited from
	 * CoreFeature.
	 */
	public static CoreArcGISFeature createCoreArcGISFeatureFromHandle(long handle) {
		CoreArcGISFeature result = null;
		if (handle != 0) {		
			result = new CoreArcGISFeature();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}		
		return result;
	}	
	
	private CoreArcGISFeature() {
	}
	
	public boolean getCanEditAttachments() {
	
		boolean retVal = false;
		retVal = nativeGetCanEditAttachments(getHandle());
		return retVal;
		
	}
	
	public boolean getCanUpdateGeometry() {
	
		boolean retVal = false;
		retVal = nativeGetCanUpdateGeometry(getHandle());
		return retVal;
		
	}
	
	public CoreError getLoadError() {
	
		CoreError retVal = null;
		retVal = CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
		return retVal;
		
	}
	
	/**
	 * Turns the native integer code into the enum through CoreLoadStatus.fromValue.
	 */
	public CoreLoadStatus getLoadStatus() {
	
		CoreLoadStatus retVal = null;
		retVal = CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
		return retVal;
		
	}
	
	/**
	 * Passes the name, content type and bytes to native code as they are, and returns a task
	 * wrapper around the handle that comes back.
	 */
	public CoreTask addAttachment(String name, String content_type, byte[] data) {
	
		CoreTask retVal = null;
		retVal = CoreTask.createCoreTaskFromHandle(nativeAddAttachment(getHandle(), name, content_type, data));
		return retVal;
		
	}
	
	public void cancelLoad() {
	
		nativeCancelLoad(getHandle());
		
	}
	
	/**
	 * A null attachment is passed to native code as handle 0.
	 */
	public CoreTask deleteAttachment(CoreAttachment attachment) {
	
		CoreTask retVal = null;
		retVal = CoreTask.createCoreTaskFromHandle(nativeDeleteAttachment(getHandle(), (attachment != null) ? attachment.getHandle() : 0));
		return retVal;
		
	}
	
	public CoreTask deleteAttachments(CoreVector attachments) {
	
		CoreTask retVal = null;
		retVal = CoreTask.createCoreTaskFromHandle(nativeDeleteAttachments(getHandle(), (attachments != null) ? attachments.getHandle() : 0));
		return retVal;
		
	}
	
	public CoreTask fetchAttachments() {
	
		CoreTask retVal = null;
		retVal = CoreTask.createCoreTaskFromHandle(nativeFetchAttachments(getHandle()));
		return retVal;
		
	}
	
	public CoreFeatureSubtype getFeatureSubtype() {
	
		CoreFeatureSubtype retVal = null;
		retVal = CoreFeatureSubtype.createCoreFeatureSubtypeFromHandle(nativeGetFeatureSubtype(getHandle()));
		return retVal;
		
	}
	
	public void load() {
	
		nativeLoad(getHandle());
		
	}
	
	/**
	 * If a live listener exists, it receives the error wrapper and takes charge of it. Otherwise
	 * the wrapper is disposed here, so the native error it holds is released rather than left
	 * behind.
	 */
	protected void onDoneLoading(long load_error) {
		CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);
		CoreDoneLoadingCallbackListener listener = null;
		listener = ( mDoneLoadingCallbackListener != null ) ? mDoneLoadingCallbackListener.get() : null;		if (listener != null) {
			listener.doneLoading(load_error_wrapper);
		} else if (load_error_wrapper != null) {
			load_error_wrapper.dispose();
		}

	}
	
	/**
	 * Converts the native status code before passing it on; with no live listener the event is
	 * dropped.
	 */
	protected void onLoadStatusChanged(int load_status) {
		CoreLoadStatusChangedCallbackListener listener = null;
		listener = ( mLoadStatusChangedCallbackListener != null ) ? mLoadStatusChangedCallbackListener.get() : null;		if (listener != null) {
			listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
		}

	}
	
	/**
	 * Handles the request the same way as onDoneLoading: the wrapper goes to a live listener, or
	 * is disposed here when no listener can be reached.
	 */
	protected void onRequestRequired(long request) {
		CoreRequest request_wrapper = CoreRequest.createFromHandle(request);
		CoreRequestRequiredCallbackListener listener = null;
		listener = ( mRequestRequiredCallbackListener != null ) ? mRequestRequiredCallbackListener.get() : null;		if (listener != null) {
			listener.requestRequired(request_wrapper);
		} else if (request_wrapper != null) {
			request_wrapper.dispose();
		}

	}
	
	public boolean refreshObjectId() {
	
		boolean retVal = false;
		retVal = nativeRefreshObjectId(getHandle());
		return retVal;
		
	}
	
	/**
	 * The related feature is passed by its handle, with null sent as 0.
	 */
	public void relateFeature(CoreArcGISFeature feature) {
	
		nativeRelateFeature(getHandle(), (feature != null) ? feature.getHandle() : 0);
		
	}
	
	/**
	 * Both arguments go to native code by handle, with null sent as 0 for each.
	 */
	public void relateFeatureWithRelationshipInfo(CoreArcGISFeature feature, CoreRelationshipInfo relationship_info) {
	
		nativeRelateFeatureWithRelationshipInfo(getHandle(), (feature != null) ? feature.getHandle() : 0, (relationship_info != null) ? relationship_info.getHandle() : 0);
		
	}
	
	public void retryLoad() {
	
		nativeRetryLoad(getHandle());
		
	}
	
	/**
	 * Removes any earlier registration first, so only one done-loading callback is active, and
	 * null only clears it. The listener is held weakly, so the caller must keep it reachable or
	 * events stop reaching it.
	 */
	public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
	
		disposeDoneLoadingCallback();
		if (doneLoadingCallbackListener != null) {
			mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(doneLoadingCallbackListener);
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
		}
		
	}
	
	/**
	 * Uses the same remove-then-register pattern as setDoneLoadingCallback, for load status
	 * changes.
	 */
	public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
	
		disposeLoadStatusChangedCallback();
		if (loadStatusChangedCallbackListener != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(loadStatusChangedCallbackListener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
		}
		
	}
	
	/**
	 * Uses the same remove-then-register pattern, for request-required events.
	 */
	public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
	
		disposeRequestRequiredCallback();
		if (requestRequiredCallbackListener != null) {
			mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(requestRequiredCallbackListener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
		}
		
	}
	
	public void unrelateFeature(CoreArcGISFeature feature) {
	
		nativeUnrelateFeature(getHandle(), (feature != null) ? feature.getHandle() : 0);
		
	}
	
	/**
	 * Sends the existing attachment by handle (null as 0), together with the new name, content
	 * type and bytes.
	 */
	public CoreTask updateAttachment(CoreAttachment attachment_info, String name, String content_type, byte[] data) {
	
		CoreTask retVal = null;
		retVal = CoreTask.createCoreTaskFromHandle(nativeUpdateAttachment(getHandle(), (attachment_info != null) ? attachment_info.getHandle() : 0, name, content_type, data));
		return retVal;
		
	}
	
	@Override
	protected void finalize() throws Throwable {
		try
		{
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreArcGISFeature." + '\n' + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}
	
	protected void setHandle(long handle) {
		mHandle = handle;
	}
	
	/**
	 * Removes this class's callbacks before CoreFeature's dispose runs; the finally block makes
	 * sure the superclass teardown still happens if removing a callback throws.
	 */
	public void dispose() {
		try
		{
			disposeInner();
		} finally {
			super.dispose();
		}
	}
	
	private void disposeInner() {
		// The flag makes callback removal happen at most once across dispose, finalize and
		// concurrent callers. The native object itself is not destroyed here.
		if (mDisposed.compareAndSet(false, true)) {
			disposeCallbacks();
		}
	}
	
	/**
	 * Each removal is independent and skips any callback that was never registered.
	 */
	private void disposeCallbacks() {
		disposeDoneLoadingCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();
	}
	
	private void disposeDoneLoadingCallback() {
		// Unregisters with the inherited handle and the stored token, then clears both so that a
		// repeated call does nothing.
		if (mDoneLoadingCallbackHandle != 0) {
			nativeDestroyArcGISFeatureDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}
	
	private void disposeLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyArcGISFeatureLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}
	
	private void disposeRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0) {
			nativeDestroyArcGISFeatureRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}
	
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	/**
	 * Each callback handle is a native registration token, 0 while unregistered. The WeakReference
	 * paired with it holds the listener without keeping it alive.
	 */
	private long mDoneLoadingCallbackHandle;
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
	private long mLoadStatusChangedCallbackHandle;
	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
	private long mRequestRequiredCallbackHandle;
	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
	private static native boolean nativeGetCanEditAttachments(long handle);
	private static native boolean nativeGetCanUpdateGeometry(long handle);
	private static native long nativeGetLoadError(long handle);
	private static native int nativeGetLoadStatus(long handle);
	private static native long nativeAddAttachment(long handle, String name, String content_type, byte[] data);
	private static native void nativeCancelLoad(long handle);
	private static native long nativeDeleteAttachment(long handle, long attachment);
	private static native long nativeDeleteAttachments(long handle, long attachments);
	private static native long nativeFetchAttachments(long handle);
	private static native long nativeGetFeatureSubtype(long handle);
	private static native void nativeLoad(long handle);
	private static native long nativeSetDoneLoadingCallback(long handle, Object listener);
	private static native void nativeDestroyArcGISFeatureDoneLoadingCallback(long handle, long callbackHandle);
	private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);
	private static native void nativeDestroyArcGISFeatureLoadStatusChangedCallback(long handle, long callbackHandle);
	private static native long nativeSetRequestRequiredCallback(long handle, Object listener);
	private static native void nativeDestroyArcGISFeatureRequestRequiredCallback(long handle, long callbackHandle);
	private static native boolean nativeRefreshObjectId(long handle);
	private static native void nativeRelateFeature(long handle, long feature);
	private static native void nativeRelateFeatureWithRelationshipInfo(long handle, long feature, long relationship_info);
	private static native void nativeRetryLoad(long handle);
	private static native void nativeUnrelateFeature(long handle, long feature);
	private static native long nativeUpdateAttachment(long handle, long attachment_info, String name, String content_type, byte[] data);
	
}
