/*
 * JavaFX dispatch policy for navigation listeners: the thread that creates the runner fixes, once,
 * whether later events are handed to the FX application thread or delivered directly.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.NavigationChangedEvent;
import com.esri.arcgisruntime.mapping.view.NavigationChangedListener;

import javafx.application.Platform;

/**
 * For internal use only.
 */
public final class NavigationChangedListenerRunnerImpl extends NavigationChangedListenerRunner {

  /**
   * True only when the runner was built on the JavaFX application thread.
   */
  private final boolean mInvokeOnJavaFxApplicationThread;

  /**
   * For internal use only. Constructs a NavigationChangedListenerRunnerImpl.
   *
   * @param listener a listener instance
   */
  public NavigationChangedListenerRunnerImpl(NavigationChangedListener listener) {
    super(listener);
    // Captured once; e.g. a runner made on a worker thread calls the listener directly even when
    // events come from the FX thread.
    mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();
  }

  @Override
  public void run(NavigationChangedEvent navigationChangedEvent) {
    // A runner built on the FX thread hands calls from other threads to the FX thread; every other call runs on the
    // caller's thread.
    if (mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
      // runLater queues the call and returns, so the listener runs after this method has returned.
      Platform.runLater(() -> mListener.navigationChanged(navigationChangedEvent));
    } else {
      mListener.navigationChanged(navigationChangedEvent);
    }
  }
}
