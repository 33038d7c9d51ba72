package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreVector;

import java.util.Collection;

/**
 * The implementation to wrap a Core vector, modification to the list
 * through this class would also be applied on the core vector. But modification
 * to the core vector itself won't be applied to this list or will not produce
 * similar behavior without proper translation between elements.
 *
 * <p>After modifying the list, the {@code onModified} would be called.
 */
public abstract class ListImplWithObserver<E> extends ListImpl<E> {

  /**
   * Subclasses are notified through onModified after each overridden mutation; mutations that go
   * straight to the core vector do not trigger it.
   */
  public ListImplWithObserver(CoreVector vector) {
    super(vector);
  }

  @Override
  public E set(int index, E element) {
    // onModified runs only after the super call returns, so a mutation that throws never triggers
    // it.
    E ret = super.set(index, element);
    onModified();
    return ret;
  }

  @Override
  public void add(int index, E element) {
    super.add(index, element);
    onModified();
  }

  @Override
  public boolean add(E element) {
    boolean ret = super.add(element);
    onModified();
    return ret;
  }

  @Override
  public boolean addAll(Collection<? extends E> c) {
    // onModified runs even when addAll returns false, for example when c is empty.
    boolean ret = super.addAll(c);
    onModified();
    return ret;
  }

  @Override
  public E remove(int index) {
    E ret = super.remove(index);
    onModified();
    return ret;
  }

  @Override
  public void clear() {
    super.clear();
    onModified();
  }

  /**
   * This method would be called immediately after the collection is modified
   */
  public abstract void onModified();

}
