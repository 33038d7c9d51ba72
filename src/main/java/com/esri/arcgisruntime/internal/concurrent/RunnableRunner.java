package com.esri.arcgisruntime.internal.concurrent;

/**
 * Runs a listener Runnable, choosing the thread it runs on.
 */
public interface RunnableRunner {

  /**
   * Runs the listener.
   */
  void run();

  /**
   * Used to find a runner by listener identity when the listener is removed.
   *
   * @return the listener this runner runs
   */
  Runnable getListener();
}
