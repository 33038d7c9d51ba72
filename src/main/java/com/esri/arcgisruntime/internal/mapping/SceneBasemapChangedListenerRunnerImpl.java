package com.esri.arcgisruntime.internal.mapping;

import javafx.application.Platform;

/**
 * Organizes the task of invoking {@link com.esri.arcgisruntime.mapping.ArcGISScene.BasemapChangedListener}.
 */
public final class SceneBasemapChangedListenerRunnerImpl extends SceneBasemapChangedListenerRunner {

  private final boolean mInvokeOnJavaFxApplicationThread;

  /**
   * Constructs a new {@link com.esri.arcgisruntime.mapping.ArcGISScene.BasemapChangedListener} runner.
   *
   * @param listener listener to invoke
   */
  public SceneBasemapChangedListenerRunnerImpl(com.esri.arcgisruntime.mapping.ArcGISScene.BasemapChangedListener listener) {
    super(listener);
    // Captured once: a runner built on the JavaFX Application Thread sends later events back to
    // that thread, while one built elsewhere always calls the listener on the caller's thread.
    mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();
  }

  /**
   * Invokes the listener, using the main Java FX Application Thread if necessary.
   *
   * @param e event representing the basemap change
   */
  @Override
  public void run(final com.esri.arcgisruntime.mapping.ArcGISScene.BasemapChangedEvent e) {
    if (mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
      // runLater returns at once, so the listener runs after run() has returned.
      Platform.runLater(() -> mListener.basemapChanged(e));
    } else {
      mListener.basemapChanged(e);
    }
  }
}
