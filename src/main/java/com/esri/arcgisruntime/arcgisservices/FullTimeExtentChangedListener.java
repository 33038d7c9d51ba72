package com.esri.arcgisruntime.arcgisservices;

/**
 * Listener notified when the full time extent of a {@link TimeAware} changes.
 *
 * @see TimeAware#addFullTimeExtentChangedListener(FullTimeExtentChangedListener)
 */
public interface FullTimeExtentChangedListener {

  /**
   * Called when the full time extent changes.
   *
   * @param fullTimeExtentChangedEvent the event
   */
  void fullTimeExtentChanged(FullTimeExtentChangedEvent fullTimeExtentChangedEvent);
}
