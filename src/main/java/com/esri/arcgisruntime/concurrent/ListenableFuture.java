package com.esri.arcgisruntime.concurrent;

import java.util.concurrent.Future;

/**
 * A {@link Future} that notifies listeners when it is done.
 *
 * @param <V> the result type of the future
 */
public interface ListenableFuture<V> extends Future<V> {

  /**
   * Adds a listener that runs once the future is done, whether it succeeded, failed or was
   * cancelled. A listener added after the future is done runs at once.
   *
   * @param listener the listener to add
   */
  void addDoneListener(Runnable listener);

  /**
   * Removes a done listener that has not run yet.
   *
   * @param listener the listener to remove
   * @return true if the listener was removed
   */
  boolean removeDoneListener(Runnable listener);
}
