package com.esri.arcgisruntime.internal.arcgisservices;

import com.esri.arcgisruntime.arcgisservices.FullTimeExtentChangedEvent;
import com.esri.arcgisruntime.arcgisservices.FullTimeExtentChangedListener;

/**
 * Abstract class to serves as super class to concrete implementations that wraps a FullTimeExtentChangedListener,
 * which ensure the listener to run on UI/FXApplicationThread or the calling thread based on runtime usage.
 */

public abstract class FullTimeExtentChangedListenerRunner {
  
  /**
   * The wrapped listener. TimeAwareImpl matches it by reference when removing a listener.
   */
  protected final FullTimeExtentChangedListener mListener;
  
  /**
   * Stores the FullTimeExtentChangedListener listener.
   *
   * @param listener operation listener
   */
  FullTimeExtentChangedListenerRunner (FullTimeExtentChangedListener listener) {
    // There is no null check here. TimeAwareImpl rejects null before wrapping.
    mListener = listener;
  }
  
  /**
   * Invoke the wrapped full time extent changed listener with the given event.
   *
   * @param timeAwareEvent the event to pass to the listener
   */
  abstract void run(FullTimeExtentChangedEvent timeAwareEvent);

  /**
   * Returns the full time extent changed listener that this runner wraps.
   *
   * @return this runner's full time extent changed listener
   */
  public FullTimeExtentChangedListener getFullTimeExtentChangedListener() {
    // Returns the exact instance given at construction, which is needed for the reference match on
    // removal.
    return mListener;
  }
  
}
