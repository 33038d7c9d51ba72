package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.TimeExtentChangedEvent;
import com.esri.arcgisruntime.mapping.view.TimeExtentChangedListener;

public abstract class TimeExtentChangedListenerRunner {

  /**
   * Stored as given, with no null check. Subclasses decide on which thread run invokes it.
   */
  protected final TimeExtentChangedListener mListener;

  /**
   * Constructs a runner for the given listener.
   * 
   * @param listener the listener action
   */
  public TimeExtentChangedListenerRunner(TimeExtentChangedListener listener) {
    mListener = listener;
  }

  /**
   * Runs the wrapped listener with the given event.
   * 
   * @param timeExtentChangedEvent event instance
   */
  public abstract void run(TimeExtentChangedEvent timeExtentChangedEvent);

  /**
   * Returns an instance of {@link TimeExtentChangedListener} that is wrapped by this Runner.
   * 
   * @return The listener for time modifications.
   */
  public TimeExtentChangedListener getTimeExtentChangedListener() {
    // Exposes the wrapped listener so a runner can be matched to the listener it was created for.
    return mListener;
  }
}
