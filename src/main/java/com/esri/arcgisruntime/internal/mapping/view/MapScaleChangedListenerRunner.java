package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.MapScaleChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapScaleChangedListener;

/**
 * This class keeps the listener beside its invoking strategy, so callers can match a runner back
 * to the listener it wraps.
 */
public abstract class MapScaleChangedListenerRunner {

  protected final MapScaleChangedListener mListener;

  public MapScaleChangedListenerRunner(MapScaleChangedListener listener) {
    // The listener is not null-checked. A null listener fails only when run calls it.
    mListener = listener;
  }

  /**
   * Calls MapScaleChangedListener.mapScaleChanged with passed {@link MapScaleChangedEvent} object
   *
   * @param mapScaleChangedEvent to be passed to {@link MapScaleChangedListener}.
   */
  public abstract void run(MapScaleChangedEvent mapScaleChangedEvent);

  public MapScaleChangedListener getMapScaleChangedListener() {
    return mListener;
  }
}
