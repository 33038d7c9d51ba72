/*
 * Holds a ViewpointChangedListener and delivers viewpoint events to it. A caller passes each event
 * to run, and the subclass decides which thread invokes the listener's viewpointChanged.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.ViewpointChangedEvent;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedListener;

/**
 * For internal use only. A class used to run a ViewpointChangedListener instance to ensure that the actual callback is invoked
 * on the correct thread.
 */
public abstract class ViewpointChangedListenerRunner {

  /**
   * Subclasses decide which thread this listener is called on.
   */
  protected final ViewpointChangedListener mListener;

  /**
   * For internal use only. Constructs a ViewpointChangedListenerRunner.
   *
   * @param listener a listener instance
   */
  public ViewpointChangedListenerRunner(ViewpointChangedListener listener) {
    // The listener is stored once and never replaced, so getViewpointChangedListener always
    // returns the reference given here.
    mListener = listener;
  }

  /**
   * Runs the listener with the provided event object.
   *
   * @param viewpointChangedEvent an event object
   */
  public abstract void run(ViewpointChangedEvent viewpointChangedEvent);

  /**
   * Returns the runner's listener.
   *
   * @return the listener
   */
  public ViewpointChangedListener getViewpointChangedListener() {
    // Callers can compare this reference with a listener they hold to find the runner that wraps
    // it.
    return mListener;
  }
}
