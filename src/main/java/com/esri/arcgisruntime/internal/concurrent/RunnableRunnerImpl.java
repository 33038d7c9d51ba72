/*
 * Wraps a listener so that, if it was registered on the JavaFX application thread, it always runs
 * there: calls from other threads are posted with Platform.runLater, and any other call runs
 * inline.
 */
package com.esri.arcgisruntime.internal.concurrent;

import javafx.application.Platform;

/**
 * Runs a listener on the JavaFX application thread if the runner was created there, otherwise on
 * the calling thread.
 */
public final class RunnableRunnerImpl implements RunnableRunner {

  /**
   * Captured once at construction, so the creating thread fixes the dispatch rule for the runner's
   * whole lifetime.
   */
  private final boolean mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();

  private final Runnable mListener;

  public RunnableRunnerImpl(Runnable listener) {
    mListener = listener;
  }

  @Override
  public void run() {
    if (mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
      Platform.runLater(mListener);
    } else {
      mListener.run();
    }
  }

  @Override
  public Runnable getListener() {
    return mListener;
  }
}
