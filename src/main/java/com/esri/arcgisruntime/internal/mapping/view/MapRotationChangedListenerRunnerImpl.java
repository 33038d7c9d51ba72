/*
 * Delivers map rotation events to the wrapped listener, moving delivery onto the JavaFX
 * application thread when this runner was created on that thread but the event arrives from
 * another one.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.MapRotationChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapRotationChangedListener;

import javafx.application.Platform;

public final class MapRotationChangedListenerRunnerImpl extends MapRotationChangedListenerRunner {

  /**
   * Read once, on the thread that constructs the runner, and never updated afterwards.
   */
  private final boolean mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();

  public MapRotationChangedListenerRunnerImpl(MapRotationChangedListener listener) {
    super(listener);
  }

  @Override
  public void run(MapRotationChangedEvent mapRotationChangedEvent) {
    if (mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
      // Queued, so the listener runs later and run returns before it does.
      Platform.runLater(() -> mListener.mapRotationChanged(mapRotationChangedEvent));
    } else {
      mListener.mapRotationChanged(mapRotationChangedEvent);
    }
  }
}
