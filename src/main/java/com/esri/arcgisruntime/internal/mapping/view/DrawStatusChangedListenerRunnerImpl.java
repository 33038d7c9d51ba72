package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.DrawStatusChangedEvent;
import com.esri.arcgisruntime.mapping.view.DrawStatusChangedListener;

import javafx.application.Platform;

/**
 * For internal use only.
 */
public final class DrawStatusChangedListenerRunnerImpl extends DrawStatusChangedListenerRunner {

	/**
	 * True only when the runner was built on the JavaFX application thread. It is captured once
	 * and never rechecked.
	 */
	private final boolean mInvokeOnJavaFxApplicationThread;

	/**
	 * For internal use only. Constructs a DrawStatusChangedListenerRunnerImpl.
	 * 
	 * @param listener a listener instance
	 */
	public DrawStatusChangedListenerRunnerImpl(DrawStatusChangedListener listener) {
		super(listener);
		// set this at construction since it won't be changing during the lifetime of this closure
		mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();
	}

	@Override
	public void run(DrawStatusChangedEvent drawStatusChangedEvent) {
		// Calls are handed to the FX thread only when the runner was built there and this call
		// comes from elsewhere. That hand-off is asynchronous; every other call runs synchronously
		// on the caller's thread.
		if (mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
			Platform.runLater(() -> mListener.drawStatusChanged(drawStatusChangedEvent));
		} else {
			mListener.drawStatusChanged(drawStatusChangedEvent);
		}
	}

}
