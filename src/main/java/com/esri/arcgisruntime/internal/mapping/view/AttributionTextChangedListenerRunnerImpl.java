package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.AttributionTextChangedEvent;
import com.esri.arcgisruntime.mapping.view.AttributionTextChangedListener;

import javafx.application.Platform;

/**
 * Organizes the task of invoking {@code AttributionTextChangedListener}
 */
public final class AttributionTextChangedListenerRunnerImpl extends AttributionTextChangedListenerRunner {

  private final boolean mInvokeOnJavaFxApplicationThread;

  /**
   * Constructs a new {@code AttributionTextChangedListener} runner.
   *
   * @param listener
   *          listener to invoke
   */
  public AttributionTextChangedListenerRunnerImpl(AttributionTextChangedListener listener) {

    super(listener);

    // Captured once: a runner built on the JavaFX Application Thread sends later events back to
    // that thread, while one built elsewhere always calls the listener on the caller's thread.
    mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();
  }

  /**
   * Invokes the listener, using the main Java FX Application Thread if necessary.
   *
   * @param e
   *          the event
   */
  @Override
  public void run(final AttributionTextChangedEvent e) {

    if (mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
      // runLater returns at once, so the listener runs after run() has returned.
      Platform.runLater(() -> mListener.attributionTextChanged(e));
    } else {
      mListener.attributionTextChanged(e);
    }
  }
}
