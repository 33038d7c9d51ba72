/*
 * Observable list of Layer objects held in a native vector, used for a geo model's operational
 * layers. Every List, ListenableList and JavaFX observable list method forwards unchanged to one
 * ListenableListImpl, which keeps the core vector and notifies listeners. The list itself adds
 * only wrapper creation: the constructor walks the list once, and initializeWrappers reads every
 * index again after the owning model loads.
 */
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.util.ListenableListImpl;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javafx.beans.InvalidationListener;
import javafx.collections.ListChangeListener;

public final class LayerList implements ListenableList<Layer> {

  /**
   * Holds all list state; this class stores nothing else.
   */
  private final ListenableListImpl<Layer> mListenableListImpl;

  /**
   * Package-private, so only code in this package, such as GeoModel, can build a layer list around
   * a core vector.
   */
  LayerList(CoreVector layers) {
    // This list is passed into the implementation together with the core vector.
    mListenableListImpl = new ListenableListImpl<>(this, layers);
    // Iterate once so the layer wrappers get created.
    for (Layer ignored : mListenableListImpl) {
    }
  }

  @Override
  public void add(int index, Layer layer) {
    // Forwarded unchanged, so index bounds and listener notification are handled by the
    // implementation.
    mListenableListImpl.add(index, layer);
  }

  @Override
  public boolean add(Layer layer) {
    return mListenableListImpl.add(layer);
  }

  @Override
  public boolean addAll(int index, Collection<? extends Layer> collection) {
    return mListenableListImpl.addAll(index, collection);
  }

  @Override
  public boolean addAll(Collection<? extends Layer> collection) {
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
  public Layer get(int index) {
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
  public Iterator<Layer> iterator() {
    // The returned iterator comes from the implementation and walks the same backing vector.
    return mListenableListImpl.iterator();
  }

  @Override
  public int lastIndexOf(Object object) {
    return mListenableListImpl.lastIndexOf(object);
  }

  @Override
  public ListIterator<Layer> listIterator() {
    return mListenableListImpl.listIterator();
  }

  @Override
  public ListIterator<Layer> listIterator(int index) {
    return mListenableListImpl.listIterator(index);
  }

  @Override
  public Layer remove(int index) {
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
  public Layer set(int index, Layer layer) {
    return mListenableListImpl.set(index, layer);
  }

  @Override
  public int size() {
    return mListenableListImpl.size();
  }

  @Override
  public List<Layer> subList(int start, int end) {
    return mListenableListImpl.subList(start, end);
  }

  @Override
  public Object[] toArray() {
    return mListenableListImpl.toArray();
  }

  @Override
  @SuppressWarnings("SuspiciousToArrayCall")
  public <T> T[] toArray(T[] array) {
    return mListenableListImpl.toArray(array);
  }

  @Override
  public void addListChangedListener(ListChangedListener<Layer> listener) {
    mListenableListImpl.addListChangedListener(listener);
  }

  @Override
  public boolean removeListChangedListener(ListChangedListener<Layer> listener) {
    return mListenableListImpl.removeListChangedListener(listener);
  }

  /**
   * Initializes layer wrapper instances by forcing a wrap during iteration.
   */
  /* package */
  void initializeWrappers() {
    // Uses index-based get instead of an iterator, so wrappers are created for layers the core
    // added after construction; each returned layer is discarded.
    for (int i = 0; i < mListenableListImpl.size(); i++) {
      mListenableListImpl.get(i);
    }
  }

  @Override
  public void addListener(ListChangeListener<? super Layer> listener) {
    // JavaFX change listeners are registered on the implementation alongside the
    // ListChangedListener ones.
    mListenableListImpl.addListener(listener);
  }

  @Override
  public void removeListener(ListChangeListener<? super Layer> listener) {
    mListenableListImpl.removeListener(listener);
  }

  /**
   * Varargs overloads from the JavaFX ObservableList interface; they forward like the Collection
   * forms.
   */
  @Override
  public boolean addAll(Layer... layers) {
    return mListenableListImpl.addAll(layers);
  }

  @Override
  public boolean setAll(Layer... layers) {
    // Replaces the whole contents with the given layers in a single call to the implementation.
    return mListenableListImpl.setAll(layers);
  }

  @Override
  public boolean setAll(Collection<? extends Layer> collection) {
    return mListenableListImpl.setAll(collection);
  }

  @Override
  public boolean removeAll(Layer... layers) {
    return mListenableListImpl.removeAll(layers);
  }

  @Override
  public boolean retainAll(Layer... layers) {
    return mListenableListImpl.retainAll(layers);
  }

  @Override
  public void remove(int from, int to) {
    // Removes the range from index from up to index to, as ObservableList defines it.
    mListenableListImpl.remove(from, to);
  }

  @Override
  public void addListener(InvalidationListener invalidationListener) {
    // Invalidation listeners are kept by the same implementation, so they fire on the same changes
    // as the list listeners.
    mListenableListImpl.addListener(invalidationListener);
  }

  @Override
  public void removeListener(InvalidationListener invalidationListener) {
    mListenableListImpl.removeListener(invalidationListener);
  }

}
