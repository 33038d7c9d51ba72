/*
 * Exposes a CoreVector as a ListenableList by forwarding every List, ObservableList and listener
 * call to a ListenableListImpl, with no extra checks on what is added, set or removed. The
 * constructor builds the delegate around this wrapper and then reads every element once through
 * initializeWrappers, so each element is wrapped at construction rather than on first access.
 * Unlike UniqueListenableListImpl, nulls and duplicates are passed to the delegate exactly as
 * given, and whatever it accepts is stored.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javafx.beans.InvalidationListener;
import javafx.collections.ListChangeListener;

/**
 * Implementation of a generic list backed by a {@link CoreVector}. Guarantees correct mapping between
 * internal structure.
 *
 * @param <E> type of the element
 */
public final class WrappedListenableList<E> implements ListenableList<E> {
  /**
   * This is the only state of this class; every method below reads or writes the list solely
   * through it.
   */
  private final ListenableListImpl<E> mListenableListImpl;  // Delegated ListenableList implementation.

  /**
   * Create a ListenableList that is backed by the coreVector.
   * Wraps the input coreVector and calls {@link #initializeWrappers()}.
   *
   * @param coreVector coreVector to wrap.
   */
  public WrappedListenableList(CoreVector coreVector) {
    // The delegate must exist before initializeWrappers runs, because that method reads through
    // this field; passing this gives the delegate a reference to the outer list.
    mListenableListImpl = new ListenableListImpl<>(this, coreVector);
    initializeWrappers();
  }

  // {{START delegate methods to ListenableListImpl
  @Override
  public void add(int index, E e) {
    // No null or duplicate check is made here, unlike the unique variant; any validation is left
    // to the delegate.
    mListenableListImpl.add(index, e);
  }

  @Override
  public boolean add(E e) {
    return mListenableListImpl.add(e);
  }

  @Override
  public boolean addAll(int index, Collection<? extends E> collection) {
    return mListenableListImpl.addAll(index, collection);
  }

  @Override
  public boolean addAll(Collection<? extends E> collection) {
    return mListenableListImpl.addAll(collection);
  }

  @Override
  public void clear() {
    mListenableListImpl.clear();
  }

  @Override
  public boolean contains(Object object) {
    return mListenableListImpl.contains(object);
  }

  @Override
  public boolean containsAll(Collection<?> collection) {
    return mListenableListImpl.containsAll(collection);
  }

  @Override
  public E get(int index) {
    return mListenableListImpl.get(index);
  }

  @Override
  public int indexOf(Object object) {
    return mListenableListImpl.indexOf(object);
  }

  @Override
  public boolean isEmpty() {
    return mListenableListImpl.isEmpty();
  }

  @Override
  public Iterator<E> iterator() {
    return mListenableListImpl.iterator();
  }

  @Override
  public int lastIndexOf(Object object) {
    return mListenableListImpl.lastIndexOf(object);
  }

  @Override
  public ListIterator<E> listIterator() {
    return mListenableListImpl.listIterator();
  }

  @Override
  public ListIterator<E> listIterator(int index) {
    return mListenableListImpl.listIterator(index);
  }

  @Override
  public E remove(int index) {
    return mListenableListImpl.remove(index);
  }

  @Override
  public boolean remove(Object object) {
    return mListenableListImpl.remove(object);
  }

  @Override
  public boolean removeAll(Collection<?> collection) {
    return mListenableListImpl.removeAll(collection);
  }

  @Override
  public boolean retainAll(Collection<?> collection) {
    return mListenableListImpl.retainAll(collection);
  }

  @Override
  public E set(int index, E e) {
    return mListenableListImpl.set(index, e);
  }

  @Override
  public int size() {
    return mListenableListImpl.size();
  }

  @Override
  public List<E> subList(int start, int end) {
    return mListenableListImpl.subList(start, end);
  }

  @Override
  public Object[] toArray() {
    return mListenableListImpl.toArray();
  }

  /**
   * The method's own type parameter E shadows the class's E, so the array's component type is
   * chosen by the caller independently of the list's element type.
   */
  @Override
  public <E> E[] toArray(E[] array) {
    return mListenableListImpl.toArray(array);
  }

  @Override
  public void addListChangedListener(ListChangedListener<E> listChangedListener) {
    mListenableListImpl.addListChangedListener(listChangedListener);
  }

  @Override
  public boolean removeListChangedListener(ListChangedListener<E> listChangedListener) {
    return mListenableListImpl.removeListChangedListener(listChangedListener);
  }

  /**
   * Initializes/Wraps elements stored in the list by reading each of them once.
   */
  public void initializeWrappers() {
    // size() is re-read on each pass, so an empty vector runs no iterations. The value returned by
    // get is discarded, because only the wrapping it performs as a side effect is wanted.
    for (int i = 0; i < mListenableListImpl.size(); i++) {
      mListenableListImpl.get(i);
    }
  }
  // END delegate to ListenableListImpl}}

  // {{ START delegate methods to ListenableListImpl
  @Override
  public void addListener(ListChangeListener<? super E> observer) {
    // This is the JavaFX ListChangeListener registration, distinct in type from the
    // ListChangedListener methods above; both kinds are handed to the delegate.
    mListenableListImpl.addListener(observer);
  }

  @Override
  public void removeListener(ListChangeListener<? super E> observer) {
    mListenableListImpl.removeListener(observer);
  }

  @SafeVarargs
  @Override
  public final boolean addAll(E... elements) {
    return mListenableListImpl.addAll(elements);
  }

  @SafeVarargs
  @Override
  public final boolean setAll(E... elements) {
    return mListenableListImpl.setAll(elements);
  }

  @Override
  public boolean setAll(Collection<? extends E> col) {
    return mListenableListImpl.setAll(col);
  }

  @SafeVarargs
  @Override
  public final boolean removeAll(E... elements) {
    return mListenableListImpl.removeAll(elements);
  }

  @SafeVarargs
  @Override
  public final boolean retainAll(E... elements) {
    return mListenableListImpl.retainAll(elements);
  }

  @Override
  public void remove(int from, int to) {
    // This is the JavaFX range removal, from inclusive to exclusive under the ObservableList
    // contract; the range is passed straight to the delegate.
    mListenableListImpl.remove(from, to);
  }

  @Override
  public void addListener(InvalidationListener observer) {
    // The InvalidationListener overload, which is also registered only on the delegate.
    mListenableListImpl.addListener(observer);
  }

  @Override
  public void removeListener(InvalidationListener observer) {
    mListenableListImpl.removeListener(observer);
  }
  // END delegate methods to ListenableListImpl }}
}
