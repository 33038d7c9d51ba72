package com.esri.arcgisruntime.internal.jni;

/**
 * Represents a listener for snap changed events.
 */
public interface CoreSnapChangedCallbackListener {
	/**
	 * Receives each snap state change as a handle-backed info object.
	 */
	public void snapChanged(CoreSnapChangedInfo snapChangedInfo);
}
