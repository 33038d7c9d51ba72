package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.SpatialReferenceChangedEvent;
import com.esri.arcgisruntime.mapping.view.SpatialReferenceChangedListener;

import javafx.application.Platform;

/**
 * Provides a JavaFX implementation of the SpatialReferenceChangedListenerRunner.
 */
public final class SpatialReferenceChangedRunnerImpl extends SpatialReferenceChangedListenerRunner {

  /**
   * Flag needed to track whether the listener code should be run explicitly on the application thread.
   */
  private final boolean mInvokeOnJavaFxApplicationThread;

  /**
   * Constructs a runner for the given listener.
   *
   * @param listener the listener action
   */
  public SpatialReferenceChangedRunnerImpl(SpatialReferenceChangedListener listener) {
    super(listener);
    // The thread is captured at construction. A runner created on the JavaFX application thread
    // always delivers there. One created elsewhere runs on whatever thread calls run.
    mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();
  }

  /**
   * When handed off, the listener runs later and asynchronously, after run has already returned,
   * and events stay in posting order.
   */
  @Override
  public void run(SpatialReferenceChangedEvent spatialReferenceChangedEvent) {
    // If this listener was constructed on the application thread but is being run on a different thread
    if (mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
      // Delegate running the listener code on the application thread
      Platform.runLater(() -> {
        mListener.spatialReferenceChanged(spatialReferenceChangedEvent);
      });
    } else {
      // Otherwise run the changed listener code
      mListener.spatialReferenceChanged(spatialReferenceChangedEvent);
    }
  }
}
