package com.esri.arcgisruntime.mapping.view;

/**
 * Draw status changed listener interface.
 * <p>
 * This listener registers with the {@link GeoView#addDrawStatusChangedListener(DrawStatusChangedListener)
 * GeoView#addDrawStatusChangedListener} method to respond to draw status changes.
 * <p>
 * The {@link GeoView} fires the event when any of the states in {@link DrawStatus} changes.
 * <p>
 * <em>Concurrency considerations:</em> to ensure user interface responsiveness, an implementation of this interface
 * should not perform long-running tasks directly inside
 * {@link DrawStatusChangedListener#drawStatusChanged(DrawStatusChangedEvent) drawStatusChanged()}, but rather start a
 * separate thread to perform such tasks. See the {@link GeoView} class documentation for more details about
 * concurrency considerations.
 *
 * @deprecated since 200.0.0
 */
@Deprecated(since = "200.0.0", forRemoval = true)
public interface DrawStatusChangedListener {

  /**
   * Notification of a {@link GeoView} draw status being updated.
   * <p>
   * <em>Concurrency considerations:</em> to ensure user interface responsiveness, implementations of this method
   * should not perform long-running tasks directly inside the implementation method, but rather start a separate thread
   * to perform such tasks. See the {@link GeoView} class documentation for more details about concurrency
   * considerations.
   *
   * @param drawStatusChangedEvent
   *          for the GeoView update
   * @see DrawStatusChangedEvent
   */
  void drawStatusChanged(DrawStatusChangedEvent drawStatusChangedEvent);

}
