package com.esri.arcgisruntime.mapping.view;

/**
 * A listener for changes to the viewpoint of a geo view.
 */
public interface ViewpointChangedListener {

  /**
   * Called when the change occurs.
   *
   * @param event the event
   */
  void viewpointChanged(ViewpointChangedEvent event);
}
