package com.esri.arcgisruntime.internal.mapping.view;

import java.util.EventObject;
import java.util.List;

import javafx.application.Platform;

/**
 * Invokes a listener on the JavaFX Application Thread if it was created there.
 * Using an AT-safe runner to invoke the listener prevents from having to check in all AT safe listeners whether or not
 * the listener must be invoked in the JavaFx Application Thread.
 * <p>
 * This runner checks whether or not {@link Platform#isFxApplicationThread()} is true when its constructor is called
 * and stores the result in a final field. If true, it will wrap the call to the listener in a
 * {@link Platform#runLater(Runnable)} method to ensure the listener is invoked on the JavaFX Application Thread.
 *
 * @param <L> - the type of listener this can run
 * @param <E> - the type of event this can run
 */
public abstract class ListenerRunner<L, E extends EventObject> {

  /**
   * Fixed at construction, so the creating thread decides dispatch for the runner's whole life.
   */
  private final boolean mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();

  private final L mListener;

  public ListenerRunner(L listener) {
    mListener = listener;
  }

  /**
   * Invokes the listener, on the JavaFX Application Thread if required.
   *
   * @param event to run
   */
  public final void run(E event) {
    if (mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
      // Deferred: the listener runs after run returns, in order with other runLater tasks.
      Platform.runLater(() -> onRun(event));
    } else {
      onRun(event);
    }
  }

  /**
   * Invokes the listener
   *
   * @param event to pass into the listener
   */
  protected abstract void onRun(E event);

  public L getListener() {
    return mListener;
  }

  /**
   * Matches by identity (==), not equals, and removes every runner holding that listener. Returns
   * false for a null listener or a null list.
   */
  public static <L, E extends EventObject> boolean removeListener(List<ListenerRunner<L, E>> listenerRunners, L listener) {
    if (listener != null && listenerRunners != null) {
      return listenerRunners.removeIf(listenerRunner -> listenerRunner.getListener() == listener);
    } else {
      return false;
    }
  }

}
