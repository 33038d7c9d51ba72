/*
 * Delivers map scale events to the wrapped listener on the caller's thread, or queues them onto
 * the JavaFX application thread if the runner was built there and the event comes from elsewhere.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.MapScaleChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapScaleChangedListener;

import javafx.application.Platform;

public final class MapScaleChangedListenerRunnerImpl extends MapScaleChangedListenerRunner {

  /**
   * Fixed at construction by the creating thread and decides whether events are marshalled.
   */
  private final boolean mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();

  public MapScaleChangedListenerRunnerImpl(MapScaleChangedListener listener) {
    super(listener);
  }

  @Override
  public void run(MapScaleChangedEvent mapScaleChangedEvent) {
    if (mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
      Platform.runLater(() -> mListener.mapScaleChanged(mapScaleChangedEvent));
    } else {
      // Reached on the FX thread, or when the runner was built off it, so the call is synchronous.
      mListener.mapScaleChanged(mapScaleChangedEvent);
    }
  }
}
