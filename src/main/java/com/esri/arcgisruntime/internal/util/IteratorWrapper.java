/*
 * Adapts a native CoreIterator to java.util.Iterator, turning each native element into a public
 * object chosen by its element type: features, statistic records and local feature edits. Any
 * other type raises UnsupportedOperationException. Each native element is disposed after
 * conversion. Once setInvalid runs, hasNext and next throw IllegalStateException, and remove is
 * never supported.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.data.LocalFeatureEdit;
import com.esri.arcgisruntime.data.StatisticRecord;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementType;
import com.esri.arcgisruntime.internal.jni.CoreIterator;

import java.util.Iterator;

/**
 * This class provides an {@link Iterator} over a {@link CoreIterator}
 */
public final class IteratorWrapper<T> implements Iterator<T> {

  private final CoreIterator mCoreIterator;
  /**
   * Set once by setInvalid and never cleared, so invalidation is permanent.
   */
  private boolean mIsInvalid = false;

  /**
   * Constructs an {@link Iterator} over a {@link CoreIterator}
   *
   * @param coreIterator the {@link CoreIterator} to iterate over
   */
  public IteratorWrapper(CoreIterator coreIterator) {
    Check.throwIfNull(coreIterator, "coreIterator");
    mCoreIterator = coreIterator;
  }

  @Override
  public boolean hasNext() {
    checkIsValid();
    return mCoreIterator.hasNext();
  }

  @SuppressWarnings("unchecked")
  @Override
  public T next() {
    checkIsValid();

    T value = null;
    // A null native element is passed through as a null value.
    CoreElement coreElement = mCoreIterator.next();

    if (coreElement != null) {
      CoreElementType type = coreElement.getObjectType();

      switch (type) {
        case FEATURE:
          value = (T) CoreTypeConverterUtil.convertToPublic(coreElement.getValueAsFeature());
          break;
        case STATISTICRECORD:
          value = (T) StatisticRecord.createFromInternal(coreElement.getValueAsStatisticRecord());
          break;
        case LOCALFEATUREEDIT:
          value = (T) LocalFeatureEdit.createFromInternal(coreElement.getValueAsLocalFeatureEdit());
          break;
        default:
          // Disposed here because the throw skips the dispose call after the switch.
          coreElement.dispose();
          throw new UnsupportedOperationException(type + " is not supported yet.");
      }
      coreElement.dispose();
    }

    return value;
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException("Not implemented");
  }

  /**
   * Resets, invalidates and disposes the underlying iterator. An invalidated iterator can no longer be used to
   * iterate.
   */
  public void setInvalid() {
    // The native iterator is reset and the flag set before disposal, so any later call fails on
    // the flag instead of reaching the disposed iterator.
    mCoreIterator.reset();
    mIsInvalid = true;
    mCoreIterator.dispose();
  }

  private void checkIsValid() {
    if (mIsInvalid) {
      throw new IllegalStateException("This iterator cannot be used anymore because it has been replaced by a new iterator returned from a call to iterator()");
    }
  }
}
