/*
 * Delivers viewpoint events on a thread chosen from where the runner was built. The constructor
 * records whether it ran on the JavaFX application thread. run then either calls the listener
 * directly or queues the call with Platform.runLater.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.ViewpointChangedEvent;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedListener;

import javafx.application.Platform;

/**
 * For internal use only.
 */
public final class ViewpointChangedListenerRunnerImpl extends ViewpointChangedListenerRunner {

  /**
   * True only when the runner was built on the JavaFX application thread.
   */
  private final boolean mInvokeOnJavaFxApplicationThread;

  /**
   * For internal use only. Constructs a ViewpointChangedListenerRunnerImpl.
   *
   * @param listener a listener instance
   */
  public ViewpointChangedListenerRunnerImpl(ViewpointChangedListener listener) {
    super(listener);
    // Checked only once, at construction, so the creating thread fixes the behaviour and not the
    // thread that later calls run.
    mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();
  }

  @Override
  public void run(ViewpointChangedEvent viewpointChangedEvent) {
    // A runner built on the FX thread hands calls from other threads to the FX thread; every other call runs on the
    // caller's thread.
    if (mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
      // The lambda captures the event, so the listener sees it later on the FX thread, after run
      // has returned. Calls queued with runLater run in the order they were posted.
      Platform.runLater(() -> mListener.viewpointChanged(viewpointChangedEvent));
    } else {
      mListener.viewpointChanged(viewpointChangedEvent);
    }
  }
}
