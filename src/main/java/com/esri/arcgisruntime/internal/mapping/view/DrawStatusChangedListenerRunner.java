package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.DrawStatusChangedEvent;
import com.esri.arcgisruntime.mapping.view.DrawStatusChangedListener;

/**
 * For internal use only. A class used to run a DrawStatusChangedListener instance to
 * ensure that the actual callback is invoked on the correct thread.
 */
public abstract class DrawStatusChangedListenerRunner {

	/**
	 * Subclasses decide which thread this listener is called on.
	 */
	protected final DrawStatusChangedListener mListener;

	/**
	 * For internal use only. Constructs a DrawStatusChangedListenerRunner.
	 * 
	 * @param listener a listener instance
	 */
	public DrawStatusChangedListenerRunner(DrawStatusChangedListener listener) {
		mListener = listener;
	}

	/**
	 * Runs the listener with the provided event object.
	 * 
	 * @param drawStatusChangedEvent an event object
	 */
	public abstract void run(DrawStatusChangedEvent drawStatusChangedEvent);

	/**
	 * Returns the runner's draw status changed listener
	 * 
	 * @return the draw status changed listener
	 */
	public DrawStatusChangedListener getDrawStatusChangedListener() {
		return mListener;
	}

}
