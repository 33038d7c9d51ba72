/*
 * Calls a layer view state listener, sending the call to the JavaFX Application Thread when the
 * runner was created on that thread.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.LayerViewStateChangedEvent;
import com.esri.arcgisruntime.mapping.view.LayerViewStateChangedListener;

import javafx.application.Platform;

public final class LayerViewStateChangedListenerRunnerImpl extends LayerViewStateChangedListenerRunner {

  /**
   * Recorded once at construction and never updated, so the thread that creates the runner decides
   * how every later event is delivered.
   */
  private final boolean mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();

  public LayerViewStateChangedListenerRunnerImpl(LayerViewStateChangedListener listener) {
    super(listener);
  }

  @Override public void run(LayerViewStateChangedEvent layerViewStateChangedEvent) {
    // For example, a runner created on the FX thread that gets an event on another thread queues
    // the call with runLater. A runner created elsewhere calls the listener at once, on whatever
    // thread raises the event.
    if (mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
      Platform.runLater(() -> mListener.layerViewStateChanged(layerViewStateChangedEvent));
    } else {
      mListener.layerViewStateChanged(layerViewStateChangedEvent);
    }
  }

}
