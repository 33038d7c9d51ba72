/*
 * Callback giving the position, as a long, and the element added to an observable collection.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the elementAdded callback; called from CoreArrayObservable.onElementAdded,
 * CoreVector.onElementAdded.
 */
public interface CoreElementAddedCallbackListener {
	public void elementAdded(long position, CoreElement element);
}
