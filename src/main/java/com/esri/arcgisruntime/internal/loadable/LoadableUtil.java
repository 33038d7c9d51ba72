package com.esri.arcgisruntime.internal.loadable;

import com.esri.arcgisruntime.ArcGISRuntimeException;

public final class LoadableUtil {

  /**
   * Returns the {@code cause} of the error that occurred when loading a {@code Loadable}.
   *
   * @param loadError an {@link ArcGISRuntimeException} error that occurred when loading a {@code Loadable}
   * @return the {@code cause} of the {@code loadError}. If the {@code cause} is {@code null}, the {@code loadError} is
   * returned.
   */
  public static Throwable getCauseOfLoadError(ArcGISRuntimeException loadError) {

    // A null loadError throws NullPointerException.
    Throwable cause = loadError.getCause();

    // Falls back to the error itself, so the result is never null.
    return cause == null ? loadError : cause;
  }

}
