package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.collections.ObservableListBase;

/**
 * An unmodifiable observable list backed by a core array
 *
 * <p>
 * Elements are wrapped on demand when they are first accessed, and the wrappers are cached.
 *
 * @param <E> Type of the list element.
 */
public class UnmodifiableListImpl<E> extends ObservableListBase<E> {
  private static final String UNMODIFIABLE_MSG = "This list cannot be modified.";
  private final CoreArray mCoreArray;
  /**
   * One slot per core element, where null means the element is not wrapped yet. Subclasses must
   * keep its length equal to the core array size, because get reads both with the same index.
   */
  protected final List<E> mElementCache = new ArrayList<>();

  /**
   * Protected constructor. Use {@link #createFromInternal(CoreArray)} to create the wrapper class.
   *
   * @param coreArray input core array to wrap.
   */
  protected UnmodifiableListImpl(CoreArray coreArray) {
    Check.throwIfNull(coreArray, "coreArray");
    mCoreArray = coreArray;
    // Placeholders are needed because get fills slots with set, and ArrayList.set throws for an
    // index that does not exist yet.
    for (int count = 0; count < mCoreArray.getSize(); count++) {
      mElementCache.add(null);
    }
  }

  /**
   * Creates a new instance of an unmodifiable list that is backed by the input coreArray.
   *
   * <p>
   * Null safe. If {@code coreArray} is {@code null}, this will return an empty ObservableList that
   * is immutable.
   *
   * @param coreArray the list to wrap (can be null)
   * @param <E>       type for the wrapped list
   * @return a wrapper instance if input {@code coreArray} is not {@code null}, or an immutable
   * empty list otherwise.
   */
  public static <E> ObservableList<E> createFromInternal(CoreArray coreArray) {
    // A null core array gets a JavaFX read-only empty list, not an instance of this class, so
    // callers should rely only on the ObservableList type.
    return coreArray != null ?
        new UnmodifiableListImpl<>(coreArray) :
        FXCollections.unmodifiableObservableList(FXCollections.observableList(new ArrayList<>()));
  }

  @Override
  public boolean add(E element) {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }

  @Override
  public boolean remove(Object object) {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }

  @Override
  public boolean removeAll(Collection<?> collection) {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }

  @Override
  public void clear() {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }

  @SuppressWarnings("unchecked")
  @Override
  public E get(int index) {
    E retVal = mElementCache.get(index);
    CoreElement valueElement = null;
    // An empty slot means the element is unwrapped. If conversion yields null, the slot stays
    // empty and is converted again on the next access.
    if (retVal == null) {
      try {
        valueElement = mCoreArray.at(index);
        retVal = (E) CoreCollectionTypeConverterUtil.convertToPublic(valueElement);
        mElementCache.set(index, retVal);
      } finally {
        if (valueElement != null) {
          valueElement.dispose();
        }
      }
    }
    return retVal;
  }

  @Override
  public int size() {
    // Size comes from the core array, not the cache. The cast assumes the count fits in an int.
    return (int) mCoreArray.getSize();
  }

  @SuppressWarnings("unchecked")
  @SafeVarargs
  @Override
  public final boolean addAll(E... elements) {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }

  @SuppressWarnings("unchecked")
  @SafeVarargs
  @Override
  public final boolean setAll(E... elements) {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }

  @Override
  public boolean setAll(Collection<? extends E> col) {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }

  @SuppressWarnings("unchecked")
  @SafeVarargs
  @Override
  public final boolean removeAll(E... elements) {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }

  @SuppressWarnings("unchecked")
  @SafeVarargs
  @Override
  public final boolean retainAll(E... elements) {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }

  @Override
  public void remove(int from, int to) {
    throw new UnsupportedOperationException(UNMODIFIABLE_MSG);
  }
}
