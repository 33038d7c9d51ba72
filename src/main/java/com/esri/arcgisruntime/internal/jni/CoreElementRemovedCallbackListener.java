/*
 * Callback giving the position, as a long, and the element removed from an observable collection.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the elementRemoved callback; called from CoreArrayObservable.onElementRemoved,
 * CoreVector.onElementRemoved.
 */
public interface CoreElementRemovedCallbackListener {
	public void elementRemoved(long position, CoreElement element);
}
