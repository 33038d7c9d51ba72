package com.esri.arcgisruntime.loadable;

/**
 * Listener notified when the load status of a {@link Loadable} changes.
 */
@Deprecated(forRemoval = true, since = "200.0.0")
public interface LoadStatusChangedListener {

  /**
   * Called when the load status has changed.
   *
   * @param loadStatusChangedEvent the event holding the new load status
   */
  void loadStatusChanged(LoadStatusChangedEvent loadStatusChangedEvent);
}
