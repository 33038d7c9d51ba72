package com.esri.arcgisruntime.mapping.view;

/**
 * A listener for changes to the time extent of a geo view.
 */
@Deprecated(since = "200.1.0", forRemoval = true)
public interface TimeExtentChangedListener {

  /**
   * Called when the change occurs.
   *
   * @param event the event
   */
  void timeExtentChanged(TimeExtentChangedEvent event);
}
