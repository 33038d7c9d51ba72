package com.esri.arcgisruntime.util;

/**
 * Listener notified when items are added to or removed from a {@link ListenableList}.
 *
 * @param <E> the element type of the list
 */
@Deprecated(since = "200.2.0", forRemoval = true)
public interface ListChangedListener<E> {

  /**
   * Called when the list has changed.
   *
   * @param listChangedEvent the event describing the change
   */
  void listChanged(ListChangedEvent<E> listChangedEvent);
}
