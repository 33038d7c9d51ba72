package com.esri.arcgisruntime.internal.arcgisservices;

import com.esri.arcgisruntime.arcgisservices.FullTimeExtentChangedEvent;
import com.esri.arcgisruntime.arcgisservices.FullTimeExtentChangedListener;

import javafx.application.Platform;

final class FullTimeExtentChangedListenerRunnerImpl extends FullTimeExtentChangedListenerRunner {
  
  private final boolean mInvokeOnJavaFxApplicationThread;
  
  /**
   * Stores the FullTimeExtentChangedListener listener.
   *
   * @param listener operation listener
   */
  FullTimeExtentChangedListenerRunnerImpl(FullTimeExtentChangedListener listener) {
    super(listener);
    // The thread is captured at construction, which is registration time. Every later event is
    // dispatched according to where the listener was added.
    mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();
  }
  
  /**
   * Invoke the wrapped full time extent changed listener with the given event, on the JavaFX application thread
   * if the listener was registered from it.
   *
   * @param fullTimeExtentChangedEvent the event to pass to the listener
   */
  @Override
  void run(FullTimeExtentChangedEvent fullTimeExtentChangedEvent) {
    // Events are marshalled only when the listener was added on the FX thread and the event
    // arrives off it. Otherwise the listener runs on the current thread.
    if (mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
      // runLater queues the call, so the listener runs after run() has returned.
      Platform.runLater(() -> mListener.fullTimeExtentChanged(fullTimeExtentChangedEvent));
    } else {
      mListener.fullTimeExtentChanged(fullTimeExtentChangedEvent);
    }
  }
}
