package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.util.ListChangedEvent;
import com.esri.arcgisruntime.util.ListChangedListener;

/**
 * Class which runs a ListChangedListener.
 *
 * @param <E> the ListChangedListener type
 */
public abstract class ListChangedListenerRunner<E> {

  /**
   * May be null. Subclasses must check it before invoking it.
   */
  protected ListChangedListener<E> mListener;

  /**
   * Constructs a ListChangedListenerRunner from a ListChangedListener
   *
   * @param listener to be wrapped by the ListChangedListenerRunner
   */
  public ListChangedListenerRunner(ListChangedListener<E> listener) {
    mListener = listener;
  }

  /**
   * Returns the List Changed Listener being run by this class
   *
   * @return the List Changed Listener being run by this class
   */
  public ListChangedListener<E> getListChangedListener(){
    return mListener;
  }

  /**
   * Run the list changed listener being run by this object.
   *
   * @param changeEvent the event to pass to the list changed listener
   */
  public abstract void run(ListChangedEvent<E> changeEvent);

}
