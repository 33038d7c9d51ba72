package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.SpatialReferenceChangedEvent;
import com.esri.arcgisruntime.mapping.view.SpatialReferenceChangedListener;

/**
 * Wraps a {@link SpatialReferenceChangedListener} and runs it when a spatial reference changed event occurs.
 */
public abstract class SpatialReferenceChangedListenerRunner {

  /**
   * Stored as given, with no null check. Subclasses decide on which thread run invokes it.
   */
  protected final SpatialReferenceChangedListener mListener;

  /**
   * Constructs a runner for the given listener.
   *
   * @param listener the listener action
   */
  public SpatialReferenceChangedListenerRunner(SpatialReferenceChangedListener listener) {
    mListener = listener;
  }

  /**
   * Runs the wrapped listener with the given event.
   *
   * @param spatialReferenceChangedEvent event instance
   */
  public abstract void run(SpatialReferenceChangedEvent spatialReferenceChangedEvent);

  /**
   * Returns an instance of {@link SpatialReferenceChangedListener} that is wrapped by this Runner.
   *
   * @return The listener for spatial modifications.
   */
  public SpatialReferenceChangedListener getSpatialReferenceChangedListener() {
    // Exposes the wrapped listener so a runner can be matched to the listener it was created for.
    return mListener;
  }
}
