/*
 * Holds two process-wide cached thread pools, one for background work and one for asynchronous API
 * methods. Each pool names its threads from its own prefix and counter and marks them daemon.
 */
package com.esri.arcgisruntime.internal.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The shared executors. Both grow on demand and reuse idle threads, so a task may block waiting for
 * another task on the same executor. Their threads are daemon threads.
 */
public final class ThreadPools {

  /**
   * Created when the class loads; a cached pool has no thread limit and reuses idle threads.
   */
  private static final ExecutorService DEFAULT_EXECUTOR_SERVICE = Executors.newCachedThreadPool(
      createThreadFactory("runtime-default-"));

  private static final ExecutorService API_EXECUTOR_SERVICE = Executors.newCachedThreadPool(
      createThreadFactory("runtime-api-"));

  private ThreadPools() {
  }

  /**
   * Gets the executor for requests and other background work.
   *
   * @return the default executor
   */
  public static ExecutorService getDefaultExecutorService() {
    return DEFAULT_EXECUTOR_SERVICE;
  }

  /**
   * Gets the executor for asynchronous API methods.
   *
   * @return the API executor
   */
  public static ExecutorService getApiExecutorService() {
    return API_EXECUTOR_SERVICE;
  }

  private static ThreadFactory createThreadFactory(String namePrefix) {
    // One counter per factory, so the pools number their threads independently: the first thread
    // of each is runtime-default-1 and runtime-api-1.
    AtomicInteger count = new AtomicInteger();
    return runnable -> {
      Thread thread = new Thread(runnable, namePrefix + count.incrementAndGet());
      // Daemon threads do not keep the JVM alive, so queued or running work is abandoned when the
      // application exits.
      thread.setDaemon(true);
      return thread;
    };
  }
}
