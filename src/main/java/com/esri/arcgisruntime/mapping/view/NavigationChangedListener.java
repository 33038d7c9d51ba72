package com.esri.arcgisruntime.mapping.view;

/**
 * A listener for a geo view starting or stopping navigation.
 */
@Deprecated(since = "200.0.0", forRemoval = true)
public interface NavigationChangedListener {

  /**
   * Called when the change occurs.
   *
   * @param event the event
   */
  void navigationChanged(NavigationChangedEvent event);
}
