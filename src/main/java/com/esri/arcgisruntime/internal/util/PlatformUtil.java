/*
 * Runs code on the JavaFX application thread, whichever thread the call comes from.
 */
package com.esri.arcgisruntime.internal.util;

import javafx.application.Platform;

/**
 * JavaFX platform helpers.
 */
public final class PlatformUtil {

  private PlatformUtil() {
  }

  /**
   * Runs the runnable on the JavaFX application thread: at once when called on that thread, else queued with
   * {@link Platform#runLater(Runnable)}.
   *
   * @param runnable the runnable to run
   */
  public static void runOnFxApplicationThread(Runnable runnable) {
    // On the FX thread the runnable finishes before this method returns. From any other thread it
    // runs later, so its effects cannot be relied on right after the call.
    if (Platform.isFxApplicationThread()) {
      runnable.run();
    } else {
      Platform.runLater(runnable);
    }
  }
}
