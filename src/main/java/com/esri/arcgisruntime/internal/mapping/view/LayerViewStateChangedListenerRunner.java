/*
 * Base for objects that pair a layer view state listener with a way of invoking it. Subclasses
 * decide in run how and on which thread the held listener is called. The getter returns the
 * listener given to the constructor, which lets a runner be matched to its listener.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.LayerViewStateChangedEvent;
import com.esri.arcgisruntime.mapping.view.LayerViewStateChangedListener;

public abstract class LayerViewStateChangedListenerRunner {

  /**
   * Protected so subclasses can call the listener directly from run.
   */
  protected final LayerViewStateChangedListener mListener;

  public LayerViewStateChangedListenerRunner(LayerViewStateChangedListener listener) {
    mListener = listener;
  }

  /**
   * Invokes {@link com.esri.arcgisruntime.mapping.view.LayerViewStateChangedListener#layerViewStateChanged(LayerViewStateChangedEvent)}.
   *
   * @param event to run
   */
  public abstract void run(LayerViewStateChangedEvent event);

  /**
   * @return the {@link com.esri.arcgisruntime.mapping.view.LayerViewStateChangedListener} passed to the constructor.
   */
  public LayerViewStateChangedListener getLayerViewStateChangedListener() {
    return mListener;
  }

}
