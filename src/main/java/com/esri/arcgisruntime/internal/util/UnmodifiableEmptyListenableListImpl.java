package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.AbstractList;
import java.util.Collection;

import javafx.beans.InvalidationListener;
import javafx.collections.ListChangeListener;

/**
 * An empty listenable list that cannot be modified.
 *
 * @param <E> the public object type
 */
public final class UnmodifiableEmptyListenableListImpl<E> extends AbstractList<E> implements ListenableList<E> {
  /**
   * Shared by every mutator so all rejected changes report the same text.
   */
  private static final String UNMODIFIABLE_MSG = "This list cannot be modified.";

  @Override
  public void addListChangedListener(ListChangedListener<E> listChangedListener) {
    // nothing to do, list is never changing
  }

  /**
   * Returns true even though nothing was registered, so removing any listener looks successful to
   * callers.
   */
  @Override
  public boolean removeListChangedListener(ListChangedListener<E> listChangedListener) {
    // Nothing to do here, no listeners were ever registered.
    return true;
  }

  @Override
  public boolean add(E element) {
    // Only these mutators are overridden here. AbstractList already throws
    // UnsupportedOperationException for set, add at an index and remove at an index.
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }

  @Override
  public boolean remove(Object o) {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }

  @Override
  public boolean removeAll(Collection<?> c) {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }

  @Override
  public void clear() {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }

  /**
   * AbstractList builds iterator, indexOf and contains on size and get, so they all see an empty
   * list.
   */
  @Override
  public E get(int index) {
    // Every index is out of range because size is always zero.
    throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
  }

  @Override
  public int size() {
    return 0;
  }

  @Override
  public void addListener(ListChangeListener<? super E> listener) {
    // nothing to do, list is never changing
  }

  @Override
  public void removeListener(ListChangeListener<? super E> listener) {
    // Nothing to do here, no listeners were ever registered.
  }

  @SafeVarargs
  @Override
  public final boolean addAll(E... elements) {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);

  }

  @SafeVarargs
  @Override
  public final boolean setAll(E... elements) {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }

  @Override
  public boolean setAll(Collection<? extends E> col) {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }

  @SafeVarargs
  @Override
  public final boolean removeAll(E... elements) {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }

  @SafeVarargs
  @Override
  public final boolean retainAll(E... elements) {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }

  @Override
  public void remove(int from, int to) {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }

  @Override
  public void addListener(InvalidationListener listener) {
    // nothing to do, list is never changing
  }

  @Override
  public void removeListener(InvalidationListener listener) {
    // Nothing to do here, no listeners were ever registered.
  }
}
