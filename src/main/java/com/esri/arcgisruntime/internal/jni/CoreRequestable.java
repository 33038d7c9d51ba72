/*
 * Lets Java code set the one listener through which a native object's requests are delivered.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * A native object that issues requests through a request-required callback.
 */
public interface CoreRequestable {
	void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener);
}
