package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.util.ListChangedEvent;
import com.esri.arcgisruntime.util.ListChangedListener;

import javafx.application.Platform;

/**
 * Class which runs a listChanged handler.
 *
 * @param <E> the ListChangedListener type
 */
public final class ListChangedListenerRunnerImpl<E> extends ListChangedListenerRunner<E> {

  // Set to true if the list changed listener should be invoked on the JavaFx Application Thread.
  private final boolean mInvokeOnJavaFxApplicationThread;

  /**
   * Constructor
   *
   * @param listener to be wrapped by the ListChangedListenerRunner
   */
  public ListChangedListenerRunnerImpl(ListChangedListener<E> listener) {
    super(listener);
    // The thread is captured at construction. A runner created on the FX application thread always
    // delivers on that thread, and any other runner calls the listener on whichever thread calls
    // run.
    mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();
  }

  /**
   * Run the list changed listener being run by this object.
   *
   * @param changeEvent the event to pass to the list changed listener
   */
  @Override
  public void run(ListChangedEvent<E> changeEvent) {
    if (mListener != null) {
      if (!mInvokeOnJavaFxApplicationThread || Platform.isFxApplicationThread()) {
        mListener.listChanged(changeEvent);
      } else {
        // The call is queued, so the listener runs after run() has returned.
        Platform.runLater(() -> mListener.listChanged(changeEvent));
      }
    }
  }
}
