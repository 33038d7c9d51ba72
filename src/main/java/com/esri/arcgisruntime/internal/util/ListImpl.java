package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementType;
import com.esri.arcgisruntime.internal.jni.CoreVector;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javafx.collections.ModifiableObservableListBase;

/**
 * Wraps a {@link CoreVector} so it behaves like a Java {@link List}.
 */
public class ListImpl<E> extends ModifiableObservableListBase<E> {

  private final CoreVector mCoreVector;
  private final CoreElementType mCoreElementType;
  /**
   * Parallels the Core vector by index. A null slot means that element has not been converted yet.
   */
  protected final List<E> mElementCache;
  /**
   * Above zero while this class is changing the Core vector itself. It is a counter, restored in
   * finally blocks, so an exception cannot leave it raised.
   */
  protected int mSuppressListChangedEvent;

  /**
   * Constructor
   *
   * @param coreVector to be wrapped
   */
  public ListImpl(final CoreVector coreVector) {
    mElementCache = new ArrayList<>();
    mCoreVector = Objects.requireNonNull(coreVector);
    mCoreElementType = coreVector.getValueType();
    initCache();
  }

  private void initCache() {
    // pre fill cache with null obj elements if not yet initialized
    if (mElementCache.size() == 0) {
      for (int count = 0; count < mCoreVector.getSize(); count++) {
        mElementCache.add(null);
      }
    }
  }

  @Override
  public E get(int index) {

    initCache();

    E retVal = mElementCache.get(index);
    CoreElement valueElement = null;

    // Elements whose conversion yields null are fetched from Core again on every read.
    if (retVal == null) {
      try {
        valueElement = mCoreVector.at(index);
        retVal = CoreCollectionTypeConverterUtil.convertToPublic(valueElement);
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
    return (int) mCoreVector.getSize();
  }

  @Override
  protected void doAdd(final int index, final E element) {

    // index == size() is allowed and appends to the end.
    if (index < 0 || index > size()) {
      throw new IndexOutOfBoundsException();
    }

    initCache();

    CoreElement coreElement = null;

    // The counter is raised before the try, so the finally that lowers it always matches, even if
    // the conversion throws.
    mSuppressListChangedEvent++;
    try {
      coreElement = CoreCollectionTypeConverterUtil.convertToInternal(element, mCoreElementType);
      // The cache is updated first.
      mElementCache.add(index, element);
      mCoreVector.insert(index, coreElement);
    } finally {
      mSuppressListChangedEvent--;

      if (coreElement != null) {
        coreElement.dispose();
      }
    }
  }

  @Override
  protected E doSet(final int index, final E element) {

    if (index < 0 || index >= size()) {
      throw new IndexOutOfBoundsException();
    }

    initCache();

    // The old value is read, and converted if needed, before the slot is overwritten, so it can be
    // returned.
    E retVal = get(index);
    CoreElement coreElement = null;

    mSuppressListChangedEvent++;
    try {
      coreElement = CoreCollectionTypeConverterUtil.convertToInternal(element, mCoreElementType);
      mElementCache.set(index, element);
      // replace the element by removing it and inserting the new one at the same index
      mCoreVector.remove(index);
      mCoreVector.insert(index, coreElement);
    } finally {
      mSuppressListChangedEvent--;

      if (coreElement != null) {
        coreElement.dispose();
      }
    }

    return retVal;
  }

  protected E doRemove(final int index) {

    E retVal;
    CoreElement valueElement = null;

    initCache();

    try {
      // The cache slot is removed first so the indices stay aligned with Core. The Core element is
      // fetched before removal so an uncached value can still be converted for the return value.
      retVal = mElementCache.remove(index);
      valueElement = mCoreVector.at(index);
      try {
        // The inner finally restores the counter even if the Core removal throws.
        mSuppressListChangedEvent++;
        mCoreVector.remove(index);
      } finally {
        mSuppressListChangedEvent--;
      }

      if (retVal == null) {
        retVal = CoreCollectionTypeConverterUtil.convertToPublic(valueElement);
      }
    } finally {
      if (valueElement != null) {
        valueElement.dispose();
      }
    }

    return retVal;
  }

  /**
   * Retrieves the {@link CoreVector} wrapped in this list wrapper
   *
   * @return the {@link CoreVector} wrapped in this list wrapper
   */
  public CoreVector getInternal() {
    return mCoreVector;
  }
}
