/*
 * Load lifecycle of a native object: start, retry or cancel loading, read the status and error,
 * and register callbacks.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * A native object that loads its metadata asynchronously and reports its load status.
 */
public interface CoreLoadable {
	void load();
	void retryLoad();
	void cancelLoad();
	CoreLoadStatus getLoadStatus();
	CoreError getLoadError();
	/**
	 * Together with the two setters below, registers the listeners for required requests, status
	 * changes and load completion.
	 */
	void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener);
	void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener);
	void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener);
}
