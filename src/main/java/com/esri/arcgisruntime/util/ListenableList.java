package com.esri.arcgisruntime.util;

import javafx.collections.ObservableList;

/**
 * An {@link ObservableList} that also notifies {@link ListChangedListener}s.
 *
 * @param <E> the element type
 */
public interface ListenableList<E> extends ObservableList<E> {

  /**
   * Adds a listener notified when items are added or removed.
   *
   * @param listener the listener to add
   */
  void addListChangedListener(ListChangedListener<E> listener);

  /**
   * Removes a list changed listener.
   *
   * @param listener the listener to remove
   * @return true if the listener was removed
   */
  boolean removeListChangedListener(ListChangedListener<E> listener);
}
