/*
 * Presents a list of Bookmark objects stored in a native CoreVector by forwarding every List,
 * ObservableList and listener call to one ListenableListImpl built in the constructor. Apart from
 * that helper the class keeps no state, so reads, writes and change notifications all go through
 * the same instance and see the same contents. Listeners of the SDK's ListChangedListener type and
 * of JavaFX's ListChangeListener and InvalidationListener types are all registered on that helper,
 * so maintainers changing behaviour should do so there rather than here.
 */
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.util.ListenableListImpl;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javafx.beans.InvalidationListener;
import javafx.collections.ListChangeListener;

/**
 * ObservableList specialization, providing access to the underlying Bookmark objects.
 */
public final class BookmarkList implements ListenableList<Bookmark> {

  /**
   * Sole delegate; final and assigned once, so the wrapper can never switch to a different backing
   * vector after construction.
   */
  private final ListenableListImpl<Bookmark> mListenableListImpl;

  /**
   * Package-private, so only code in this package can wrap an existing CoreVector; the helper
   * receives both this list and the vector, so any BookmarkList exists only over a vector handed
   * in by its owner.
   */
  BookmarkList(CoreVector internalListWrapper) {
    mListenableListImpl = new ListenableListImpl<Bookmark>(this, internalListWrapper);
  }

  @Override
  public void add(int index, Bookmark bookmark) {
    mListenableListImpl.add(index, bookmark);
  }

  @Override
  public boolean add(Bookmark bookmark) {
    return mListenableListImpl.add(bookmark);
  }

  @Override
  public boolean addAll(int index, Collection<? extends Bookmark> collection) {
    return mListenableListImpl.addAll(index, collection);
  }

  @Override
  public boolean addAll(Collection<? extends Bookmark> collection) {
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
  public Bookmark get(int index) {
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
  public Iterator<Bookmark> iterator() {
    return mListenableListImpl.iterator();
  }

  @Override
  public int lastIndexOf(Object object) {
    return mListenableListImpl.lastIndexOf(object);
  }

  @Override
  public ListIterator<Bookmark> listIterator() {
    return mListenableListImpl.listIterator();
  }

  @Override
  public ListIterator<Bookmark> listIterator(int index) {
    return mListenableListImpl.listIterator(index);
  }

  @Override
  public Bookmark remove(int index) {
    return mListenableListImpl.remove(index);
  }

  /**
   * Overload of remove(int): a call with an int argument removes by index, while a Bookmark
   * argument removes by equality, so callers holding a boxed Integer must take care which one the
   * compiler picks.
   */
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
  public Bookmark set(int index, Bookmark bookmark) {
    // Per the List contract this returns the element that was at the index before the replacement.
    return mListenableListImpl.set(index, bookmark);
  }

  @Override
  public int size() {
    return mListenableListImpl.size();
  }

  @Override
  public List<Bookmark> subList(int start, int end) {
    // Per the List contract start is inclusive and end exclusive, so subList(1, 3) covers the
    // elements at 1 and 2.
    return mListenableListImpl.subList(start, end);
  }

  @Override
  public Object[] toArray() {
    return mListenableListImpl.toArray();
  }

  @Override
  public <T> T[] toArray(T[] array) {
    return mListenableListImpl.toArray(array);
  }

  /**
   * Adds a ListChangedListener which will be notified when the list changes.
   *
   * @param listener the ListChangedListener to add
   */
  @Override
  public void addListChangedListener(ListChangedListener<Bookmark> listener) {
    mListenableListImpl.addListChangedListener(listener);
  }

  /**
   * Removes a ListChangedListener.
   *
   * @param listener the ListChangedListener to remove
   */
  @Override
  public boolean removeListChangedListener(ListChangedListener<Bookmark> listener) {
    return mListenableListImpl.removeListChangedListener(listener);
  }

  @Override
  public void addListener(ListChangeListener<? super Bookmark> listener) {
    mListenableListImpl.addListener(listener);
  }

  @Override
  public void removeListener(ListChangeListener<? super Bookmark> listener) {
    mListenableListImpl.removeListener(listener);
  }

  /**
   * Appends the specified elements at the end of the list.
   *
   * @param elements the elements to add
   * @return {@code true} if the content of this list changed as a result of the operation
   */
  @SuppressWarnings("unchecked")
  @Override
  public boolean addAll(Bookmark... elements) {
    return mListenableListImpl.addAll(elements);
  }

  /**
   * Per ObservableList, replaces the whole contents with the given elements rather than appending.
   */
  @Override
  public boolean setAll(Bookmark... elements) {
    return mListenableListImpl.setAll(elements);
  }

  @Override
  public boolean setAll(Collection<? extends Bookmark> col) {
    return mListenableListImpl.setAll(col);
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean removeAll(Bookmark... elements) {
    return mListenableListImpl.removeAll(elements);
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean retainAll(Bookmark... elements) {
    return mListenableListImpl.retainAll(elements);
  }

  @Override
  public void remove(int from, int to) {
    // Range removal from ObservableList: from is inclusive and to exclusive, so remove(0, 2) drops
    // the first two bookmarks; not to be confused with remove(int) above.
    mListenableListImpl.remove(from, to);
  }

  /**
   * InvalidationListener registrations go to the same helper as the change listeners, so both
   * kinds observe one set of contents.
   */
  @Override
  public void addListener(InvalidationListener listener) {
    mListenableListImpl.addListener(listener);
  }

  @Override
  public void removeListener(InvalidationListener listener) {
    mListenableListImpl.removeListener(listener);
  }
}
