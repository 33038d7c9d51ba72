package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreArrayObservable;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementAddedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreElementRemovedCallbackListener;
import com.esri.arcgisruntime.util.ListChangedEvent;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The public wrapper for any unmodifiable array backed list of public objects can reuse this code.
 *
 * @param <E> the public object type
 */
public final class UnmodifiableListenableListImpl<E> extends UnmodifiableListImpl<E> implements ListenableList<E> {
  /**
   * Reported as the event source when not null; otherwise this list is the source.
   */
  private final ListenableList<E> mWrapper;

  private final CoreArrayObservable mCoreArrayObservable;
  /**
   * Copy-on-write, so listeners can be added or removed during delivery, even from inside a
   * listener, without disturbing the loop in progress.
   */
  private final List<ListChangedListenerRunner<E>> mListenerList = new CopyOnWriteArrayList<>();
  /**
   * Callback that is invoked via JNI from core to notify about insertion of an object into the
   * CoreArrayObservable.
   */
  private final CoreElementAddedCallbackListener mElementAddedCallbackListener = new CoreElementAddedCallbackListener() {

    @SuppressWarnings("unchecked")
    @Override
    public void elementAdded(long position, CoreElement element) {
      // Converted before the change opens, so a conversion failure leaves the cache and the JavaFX
      // change untouched.
      E elementWrapper = (E) CoreCollectionTypeConverterUtil.convertToPublic(element);

      // The JavaFX change is opened, recorded and closed before ListChangedListeners run, so
      // JavaFX observers hear of it first.
      beginChange();
      try {
        // Inserting shifts later slots, so cache positions stay aligned with core positions. For
        // example, with cache [a, b], x added at 1 gives [a, x, b].
        mElementCache.add((int) position, elementWrapper);
        // The range is end-exclusive: one element at position p is reported as p to p + 1.
        nextAdd((int) position, (int) position + 1);
      } finally {
        endChange();
      }

      List<E> elements = new ArrayList<>();
      elements.add(elementWrapper);
      fireElementsAddedEvent(position, elements);
    }
  };
  /**
   * Callback that is invoked via JNI from core to notify about removal of an object from the
   * collection.
   */
  private final CoreElementRemovedCallbackListener mElementRemovedCallbackListener = new CoreElementRemovedCallbackListener() {

    @SuppressWarnings("unchecked")
    @Override
    public void elementRemoved(long position, CoreElement element) {
      beginChange();
      // keep the cache in step with the core array
      mElementCache.remove((int) position);
      E elementWrapper = findWrapperAndRemoveFromCache(element);
      if (elementWrapper != null) {
        element.dispose();
      } else {
        elementWrapper = (E) CoreCollectionTypeConverterUtil.convertToPublic(element);
      }

      // JavaFX observers read the removed value from the change, so it must be passed here.
      nextRemove((int) position, elementWrapper);
      endChange();

      // Each core callback carries exactly one element, so each event lists one element.
      List<E> elements = new ArrayList<>();
      elements.add(elementWrapper);
      fireElementsRemovedEvent(position, elements);
    }

  };

  /**
   * Constructor. Wraps the input coreArray.
   *
   * @param wrapper         the wrapper to reference that encloses this array.
   * @param coreArrayObservable coreArrayObservable to wrap.
   */
  public UnmodifiableListenableListImpl(ListenableList<E> wrapper, CoreArrayObservable coreArrayObservable) {
    super(coreArrayObservable);
    mWrapper = wrapper;
    mCoreArrayObservable = coreArrayObservable;
    // Unlike the base class, all elements are wrapped here up front, so no slot is left empty
    // before the callbacks start.
    for (int i = 0; i < mCoreArrayObservable.getSize(); i++) {
      CoreElement element = mCoreArrayObservable.at(i);
      mElementCache.set(i, (E) CoreCollectionTypeConverterUtil.convertToPublic(element));
      element.dispose();
    }

    // The callbacks are registered last, after the cache matches the core array, so an incoming
    // add or remove never sees a partly filled cache.
    mCoreArrayObservable.setElementAddedCallback(mElementAddedCallbackListener);
    mCoreArrayObservable.setElementRemovedCallback(mElementRemovedCallbackListener);
  }

  @Override
  public void addListChangedListener(ListChangedListener<E> listChangedListener) {
    Check.throwIfNull(listChangedListener, "listener");
    // Each listener gets its own runner, so adding the same listener twice registers it twice.
    mListenerList.add(new ListChangedListenerRunnerImpl<>(listChangedListener));
  }

  @Override
  public boolean removeListChangedListener(ListChangedListener<E> listChangedListener) {
    Check.throwIfNull(listChangedListener, "listener");
    boolean found = false;
    for (ListChangedListenerRunner<E> runner : mListenerList) {
      // Matches by identity, not equals, and removes only the first registration of that listener.
      if (runner.getListChangedListener() == listChangedListener) {
        found = mListenerList.remove(runner);
        break;
      }
    }

    return found;
  }

  /**
   * Fire the elements added event for the ListChangedListeners.
   *
   * @param position       index of the objects added.
   * @param addedElements  the objects added to the list.
   */
  @SuppressWarnings("unchecked")
  private void fireElementsAddedEvent(long position, List<E> addedElements) {
    // No event is built when there are no listeners.
    if (!mListenerList.isEmpty()) {
      // The element list is a read-only view, so one listener cannot alter what the next one
      // receives.
      ListChangedEvent<E> event = new ListChangedEvent<>(mWrapper != null ? mWrapper : (ListenableList<E>) this,
              (int) position,
              Collections.unmodifiableList(addedElements),
              ListChangedEvent.Action.ADDED);
      for (ListChangedListenerRunner<E> curListener : mListenerList) {
        curListener.run(event);
      }
    }
  }

  /**
   * Fire the elements removed event for the ListChangedListeners.
   *
   * @param position         index of the objects removed.
   * @param removedElements  the objects removed from the list.
   */
  @SuppressWarnings("unchecked")
  private void fireElementsRemovedEvent(long position, List<E> removedElements) {
    if (!mListenerList.isEmpty()) {
      ListChangedEvent<E> event = new ListChangedEvent<>(mWrapper != null ? mWrapper : (ListenableList<E>) this,
              (int) position,
              Collections.unmodifiableList(removedElements),
              ListChangedEvent.Action.REMOVED);
      for (ListChangedListenerRunner<E> curListener : mListenerList) {
        curListener.run(event);
      }
    }
  }

  /**
   * Looks up an existing wrapper for the given coreElement. No lookup is done here, so no wrapper
   * is ever found.
   *
   * @param coreElement the coreElement to look up.
   * @return always {@code null}.
   */
  private E findWrapperAndRemoveFromCache(CoreElement coreElement) {
    return null;
  }
}
