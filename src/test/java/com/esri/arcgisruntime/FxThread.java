/*
 * Gives tests a way to run code on the JavaFX application thread and block until it finishes.
 * Every call first makes sure the shared toolkit is up, then queues a FutureTask and waits on it.
 */
package com.esri.arcgisruntime;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;

/**
 * Runs test code on the JavaFX application thread. The toolkit starts once per JVM and all tests share it.
 */
public final class FxThread {

  /** A body run on the JavaFX thread that returns nothing. */
  public interface Body {
    void run() throws Exception;
  }

  private FxThread() {
  }

  /**
   * Starts the JavaFX toolkit unless a test already has, and keeps it running when its windows close.
   */
  public static void start() {
    try {
      // Platform.startup throws IllegalStateException when the toolkit is already running, which
      // is the normal case after the first test.
      Platform.startup(() -> { });
    } catch (IllegalStateException alreadyStarted) {
      // another test started the toolkit
    }
    // Without this, closing the last window would end the JavaFX thread, and later runLater tasks
    // would never run.
    Platform.setImplicitExit(false);
  }

  /**
   * Runs the action on the JavaFX thread (starting the toolkit if needed) and waits up to 30 s for its result,
   * passing on its failure.
   */
  public static <T> T call(Callable<T> action) throws Exception {
    start();
    FutureTask<T> task = new FutureTask<>(action);
    Platform.runLater(task);
    try {
      // A task that does not finish in 30 s fails with TimeoutException rather than hanging the
      // test run.
      return task.get(30, TimeUnit.SECONDS);
    } catch (ExecutionException e) {
      // Unwraps the task's failure so callers see the original throwable. Errors, including JUnit
      // assertion failures, are rethrown as they are.
      if (e.getCause() instanceof Error) {
        throw (Error) e.getCause();
      }
      throw (Exception) e.getCause();
    }
  }

  /**
   * Runs the body on the JavaFX thread like {@link #call(Callable)}.
   */
  public static void run(Body body) throws Exception {
    // Adapts the void Body to a Callable by returning null.
    call(() -> {
      body.run();
      return null;
    });
  }
}
