/*
 * Wraps a map rotation listener so that a rotation event can be handed to run, with the subclass
 * deciding which thread delivers it. getMapRotationChangedListener gives back the wrapped
 * listener.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.MapRotationChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapRotationChangedListener;

public abstract class MapRotationChangedListenerRunner {

  /**
   * Stored as given, with no null check; subclasses call it directly when dispatching.
   */
  protected final MapRotationChangedListener mListener;

  public MapRotationChangedListenerRunner(MapRotationChangedListener listener) {
    mListener = listener;
  }

  /**
   * Calls MapRotationChangedListener.mapRotationChanged with passed {@link MapRotationChangedEvent}
   *
   * @param mapRotationChangedEvent to be passed to {@link MapRotationChangedListener}.
   */
  public abstract void run(MapRotationChangedEvent mapRotationChangedEvent);

  public MapRotationChangedListener getMapRotationChangedListener() {
    return mListener;
  }
}
