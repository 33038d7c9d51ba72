/*
 * Wraps a CoreVector-backed ListenableListImpl and forwards every List, ObservableList and
 * listener call to it, with a no-nulls, no-duplicates guard in front of the methods that insert or
 * replace elements. Single-element inserts and set go through checkElement, which rejects null and
 * anything the list already contains. Bulk adds go through checkElements, which also rejects
 * values repeated inside the incoming collection. setAll uses checkReplacements, which skips the
 * contains test because the whole content is being replaced. Each check runs before the delegate
 * is called, so a rejected call leaves the list and its listeners untouched, while removals, reads
 * and listener registration pass straight through.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javafx.beans.InvalidationListener;
import javafx.collections.ListChangeListener;

/**
 * Implementation of a unique element (set) backed by an {@link CoreVector}. Guarantees correct mapping between
 * internal structure.
 *
 * @param <E> type of the element
 */
public final class UniqueListenableListImpl<E> implements ListenableList<E> {
  private final ListenableListImpl<E> mListenableListImpl;  // Delegated ListenableList implementation.
  /**
   * Label put at the start of every duplicate exception message and passed to Check.throwIfNull
   * when a collection or element is null.
   */
  private final String mTag;

  /**
   * Constructor. Wraps the input coreVector.
   *
   * @param coreVector coreVector to wrap.
   * @param tag        the error tag to use in exceptions.
   */
  public UniqueListenableListImpl(CoreVector coreVector, String tag) {
    // All list state lives in the delegate, which is handed a reference to this wrapper; mTag is
    // assigned afterwards, so it is still null while the delegate is being constructed.
    mListenableListImpl = new ListenableListImpl<>(this, coreVector);
    mTag = tag;
  }

  // {{START delegate methods to ListenableListImpl
  @Override
  public void add(int index, E e) {
    // Validation runs before delegating, so a null or already-present element throws without
    // changing the list; the index itself is only checked by the delegate.
    checkElement(e);
    mListenableListImpl.add(index, e);
  }

  @Override
  public boolean add(E e) {
    checkElement(e);
    return mListenableListImpl.add(e);
  }

  @Override
  public boolean addAll(int index, Collection<? extends E> collection) {
    checkElements(collection);
    return mListenableListImpl.addAll(index, collection);
  }

  @Override
  public boolean addAll(Collection<? extends E> collection) {
    checkElements(collection);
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
    // The contains test in checkElement covers the whole list, including the slot being replaced,
    // so setting an element back at its own index throws IllegalArgumentException.
    checkElement(e);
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
  // END delegate to ListenableListImpl}}

  /**
   * Checks for duplicated or null elements
   *
   * @param collection collection to check
   */
  private void checkElements(Collection<? extends E> collection) {
    Check.throwIfNull(collection, mTag);
    // Each element is tested against the current list and against the collection itself; for [a,
    // b, a] the first a has frequency 2, so the call throws before anything is added. The
    // frequency scan makes this check quadratic in the collection size.
    for (E element : collection) {
      checkElement(element);
      if (Collections.frequency(collection, element) > 1) {
        throw new IllegalArgumentException(mTag + " is already in the list.");
      }
    }
  }

  /**
   * Checks for null elements or elements repeated within the given collection
   *
   * @param collection collection to check
   */
  private void checkReplacements(Collection<? extends E> collection) {
    Check.throwIfNull(collection, mTag);
    for (E element : collection) {
      // There is no contains test here: setAll replaces the whole content, so elements already in
      // the list may appear again, while repeats within the new content are still rejected.
      Check.throwIfNull(element, mTag);
      if (Collections.frequency(collection, element) > 1) {
        throw new IllegalArgumentException(mTag + " is already in the list.");
      }
    }
  }

  /**
   * Checks for duplicated or null elements
   *
   * @param e element to check
   */
  private void checkElement(E e) {
    Check.throwIfNull(e, mTag);
    // This calls this class's contains, which delegates, so duplicate detection uses whatever
    // equality the delegate's contains applies.
    if (contains(e)) {
      throw new IllegalArgumentException(mTag + " is already in the list.");
    }
  }

  // {{ START delegate methods to ListenableListImpl
  @Override
  public void addListener(ListChangeListener<? super E> observer) {
    mListenableListImpl.addListener(observer);
  }

  @Override
  public void removeListener(ListChangeListener<? super E> observer) {
    mListenableListImpl.removeListener(observer);
  }

  @SafeVarargs
  @Override
  public final boolean addAll(E... elements) {
    // The varargs array is viewed as a list only for validation; the original array is what
    // reaches the delegate.
    checkElements(Arrays.asList(elements));
    return mListenableListImpl.addAll(elements);
  }

  @SafeVarargs
  @Override
  public final boolean setAll(E... elements) {
    checkReplacements(Arrays.asList(elements));
    return mListenableListImpl.setAll(elements);
  }

  @Override
  public boolean setAll(Collection<? extends E> col) {
    checkReplacements(col);
    return mListenableListImpl.setAll(col);
  }

  @SafeVarargs
  @Override
  public final boolean removeAll(E... elements) {
    // No check is needed, since removing elements cannot introduce nulls or duplicates.
    return mListenableListImpl.removeAll(elements);
  }

  @SafeVarargs
  @Override
  public final boolean retainAll(E... elements) {
    return mListenableListImpl.retainAll(elements);
  }

  @Override
  public void remove(int from, int to) {
    mListenableListImpl.remove(from, to);
  }

  @Override
  public void addListener(InvalidationListener observer) {
    mListenableListImpl.addListener(observer);
  }

  @Override
  public void removeListener(InvalidationListener observer) {
    mListenableListImpl.removeListener(observer);
  }
  // END delegate methods to ListenableListImpl }}
}
