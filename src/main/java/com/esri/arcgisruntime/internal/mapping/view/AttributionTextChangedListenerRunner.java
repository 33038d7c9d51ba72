/*
 * Holds one AttributionTextChangedListener, fixed at construction and returned unchanged, for a
 * subclass to call with each event.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.AttributionTextChangedEvent;
import com.esri.arcgisruntime.mapping.view.AttributionTextChangedListener;

public abstract class AttributionTextChangedListenerRunner {

  protected final AttributionTextChangedListener mListener;

  public AttributionTextChangedListenerRunner(AttributionTextChangedListener listener) {
    mListener = listener;
  }

  /**
   * The shown subclass defers the call to the JavaFX Application Thread when needed.
   */
  public abstract void run(AttributionTextChangedEvent e);

  public AttributionTextChangedListener getAttributionTextChangedListener() {
    return mListener;
  }
}
