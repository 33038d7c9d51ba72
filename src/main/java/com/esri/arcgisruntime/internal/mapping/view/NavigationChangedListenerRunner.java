/*
 * Pairs one NavigationChangedListener with a dispatch policy: subclasses implement run to decide
 * where the listener is called, and getNavigationChangedListener exposes the wrapped listener so a
 * runner can be matched back to it.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.NavigationChangedEvent;
import com.esri.arcgisruntime.mapping.view.NavigationChangedListener;

/**
 * For internal use only. A class used to run a NavigationChangedListener instance to ensure that the actual callback is invoked
 * on the correct thread.
 */
public abstract class NavigationChangedListenerRunner {

  /**
   * Subclasses decide which thread this listener is called on.
   */
  protected final NavigationChangedListener mListener;

  /**
   * For internal use only. Constructs a NavigationChangedListenerRunner.
   *
   * @param listener a listener instance
   */
  public NavigationChangedListenerRunner(NavigationChangedListener listener) {
    // Stored as given, null included; nothing here checks it.
    mListener = listener;
  }

  /**
   * Runs the listener with the provided event object.
   *
   * @param navigationChangedEvent an event object
   */
  public abstract void run(NavigationChangedEvent navigationChangedEvent);

  /**
   * Returns the runner's listener.
   *
   * @return the listener
   */
  public NavigationChangedListener getNavigationChangedListener() {
    return mListener;
  }
}
