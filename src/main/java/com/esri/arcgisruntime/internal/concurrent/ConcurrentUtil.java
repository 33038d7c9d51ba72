/*
 * Holds two static helpers for code around futures: one strips the ExecutionException wrapper from
 * a failure, and the other turns a pending thread interrupt into an InterruptedIOException.
 */
package com.esri.arcgisruntime.internal.concurrent;

import java.io.InterruptedIOException;
import java.util.concurrent.ExecutionException;

/**
 * Helpers for futures and interrupted threads.
 */
public final class ConcurrentUtil {

  private ConcurrentUtil() {
  }

  /**
   * Returns the cause of an ExecutionException, or the given throwable itself if it is not one or
   * has no cause.
   *
   * @param throwable the throwable
   * @return the unwrapped throwable
   */
  public static Throwable unwrapIfExecutionException(Throwable throwable) {
    if (throwable instanceof ExecutionException && throwable.getCause() != null) {
      // Example: an ExecutionException caused by an IOException yields that IOException; one with
      // no cause is returned unchanged.
      return throwable.getCause();
    }
    return throwable;
  }

  /**
   * Throws if the current thread has been interrupted. The interrupt status is kept.
   *
   * @throws InterruptedIOException if the current thread has been interrupted
   */
  public static void checkIfThreadInterrupted() throws InterruptedIOException {
    // isInterrupted reads the flag without clearing it, unlike Thread.interrupted.
    if (Thread.currentThread().isInterrupted()) {
      throw new InterruptedIOException("The thread was interrupted");
    }
  }
}
