package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementAddedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.util.ListChangedEvent;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * This implementation of ListenableList wraps a CoreVector. Used by native
 * property accessors of collection categories.<br>
 * <br>
 * Any modification via the ListenableList would be reflect in the CoreVector,
 * changes to the CoreVector may not be reflect in the ListenableList.<br>
 * <br>
 * This implementation acts as a List, the null element is supported.
 * 
 * @param <E>
 */
public final class ListenableListImpl<E> extends ListImpl<E> implements ListenableList<E> {

  /**
   * The events use this wrapper as their source list, not this instance.
   */
  private final ListenableList<E> mWrapper;
  private final CoreVector mCoreVector;
  private final List<ListChangedListenerRunner<E>> mListenerList = new CopyOnWriteArrayList<>();
  private final ListChangedListener<E> mInternalListChangedListener;

  /*
   * The Core modifies this list directly and notifies the Java side of the
   * elements added via this CoreElementAddedCallback. We must update the
   * internal data structures and call the appropriate listeners.
   */
  private final CoreElementAddedCallbackListener mCoreElementAddedCallbackListener = new CoreElementAddedCallbackListener() {

    @Override
    public void elementAdded(long position, CoreElement coreElement) {
      // A nonzero counter means a bulk operation in this class is running and will fire one
      // combined event itself, so per-element core notifications are dropped.
      if (mSuppressListChangedEvent == 0) {

        // Convert the CoreElement to an E
        E elementWrapper = CoreCollectionTypeConverterUtil.convertToPublic(coreElement);
        // The list has potentially already been incremented by JNI
        // i.e. the size() of the list does already include the new element here.
        mElementCache.add((int) position, elementWrapper);
        // Core reports one element per callback, so each event carries a single element.
        List<E> elements = new ArrayList<>();
        elements.add(elementWrapper);
        fireElementsAddedEvent(position, elements);
      }
    }
  };

  public ListenableListImpl(ListenableList<E> wrapper, CoreVector coreVector) {
    this(wrapper, coreVector, null);
  }

  public ListenableListImpl(ListenableList<E> wrapper, CoreVector coreVector,
                            ListChangedListener<E> internalListener) {
    super(coreVector);
    mWrapper = wrapper;
    mCoreVector = coreVector;
    mCoreVector.setElementAddedCallback(mCoreElementAddedCallbackListener);
    mInternalListChangedListener = internalListener;
  }

  @Override
  public boolean addAll(Collection<? extends E> c) {
    // Captured before adding, so the event position is the first appended index; with size 3 and
    // two elements added, the position is 3.
    int pos = size();
    boolean ret = false;

    // The counter is decremented in finally so that a failing add does not leave core
    // notifications suppressed for good.
    try {
      // JNI code will notify the Java api of elements added.
      // Suppress those notifications so a single ListChangedEvent is fired below.
      mSuppressListChangedEvent++;
      ret = super.addAll(c);
    } finally {
      // Put the fired elements added event notifications back on again
      mSuppressListChangedEvent--;
    }

    // The event is fired whatever ret is, so an empty c still produces an ADDED event with no
    // elements.
    List<E> elements = new ArrayList<>(c);
    fireElementsAddedEvent(pos, elements);
    return ret;
  }

  @Override
  public void add(int index, E element) {
    super.add(index, element);
    // If a bulk operation is running, it reports this element itself.
    if (mSuppressListChangedEvent == 0) {
      List<E> elements = new ArrayList<>();
      elements.add(element);
      fireElementsAddedEvent(index, elements);
    }
  }

  @Override
  public boolean addAll(int index, Collection<? extends E> c) {
    boolean ret = false;

    try {
      // JNI code will notify the Java api of elements added.
      // Suppress those notifications so a single ListChangedEvent is fired below.
      mSuppressListChangedEvent++;
      ret = super.addAll(index, c);
    } finally {
      // Put the fired elements added event notifications back on again
      mSuppressListChangedEvent--;
    }

    List<E> elements = new ArrayList<>(c);
    fireElementsAddedEvent(index, elements);
    return ret;
  }

  @Override
  public E remove(int index) {
    E element = super.remove(index);
    // The element is captured before the check so that the event can carry it.
    if (mSuppressListChangedEvent == 0) {
      List<E> elements = new ArrayList<>();
      elements.add(element);
      fireElementsRemovedEvent(index, elements);
    }

    return element;
  }

  @Override
  public E set(int index, E element) {
    E old = super.set(index, element);
    // A replacement is reported as the removal of the old element and the addition of the new one.
    if (mSuppressListChangedEvent == 0) {
      List<E> removed = new ArrayList<>();
      removed.add(old);
      fireElementsRemovedEvent(index, removed);
      List<E> added = new ArrayList<>();
      added.add(element);
      fireElementsAddedEvent(index, added);
    }
    return old;
  }

  @Override
  public boolean removeAll(Collection<?> c) {
    // The check happens before the empty test, so null throws even when nothing would be removed.
    if (c == null) {
      throw new NullPointerException();
    }

    boolean changed = false;

    if (!c.isEmpty()) {
      List<E> elementsRemoved = new ArrayList<>();

      try {
        // Elements are removed only after they are saved
        // to be used to fire the ElementsRemovedEvent later.
        mSuppressListChangedEvent++;

        // Matches are collected before removal, because the removed elements can no longer be read
        // afterwards; a duplicate in this list is recorded once per occurrence.
        Iterator<?> it = iterator();
        while (it.hasNext()) {
          Object element = it.next();
          if (c.contains(element)) {
            E itemToBeRemoved = (E) element;
            elementsRemoved.add(itemToBeRemoved);
          }
        }

        changed = super.removeAll(c);
      } finally {
        mSuppressListChangedEvent--;
      }

      if (changed) {
        // Position -1 is used because the removed elements need not be contiguous.
        fireElementsRemovedEvent(-1, elementsRemoved);
      }
    }

    return changed;
  }

  @Override
  public void clear() {
    // The snapshot is taken before clearing, and an empty list fires no event.
    List<E> elements = null;
    if (size() > 0) {
      elements = new ArrayList<>(this);
    }

    try {
      mSuppressListChangedEvent++;
      super.clear();
    } finally {
      mSuppressListChangedEvent--;
    }

    if (elements != null) {
      fireElementsRemovedEvent(0, elements);
    }
  }

  @Override
  public void addListChangedListener(ListChangedListener<E> listener) {
    Check.throwIfNull(listener, "listener");
    // Adding the same listener twice registers two runners, and each removal drops only the first
    // one.
    mListenerList.add(new ListChangedListenerRunnerImpl<>(listener));
  }

  @Override
  public boolean removeListChangedListener(ListChangedListener<E> listener) {
    Check.throwIfNull(listener, "listener");
    // Runners are matched by identity, not equals; the copy-on-write list allows removing while
    // iterating.
    for (ListChangedListenerRunner<E> runner : mListenerList) {
      if (runner.getListChangedListener() == listener) {
        return mListenerList.remove(runner);
      }
    }
    return false;
  }

  private void fireElementsAddedEvent(long position, List<E> addedElements) {
    // No event object is built when nobody listens.
    if (mInternalListChangedListener == null && mListenerList.isEmpty()) {
      return;
    }
    final ListChangedEvent<E> event = new ListChangedEvent<>(
        mWrapper, (int) position, Collections.unmodifiableList(addedElements), ListChangedEvent.Action.ADDED);
    fireElementsEvent(event);
  }

  private void fireElementsRemovedEvent(long position, List<E> removedElements) {
    if (mInternalListChangedListener == null && mListenerList.isEmpty()) {
      return;
    }
    final ListChangedEvent<E> event = new ListChangedEvent<>(
        mWrapper, (int) position, Collections.unmodifiableList(removedElements),
        ListChangedEvent.Action.REMOVED
    );
    fireElementsEvent(event);
  }

  private void fireElementsEvent(ListChangedEvent<E> event) {
    // The internal listener always sees an event before any public listener does.
    if (mInternalListChangedListener != null) {
      mInternalListChangedListener.listChanged(event);
    }

    if (!mListenerList.isEmpty()) {
      for (ListChangedListenerRunner<E> curListener : mListenerList) {
        curListener.run(event);
      }
    }
  }

}
